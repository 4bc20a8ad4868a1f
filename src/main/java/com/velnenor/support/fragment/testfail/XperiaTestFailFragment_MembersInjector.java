/*
 * Fills the dependency fields of an XperiaTestFailFragment from seventeen providers held by one
 * MembersInjector. The providers are fixed at construction through create, and each injectMembers
 * call pulls one value from every provider and stores it in the fragment. Fifteen values go to
 * fields the fragment gets from AbstractTitleFragment, through that class's static injector
 * methods. The last two go to the fragment's own fields through the static setters at the end of
 * this class, which other code can also call without building an injector.
 */
package com.velnenor.support.fragment.testfail;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.fragment.AbstractTitleFragment_MembersInjector;
import com.velnenor.support.fragment.home.HomeViewModelFactory;
import com.velnenor.support.fragment.testfail.XperiaTestFailWebViewModel.XperiaTestFailViewModelFactory;
import com.velnenor.support.server.communication.api.CategoryApi;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.SkipperApi;
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.WTIHApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Holds only providers, never resolved values, so one injector can serve several fragment
 * instances, each getting values fetched at its own injection time.
 */
public final class XperiaTestFailFragment_MembersInjector implements MembersInjector<XperiaTestFailFragment> {
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * mSurveyParamsProvider, mSkipperEtmParamsProvider and mContactParamsProvider share the type
   * Map<String, String>, so they are told apart only by their position in the constructor and
   * create argument lists.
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

  private final Provider<HomeViewModelFactory> viewModelFactoryProvider;

  private final Provider<XperiaTestFailViewModelFactory> testFailViewModelFactoryProvider;

  /**
   * Private so that create is the only way in; it stores the providers without calling get, so no
   * dependency is built until injectMembers runs. Swapping two of the Map arguments would still
   * compile but put each map into the wrong field.
   */
  private XperiaTestFailFragment_MembersInjector(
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
      Provider<HomeViewModelFactory> viewModelFactoryProvider,
      Provider<XperiaTestFailViewModelFactory> testFailViewModelFactoryProvider) {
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
    this.testFailViewModelFactoryProvider = testFailViewModelFactoryProvider;
  }

  /**
   * Calls get on every provider once per call, in declaration order, and stores each result;
   * whether two fragments receive the same object depends on the provider, not on this code. If
   * any get throws, the fields after it stay unset while the earlier ones are already assigned.
   */
  @Override
  public void injectMembers(XperiaTestFailFragment instance) {
    // Fields from AbstractTitleFragment are set through that class's own static setters rather
    // than assigned here.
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
    // The fragment's own two fields are set last, after all inherited ones.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTestFailViewModelFactory(instance, testFailViewModelFactoryProvider.get());
  }

  /**
   * Public entry point that wraps the given providers in a new injector; the argument order is the
   * same as the constructor's.
   */
  public static MembersInjector<XperiaTestFailFragment> create(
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
      Provider<HomeViewModelFactory> viewModelFactoryProvider,
      Provider<XperiaTestFailViewModelFactory> testFailViewModelFactoryProvider) {
    return new XperiaTestFailFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider, viewModelFactoryProvider, testFailViewModelFactoryProvider);
  }

  /**
   * Assigns the field directly, so viewModelFactory must stay visible to this package; it is
   * public and static so code holding a ready HomeViewModelFactory can set it without an injector
   * instance.
   */
  public static void injectViewModelFactory(XperiaTestFailFragment instance,
      HomeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct assignment for testFailViewModelFactory, the kind of object that
   * XperiaTestFailWebViewModel_XperiaTestFailViewModelFactory_Factory builds from the application
   * and the repository.
   */
  public static void injectTestFailViewModelFactory(XperiaTestFailFragment instance,
      XperiaTestFailViewModelFactory testFailViewModelFactory) {
    instance.testFailViewModelFactory = testFailViewModelFactory;
  }
}
