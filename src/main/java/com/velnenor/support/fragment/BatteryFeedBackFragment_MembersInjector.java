/*
 * Fills the injected fields of a BatteryFeedBackFragment through Dagger's MembersInjector
 * contract. create stores eighteen providers, and injectMembers calls get on each one per call. It
 * first sets the fields inherited from AbstractTitleFragment through that class's static
 * injectors, then the fragment's own testResultHandler, gson and questionsRepo. The fragment must
 * already exist; this class only assigns fields and never builds one. The three static inject
 * methods at the end can also be called alone to set a single field.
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
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.WTIHApi;
import com.velnenor.support.service.questions.FeedbackQuestionsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Holds no state beyond the providers, so one instance can inject any number of fragments. Each
 * call pulls values from the providers again; whether those are shared objects depends on how each
 * binding is scoped.
 */
public final class BatteryFeedBackFragment_MembersInjector  implements MembersInjector<BatteryFeedBackFragment> {
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * Three providers share the Map<String, String> type and two share Gson, so only argument
   * position tells them apart. Swapping two of them in create or the constructor still compiles
   * but puts the wrong map or Gson into the field.
   */
  private final Provider<Map<String, String>> mSurveyParamsProvider;

  private final Provider<SurveyApi> mSurveyApiProvider;

  private final Provider<WTIHApi> mWTIHApiProvider;

  /**
   * Feeds the gson field inherited from the base fragment. gsonProvider further down feeds the
   * fragment's own gson field, and the two may or may not yield the same object.
   */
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
   * The last three providers feed fields declared on BatteryFeedBackFragment itself rather than on
   * AbstractTitleFragment.
   */
  private final Provider<TestResultHandler> testResultHandlerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FeedbackQuestionsRepository> questionsRepoProvider;

  /**
   * Private, so create is the only way in; the order of parameters here must match the order in
   * which create passes them.
   */
  private BatteryFeedBackFragment_MembersInjector(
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
      Provider<TestResultHandler> testResultHandlerProvider,
      Provider<Gson> gsonProvider,
      Provider<FeedbackQuestionsRepository> questionsRepoProvider) {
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
    this.testResultHandlerProvider = testResultHandlerProvider;
    this.gsonProvider = gsonProvider;
    this.questionsRepoProvider = questionsRepoProvider;
  }

  /**
   * Each call invokes get once on every provider. If a get throws, the sequence stops there and
   * the fields after it are left as they were.
   */
  @Override
  public void injectMembers(BatteryFeedBackFragment instance) {
    // Base-class fields are set first and subclass fields last, so by the time the fragment's own
    // fields are assigned every inherited field already holds its value.
    AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(
        instance, mAnalysisRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(
        instance, mAvailableUpdateInfoRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSurveyParams(
        instance, mSurveyParamsProvider.get());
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
    AbstractTitleFragment_MembersInjector.injectMSettings(
        instance, mSettingsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSharedPrefs(
        instance, mSharedPrefsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMCta(instance, mCtaProvider.get());
    // The fragment's own fields go through this class's static methods, the same ones other code
    // can call to set a single field.
    injectTestResultHandler(instance, testResultHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectQuestionsRepo(instance, questionsRepoProvider.get());
  }

  /**
   * Static factory that returns the interface type and adds no checks, so a null provider is only
   * noticed as a NullPointerException when injectMembers calls get on it.
   */
  public static MembersInjector<BatteryFeedBackFragment> create(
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
      Provider<TestResultHandler> testResultHandlerProvider,
      Provider<Gson> gsonProvider,
      Provider<FeedbackQuestionsRepository> questionsRepoProvider) {
    return new BatteryFeedBackFragment_MembersInjector(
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
        testResultHandlerProvider,
        gsonProvider,
        questionsRepoProvider);
  }

  /**
   * Writes the field directly, so the field must not be private for this to compile; calling it
   * again replaces the earlier handler.
   */
  public static void injectTestResultHandler(
      BatteryFeedBackFragment instance, TestResultHandler testResultHandler) {
    instance.testResultHandler = testResultHandler;
  }

  /**
   * Sets the subclass's own gson field, which is separate from the inherited one that injectMGson
   * sets.
   */
  public static void injectGson(BatteryFeedBackFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Overwrites questionsRepo with no null check; a second call replaces the earlier repository.
   */
  public static void injectQuestionsRepo(
      BatteryFeedBackFragment instance, FeedbackQuestionsRepository questionsRepo) {
    instance.questionsRepo = questionsRepo;
  }
}
