/*
 * Fills the injected fields of a TestFeedBackFragment from eighteen Dagger providers. The first
 * fifteen providers are of the same types as the system fragment's and are written through the
 * AbstractTitleFragment_MembersInjector setters. The last three feed this class's own setters for
 * the questions repository, the test result handler and a second Gson field. create is the only
 * way to build the injector, and injectMembers reads each provider once per call in declaration
 * order. The injector holds no per-fragment state and can be reused.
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

public final class TestFeedBackFragment_MembersInjector implements MembersInjector<TestFeedBackFragment> {
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * First of three Map<String, String> providers. They share a type, so only their argument
   * position keeps the survey, skipper and contact maps from being swapped without a compile
   * error.
   */
  private final Provider<Map<String, String>> mSurveyParamsProvider;

  private final Provider<SurveyApi> mSurveyApiProvider;

  private final Provider<WTIHApi> mWTIHApiProvider;

  /**
   * First of two Gson providers. This one fills mGson through the shared setter, while
   * gsonProvider fills the fragment's own gson field.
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
   * The three providers below serve only this fragment and are applied after the fifteen shared
   * ones.
   */
  private final Provider<FeedbackQuestionsRepository> questionsRepoProvider;

  private final Provider<TestResultHandler> testResultHandlerProvider;

  /**
   * Separate from mGsonProvider, so mGson and gson get the same object only when the component
   * binds both to one instance. create takes the two Gson providers at positions six and eighteen.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Private, so instances come only from create. The providers are stored without null checks, so
   * a null provider fails only when injectMembers calls get on it.
   */
  private TestFeedBackFragment_MembersInjector(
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
      Provider<FeedbackQuestionsRepository> questionsRepoProvider,
      Provider<TestResultHandler> testResultHandlerProvider,
      Provider<Gson> gsonProvider) {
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
    this.questionsRepoProvider = questionsRepoProvider;
    this.testResultHandlerProvider = testResultHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(TestFeedBackFragment instance) {
    // Each get runs anew on every call, so whether fragments share an object depends on the
    // provider's scoping, not on this injector.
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
    // The three fields this fragment declares itself are set last, in the order questions
    // repository, result handler, Gson.
    injectQuestionsRepo(instance, questionsRepoProvider.get());
    injectTestResultHandler(instance, testResultHandlerProvider.get());
    // The second Gson value is fetched from its own provider even though mGson was filled a few
    // lines earlier.
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Arguments must follow this exact order, matching the constructor. The three map providers and
   * the two Gson providers share types, so a misordered call still compiles and wires the wrong
   * values.
   */
  public static MembersInjector<TestFeedBackFragment> create(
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
      Provider<FeedbackQuestionsRepository> questionsRepoProvider,
      Provider<TestResultHandler> testResultHandlerProvider,
      Provider<Gson> gsonProvider) {
    return new TestFeedBackFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider, questionsRepoProvider, testResultHandlerProvider, gsonProvider);
  }

  /**
   * Public and static, so the field can be set without an injector. The value is stored as given,
   * including null, and the direct write requires questionsRepo to be visible from this package.
   */
  public static void injectQuestionsRepo(TestFeedBackFragment instance,
      FeedbackQuestionsRepository questionsRepo) {
    instance.questionsRepo = questionsRepo;
  }

  /**
   * Assigns the handler directly. A null instance throws NullPointerException, while a null
   * handler is stored unchanged.
   */
  public static void injectTestResultHandler(TestFeedBackFragment instance,
      TestResultHandler testResultHandler) {
    instance.testResultHandler = testResultHandler;
  }

  /**
   * Writes the fragment's own gson field, not the mGson field set through the shared setter. The
   * two fields are filled from different providers.
   */
  public static void injectGson(TestFeedBackFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
