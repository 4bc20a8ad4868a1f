/*
 * Delivers the SupportTopic parameter map of SupportTopicsModule.providesAppTopicsParams: the
 * default parameters filled from InDeviceSettings, plus mcc when the settings hold a non-empty
 * one. Each get() reads the settings provider and the module builds a new HashMap, so changes to
 * the settings show up on the next call.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.InDeviceSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class SupportTopicsModule_ProvidesAppTopicsParamsFactory
    implements Factory<Map<String, String>> {
  private final SupportTopicsModule module;

  private final Provider<InDeviceSettings> settingsProvider;

  private SupportTopicsModule_ProvidesAppTopicsParamsFactory(
      SupportTopicsModule module, Provider<InDeviceSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Map<String, String> get() {
    return providesAppTopicsParams(module, settingsProvider.get());
  }

  public static SupportTopicsModule_ProvidesAppTopicsParamsFactory create(
      SupportTopicsModule module, Provider<InDeviceSettings> settingsProvider) {
    return new SupportTopicsModule_ProvidesAppTopicsParamsFactory(module, settingsProvider);
  }

  /** Proxies {@link SupportTopicsModule#providesAppTopicsParams(InDeviceSettings)}. */
  public static Map<String, String> providesAppTopicsParams(
      SupportTopicsModule instance, InDeviceSettings settings) {
    // The module always returns a newly built map, so this null check only enforces the provides
    // contract.
    return Preconditions.checkNotNullFromProvides(instance.providesAppTopicsParams(settings));
  }
}
