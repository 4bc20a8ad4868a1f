/*
 * Injects a DeviceOverviewFragment with sixteen dependencies obtained from Dagger providers.
 * create builds the injector, which only stores the providers. injectMembers then calls get() on
 * each provider and hands the result on: fifteen go through
 * AbstractTitleFragment_MembersInjector's static setters, and the DeviceOverviewViewModelFactory
 * goes through injectViewModelFactory, which assigns the fragment's viewModelFactory field.
 * Because values are fetched at injection time rather than at construction, one injector can serve
 * many fragment instances.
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
import com.velnenor.support.viewmodels.DeviceOverviewViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

public final class DeviceOverviewFragment_MembersInjector implements MembersInjector<DeviceOverviewFragment> {
    private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

    private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

    /**
     * First of three Map<String, String> providers. The skipper parameters and contact parameters
     * providers below have the same type, so a mix-up among the three in create would compile and
     * silently cross the maps.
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
     * Provider for the only dependency not shared with the other title-fragment injectors. Its
     * value is a factory object, so the fragment receives the factory itself and not a view model
     * built from it.
     */
    private final Provider<DeviceOverviewViewModelFactory> viewModelFactoryProvider;

    /**
     * Private, so instances are made only through create. Providers are stored unchecked, and a
     * null one surfaces as a NullPointerException when injectMembers calls get() on it.
     */
    private DeviceOverviewFragment_MembersInjector(Provider<AnalysisRepository> mAnalysisRepositoryProvider, Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider, Provider<Map<String, String>> mSurveyParamsProvider, Provider<SurveyApi> mSurveyApiProvider, Provider<WTIHApi> mWTIHApiProvider, Provider<Gson> mGsonProvider, Provider<CategoryApi> mCategoryApiProvider, Provider<SkipperApi> mSkipperApiProvider, Provider<Map<String, String>> mSkipperEtmParamsProvider, Provider<ContactUsApi> mContactUsApiProvider, Provider<Connectable> mConnectableProvider, Provider<Map<String, String>> mContactParamsProvider, Provider<InDeviceSettings> mSettingsProvider, Provider<SharedPreferences> mSharedPrefsProvider, Provider<CTA> mCtaProvider, Provider<DeviceOverviewViewModelFactory> viewModelFactoryProvider) {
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

    /**
     * Pulls each value from its provider once per call and assigns the fifteen shared fields in
     * the same order as the other injectors. The binding behind each provider decides whether a
     * second injection gets the same or new objects.
     */
    @Override
    public void injectMembers(DeviceOverviewFragment instance) {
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
      // Runs last, after all fifteen shared fields are in place.
      injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Argument positions must match the constructor one for one. Swapping, for example,
     * mSurveyParamsProvider and mContactParamsProvider would still compile and would give the
     * fragment the wrong map in each of those two fields.
     */
    public static MembersInjector<DeviceOverviewFragment> create(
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
        Provider<DeviceOverviewViewModelFactory> viewModelFactoryProvider) {
      return new DeviceOverviewFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider, viewModelFactoryProvider);
    }

    /**
     * Direct field write, so viewModelFactory must stay visible to this package. A null fragment
     * throws NullPointerException, and a null factory is stored as it is.
     */
    public static void injectViewModelFactory(DeviceOverviewFragment instance,
        DeviceOverviewViewModelFactory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
    }
}
