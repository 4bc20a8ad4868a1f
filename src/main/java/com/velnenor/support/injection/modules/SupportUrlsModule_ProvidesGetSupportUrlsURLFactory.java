/*
 * Supplies the @SupportUrls base URL string by taking a Context from its provider and calling
 * SupportUrlsModule.providesGetSupportUrlsURL, which reads a string resource. Each get call
 * repeats the resource lookup.
 */
package com.velnenor.support.injection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SupportUrlsModule_ProvidesGetSupportUrlsURLFactory implements Factory<String> {
  private final SupportUrlsModule module;

  private final Provider<Context> contextProvider;

  private SupportUrlsModule_ProvidesGetSupportUrlsURLFactory(SupportUrlsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesGetSupportUrlsURL(module, contextProvider.get());
  }

  public static SupportUrlsModule_ProvidesGetSupportUrlsURLFactory create(SupportUrlsModule module,
      Provider<Context> contextProvider) {
    return new SupportUrlsModule_ProvidesGetSupportUrlsURLFactory(module, contextProvider);
  }

  public static String providesGetSupportUrlsURL(SupportUrlsModule module, Context context) {
    // Guards the resource result: checkNotNullFromProvides throws NullPointerException instead of
    // returning null to consumers of this URL, such as the Retrofit binding.
    return Preconditions.checkNotNullFromProvides(module.providesGetSupportUrlsURL(context));
  }
}
