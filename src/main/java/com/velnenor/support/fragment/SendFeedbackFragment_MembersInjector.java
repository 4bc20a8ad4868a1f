/*
 * Fills the injectable fields of a SendFeedbackFragment from seventeen providers that are handed
 * over once through create. On each injectMembers call, fifteen values go through the static
 * setters of AbstractTitleFragment_MembersInjector, and the last two values, a SharedPreferences
 * and a Picasso, are written straight onto the fragment. The injector keeps only its providers and
 * never the fragment, so one injector can fill many fragments in turn. The two static setters at
 * the end let other code assign those same two fields without going through a provider.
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
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Follows Dagger's MembersInjector contract: the caller builds the fragment itself and then passes
 * it to injectMembers to have its fields set.
 */
public final class SendFeedbackFragment_MembersInjector implements MembersInjector<SendFeedbackFragment> {
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * Three providers share the type Map<String, String>: mSurveyParamsProvider,
   * mSkipperEtmParamsProvider and mContactParamsProvider. Only their position in the constructor
   * and in create tells them apart, so swapping two of those arguments still compiles but hands
   * the fragment the wrong map.
   */
  private final Provider<Map<String, String>> mSurveyParamsProvider;

  private final Provider<SurveyApi> mSurveyApiProvider;

  private final Provider<WTIHApi> mWTIHApiProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<CategoryApi> mCategoryApiProvider;

  private final Provider<SkipperApi> mSkipperApiProvider;

  private final Provider<Map<String, String>> mSkipperEtmParamsProvider;

  private final Provider<ContactUsApi> mContactUsApiProvider;

  private final Provider<Connectable> mConnectableProvider;

  private final Provider<Map<String, String>> mContactParamsProvider;

  private final Provider<InDeviceSettings> mSettingsProvider;

  /**
   * This is the first of two SharedPreferences providers. This one feeds the
   * AbstractTitleFragment_MembersInjector setter, and mSharedPrefsProvider2 is assigned directly
   * to instance.mSharedPrefs.
   */
  private final Provider<SharedPreferences> mSharedPrefsProvider;

  private final Provider<CTA> mCtaProvider;

  private final Provider<SharedPreferences> mSharedPrefsProvider2;

  private final Provider<Picasso> mPicassoProvider;

  /**
   * Private, so create is the only way to build an injector. Each argument is stored unchanged in
   * the field of the same name with no null check, so a null provider fails only later, when
   * injectMembers calls get on it.
   */
  private SendFeedbackFragment_MembersInjector(Provider<AnalysisRepository> mAnalysisRepositoryProvider, Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider, Provider<Map<String, String>> mSurveyParamsProvider, Provider<SurveyApi> mSurveyApiProvider, Provider<WTIHApi> mWTIHApiProvider, Provider<Gson> mGsonProvider, Provider<CategoryApi> mCategoryApiProvider, Provider<SkipperApi> mSkipperApiProvider, Provider<Map<String, String>> mSkipperEtmParamsProvider, Provider<ContactUsApi> mContactUsApiProvider, Provider<Connectable> mConnectableProvider, Provider<Map<String, String>> mContactParamsProvider, Provider<InDeviceSettings> mSettingsProvider, Provider<SharedPreferences> mSharedPrefsProvider, Provider<CTA> mCtaProvider, Provider<SharedPreferences> mSharedPrefsProvider2, Provider<Picasso> mPicassoProvider) {  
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
    this.mSharedPrefsProvider2 = mSharedPrefsProvider2;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(SendFeedbackFragment instance) {  
    // Each provider's get is called once per field on every injectMembers call. Whether the
    // fragment receives a fresh object or a shared one therefore depends on how that provider is
    // bound. The setters run in the order written.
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
    // If this setter and the direct assignment two lines below write the same mSharedPrefs field,
    // the value from mSharedPrefsProvider2 wins because it is assigned later.
    AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, mSharedPrefsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMCta(instance, mCtaProvider.get());
    // These two fields are set inline, with the same effect as calling injectMSharedPrefs and
    // injectMPicasso below.
    instance.mSharedPrefs = mSharedPrefsProvider2.get();
    instance.mPicasso = mPicassoProvider.get();
  }

  /**
   * Arguments must come in the same order as the constructor parameters. This factory only
   * forwards them and adds no checks or caching, so every call returns a new injector.
   */
  public static MembersInjector<SendFeedbackFragment> create(Provider<AnalysisRepository> mAnalysisRepositoryProvider, Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider, Provider<Map<String, String>> mSurveyParamsProvider, Provider<SurveyApi> mSurveyApiProvider, Provider<WTIHApi> mWTIHApiProvider, Provider<Gson> mGsonProvider, Provider<CategoryApi> mCategoryApiProvider, Provider<SkipperApi> mSkipperApiProvider, Provider<Map<String, String>> mSkipperEtmParamsProvider, Provider<ContactUsApi> mContactUsApiProvider, Provider<Connectable> mConnectableProvider, Provider<Map<String, String>> mContactParamsProvider, Provider<InDeviceSettings> mSettingsProvider, Provider<SharedPreferences> mSharedPrefsProvider, Provider<CTA> mCtaProvider, Provider<SharedPreferences> mSharedPrefsProvider2, Provider<Picasso> mPicassoProvider) {  
      return new SendFeedbackFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider, mSharedPrefsProvider2, mPicassoProvider);
  }

  /**
   * Sets the field from a value that is already resolved, without touching any provider, and
   * overwrites whatever the field held before.
   */
  public static void injectMSharedPrefs(SendFeedbackFragment instance, SharedPreferences mSharedPrefs) {
    instance.mSharedPrefs = mSharedPrefs;
  }

  /**
   * Works the same way as injectMSharedPrefs but for the Picasso field; a null argument is stored
   * as given.
   */
  public static void injectMPicasso(SendFeedbackFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }
}
