/*
 * Exposes PrivacyNetModule.providesSavePrivacyAcceptanceURL as a Dagger Factory for the privacy
 * URL string. get() takes a Context from its provider, and the static method has the module read
 * the string resource, throwing if the result is null.
 */
package com.velnenor.support.injection.modules.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacyNetModule_ProvidesSavePrivacyAcceptanceURLFactory implements Factory<String> {
  private final PrivacyNetModule module;

  private final Provider<Context> ctxProvider;

  private PrivacyNetModule_ProvidesSavePrivacyAcceptanceURLFactory(PrivacyNetModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public String get() {
    // A Context is requested on each call, and the factory keeps nothing between calls.
    return providesSavePrivacyAcceptanceURL(module, ctxProvider.get());
  }

  public static PrivacyNetModule_ProvidesSavePrivacyAcceptanceURLFactory create(
      PrivacyNetModule module, Provider<Context> ctxProvider) {
    return new PrivacyNetModule_ProvidesSavePrivacyAcceptanceURLFactory(module, ctxProvider);
  }

  public static String providesSavePrivacyAcceptanceURL(PrivacyNetModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.providesSavePrivacyAcceptanceURL(ctx));
  }
}
