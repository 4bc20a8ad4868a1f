/*
 * Creates SettingsViewModelFactory instances by passing the application, InDeviceSettings,
 * SharedPreferences and CTA to its four-argument constructor. Unlike the field-injected classes
 * nearby, every dependency here arrives through the constructor, so a factory is complete as soon
 * as newInstance returns. get() reads each provider once per call and keeps no result, so each
 * call yields a new SettingsViewModelFactory.
 */
package com.velnenor.support.fragment.settings;

import android.content.SharedPreferences;

import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.cta.CTA;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModelFactory_Factory implements Factory<SettingsViewModelFactory> {
    private final Provider<InDeviceApplication> applicationProvider;

    private final Provider<InDeviceSettings> indeviceSettingsProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<CTA> ctaProvider;

    private SettingsViewModelFactory_Factory(Provider<InDeviceApplication> applicationProvider,
            Provider<InDeviceSettings> indeviceSettingsProvider,
            Provider<SharedPreferences> sharedPreferencesProvider, Provider<CTA> ctaProvider) {
        this.applicationProvider = applicationProvider;
        this.indeviceSettingsProvider = indeviceSettingsProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.ctaProvider = ctaProvider;
    }

    @Override
    public SettingsViewModelFactory get() {
        // Providers are read left to right in constructor order. If any of them throws, the later
        // ones are never queried and no factory is built.
        return newInstance(applicationProvider.get(), indeviceSettingsProvider.get(), sharedPreferencesProvider.get(), ctaProvider.get());
    }

    public static SettingsViewModelFactory_Factory create(
            Provider<InDeviceApplication> applicationProvider,
            Provider<InDeviceSettings> indeviceSettingsProvider,
            Provider<SharedPreferences> sharedPreferencesProvider, Provider<CTA> ctaProvider) {
        return new SettingsViewModelFactory_Factory(applicationProvider, indeviceSettingsProvider, sharedPreferencesProvider, ctaProvider);
    }

    public static SettingsViewModelFactory newInstance(InDeviceApplication application,
            InDeviceSettings indeviceSettings, SharedPreferences sharedPreferences, CTA cta) {
        // Takes ready values instead of providers, so a caller that already holds all four
        // dependencies can build a factory without any Provider.
        return new SettingsViewModelFactory(application, indeviceSettings, sharedPreferences, cta);
    }
}
