/*
 * Fills the injectable fields of a SoftwareFragment from nineteen providers. create receives the
 * providers in a fixed order and the private constructor stores them. injectMembers then calls
 * get() on each provider and assigns the result: first through the fifteen setters that
 * AbstractTitleFragment_MembersInjector offers for base-class fields, then through the four static
 * setters here for the fragment's own fields. The class keeps no fetched values, so every
 * injectMembers call asks all providers again. Whether that yields new or shared objects is up to
 * each provider.
 */
package com.velnenor.support.fragment;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.injection.scopes.SoftwareInfo;
import com.velnenor.support.server.communication.api.CategoryApi;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.SkipperApi;
import com.velnenor.support.server.communication.api.SupportUrlsApi;
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.SwInfoApi;
import com.velnenor.support.server.communication.api.WTIHApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

public final class SoftwareFragment_MembersInjector implements MembersInjector<SoftwareFragment> {
  /**
   * Providers are held instead of instances, so nothing is looked up until injectMembers runs.
   */
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * Four providers share the type Map<String, String>: mSurveyParamsProvider,
   * mSkipperEtmParamsProvider, mContactParamsProvider and mSwInfoApiParamsProvider. The compiler
   * cannot catch two of them being swapped, so only their position in the constructor and in
   * create keeps them apart.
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

  private final Provider<PackageManager> mPackageManagerProvider;

  private final Provider<SupportUrlsApi> mSupportUrlsApiProvider;

  private final Provider<SwInfoApi> mSwInfoApiProvider;

  private final Provider<Map<String, String>> mSwInfoApiParamsProvider;

  /**
   * The constructor is private, so instances come only from create. Its parameter order must match
   * the argument order in create exactly.
   */
  private SoftwareFragment_MembersInjector(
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
      Provider<CTA> mCtaProvider,
      Provider<PackageManager> mPackageManagerProvider,
      Provider<SupportUrlsApi> mSupportUrlsApiProvider,
      Provider<SwInfoApi> mSwInfoApiProvider,
      Provider<Map<String, String>> mSwInfoApiParamsProvider) {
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
    this.mPackageManagerProvider = mPackageManagerProvider;
    this.mSupportUrlsApiProvider = mSupportUrlsApiProvider;
    this.mSwInfoApiProvider = mSwInfoApiProvider;
    this.mSwInfoApiParamsProvider = mSwInfoApiParamsProvider;
  }

  @Override
  public void injectMembers(SoftwareFragment instance) {
    // These first fifteen assignments go to fields declared for AbstractTitleFragment, through
    // that class's own setters, so a change to the parent's injected fields must be mirrored here.
    // A provider that throws stops injection partway and leaves every later field unset.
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
    AbstractTitleFragment_MembersInjector.injectMCta(instance, mCtaProvider.get());
    // The last four assignments fill SoftwareFragment's own fields through the static setters
    // below, after all base-class fields are set.
    injectMPackageManager(instance, mPackageManagerProvider.get());
    injectMSupportUrlsApi(instance, mSupportUrlsApiProvider.get());
    injectMSwInfoApi(instance, mSwInfoApiProvider.get());
    injectMSwInfoApiParams(instance, mSwInfoApiParamsProvider.get());
  }

  /**
   * This is the only way to build the injector; it passes its nineteen arguments straight through
   * in the same order. Nothing is null-checked, so a null provider only shows up as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public static MembersInjector<SoftwareFragment> create(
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
      Provider<CTA> mCtaProvider,
      Provider<PackageManager> mPackageManagerProvider,
      Provider<SupportUrlsApi> mSupportUrlsApiProvider,
      Provider<SwInfoApi> mSwInfoApiProvider,
      Provider<Map<String, String>> mSwInfoApiParamsProvider) {
    return new SoftwareFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider, mPackageManagerProvider, mSupportUrlsApiProvider, mSwInfoApiProvider, mSwInfoApiParamsProvider);
  }

  /**
   * The setter writes the field directly, so SoftwareFragment.mPackageManager must stay reachable
   * from this package and keep the PackageManager type. A null argument is stored as is.
   */
  public static void injectMPackageManager(SoftwareFragment instance,
      PackageManager mPackageManager) {
    instance.mPackageManager = mPackageManager;
  }

  public static void injectMSupportUrlsApi(SoftwareFragment instance,
      SupportUrlsApi mSupportUrlsApi) {
    instance.mSupportUrlsApi = mSupportUrlsApi;
  }

  @SoftwareInfo
  public static void injectMSwInfoApi(SoftwareFragment instance, SwInfoApi mSwInfoApi) {
    instance.mSwInfoApi = mSwInfoApi;
  }

  @SoftwareInfo
  public static void injectMSwInfoApiParams(SoftwareFragment instance,
      Map<String, String> mSwInfoApiParams) {
    // No copy is made, so the fragment holds the very map object the provider returned.
    instance.mSwInfoApiParams = mSwInfoApiParams;
  }
}
