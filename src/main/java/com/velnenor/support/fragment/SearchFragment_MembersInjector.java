/*
 * Fills the injectable fields of a SearchFragment from twenty-one Dagger providers. A caller
 * builds the injector through create, which passes every provider to the private constructor to be
 * kept in final fields. injectMembers then calls get() on each provider in a fixed order. It hands
 * the first fifteen values to the static setters of AbstractTitleFragment_MembersInjector and the
 * last six to this class's own static setters, which assign them straight to the fragment's
 * fields. The injector holds only providers and no per-fragment state, so one instance can inject
 * any number of fragments.
 */
package com.velnenor.support.fragment;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.injection.scopes.Search;
import com.velnenor.support.injection.scopes.Suggest;
import com.velnenor.support.server.communication.api.CategoryApi;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.SearchApi;
import com.velnenor.support.server.communication.api.SearchSuggestionsApi;
import com.velnenor.support.server.communication.api.SkipperApi;
import com.velnenor.support.server.communication.api.SupportUrlsApi;
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.WTIHApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

import okhttp3.OkHttpClient;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * This is one of five Map<String, String> providers. They share a type, so they are told apart
   * only by their position in create and the constructor, and swapping two of them still compiles.
   */
  private final Provider<Map<String, String>> mSurveyParamsProvider;

  private final Provider<SurveyApi> mSurveyApiProvider;

  private final Provider<WTIHApi> mWTIHApiProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<CategoryApi> mCategoryApiProvider;

  private final Provider<SkipperApi> mSkipperApiProvider;

  /**
   * This is a second Map<String, String> source. It reaches the fragment through
   * injectMSkipperEtmParams rather than the survey or contact setters.
   */
  private final Provider<Map<String, String>> mSkipperEtmParamsProvider;

  private final Provider<ContactUsApi> mContactUsApiProvider;

  private final Provider<Connectable> mConnectableProvider;

  private final Provider<Map<String, String>> mContactParamsProvider;

  private final Provider<InDeviceSettings> mSettingsProvider;

  private final Provider<SharedPreferences> mSharedPrefsProvider;

  private final Provider<CTA> mCtaProvider;

  private final Provider<Map<String, String>> mSearchParamsProvider;

  private final Provider<Map<String, String>> mSuggestParamsProvider;

  private final Provider<SearchApi> mSearchApiProvider;

  private final Provider<SearchSuggestionsApi> mSuggestionsApiProvider;

  private final Provider<SupportUrlsApi> mSupportUrlsApiProvider;

  private final Provider<OkHttpClient> mOkHttpClientProvider;

  /**
   * The parameters arrive in the same order as the fields and as create's parameters. Each one is
   * stored unchanged, and nothing is resolved until injectMembers runs.
   */
  private SearchFragment_MembersInjector(Provider<AnalysisRepository> mAnalysisRepositoryProvider,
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
      Provider<Map<String, String>> mSearchParamsProvider,
      Provider<Map<String, String>> mSuggestParamsProvider,
      Provider<SearchApi> mSearchApiProvider,
      Provider<SearchSuggestionsApi> mSuggestionsApiProvider,
      Provider<SupportUrlsApi> mSupportUrlsApiProvider,
      Provider<OkHttpClient> mOkHttpClientProvider) {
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
    this.mSearchParamsProvider = mSearchParamsProvider;
    this.mSuggestParamsProvider = mSuggestParamsProvider;
    this.mSearchApiProvider = mSearchApiProvider;
    this.mSuggestionsApiProvider = mSuggestionsApiProvider;
    this.mSupportUrlsApiProvider = mSupportUrlsApiProvider;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
  }

  /**
   * Each get() is called once per injection. Every call to injectMembers therefore asks each
   * provider again, and the provider's binding decides whether the fragment gets a shared or a new
   * object. If a get() throws, the fields assigned before it stay set and the later ones stay
   * untouched.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    // These fifteen values go through AbstractTitleFragment_MembersInjector, so the field
    // assignments for them live in that class's setters, not in this one.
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
    // From here on, the six fields are written by the setters below, each a direct field
    // assignment on the fragment.
    injectMSearchParams(instance, mSearchParamsProvider.get());
    injectMSuggestParams(instance, mSuggestParamsProvider.get());
    injectMSearchApi(instance, mSearchApiProvider.get());
    injectMSuggestionsApi(instance, mSuggestionsApiProvider.get());
    injectMSupportUrlsApi(instance, mSupportUrlsApiProvider.get());
    injectMOkHttpClient(instance, mOkHttpClientProvider.get());
  }

  /**
   * This is the only way to obtain an instance, because the constructor is private. Callers must
   * pass the providers in exactly this order, since the five map providers cannot be checked by
   * type.
   */
  public static MembersInjector<SearchFragment> create(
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
      Provider<Map<String, String>> mSearchParamsProvider,
      Provider<Map<String, String>> mSuggestParamsProvider,
      Provider<SearchApi> mSearchApiProvider,
      Provider<SearchSuggestionsApi> mSuggestionsApiProvider,
      Provider<SupportUrlsApi> mSupportUrlsApiProvider,
      Provider<OkHttpClient> mOkHttpClientProvider) {
    return new SearchFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider, mSearchParamsProvider, mSuggestParamsProvider, mSearchApiProvider, mSuggestionsApiProvider, mSupportUrlsApiProvider, mOkHttpClientProvider);
  }

  @Search
  public static void injectMSearchParams(SearchFragment instance, Map<String, String> mSearchParams) {
    instance.mSearchParams = mSearchParams;
  }

  @Suggest
  public static void injectMSuggestParams(SearchFragment instance, Map<String, String> mSuggestParams) {
    instance.mSuggestParams = mSuggestParams;
  }

  /**
   * Being public and static, this and the setters below can assign a single field without building
   * an injector or any provider.
   */
  public static void injectMSearchApi(SearchFragment instance, SearchApi mSearchApi) {
    instance.mSearchApi = mSearchApi;
  }

  public static void injectMSuggestionsApi(SearchFragment instance,
      SearchSuggestionsApi mSuggestionsApi) {
    instance.mSuggestionsApi = mSuggestionsApi;
  }

  public static void injectMSupportUrlsApi(SearchFragment instance,
      SupportUrlsApi mSupportUrlsApi) {
    instance.mSupportUrlsApi = mSupportUrlsApi;
  }

  /**
   * The client is stored as given, so the fragment uses whatever instance the provider returned
   * for this injection.
   */
  public static void injectMOkHttpClient(SearchFragment instance, OkHttpClient mOkHttpClient) {
    instance.mOkHttpClient = mOkHttpClient;
  }
}
