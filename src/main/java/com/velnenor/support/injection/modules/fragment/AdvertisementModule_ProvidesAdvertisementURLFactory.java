/*
 * Supplies the advertisement URL string by taking a Context from its provider and passing it to
 * AdvertisementModule.providesAdvertisementURL, which reads a string resource. Each get() repeats
 * the resource lookup, and the static method does the same lookup for a Context already in hand.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdvertisementModule_ProvidesAdvertisementURLFactory implements Factory<String> {
  private final AdvertisementModule module;
  private final Provider<Context> ctxProvider;

  private AdvertisementModule_ProvidesAdvertisementURLFactory(AdvertisementModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public String get() {
    return providesAdvertisementURL(module, ctxProvider.get());
  }

  public static AdvertisementModule_ProvidesAdvertisementURLFactory create(AdvertisementModule module,
      Provider<Context> ctxProvider) {
    return new AdvertisementModule_ProvidesAdvertisementURLFactory(module, ctxProvider);
  }

  public static String providesAdvertisementURL(AdvertisementModule instance, Context ctx) {
    // Rejects a null result with NullPointerException before any caller sees it.
    return Preconditions.checkNotNullFromProvides(instance.providesAdvertisementURL(ctx));
  }
}
