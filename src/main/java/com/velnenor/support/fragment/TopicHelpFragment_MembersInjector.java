/*
 * Fills every injected field of a TopicHelpFragment from eighteen providers handed to create. The
 * fifteen fields that TopicHelpFragment inherits are set through
 * AbstractTitleFragment_MembersInjector's static methods, and the three it declares itself
 * (package manager, topic parameters, topics API) are set through this class's own static methods.
 * Providers are kept unresolved until injectMembers, which calls get() on each one per call. So
 * whether two fragments share an instance depends on how each provider is scoped.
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
import com.velnenor.support.injection.scopes.SupportTopic;
import com.velnenor.support.server.communication.api.CategoryApi;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.SkipperApi;
import com.velnenor.support.server.communication.api.SupportTopicsApi;
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.WTIHApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Suppresses unchecked and raw-type warnings for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopicHelpFragment_MembersInjector implements MembersInjector<TopicHelpFragment> {
  // Only providers are stored, so building the injector resolves nothing; values are created or
  // fetched inside injectMembers.
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  // Four providers share the type Map<String, String> and are told apart only by their position in
  // the constructor and create, so swapping two of them still compiles but fills the wrong field.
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

  // Supplies the map that injectMParams stores in mParams, which carries the @SupportTopic
  // qualifier.
  private final Provider<Map<String, String>> mParamsProvider;

  private final Provider<SupportTopicsApi> mSupportTopicsApiProvider;

  // Private, so instances come only from create; the parameter order here must match the order of
  // the assignments and of create's call.
  private TopicHelpFragment_MembersInjector(
      Provider<AnalysisRepository> mAnalysisRepositoryProvider,
      Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider,
      Provider<Map<String, String>> mSurveyParamsProvider,
      Provider<SurveyApi> mSurveyApiProvider, Provider<WTIHApi> mWTIHApiProvider,
      Provider<Gson> mGsonProvider, Provider<CategoryApi> mCategoryApiProvider,
      Provider<SkipperApi> mSkipperApiProvider,
      Provider<Map<String, String>> mSkipperEtmParamsProvider,
      Provider<ContactUsApi> mContactUsApiProvider, Provider<Connectable> mConnectableProvider,
      Provider<Map<String, String>> mContactParamsProvider,
      Provider<InDeviceSettings> mSettingsProvider,
      Provider<SharedPreferences> mSharedPrefsProvider, Provider<CTA> mCtaProvider,
      Provider<PackageManager> mPackageManagerProvider,
      Provider<Map<String, String>> mParamsProvider,
      Provider<SupportTopicsApi> mSupportTopicsApiProvider) {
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
    this.mParamsProvider = mParamsProvider;
    this.mSupportTopicsApiProvider = mSupportTopicsApiProvider;
  }

  @Override
  public void injectMembers(TopicHelpFragment instance) {
    // Inherited fields are filled first, then the fragment's own three; each provider is asked for
    // a value once per call.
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
    // These three fields have no access modifier in TopicHelpFragment, so only code in the same
    // package can set them directly.
    injectMPackageManager(instance, mPackageManagerProvider.get());
    injectMParams(instance, mParamsProvider.get());
    injectMSupportTopicsApi(instance, mSupportTopicsApiProvider.get());
  }

  // Passes all eighteen providers through in the same order to the private constructor.
  public static MembersInjector<TopicHelpFragment> create(
      Provider<AnalysisRepository> mAnalysisRepositoryProvider,
      Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider,
      Provider<Map<String, String>> mSurveyParamsProvider,
      Provider<SurveyApi> mSurveyApiProvider, Provider<WTIHApi> mWTIHApiProvider,
      Provider<Gson> mGsonProvider, Provider<CategoryApi> mCategoryApiProvider,
      Provider<SkipperApi> mSkipperApiProvider,
      Provider<Map<String, String>> mSkipperEtmParamsProvider,
      Provider<ContactUsApi> mContactUsApiProvider, Provider<Connectable> mConnectableProvider,
      Provider<Map<String, String>> mContactParamsProvider,
      Provider<InDeviceSettings> mSettingsProvider,
      Provider<SharedPreferences> mSharedPrefsProvider, Provider<CTA> mCtaProvider,
      Provider<PackageManager> mPackageManagerProvider,
      Provider<Map<String, String>> mParamsProvider,
      Provider<SupportTopicsApi> mSupportTopicsApiProvider) {
    return new TopicHelpFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider, mPackageManagerProvider, mParamsProvider, mSupportTopicsApiProvider);
  }

  // Sets the field directly, with no null check and no copy of the given manager.
  public static void injectMPackageManager(TopicHelpFragment instance,
      PackageManager mPackageManager) {
    instance.mPackageManager = mPackageManager;
  }

  public static void injectMParams(TopicHelpFragment instance,
      @SupportTopic Map<String, String> mParams) {
    // Stores the given map reference itself, so later changes to that map show up in the
    // fragment's requests.
    instance.mParams = mParams;
  }

  public static void injectMSupportTopicsApi(TopicHelpFragment instance,
      SupportTopicsApi mSupportTopicsApi) {
    // Replaces any earlier value; calling injectMembers again overwrites all eighteen fields.
    instance.mSupportTopicsApi = mSupportTopicsApi;
  }
}
