/*
 * Delivers the parameter map of SoftwareInfoModule.providesSWReleaseParams, which holds a serial
 * key, a serial2 key only when a secondary identifier exists, and the default locale. The module
 * builds a fresh HashMap and this factory keeps no copy, so every get() returns a new map that
 * reflects the Locale default at that moment.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class SoftwareInfoModule_ProvidesSWReleaseParamsFactory
    implements Factory<Map<String, String>> {
  private final SoftwareInfoModule module;

  private final Provider<Context> contextProvider;

  private SoftwareInfoModule_ProvidesSWReleaseParamsFactory(
      SoftwareInfoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Map<String, String> get() {
    return providesSWReleaseParams(module, contextProvider.get());
  }

  public static SoftwareInfoModule_ProvidesSWReleaseParamsFactory create(
      SoftwareInfoModule module, Provider<Context> contextProvider) {
    return new SoftwareInfoModule_ProvidesSWReleaseParamsFactory(module, contextProvider);
  }

  /** Proxies {@link SoftwareInfoModule#providesSWReleaseParams(Context)}. */
  public static Map<String, String> providesSWReleaseParams(
      SoftwareInfoModule instance, Context context) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSWReleaseParams(context));
  }
}
