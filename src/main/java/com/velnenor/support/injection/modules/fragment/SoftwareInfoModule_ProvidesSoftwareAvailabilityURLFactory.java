/*
 * Provides the url string of SoftwareInfoModule.providesSoftwareAvailabilityURL, which reads a
 * string resource from the Context. Each get() asks ctxProvider for a Context and resolves the
 * resource again, so the value follows that Context's current configuration.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SoftwareInfoModule_ProvidesSoftwareAvailabilityURLFactory
    implements Factory<String> {
  private final SoftwareInfoModule module;

  private final Provider<Context> ctxProvider;

  private SoftwareInfoModule_ProvidesSoftwareAvailabilityURLFactory(
      SoftwareInfoModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public String get() {
    return providesSoftwareAvailabilityURL(module, ctxProvider.get());
  }

  public static SoftwareInfoModule_ProvidesSoftwareAvailabilityURLFactory create(
      SoftwareInfoModule module, Provider<Context> ctxProvider) {
    return new SoftwareInfoModule_ProvidesSoftwareAvailabilityURLFactory(module, ctxProvider);
  }

  /** Proxies {@link SoftwareInfoModule#providesSoftwareAvailabilityURL(Context)}. */
  public static String providesSoftwareAvailabilityURL(
      SoftwareInfoModule instance, Context context) {
    // A missing resource makes getString throw Resources.NotFoundException before this null check
    // is reached.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSoftwareAvailabilityURL(context));
  }
}
