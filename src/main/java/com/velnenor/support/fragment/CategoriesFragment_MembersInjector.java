/*
 * Fills a CategoriesFragment's dependencies from seventeen Dagger providers. The static create
 * method is the only way to build the injector, because the constructor is private, and each
 * provider is kept in a final field. Each call to injectMembers asks every provider for a value
 * with get() and writes it into the fragment. The first fifteen values go through the static
 * setters of AbstractTitleFragment_MembersInjector, and the last two through this class's own
 * static setters, which assign the fragment's fields directly. The injector stores only providers
 * and never the values they return, so injecting twice pulls from the providers again.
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
import com.velnenor.support.server.communication.api.CategoryDocumentApi;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.SkipperApi;
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.WTIHApi;
import com.velnenor.support.service.questions.FeedbackQuestionsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
    private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

    private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

    /**
     * One of three providers of Map<String, String>, with the skipper and contact ones below.
     * Because their types match, the compiler cannot catch them being swapped, so only their
     * position in create and in the constructor decides which map lands in which fragment field.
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

    private final Provider<FeedbackQuestionsRepository> questionsRepoProvider;

    private final Provider<CategoryDocumentApi> mCategoryDocumentApiProvider;

    /**
     * Private, so instances come only from create. The providers are stored without null checks,
     * and a null provider is only noticed when injectMembers calls get() on it and a
     * NullPointerException is thrown.
     */
    private CategoriesFragment_MembersInjector(Provider<AnalysisRepository> mAnalysisRepositoryProvider, Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider, Provider<Map<String, String>> mSurveyParamsProvider, Provider<SurveyApi> mSurveyApiProvider, Provider<WTIHApi> mWTIHApiProvider, Provider<Gson> mGsonProvider, Provider<CategoryApi> mCategoryApiProvider, Provider<SkipperApi> mSkipperApiProvider, Provider<Map<String, String>> mSkipperEtmParamsProvider, Provider<ContactUsApi> mContactUsApiProvider, Provider<Connectable> mConnectableProvider, Provider<Map<String, String>> mContactParamsProvider, Provider<InDeviceSettings> mSettingsProvider, Provider<SharedPreferences> mSharedPrefsProvider, Provider<CTA> mCtaProvider, Provider<FeedbackQuestionsRepository> questionsRepoProvider, Provider<CategoryDocumentApi> mCategoryDocumentApiProvider) {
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
      this.mCategoryDocumentApiProvider = mCategoryDocumentApiProvider;
    }

    /**
     * Runs in declaration order: the fifteen values shared with the other title-fragment injectors
     * are set first through AbstractTitleFragment_MembersInjector, then questionsRepo and
     * mCategoryDocumentApi. Each provider's get() is called exactly once per call, so whether the
     * fragment receives a shared or a fresh object depends on how that provider was bound, not on
     * this class.
     */
    @Override
    public void injectMembers(CategoriesFragment instance) {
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
      // The two fields specific to this fragment are set through this class's own static setters,
      // after all the shared ones.
      injectQuestionsRepo(instance, questionsRepoProvider.get());
      injectMCategoryDocumentApi(instance, mCategoryDocumentApiProvider.get());
    }

    /**
     * Argument order must match the constructor exactly. For example, passing
     * mContactParamsProvider in the ninth position instead of mSkipperEtmParamsProvider still
     * compiles, but the fragment's skipper parameters field would then receive the contact map.
     */
    public static MembersInjector<CategoriesFragment> create(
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
        Provider<CategoryDocumentApi> mCategoryDocumentApiProvider) {
      return new CategoriesFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider, questionsRepoProvider, mCategoryDocumentApiProvider);
    }

    /**
     * Writes the field directly, so questionsRepo must stay visible to this package. A null
     * instance throws NullPointerException, while a null repository is simply stored.
     */
    public static void injectQuestionsRepo(CategoriesFragment instance,
        FeedbackQuestionsRepository questionsRepo) {
      instance.questionsRepo = questionsRepo;
    }

    /**
     * Same direct assignment as injectQuestionsRepo, here for the category document API field.
     */
    public static void injectMCategoryDocumentApi(CategoriesFragment instance,
        CategoryDocumentApi mCategoryDocumentApi) {
      instance.mCategoryDocumentApi = mCategoryDocumentApi;
    }
}
