/*
 * Fills the dependency fields of an OptimizationFragment from sixteen providers. create builds the
 * injector through the private constructor and only stores the providers. injectMembers later
 * resolves each provider and passes the value to a setter: fifteen go through the
 * AbstractTitleFragment_MembersInjector setters, and the last, an
 * OptimizationViewModel.OptimizationViewModelFactory, goes through this class's
 * injectViewModelFactory. Unlike the notification list injector, there is no Picasso field to fill
 * here.
 */
package com.velnenor.support.fragment.optimization;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.fragment.AbstractTitleFragment_MembersInjector;
import com.velnenor.support.server.communication.api.CategoryApi;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.SkipperApi;
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.WTIHApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

public final class OptimizationFragment_MembersInjector implements MembersInjector<OptimizationFragment> {
  /**
   * The fifteen providers from here through mCtaProvider serve the fields set by
   * AbstractTitleFragment_MembersInjector, in the same order the notification list injector uses.
   */
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * This provider, mSkipperEtmParamsProvider and mContactParamsProvider all have type
   * Provider<Map<String, String>>. A mix-up in argument order between them compiles without error
   * and puts the wrong map into a field.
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
   * The provider's type is the factory nested inside OptimizationViewModel, which is what
   * OptimizationViewModel_OptimizationViewModelFactory_Factory produces.
   */
  private final Provider<OptimizationViewModel.OptimizationViewModelFactory> viewModelFactoryProvider;

  /**
   * Argument order must match create position for position. The 3rd, 9th and 12th arguments are
   * the survey, skipper-etm and contact maps.
   */
  private OptimizationFragment_MembersInjector(Provider<AnalysisRepository> mAnalysisRepositoryProvider, Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider, Provider<Map<String, String>> mSurveyParamsProvider, Provider<SurveyApi> mSurveyApiProvider, Provider<WTIHApi> mWTIHApiProvider, Provider<Gson> mGsonProvider, Provider<CategoryApi> mCategoryApiProvider, Provider<SkipperApi> mSkipperApiProvider, Provider<Map<String, String>> mSkipperEtmParamsProvider, Provider<ContactUsApi> mContactUsApiProvider, Provider<Connectable> mConnectableProvider, Provider<Map<String, String>> mContactParamsProvider, Provider<InDeviceSettings> mSettingsProvider, Provider<SharedPreferences> mSharedPrefsProvider, Provider<CTA> mCtaProvider, Provider<OptimizationViewModel.OptimizationViewModelFactory> viewModelFactoryProvider) {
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
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(OptimizationFragment instance) {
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
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Forwards its sixteen providers to the private constructor in the same order; none of them is
   * resolved here.
   */
  public static MembersInjector<OptimizationFragment> create(
      Provider<AnalysisRepository> mAnalysisRepositoryProvider,
      Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider,
      Provider<Map<String, String>> mSurveyParamsProvider, Provider<SurveyApi> mSurveyApiProvider,
      Provider<WTIHApi> mWTIHApiProvider, Provider<Gson> mGsonProvider,
      Provider<CategoryApi> mCategoryApiProvider, Provider<SkipperApi> mSkipperApiProvider,
      Provider<Map<String, String>> mSkipperEtmParamsProvider,
      Provider<ContactUsApi> mContactUsApiProvider, Provider<Connectable> mConnectableProvider,
      Provider<Map<String, String>> mContactParamsProvider,
      Provider<InDeviceSettings> mSettingsProvider,
      Provider<SharedPreferences> mSharedPrefsProvider, Provider<CTA> mCtaProvider,
      Provider<OptimizationViewModel.OptimizationViewModelFactory> viewModelFactoryProvider) {
    return new OptimizationFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider, viewModelFactoryProvider);
  }

  /**
   * Public and static, so a caller can set the factory without a provider. The direct field write
   * requires viewModelFactory to be reachable from this package.
   */
  public static void injectViewModelFactory(OptimizationFragment instance,
      OptimizationViewModel.OptimizationViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
