/*
 * Fills the injectable fields of an already constructed DynamicSurveyFragment. It follows the same
 * pattern as DebugFragment_MembersInjector: sixteen providers are stored by create and queried
 * only when injectMembers runs. Fifteen of the values go to
 * AbstractTitleFragment_MembersInjector's setters for the inherited fields. The sixteenth, a
 * DynamicSurveyViewModel.DynamicSurveyViewModelFactory, is written to the fragment's own
 * viewModelFactory field, which the fragment can then use to obtain its view model.
 */
package com.velnenor.support.fragment.dynamicsurvey;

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

public final class DynamicSurveyFragment_MembersInjector
    implements MembersInjector<DynamicSurveyFragment> {
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * The first of three Map<String, String> providers, together with mSkipperEtmParamsProvider and
   * mContactParamsProvider. Only their constructor position tells them apart, so the arguments to
   * create must keep this order.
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
   * The fragment's only own dependency; every other provider here feeds a field inherited from
   * AbstractTitleFragment.
   */
  private final Provider<DynamicSurveyViewModel.DynamicSurveyViewModelFactory>
      viewModelFactoryProvider;

  /**
   * Stores the providers without calling them, so building the injector has no side effects on the
   * dependency graph.
   */
  private DynamicSurveyFragment_MembersInjector(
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
      Provider<DynamicSurveyViewModel.DynamicSurveyViewModelFactory> viewModelFactoryProvider) {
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

  /**
   * Takes the same fifteen base-class providers, in the same order, as
   * DebugFragment_MembersInjector.create; only the last argument differs.
   */
  public static MembersInjector<DynamicSurveyFragment> create(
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
      Provider<DynamicSurveyViewModel.DynamicSurveyViewModelFactory> viewModelFactoryProvider) {
    return new DynamicSurveyFragment_MembersInjector(
        mAnalysisRepositoryProvider,
        mAvailableUpdateInfoRepositoryProvider,
        mSurveyParamsProvider,
        mSurveyApiProvider,
        mWTIHApiProvider,
        mGsonProvider,
        mCategoryApiProvider,
        mSkipperApiProvider,
        mSkipperEtmParamsProvider,
        mContactUsApiProvider,
        mConnectableProvider,
        mContactParamsProvider,
        mSettingsProvider,
        mSharedPrefsProvider,
        mCtaProvider,
        viewModelFactoryProvider);
  }

  /**
   * Calls get() on every provider each time it runs. A fragment injected twice receives fresh
   * values unless a provider itself returns a shared instance.
   */
  @Override
  public void injectMembers(DynamicSurveyFragment instance) {
    // The base class's fields are set first through AbstractTitleFragment_MembersInjector, so the
    // same setters serve every fragment that extends AbstractTitleFragment.
    AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(
        instance, mAnalysisRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(
        instance, mAvailableUpdateInfoRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, mSurveyParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, mSurveyApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, mWTIHApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, mCategoryApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, mSkipperApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(
        instance, mSkipperEtmParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMContactUsApi(
        instance, mContactUsApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMConnectable(
        instance, mConnectableProvider.get());
    AbstractTitleFragment_MembersInjector.injectMContactParams(
        instance, mContactParamsProvider.get());
    // mSettings and mSharedPrefs come from separate providers, so the fragment may get settings
    // and preferences objects that are unrelated to each other.
    AbstractTitleFragment_MembersInjector.injectMSettings(instance, mSettingsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSharedPrefs(
        instance, mSharedPrefsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMCta(instance, mCtaProvider.get());
    // Written after all inherited fields, so an exception here still leaves the base-class fields
    // filled.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns directly, so viewModelFactory must be visible within the package. Passing null simply
   * stores null; no check is made here.
   */
  public static void injectViewModelFactory(
      DynamicSurveyFragment instance, DynamicSurveyViewModel.DynamicSurveyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
