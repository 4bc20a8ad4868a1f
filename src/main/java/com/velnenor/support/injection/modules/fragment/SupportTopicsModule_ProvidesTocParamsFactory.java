/*
 * Supplies the Toc map from SupportTopicsModule.providesTocParams, a new HashMap holding only the
 * default parameters derived from InDeviceSettings. The Toc map is the input that
 * providesTocWithSourceAppParams copies before adding source app entries, so it stays free of
 * them.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.InDeviceSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class SupportTopicsModule_ProvidesTocParamsFactory
    implements Factory<Map<String, String>> {
  private final SupportTopicsModule module;

  private final Provider<InDeviceSettings> settingsProvider;

  private SupportTopicsModule_ProvidesTocParamsFactory(
      SupportTopicsModule module, Provider<InDeviceSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Map<String, String> get() {
    // The settings provider is asked on every get(), and the module builds a fresh map each time.
    return providesTocParams(module, settingsProvider.get());
  }

  public static SupportTopicsModule_ProvidesTocParamsFactory create(
      SupportTopicsModule module, Provider<InDeviceSettings> settingsProvider) {
    return new SupportTopicsModule_ProvidesTocParamsFactory(module, settingsProvider);
  }

  /** Proxies {@link SupportTopicsModule#providesTocParams(InDeviceSettings)}. */
  public static Map<String, String> providesTocParams(
      SupportTopicsModule instance, InDeviceSettings settings) {
    return Preconditions.checkNotNullFromProvides(instance.providesTocParams(settings));
  }
}
