/*
 * Fills the dependency fields of an already constructed TopicViewFragment from twenty-two Dagger
 * providers. A caller gets an injector from create, then calls injectMembers with the fragment.
 * Each provider is asked once for a value, and that value is written into a field. The first
 * fifteen values go in through the static setters of AbstractTitleFragment_MembersInjector. The
 * last seven go through the static setters of this class, which can also be called on their own to
 * set a single field.
 */
package com.velnenor.support.fragment;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.injection.scopes.Toc;
import com.velnenor.support.injection.scopes.TocWithSourceApp;
import com.velnenor.support.server.communication.api.CategoryApi;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.SkipperApi;
import com.velnenor.support.server.communication.api.SupportTopicsApi;
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.WTIHApi;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

public final class TopicViewFragment_MembersInjector implements MembersInjector<TopicViewFragment> {
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * One of five providers of the same type, Map<String, String>. Only their position in the
   * constructor and in create tells them apart, so each must stay in its own slot.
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

  private final Provider<InDeviceApplication> mApplicationProvider;

  /**
   * A second Gson provider, kept apart from mGsonProvider. Its value goes through this class's
   * injectMGson, while mGsonProvider's value goes through
   * AbstractTitleFragment_MembersInjector.injectMGson.
   */
  private final Provider<Gson> mGsonProvider2;

  private final Provider<PackageManager> mPackageManagerProvider;

  private final Provider<SupportTopicsApi> mSupportTopicsApiProvider;

  private final Provider<Map<String, String>> mParamsProvider;

  private final Provider<Map<String, String>> mParamsWithSourceParamsProvider;

  private final Provider<Picasso> mPicassoProvider;

  /**
   * Private, so instances come only from create. It stores the providers without resolving any of
   * them, so no dependency is built until injectMembers runs.
   */
  private TopicViewFragment_MembersInjector(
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
      Provider<InDeviceApplication> mApplicationProvider,
      Provider<Gson> mGsonProvider2,
      Provider<PackageManager> mPackageManagerProvider,
      Provider<SupportTopicsApi> mSupportTopicsApiProvider,
      Provider<Map<String, String>> mParamsProvider,
      Provider<Map<String, String>> mParamsWithSourceParamsProvider,
      Provider<Picasso> mPicassoProvider) {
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
    this.mApplicationProvider = mApplicationProvider;
    this.mGsonProvider2 = mGsonProvider2;
    this.mPackageManagerProvider = mPackageManagerProvider;
    this.mSupportTopicsApiProvider = mSupportTopicsApiProvider;
    this.mParamsProvider = mParamsProvider;
    this.mParamsWithSourceParamsProvider = mParamsWithSourceParamsProvider;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(TopicViewFragment instance) {
    // The fifteen AbstractTitleFragment_MembersInjector setters run first, then the seven setters
    // of this class. Each line calls get on its own provider exactly once, so one injectMembers
    // call asks every provider for one value.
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
    injectMApplication(instance, mApplicationProvider.get());
    injectMGson(instance, mGsonProvider2.get());
    injectMPackageManager(instance, mPackageManagerProvider.get());
    injectMSupportTopicsApi(instance, mSupportTopicsApiProvider.get());
    injectMParams(instance, mParamsProvider.get());
    injectMParamsWithSourceParams(instance, mParamsWithSourceParamsProvider.get());
    // This is the last write. If any get call throws, injection stops at that line, and the fields
    // after it keep whatever they held before.
    injectMPicasso(instance, mPicassoProvider.get());
  }

  /**
   * Public way to build the injector. Its arguments are positional and follow the constructor one
   * for one. Swapping two of the five Map providers or the two Gson providers would still compile,
   * but it would put the wrong value in a field.
   */
  public static MembersInjector<TopicViewFragment> create(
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
      Provider<InDeviceApplication> mApplicationProvider,
      Provider<Gson> mGsonProvider2, 
      Provider<PackageManager> mPackageManagerProvider,
      Provider<SupportTopicsApi> mSupportTopicsApiProvider,
      Provider<Map<String, String>> mParamsProvider,
      Provider<Map<String, String>> mParamsWithSourceParamsProvider,
      Provider<Picasso> mPicassoProvider) {  
    return new TopicViewFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider, mApplicationProvider, mGsonProvider2, mPackageManagerProvider, mSupportTopicsApiProvider, mParamsProvider, mParamsWithSourceParamsProvider, mPicassoProvider);
  }

  /**
   * Each static setter writes one field directly, with no check, so passing null leaves that field
   * null. A repeated call replaces the earlier value.
   */
  public static void injectMApplication(TopicViewFragment instance, InDeviceApplication mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMGson(TopicViewFragment instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMPackageManager(TopicViewFragment instance, PackageManager mPackageManager) {
    instance.mPackageManager = mPackageManager;
  }

  public static void injectMSupportTopicsApi(TopicViewFragment instance, SupportTopicsApi mSupportTopicsApi) {
    instance.mSupportTopicsApi = mSupportTopicsApi;
  }

  @Toc
  public static void injectMParams(TopicViewFragment instance, Map<String, String> mParams) {
    instance.mParams = mParams;
  }

  @TocWithSourceApp
  public static void injectMParamsWithSourceParams(TopicViewFragment instance, Map<String, String> mParamsWithSourceParams) {
    instance.mParamsWithSourceParams = mParamsWithSourceParams;
  }

  public static void injectMPicasso(TopicViewFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }
}
