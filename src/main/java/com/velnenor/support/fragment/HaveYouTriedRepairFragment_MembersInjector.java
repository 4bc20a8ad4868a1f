/*
 * Implements Dagger's MembersInjector for HaveYouTriedRepairFragment: it holds sixteen providers
 * and, on each injectMembers call, takes one value from every provider and writes it into the
 * fragment. Fifteen values go through the static setters of AbstractTitleFragment_MembersInjector,
 * which fill fields the fragment inherits, and the last goes into mPackageManager through
 * injectMPackageManager. Instances come only from create, since the constructor is private, and
 * each provider is matched to its field purely by parameter position.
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

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

public final class HaveYouTriedRepairFragment_MembersInjector implements MembersInjector<HaveYouTriedRepairFragment> {
    /**
     * Each field holds a provider, not a value, so nothing is fetched until injectMembers runs.
     */
    private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

    private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

    /**
     * One of three Map<String, String> providers; only its position among the parameters tells it
     * apart from the skipper and contact maps.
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
     * The only provider whose value lands in a field declared on HaveYouTriedRepairFragment
     * itself.
     */
    private final Provider<PackageManager> mPackageManagerProvider;

    /**
     * Parameters are stored in order. provider3, provider9 and provider12 share a type, so
     * swapping any two of them still compiles but injects the wrong map.
     */
    private HaveYouTriedRepairFragment_MembersInjector(Provider<AnalysisRepository> provider, Provider<AvailableUpdateInfoRepository> provider2, Provider<Map<String, String>> provider3, Provider<SurveyApi> provider4, Provider<WTIHApi> provider5, Provider<Gson> provider6, Provider<CategoryApi> provider7, Provider<SkipperApi> provider8, Provider<Map<String, String>> provider9, Provider<ContactUsApi> provider10, Provider<Connectable> provider11, Provider<Map<String, String>> provider12, Provider<InDeviceSettings> provider13, Provider<SharedPreferences> provider14, Provider<CTA> provider15, Provider<PackageManager> provider16) {
        this.mAnalysisRepositoryProvider = provider;
        this.mAvailableUpdateInfoRepositoryProvider = provider2;
        this.mSurveyParamsProvider = provider3;
        this.mSurveyApiProvider = provider4;
        this.mWTIHApiProvider = provider5;
        this.mGsonProvider = provider6;
        this.mCategoryApiProvider = provider7;
        this.mSkipperApiProvider = provider8;
        this.mSkipperEtmParamsProvider = provider9;
        this.mContactUsApiProvider = provider10;
        this.mConnectableProvider = provider11;
        this.mContactParamsProvider = provider12;
        this.mSettingsProvider = provider13;
        this.mSharedPrefsProvider = provider14;
        this.mCtaProvider = provider15;
        this.mPackageManagerProvider = provider16;
    }

    /**
     * Every provider is asked once per call, inherited fields first and mPackageManager last;
     * injecting the same fragment twice asks each provider again.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(HaveYouTriedRepairFragment haveYouTriedRepairFragment) {
        // Fields declared on the superclass are set through
        // AbstractTitleFragment_MembersInjector's setters rather than assigned here.
        AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(haveYouTriedRepairFragment, this.mAnalysisRepositoryProvider.get());
        AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(haveYouTriedRepairFragment, this.mAvailableUpdateInfoRepositoryProvider.get());
        AbstractTitleFragment_MembersInjector.injectMSurveyParams(haveYouTriedRepairFragment, this.mSurveyParamsProvider.get());
        AbstractTitleFragment_MembersInjector.injectMSurveyApi(haveYouTriedRepairFragment, this.mSurveyApiProvider.get());
        AbstractTitleFragment_MembersInjector.injectMWTIHApi(haveYouTriedRepairFragment, this.mWTIHApiProvider.get());
        AbstractTitleFragment_MembersInjector.injectMGson(haveYouTriedRepairFragment, this.mGsonProvider.get());
        AbstractTitleFragment_MembersInjector.injectMCategoryApi(haveYouTriedRepairFragment, this.mCategoryApiProvider.get());
        AbstractTitleFragment_MembersInjector.injectMSkipperApi(haveYouTriedRepairFragment, this.mSkipperApiProvider.get());
        AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(haveYouTriedRepairFragment, this.mSkipperEtmParamsProvider.get());
        AbstractTitleFragment_MembersInjector.injectMContactUsApi(haveYouTriedRepairFragment, this.mContactUsApiProvider.get());
        AbstractTitleFragment_MembersInjector.injectMConnectable(haveYouTriedRepairFragment, this.mConnectableProvider.get());
        AbstractTitleFragment_MembersInjector.injectMContactParams(haveYouTriedRepairFragment, this.mContactParamsProvider.get());
        AbstractTitleFragment_MembersInjector.injectMSettings(haveYouTriedRepairFragment, this.mSettingsProvider.get());
        AbstractTitleFragment_MembersInjector.injectMSharedPrefs(haveYouTriedRepairFragment, this.mSharedPrefsProvider.get());
        AbstractTitleFragment_MembersInjector.injectMCta(haveYouTriedRepairFragment, this.mCtaProvider.get());
        injectMPackageManager(haveYouTriedRepairFragment, this.mPackageManagerProvider.get());
    }

    /**
     * The only way to build the injector; the argument order must match the constructor's field
     * order.
     */
    public static MembersInjector<HaveYouTriedRepairFragment> create(Provider<AnalysisRepository> provider, Provider<AvailableUpdateInfoRepository> provider2, Provider<Map<String, String>> provider3, Provider<SurveyApi> provider4, Provider<WTIHApi> provider5, Provider<Gson> provider6, Provider<CategoryApi> provider7, Provider<SkipperApi> provider8, Provider<Map<String, String>> provider9, Provider<ContactUsApi> provider10, Provider<Connectable> provider11, Provider<Map<String, String>> provider12, Provider<InDeviceSettings> provider13, Provider<SharedPreferences> provider14, Provider<CTA> provider15, Provider<PackageManager> provider16) {
        return new HaveYouTriedRepairFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16);
    }

    /**
     * Writes the package-private field directly, which works only because this class shares the
     * fragment's package; the value is stored as given, null included.
     */
    public static void injectMPackageManager(HaveYouTriedRepairFragment haveYouTriedRepairFragment, PackageManager packageManager) {
        haveYouTriedRepairFragment.mPackageManager = packageManager;
    }
}
