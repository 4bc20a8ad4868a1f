/*
 * Injects a SettingsFragment with sixteen dependencies. Fifteen of them are fields written through
 * AbstractTitleFragment_MembersInjector's static methods, and one is the fragment's own
 * viewModelFactory field. Each dependency has its own Provider field, filled once through create()
 * and read again on every injectMembers call. The fields inherited from the base injector are
 * populated first and viewModelFactory last, one get() per provider.
 */
package com.velnenor.support.fragment.settings;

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

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
    private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

    private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

    /**
     * Three providers share the type Map<String, String>: mSurveyParamsProvider,
     * mSkipperEtmParamsProvider and mContactParamsProvider. Only their position distinguishes
     * them, so swapping two of these arguments to create() still compiles but puts the wrong map
     * into each field.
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

    /**
     * SharedPreferences arrives separately from the InDeviceSettings provider above it, and each
     * fills its own field in the base class.
     */
    private final Provider<SharedPreferences> mSharedPrefsProvider;

    private final Provider<CTA> mCtaProvider;

    /**
     * The only dependency not routed through AbstractTitleFragment_MembersInjector. It fills the
     * fragment's own viewModelFactory field.
     */
    private final Provider<SettingsViewModelFactory> viewModelFactoryProvider;

    /**
     * Providers are stored in parameter order. create() forwards its arguments in this same order,
     * and because several types repeat, that order is what pairs each provider with the right
     * field.
     */
    private SettingsFragment_MembersInjector(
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
            Provider<SettingsViewModelFactory> viewModelFactoryProvider) {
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
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        // Inherited fields are written first, in provider declaration order, each from a fresh
        // get() on its provider. A provider that throws here stops injection and leaves later
        // fields unset.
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
        // Runs after every inherited field is populated, so the fragment's own field is always the
        // last one written.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The constructor is private, so this static method is the only way to obtain the injector. It
     * simply forwards all sixteen providers unchanged.
     */
    public static MembersInjector<SettingsFragment> create(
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
            Provider<SettingsViewModelFactory> viewModelFactoryProvider) {
        return new SettingsFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider, viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(SettingsFragment instance,
            SettingsViewModelFactory viewModelFactory) {
        // Direct field write that replaces any earlier factory. It can be called on its own to set
        // just this field without touching inherited state.
        instance.viewModelFactory = viewModelFactory;
    }
}
