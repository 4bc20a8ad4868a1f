/*
 * Implements Dagger's MembersInjector for HelpFragment: it holds 19 providers, and injectMembers
 * calls get() on each one and stores the result in a field of the fragment. The first 15 values go
 * to fields declared above HelpFragment, through AbstractTitleFragment_MembersInjector. The last 4
 * fill the fields that HelpFragment itself declares, through this class's own static methods. Each
 * injectMembers call asks the providers again, so whether an instance is shared depends on how
 * each provider is bound. Instances are built only through create, whose parameters are
 * positional.
 */
package com.velnenor.support.fragment;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.injection.scopes.Category;
import com.velnenor.support.injection.scopes.SoftwareInfo;
import com.velnenor.support.server.communication.api.CategoryApi;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.SkipperApi;
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.SwInfoApi;
import com.velnenor.support.server.communication.api.WTIHApi;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * Five providers share the type Map<String, String>: survey, skipper ETM, contact, software-info
   * and category params. They are told apart only by their position in create and in the
   * constructor, so swapping two of them still compiles but injects the wrong map.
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

  private final Provider<Map<String, String>> mSwInfoApiParamsProvider;

  private final Provider<SwInfoApi> mSwInfoApiProvider;

  private final Provider<Map<String, String>> mCategoryParamsProvider;

  private final Provider<Picasso> mPicassoProvider;

  /**
   * Private, so create is the only way to build an injector; it only stores the providers and
   * calls none of them.
   */
  private HelpFragment_MembersInjector(Provider<AnalysisRepository> mAnalysisRepositoryProvider,
      Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider,
      Provider<Map<String, String>> mSurveyParamsProvider, Provider<SurveyApi> mSurveyApiProvider,
      Provider<WTIHApi> mWTIHApiProvider, Provider<Gson> mGsonProvider,
      Provider<CategoryApi> mCategoryApiProvider, Provider<SkipperApi> mSkipperApiProvider,
      Provider<Map<String, String>> mSkipperEtmParamsProvider,
      Provider<ContactUsApi> mContactUsApiProvider, Provider<Connectable> mConnectableProvider,
      Provider<Map<String, String>> mContactParamsProvider,
      Provider<InDeviceSettings> mSettingsProvider,
      Provider<SharedPreferences> mSharedPrefsProvider, Provider<CTA> mCtaProvider,
      Provider<Map<String, String>> mSwInfoApiParamsProvider, Provider<SwInfoApi> mSwInfoApiProvider,
      Provider<Map<String, String>> mCategoryParamsProvider,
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
    this.mSwInfoApiParamsProvider = mSwInfoApiParamsProvider;
    this.mSwInfoApiProvider = mSwInfoApiProvider;
    this.mCategoryParamsProvider = mCategoryParamsProvider;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // Superclass fields are filled first, then HelpFragment's own, and each provider's get() runs
    // once per injectMembers call.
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
    // The two qualified maps come from mSwInfoApiParamsProvider and mCategoryParamsProvider,
    // matching @SoftwareInfo and @Category on the fragment's fields.
    injectMSwInfoApiParams(instance, mSwInfoApiParamsProvider.get());
    injectMSwInfoApi(instance, mSwInfoApiProvider.get());
    injectMCategoryParams(instance, mCategoryParamsProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight through.
   */
  public static MembersInjector<HelpFragment> create(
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
      Provider<Map<String, String>> mSwInfoApiParamsProvider, Provider<SwInfoApi> mSwInfoApiProvider,
      Provider<Map<String, String>> mCategoryParamsProvider,
      Provider<Picasso> mPicassoProvider) {
    return new HelpFragment_MembersInjector(mAnalysisRepositoryProvider,
        mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider,
        mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider,
        mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider,
        mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider,
        mSwInfoApiParamsProvider, mSwInfoApiProvider, mCategoryParamsProvider,
        mPicassoProvider);
  }

  /**
   * Writes the field directly; this works because mSwInfoApiParams is protected and this class is
   * in HelpFragment's package.
   */
  @SoftwareInfo
  public static void injectMSwInfoApiParams(HelpFragment instance,
      Map<String, String> mSwInfoApiParams) {
    instance.mSwInfoApiParams = mSwInfoApiParams;
  }

  @SoftwareInfo
  public static void injectMSwInfoApi(HelpFragment instance, SwInfoApi mSwInfoApi) {
    instance.mSwInfoApi = mSwInfoApi;
  }

  @Category
  public static void injectMCategoryParams(HelpFragment instance,
      Map<String, String> mCategoryParams) {
    instance.mCategoryParams = mCategoryParams;
  }

  /**
   * This field carries no qualifier, so the unqualified Picasso binding fills it.
   */
  public static void injectMPicasso(HelpFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }
}
