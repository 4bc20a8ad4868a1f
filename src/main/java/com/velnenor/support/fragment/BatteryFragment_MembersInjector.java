/*
 * Fills the injected fields of a BatteryFragment through Dagger's MembersInjector contract. It
 * keeps seventeen providers. Fifteen of them feed fields inherited from AbstractTitleFragment, set
 * through that class's static injectors, and two feed the fragment's own mPackageManager and
 * questionsRepo, set afterwards. create builds the injector, injectMembers pulls one value from
 * each provider per call, and the static inject methods write single fields directly.
 */
package com.velnenor.support.fragment;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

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
 * Compared with the feedback fragment's injector, this one has no test-result handler and no
 * second Gson, and it adds a PackageManager provider; the fifteen base providers appear in the
 * same order in both.
 */
public final class BatteryFragment_MembersInjector  implements MembersInjector<BatteryFragment> {
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * mSurveyParams, mSkipperEtmParams and mContactParams all have type Map<String, String>, so the
   * compiler cannot catch one being passed in another's position.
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
   * Feeds mPackageManager on BatteryFragment itself; no base-class injector call uses it.
   */
  private final Provider<PackageManager> mPackageManagerProvider;

  private final Provider<FeedbackQuestionsRepository> questionsRepoProvider;

  /**
   * Private and reached only through create, which passes the providers in the order they are
   * declared here.
   */
  private BatteryFragment_MembersInjector(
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
      Provider<PackageManager> mPackageManagerProvider,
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
    this.mPackageManagerProvider = mPackageManagerProvider;
    this.questionsRepoProvider = questionsRepoProvider;
  }

  /**
   * Each call invokes get once on every provider. A get that throws stops the sequence and leaves
   * the later fields unset.
   */
  @Override
  public void injectMembers(BatteryFragment instance) {
    // Inherited fields are set first, through the base class's static injectors, and the two
    // BatteryFragment fields come after them.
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
    // The subclass fields are written last through this class's own static methods.
    injectMPackageManager(instance, mPackageManagerProvider.get());
    injectQuestionsRepo(instance, questionsRepoProvider.get());
  }

  /**
   * Adds no validation; a null provider only surfaces as a NullPointerException when injectMembers
   * calls get on it.
   */
  public static MembersInjector<BatteryFragment> create(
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
      Provider<PackageManager> mPackageManagerProvider,
      Provider<FeedbackQuestionsRepository> questionsRepoProvider) {
    return new BatteryFragment_MembersInjector(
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
        mPackageManagerProvider,
        questionsRepoProvider);
  }

  /**
   * Writes the field directly, so mPackageManager must not be private; a later call simply
   * replaces the earlier value.
   */
  public static void injectMPackageManager(
      BatteryFragment instance, PackageManager mPackageManager) {
    instance.mPackageManager = mPackageManager;
  }

  /**
   * Writes questionsRepo directly; this method sets the field only on BatteryFragment, and the
   * feedback fragment's injector has its own method of the same name.
   */
  public static void injectQuestionsRepo(
      BatteryFragment instance, FeedbackQuestionsRepository questionsRepo) {
    instance.questionsRepo = questionsRepo;
  }
}
