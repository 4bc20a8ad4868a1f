/*
 * Supplies a ContactUsFragment with its dependencies, taking sixteen providers through create and
 * keeping each in a final field. When injectMembers runs, it pulls one value from each provider in
 * turn. Fifteen values are passed to the static setters of AbstractTitleFragment_MembersInjector,
 * and the last, the support URLs API, is written straight into the fragment's mSupportUrlsApi
 * field by injectMSupportUrlsApi. The injector holds providers only, never the values they return,
 * so each injection asks the providers afresh.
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

public final class ContactUsFragment_MembersInjector implements MembersInjector<ContactUsFragment> {
    private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

    private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

    /**
     * Three providers here share the type Map<String, String>: survey, skipper and contact
     * parameters. Only their positions in the argument lists keep them apart, so reordering them
     * compiles silently but sends each map to the wrong field.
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

    private final Provider<SupportUrlsApi> mSupportUrlsApiProvider;

    /**
     * Private constructor, so callers must use create. No argument is checked, so a null provider
     * fails with NullPointerException on the first injectMembers call rather than here.
     */
    private ContactUsFragment_MembersInjector(Provider<AnalysisRepository> mAnalysisRepositoryProvider, Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider, Provider<Map<String, String>> mSurveyParamsProvider, Provider<SurveyApi> mSurveyApiProvider, Provider<WTIHApi> mWTIHApiProvider, Provider<Gson> mGsonProvider, Provider<CategoryApi> mCategoryApiProvider, Provider<SkipperApi> mSkipperApiProvider, Provider<Map<String, String>> mSkipperEtmParamsProvider, Provider<ContactUsApi> mContactUsApiProvider, Provider<Connectable> mConnectableProvider, Provider<Map<String, String>> mContactParamsProvider, Provider<InDeviceSettings> mSettingsProvider, Provider<SharedPreferences> mSharedPrefsProvider, Provider<CTA> mCtaProvider, Provider<SupportUrlsApi> mSupportUrlsApiProvider) {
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
      this.mSupportUrlsApiProvider = mSupportUrlsApiProvider;
    }

    /**
     * Sets the shared fields first and the fragment-specific mSupportUrlsApi last, calling get()
     * exactly once per provider. The binding of each provider, not this method, decides whether a
     * repeated injection receives the same objects.
     */
    @Override
    public void injectMembers(ContactUsFragment instance) {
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
      // The only dependency beyond the shared set, assigned through this class's own setter.
      injectMSupportUrlsApi(instance, mSupportUrlsApiProvider.get());
    }

    /**
     * The sixteenth argument, mSupportUrlsApiProvider, is the one that sets this injector apart.
     * The first fifteen must keep the same order as the constructor, because the three map
     * providers cannot be told apart by type.
     */
    public static MembersInjector<ContactUsFragment> create(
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
        Provider<SupportUrlsApi> mSupportUrlsApiProvider) {
      return new ContactUsFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider, mSupportUrlsApiProvider);
    }

    /**
     * Assigns the field directly, so mSupportUrlsApi must be accessible from this package. A null
     * fragment throws NullPointerException, and a null API is stored as it is.
     */
    public static void injectMSupportUrlsApi(ContactUsFragment instance,
        SupportUrlsApi mSupportUrlsApi) {
      instance.mSupportUrlsApi = mSupportUrlsApi;
    }
}
