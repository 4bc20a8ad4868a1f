/*
 * Supplies a WebRepairRequestFragment with fifteen dependencies taken from javax.inject.Provider
 * objects, as a dagger.MembersInjector. The providers are stored when the injector is built, via
 * the constructor or the static create factory. Each injectMembers call then asks every provider
 * for a value and passes it, along with the fragment, to a static helper on
 * AbstractTitleFragment_MembersInjector that sets the matching field. Providers are not queried
 * before that call, and the injector can be reused across fragments.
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

/**
 * Holds only final provider references, read but never reassigned by injectMembers, so the
 * injector carries nothing over from one fragment to the next.
 */
public final class WebRepairRequestFragment_MembersInjector implements MembersInjector<WebRepairRequestFragment> {
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * One of three Map<String, String> providers, alongside the skipper etm and contact params
   * providers. Their identical type means only constructor position decides which map fills which
   * fragment field.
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

  private final Provider<SharedPreferences> mSharedPrefsProvider;

  private final Provider<CTA> mCtaProvider;

  /**
   * Keeps the providers without calling or null-checking them, so a null argument is only detected
   * when injectMembers calls get on it and throws a NullPointerException.
   */
  public WebRepairRequestFragment_MembersInjector(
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
    // Each parameter goes to the field of the same name. For example, swapping the third and
    // twelfth arguments compiles fine, but the fragment would then get the contact map as survey
    // params and the survey map as contact params.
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
   * Calls get on each of the fifteen providers in a fixed order and forwards each result to its
   * helper. Because get is called on every injection, whether two fragments share an object is up
   * to the provider's scoping.
   */
  @Override
  public void injectMembers(WebRepairRequestFragment instance) {
    // There is no rollback: if a get or helper throws partway through, the fields set before it
    // stay set and the rest stay as they were, leaving the fragment partly injected.
    AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, mAnalysisRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, mAvailableUpdateInfoRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, mSurveyParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, mSurveyApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, mWTIHApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, mCategoryApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, mSkipperApiProvider.get());
    // Fetched from a provider of its own, separate from the survey and contact maps even though
    // all three have the same type.
    AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, mSkipperEtmParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, mContactUsApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMConnectable(instance, mConnectableProvider.get());
    AbstractTitleFragment_MembersInjector.injectMContactParams(instance, mContactParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSettings(instance, mSettingsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, mSharedPrefsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMCta(instance, mCtaProvider.get());
  }

  /**
   * Accepts the constructor's fifteen parameters in identical order and returns the injector typed
   * as MembersInjector, so callers depend only on injectMembers.
   */
  public static MembersInjector<WebRepairRequestFragment> create(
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
    return new WebRepairRequestFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider);
  }
}
