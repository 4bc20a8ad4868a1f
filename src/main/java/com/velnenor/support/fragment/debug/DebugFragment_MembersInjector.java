/*
 * Fills the injectable fields of a DebugFragment after it has been constructed. The sixteen
 * providers passed to create are only stored, and none is queried until injectMembers runs.
 * injectMembers then calls get() on each provider in turn. It hands fifteen of the values to the
 * static setters of AbstractTitleFragment_MembersInjector for the fields the fragment inherits,
 * and writes the last value, a JobScheduler, through injectJobScheduler.
 */
package com.velnenor.support.fragment.debug;

import android.app.job.JobScheduler;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.fragment.AbstractTitleFragment_MembersInjector;
import com.velnenor.support.server.communication.api.CategoryApi;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.SkipperApi;
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.WTIHApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

public final class DebugFragment_MembersInjector implements MembersInjector<DebugFragment> {
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * One of three Map<String, String> providers here, with mSkipperEtmParamsProvider and
   * mContactParamsProvider. They share a type and differ only by their position in the constructor
   * and create, so swapping two of those arguments still compiles but puts each map in the wrong
   * fragment field.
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
   * The only dependency that belongs to DebugFragment itself rather than to its base class
   * AbstractTitleFragment.
   */
  private final Provider<JobScheduler> jobSchedulerProvider;

  /**
   * Private, so instances come only from create; the constructor stores the providers and calls
   * none of them.
   */
  private DebugFragment_MembersInjector(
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
      Provider<JobScheduler> jobSchedulerProvider) {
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
    this.jobSchedulerProvider = jobSchedulerProvider;
  }

  /**
   * The argument order must match the constructor's exactly, because several parameters have the
   * same type and the compiler cannot catch a mix-up between them.
   */
  public static MembersInjector<DebugFragment> create(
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
      Provider<JobScheduler> jobSchedulerProvider) {
    return new DebugFragment_MembersInjector(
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
        jobSchedulerProvider);
  }

  /**
   * Each provider's get() runs once per call, in the order below. If any provider throws, the
   * fields set before it keep their new values and the later ones stay as they were.
   */
  @Override
  public void injectMembers(DebugFragment instance) {
    // Inherited fields are written through AbstractTitleFragment_MembersInjector's static setters,
    // the same ones DynamicSurveyFragment_MembersInjector calls for its base-class fields.
    AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(
        instance, mAnalysisRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(
        instance, mAvailableUpdateInfoRepositoryProvider.get());
    // The map from mSurveyParamsProvider goes to the survey field. The two other maps, from
    // mSkipperEtmParamsProvider and mContactParamsProvider, follow further down and go to their
    // own setters.
    AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, mSurveyParamsProvider.get());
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
    AbstractTitleFragment_MembersInjector.injectMSettings(instance, mSettingsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSharedPrefs(
        instance, mSharedPrefsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMCta(instance, mCtaProvider.get());
    // The fragment's own field is set last, after every inherited field has been filled.
    injectJobScheduler(instance, jobSchedulerProvider.get());
  }

  /**
   * Public and static so code that already holds a JobScheduler can set the field without a
   * provider. It assigns directly, so jobScheduler must not be private in DebugFragment.
   */
  public static void injectJobScheduler(DebugFragment instance, JobScheduler jobScheduler) {
    instance.jobScheduler = jobScheduler;
  }
}
