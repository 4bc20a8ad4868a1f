/*
 * Fills the dependencies of a WelcomeFragment from fifteen Providers, one for each injected
 * member. The create factory or the constructor stores the providers, and injectMembers later
 * calls get on each one and passes the value to a static setter on
 * AbstractTitleFragment_MembersInjector. Every call to injectMembers asks every provider again, so
 * whether a fragment gets a shared or a new instance depends entirely on each provider.
 * WelcomeFragment declares no injected fields of its own, which is why every setter belongs to the
 * ancestor's injector.
 */
package com.velnenor.support.fragment;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.server.communication.api.CategoryApi;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.SkipperApi;
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.WTIHApi;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  /**
   * Every provider field is final and set once in the constructor, so one injector always delivers
   * from the same sources.
   */
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * Three providers share the type Map<String, String>, so only their position in the constructor
   * separates them, and swapping two arguments would still compile but fill the wrong fields.
   */
  private final Provider<Map<String, String>> mSurveyParamsProvider;

  private final Provider<SurveyApi> mSurveyApiProvider;

  private final Provider<WTIHApi> mWTIHApiProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<CategoryApi> mCategoryApiProvider;

  private final Provider<SkipperApi> mSkipperApiProvider;

  private final Provider<Map<String, String>> mSkipperEtmParamsProvider;

  private final Provider<ContactUsApi> mContactUsApiProvider;

  /**
   * Its value reaches the mConnectable field, which showEULADialog passes to the consent dialog.
   */
  private final Provider<Connectable> mConnectableProvider;

  private final Provider<Map<String, String>> mContactParamsProvider;

  private final Provider<InDeviceSettings> mSettingsProvider;

  /**
   * The preferences delivered here are the mSharedPrefs store in which WelcomeFragment reads and
   * writes its EULA and anonymous-data answers.
   */
  private final Provider<SharedPreferences> mSharedPrefsProvider;

  private final Provider<CTA> mCtaProvider;

  /**
   * The providers are stored as given, without null checks, so a null provider fails only when
   * injectMembers calls get on it.
   */
  public WelcomeFragment_MembersInjector(
      Provider<AnalysisRepository> mAnalysisRepositoryProvider,
      Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider,
      Provider<Map<String, String>> mSurveyParamsProvider,
      Provider<SurveyApi> mSurveyApiProvider,
      Provider<WTIHApi> mWTIHApiProvider,
      Provider<Gson> mGsonProvider,
      Provider<CategoryApi> mCategoryApiProvider,
      Provider<SkipperApi> mSkipperApiProvider,
      Provider<Map<String, String>> mSkipperEtmParamsProvider,
      Provider<ContactUsApi> mContactUsApiProvider,
      Provider<Connectable> mConnectableProvider,
      Provider<Map<String, String>> mContactParamsProvider,
      Provider<InDeviceSettings> mSettingsProvider,
      Provider<SharedPreferences> mSharedPrefsProvider,
      Provider<CTA> mCtaProvider) {
    this.mAnalysisRepositoryProvider = mAnalysisRepositoryProvider;
    this.mAvailableUpdateInfoRepositoryProvider = mAvailableUpdateInfoRepositoryProvider;
    this.mSurveyParamsProvider = mSurveyParamsProvider;
    this.mSurveyApiProvider = mSurveyApiProvider;
    this.mWTIHApiProvider = mWTIHApiProvider;
    this.mGsonProvider = mGsonProvider;
    this.mCategoryApiProvider = mCategoryApiProvider;
    this.mSkipperApiProvider = mSkipperApiProvider;
    this.mSkipperEtmParamsProvider = mSkipperEtmParamsProvider;
    this.mContactUsApiProvider = mContactUsApiProvider;
    this.mConnectableProvider = mConnectableProvider;
    this.mContactParamsProvider = mContactParamsProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mSharedPrefsProvider = mSharedPrefsProvider;
    this.mCtaProvider = mCtaProvider;
  }

  /**
   * A static factory that passes its arguments to the constructor in the same order and returns
   * the result as a MembersInjector.
   */
  public static MembersInjector<WelcomeFragment> create(
      Provider<AnalysisRepository> mAnalysisRepositoryProvider,
      Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider,
      Provider<Map<String, String>> mSurveyParamsProvider,
      Provider<SurveyApi> mSurveyApiProvider,
      Provider<WTIHApi> mWTIHApiProvider,
      Provider<Gson> mGsonProvider,
      Provider<CategoryApi> mCategoryApiProvider,
      Provider<SkipperApi> mSkipperApiProvider,
      Provider<Map<String, String>> mSkipperEtmParamsProvider,
      Provider<ContactUsApi> mContactUsApiProvider,
      Provider<Connectable> mConnectableProvider,
      Provider<Map<String, String>> mContactParamsProvider,
      Provider<InDeviceSettings> mSettingsProvider,
      Provider<SharedPreferences> mSharedPrefsProvider,
      Provider<CTA> mCtaProvider) {
    return new WelcomeFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // The setters run in declaration order, and each get is called just before its value is
    // stored, so a provider that throws leaves the members after it unset.
    AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, mAnalysisRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, mAvailableUpdateInfoRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, mSurveyParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, mSurveyApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, mWTIHApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, mCategoryApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, mSkipperApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, mSkipperEtmParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, mContactUsApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMConnectable(instance, mConnectableProvider.get());
    AbstractTitleFragment_MembersInjector.injectMContactParams(instance, mContactParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSettings(instance, mSettingsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, mSharedPrefsProvider.get());
    // After this last setter returns, all fifteen inherited members have been filled for this
    // instance.
    AbstractTitleFragment_MembersInjector.injectMCta(instance, mCtaProvider.get());
  }
}
