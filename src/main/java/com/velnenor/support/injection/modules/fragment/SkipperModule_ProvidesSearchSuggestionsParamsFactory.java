/*
 * Supplies the Map<String, String> from SkipperModule.providesSearchSuggestionsParams, built from
 * device settings and a session UUID. get() reads the settings provider first and the UUID
 * provider second, then calls the module through the static proxy. The map is not cached here, so
 * each get() may return a different map.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.InDeviceSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.UUID;

public final class SkipperModule_ProvidesSearchSuggestionsParamsFactory
    implements Factory<Map<String, String>> {
  private final SkipperModule module;

  private final Provider<InDeviceSettings> settingsProvider;

  /**
   * Supplies the UUID passed as the module's sessId argument on each get().
   */
  private final Provider<UUID> sessIdProvider;

  private SkipperModule_ProvidesSearchSuggestionsParamsFactory(
      SkipperModule module,
      Provider<InDeviceSettings> settingsProvider,
      Provider<UUID> sessIdProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.sessIdProvider = sessIdProvider;
  }

  @Override
  public Map<String, String> get() {
    return providesSearchSuggestionsParams(module, settingsProvider.get(), sessIdProvider.get());
  }

  public static SkipperModule_ProvidesSearchSuggestionsParamsFactory create(
      SkipperModule module,
      Provider<InDeviceSettings> settingsProvider,
      Provider<UUID> sessIdProvider) {
    return new SkipperModule_ProvidesSearchSuggestionsParamsFactory(
        module, settingsProvider, sessIdProvider);
  }

  /** Proxies {@link SkipperModule#providesSearchSuggestionsParams(InDeviceSettings, UUID)}. */
  public static Map<String, String> providesSearchSuggestionsParams(
      SkipperModule instance, InDeviceSettings settings, UUID sessId) {
    // A null map from the module causes a NullPointerException here instead of a missing value
    // further on.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSearchSuggestionsParams(settings, sessId));
  }
}
