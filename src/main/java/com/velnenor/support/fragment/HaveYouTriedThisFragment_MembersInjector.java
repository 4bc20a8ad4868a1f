/*
 * Implements Dagger's MembersInjector for HaveYouTriedThisFragment in the same way as the repair
 * fragment's injector. It holds sixteen providers: fifteen feed fields inherited from
 * AbstractTitleFragment through that class's static setters, and the last supplies SupportUrlsApi.
 * injectMembers reads each provider once per call and assigns in a fixed order, inherited fields
 * first and supportUrlApi last. Construction goes through create because the constructor is
 * private, and providers are matched to fields only by parameter position.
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
import com.velnenor.support.server.communication.api.SupportUrlsApi;
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.WTIHApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

public final class HaveYouTriedThisFragment_MembersInjector implements MembersInjector<HaveYouTriedThisFragment> {
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;
  
  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;
  
  /**
   * Shares its type with the skipper and contact map providers; only its position separates them.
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
   * Feeds the fragment's own supportUrlApi field; every other provider feeds an inherited field.
   */
  private final Provider<SupportUrlsApi> supportUrlApiProvider;
  
  /**
   * Numbering starts at provider1 after an unnumbered first parameter, so provider2, provider8 and
   * provider11 are the three same-typed map providers. Reordering them compiles but injects the
   * wrong maps.
   */
  private HaveYouTriedThisFragment_MembersInjector(Provider<AnalysisRepository> provider, Provider<AvailableUpdateInfoRepository> provider1, Provider<Map<String, String>> provider2, Provider<SurveyApi> provider3, Provider<WTIHApi> provider4, Provider<Gson> provider5, Provider<CategoryApi> provider6, Provider<SkipperApi> provider7, Provider<Map<String, String>> provider8, Provider<ContactUsApi> provider9, Provider<Connectable> provider10, Provider<Map<String, String>> provider11, Provider<InDeviceSettings> provider12, Provider<SharedPreferences> provider13, Provider<CTA> provider14, Provider<SupportUrlsApi> provider15) {
    this.mAnalysisRepositoryProvider = provider;
    this.mAvailableUpdateInfoRepositoryProvider = provider1;
    this.mSurveyParamsProvider = provider2;
    this.mSurveyApiProvider = provider3;
    this.mWTIHApiProvider = provider4;
    this.mGsonProvider = provider5;
    this.mCategoryApiProvider = provider6;
    this.mSkipperApiProvider = provider7;
    this.mSkipperEtmParamsProvider = provider8;
    this.mContactUsApiProvider = provider9;
    this.mConnectableProvider = provider10;
    this.mContactParamsProvider = provider11;
    this.mSettingsProvider = provider12;
    this.mSharedPrefsProvider = provider13;
    this.mCtaProvider = provider14;
    this.supportUrlApiProvider = provider15;
  }
  
  /**
   * The only entry point for building the injector; arguments are taken in constructor order.
   */
  public static MembersInjector<HaveYouTriedThisFragment> create(Provider<AnalysisRepository> provider, Provider<AvailableUpdateInfoRepository> provider1, Provider<Map<String, String>> provider2, Provider<SurveyApi> provider3, Provider<WTIHApi> provider4, Provider<Gson> provider5, Provider<CategoryApi> provider6, Provider<SkipperApi> provider7, Provider<Map<String, String>> provider8, Provider<ContactUsApi> provider9, Provider<Connectable> provider10, Provider<Map<String, String>> provider11, Provider<InDeviceSettings> provider12, Provider<SharedPreferences> provider13, Provider<CTA> provider14, Provider<SupportUrlsApi> provider15) {
    return new HaveYouTriedThisFragment_MembersInjector(provider, provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15);
  }
  
  /**
   * Assigns the field directly, so the field must stay reachable from this package; the value is
   * stored as given, null included.
   */
  public static void injectSupportUrlApi(HaveYouTriedThisFragment fragment, SupportUrlsApi supportUrlApi) {
    fragment.supportUrlApi = supportUrlApi;
  }
  
  /**
   * Calls get once per provider per call; repeating injection on the same fragment fetches and
   * assigns every value again.
   */
  @Override
  public void injectMembers(HaveYouTriedThisFragment fragment) {
    AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(fragment, this.mAnalysisRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(fragment, this.mAvailableUpdateInfoRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSurveyParams(fragment, this.mSurveyParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSurveyApi(fragment, this.mSurveyApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMWTIHApi(fragment, this.mWTIHApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMGson(fragment, this.mGsonProvider.get());
    AbstractTitleFragment_MembersInjector.injectMCategoryApi(fragment, this.mCategoryApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSkipperApi(fragment, this.mSkipperApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(fragment, this.mSkipperEtmParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMContactUsApi(fragment, this.mContactUsApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMConnectable(fragment, this.mConnectableProvider.get());
    AbstractTitleFragment_MembersInjector.injectMContactParams(fragment, this.mContactParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSettings(fragment, this.mSettingsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSharedPrefs(fragment, this.mSharedPrefsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMCta(fragment, this.mCtaProvider.get());
    // Runs last, after all inherited fields are set.
    injectSupportUrlApi(fragment, this.supportUrlApiProvider.get());
  }
}
