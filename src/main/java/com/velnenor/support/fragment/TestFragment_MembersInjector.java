/*
 * Fills the injected fields of TestFragment from Dagger providers. Each provider is stored at
 * construction, and injectMembers asks it for one value per field. The fifteen fields belonging to
 * AbstractTitleFragment are set through that class's injector first, then the two fields of
 * TestFragment itself through the static methods at the end. The constructor is private, so create
 * is the only way to obtain an instance.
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
 * Suppresses unchecked and raw-type warnings raised by the provider generics.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestFragment_MembersInjector implements MembersInjector<TestFragment> {
  // One provider per injected field, kept in the same order as the constructor parameters and the
  // injectMembers calls.
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  // Three providers share the type Map<String, String>: survey, skipper and contact parameters.
  // Only their argument position tells them apart, so reordering arguments in create compiles but
  // injects the wrong maps.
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

  private final Provider<TestResultHandler> mTestResultHandlerProvider;

  private final Provider<FeedbackQuestionsRepository> mQuestionsRepoProvider;

  // Each parameter is stored as given; none is called until injectMembers runs.
  private TestFragment_MembersInjector(
      Provider<AnalysisRepository> mAnalysisRepositoryProvider,
      Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider,
      Provider<Map<String, String>> mSurveyParamsProvider,
      Provider<SurveyApi> mSurveyApiProvider, Provider<WTIHApi> mWTIHApiProvider,
      Provider<Gson> mGsonProvider, Provider<CategoryApi> mCategoryApiProvider,
      Provider<SkipperApi> mSkipperApiProvider,
      Provider<Map<String, String>> mSkipperEtmParamsProvider,
      Provider<ContactUsApi> mContactUsApiProvider, Provider<Connectable> mConnectableProvider,
      Provider<Map<String, String>> mContactParamsProvider, Provider<InDeviceSettings> mSettingsProvider,
      Provider<SharedPreferences> mSharedPrefsProvider, Provider<CTA> mCtaProvider,
      Provider<TestResultHandler> mTestResultHandlerProvider,
      Provider<FeedbackQuestionsRepository> mQuestionsRepoProvider) {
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
    this.mTestResultHandlerProvider = mTestResultHandlerProvider;
    this.mQuestionsRepoProvider = mQuestionsRepoProvider;
  }

  @Override
  public void injectMembers(TestFragment instance) {
    // Each get() runs at injection time, so the fragment receives whatever the provider supplies
    // at that moment. Base-class fields are set before the fragment's own fields.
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
    // These two fields are package-private in TestFragment, which lets this class, in the same
    // package, assign them directly.
    injectMTestResultHandler(instance, mTestResultHandlerProvider.get());
    injectMQuestionsRepo(instance, mQuestionsRepoProvider.get());
  }

  // The arguments are positional and must follow the constructor order exactly; the three Map
  // providers above are the easiest to mix up.
  public static MembersInjector<TestFragment> create(
      Provider<AnalysisRepository> mAnalysisRepositoryProvider,
      Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider,
      Provider<Map<String, String>> mSurveyParamsProvider,
      Provider<SurveyApi> mSurveyApiProvider, Provider<WTIHApi> mWTIHApiProvider,
      Provider<Gson> mGsonProvider, Provider<CategoryApi> mCategoryApiProvider,
      Provider<SkipperApi> mSkipperApiProvider,
      Provider<Map<String, String>> mSkipperEtmParamsProvider,
      Provider<ContactUsApi> mContactUsApiProvider, Provider<Connectable> mConnectableProvider,
      Provider<Map<String, String>> mContactParamsProvider,
      Provider<InDeviceSettings> mSettingsProvider,
      Provider<SharedPreferences> mSharedPrefsProvider, Provider<CTA> mCtaProvider,
      Provider<TestResultHandler> mTestResultHandlerProvider,
      Provider<FeedbackQuestionsRepository> mQuestionsRepoProvider) {
    return new TestFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider, mTestResultHandlerProvider, mQuestionsRepoProvider);
  }

  // Assigns the result handler alone, without touching any other field.
  public static void injectMTestResultHandler(TestFragment instance,
      TestResultHandler mTestResultHandler) {
    instance.mTestResultHandler = mTestResultHandler;
  }

  // Assigns the feedback question repository alone. TestFragment passes it to the test in
  // onCreateView.
  public static void injectMQuestionsRepo(TestFragment instance,
      FeedbackQuestionsRepository mQuestionsRepo) {
    instance.mQuestionsRepo = mQuestionsRepo;
  }
}
