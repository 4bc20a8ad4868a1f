/*
 * Fills the dependency fields of a HomeFragment from nineteen Dagger providers. create wraps the
 * providers in an injector. injectMembers then calls get() on each provider in turn. It hands the
 * first fifteen values to the static setters of AbstractTitleFragment_MembersInjector for the
 * superclass fields, and writes the last four into HomeFragment's own fields through the static
 * inject methods declared here. Because providers are stored rather than values, every
 * injectMembers call asks each provider again.
 */
package com.velnenor.support.fragment.home;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.fragment.AbstractTitleFragment_MembersInjector;
import com.velnenor.support.fragment.advertisement.AdvertisementViewModel;
import com.velnenor.support.fragment.articles.ArticlesViewModel;
import com.velnenor.support.server.communication.api.CategoryApi;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.SkipperApi;
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.WTIHApi;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Each field holds a provider, not a resolved object; get() is only called inside injectMembers,
   * so nothing is created when the injector itself is built.
   */
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * Three providers share the type Map<String, String>: survey parameters here, skipper etm
   * parameters and contact parameters below. They are told apart only by position, so swapping two
   * of these arguments in create still compiles but puts the wrong map into the wrong field.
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

  private final Provider<Picasso> picassoProvider;

  private final Provider<AdvertisementViewModel.AdvertisementViewModelFactory> advertiseViewModelFactoryProvider;

  private final Provider<ArticlesViewModel.ArticlesViewModelFactory> articlesViewModelFactoryProvider;

  private final Provider<HomeViewModelFactory> viewModelFactoryProvider;

  /**
   * Private, so create is the only way to build an injector; parameters are copied one to one into
   * the fields of the same name.
   */
  private HomeFragment_MembersInjector(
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
      Provider<Picasso> picassoProvider,
      Provider<AdvertisementViewModel.AdvertisementViewModelFactory> advertiseViewModelFactoryProvider,
      Provider<ArticlesViewModel.ArticlesViewModelFactory> articlesViewModelFactoryProvider,
      Provider<HomeViewModelFactory> viewModelFactoryProvider) {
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
    this.picassoProvider = picassoProvider;
    this.advertiseViewModelFactoryProvider = advertiseViewModelFactoryProvider;
    this.articlesViewModelFactoryProvider = articlesViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Runs the superclass fields first and HomeFragment's own fields last. If any provider throws
   * from get(), the fields assigned before it stay set and the rest stay unassigned, leaving the
   * fragment partly injected.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    // These fifteen fields live on AbstractTitleFragment, so they are set through that class's
    // injector rather than through setters in this class.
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
    // The remaining four fields are declared on HomeFragment itself and are set by the static
    // methods at the bottom of this class.
    injectPicasso(instance, picassoProvider.get());
    injectAdvertiseViewModelFactory(instance, advertiseViewModelFactoryProvider.get());
    injectArticlesViewModelFactory(instance, articlesViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static entry point that builds the injector; the parameter order is identical to the private
   * constructor and must stay in step with it.
   */
  public static MembersInjector<HomeFragment> create(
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
      Provider<Picasso> picassoProvider,
      Provider<AdvertisementViewModel.AdvertisementViewModelFactory> advertiseViewModelFactoryProvider,
      Provider<ArticlesViewModel.ArticlesViewModelFactory> articlesViewModelFactoryProvider,
      Provider<HomeViewModelFactory> viewModelFactoryProvider) {
    // Passes all nineteen providers straight through in the same order.
    return new HomeFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider, picassoProvider, advertiseViewModelFactoryProvider, articlesViewModelFactoryProvider, viewModelFactoryProvider);
  }

  /**
   * Assigns the field directly, which requires picasso on HomeFragment to be visible from this
   * package, not private; it can also be called on its own to set just this one field.
   */
  public static void injectPicasso(HomeFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Sets the factory HomeFragment uses for its advertisement view model, with no null check on the
   * value.
   */
  public static void injectAdvertiseViewModelFactory(HomeFragment instance,
      AdvertisementViewModel.AdvertisementViewModelFactory advertiseViewModelFactory) {
    instance.advertiseViewModelFactory = advertiseViewModelFactory;
  }

  /**
   * Sets the factory for the articles view model in the same direct way.
   */
  public static void injectArticlesViewModelFactory(HomeFragment instance,
      ArticlesViewModel.ArticlesViewModelFactory articlesViewModelFactory) {
    instance.articlesViewModelFactory = articlesViewModelFactory;
  }

  /**
   * Sets the HomeViewModelFactory, whose own instances come from HomeViewModelFactory_Factory.
   */
  public static void injectViewModelFactory(HomeFragment instance,
      HomeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
