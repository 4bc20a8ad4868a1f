/*
 * Fills the dependency fields of an AbstractErrorFragment instance from fifteen
 * javax.inject.Provider objects, following the dagger.MembersInjector contract. The constructor,
 * or the static create factory, captures the providers once. Each later injectMembers call pulls
 * one value from every provider and hands it, with the instance, to a matching static helper on
 * AbstractTitleFragment_MembersInjector. No value is fetched until injectMembers runs, so the same
 * injector can fill many instances in turn.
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
 * Every field is final and is only read in injectMembers, so the injector holds no per-instance
 * state and can be reused for any number of fragments.
 */
public final class AbstractErrorFragment_MembersInjector implements MembersInjector<AbstractErrorFragment> {
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * Three providers here share the type Map<String, String> (survey, skipper etm and contact
   * params), so the compiler cannot tell them apart; only their position in the constructor
   * decides which map lands in which fragment field.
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
   * Only stores the providers and checks none of them for null, so a null provider goes unnoticed
   * here and surfaces as a NullPointerException when injectMembers calls get on it.
   */
  public AbstractErrorFragment_MembersInjector(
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
    // Argument order must match the caller's. For example, swapping the third and twelfth
    // arguments still compiles, but the fragment's survey params would then receive the contact
    // map, and the contact params the survey map.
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
   * Runs fifteen steps in a fixed order, one per provider. Each step calls get anew, so whether
   * repeated injections share an object or receive fresh ones depends on each provider's own
   * scoping, not on this class.
   */
  @Override
  public void injectMembers(AbstractErrorFragment instance) {
    // If any get or helper throws, the fields set by earlier steps keep their new values and later
    // ones are left untouched, so a failure midway leaves the instance only partly injected.
    AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, mAnalysisRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, mAvailableUpdateInfoRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, mSurveyParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, mSurveyApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, mWTIHApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, mCategoryApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, mSkipperApiProvider.get());
    // The skipper etm map comes from its own provider, apart from the survey map above and the
    // contact map below.
    AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, mSkipperEtmParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, mContactUsApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMConnectable(instance, mConnectableProvider.get());
    AbstractTitleFragment_MembersInjector.injectMContactParams(instance, mContactParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSettings(instance, mSettingsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, mSharedPrefsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMCta(instance, mCtaProvider.get());
  }

  /**
   * Takes the same fifteen parameters in the same order as the constructor and returns the
   * injector typed as MembersInjector, so callers depend only on injectMembers.
   */
  public static MembersInjector<AbstractErrorFragment> create(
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
    return new AbstractErrorFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider);
  }
}
