/*
 * Supplies the @Wtih base URL string: get takes a Context from its provider and calls
 * WTIHModule.providesContactUsURL, which reads a string resource on every call.
 */
package com.velnenor.support.injection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WTIHModule_ProvidesContactUsURLFactory implements Factory<String> {
  private final WTIHModule module;

  private final Provider<Context> ctxProvider;

  private WTIHModule_ProvidesContactUsURLFactory(WTIHModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public String get() {
    return providesContactUsURL(module, ctxProvider.get());
  }

  public static WTIHModule_ProvidesContactUsURLFactory create(WTIHModule module,
      Provider<Context> ctxProvider) {
    return new WTIHModule_ProvidesContactUsURLFactory(module, ctxProvider);
  }

  public static String providesContactUsURL(WTIHModule module, Context ctx) {
    // A null string from the module is rejected here with a NullPointerException, so it is never
    // handed on as a URL.
    return Preconditions.checkNotNullFromProvides(module.providesContactUsURL(ctx));
  }
}
