/*
 * Injects a TestListFragment with fifteen dependencies drawn from javax.inject.Provider objects
 * under the dagger.MembersInjector contract. Providers are captured at construction, through the
 * constructor or the static create factory, and only queried when injectMembers runs. Each value
 * is then passed, together with the fragment, to a static setter helper on
 * AbstractTitleFragment_MembersInjector, so this class keeps no field-setting logic of its own.
 * Because nothing is cached, one injector serves any number of fragments.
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
 * State is limited to the final provider fields set once in the constructor. No call here changes
 * them, so sharing one injector between fragments is harmless to the injector itself.
 */
public final class TestListFragment_MembersInjector implements MembersInjector<TestListFragment> {
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * This provider and the skipper etm and contact params providers all have the type Map<String,
   * String>. Only the constructor argument position keeps them apart, so a mix-up is not caught at
   * compile time.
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
   * Stores references only. No provider is called and none is null-checked, so a missing provider
   * only shows up as a NullPointerException during injectMembers.
   */
  public TestListFragment_MembersInjector(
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
    // The assignments mirror the parameter list one to one. For example, if a caller passed the
    // contact params provider as the third argument, mSurveyParamsProvider would hold it and the
    // fragment's survey params would receive the contact map.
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
   * Fifteen sequential steps, each calling get on one provider and forwarding the result to its
   * helper. A fresh get per call means the objects a fragment receives depend on the provider's
   * scoping, not on this injector.
   */
  @Override
  public void injectMembers(TestListFragment instance) {
    // Steps run top to bottom with no rollback. An exception in, say, the fifth step leaves the
    // first four fields set and the last eleven unset on the fragment.
    AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, mAnalysisRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, mAvailableUpdateInfoRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, mSurveyParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, mSurveyApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, mWTIHApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, mCategoryApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, mSkipperApiProvider.get());
    // This map is taken from its own provider, distinct from the survey and contact maps despite
    // the shared type.
    AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, mSkipperEtmParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, mContactUsApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMConnectable(instance, mConnectableProvider.get());
    AbstractTitleFragment_MembersInjector.injectMContactParams(instance, mContactParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSettings(instance, mSettingsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, mSharedPrefsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMCta(instance, mCtaProvider.get());
  }

  /**
   * Mirrors the constructor's fifteen parameters in the same order and returns the new injector as
   * a MembersInjector, so callers see only injectMembers.
   */
  public static MembersInjector<TestListFragment> create(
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
    return new TestListFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider);
  }
}
