/*
 * Resolves the String from SkipperModule.providesSkipperV2URL, which takes an Android Context. On
 * each call, get() obtains the Context from its provider and passes it, with the stored module, to
 * the static proxy.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SkipperModule_ProvidesSkipperV2URLFactory implements Factory<String> {
  private final SkipperModule module;

  /**
   * Context supplier, consulted afresh on every get().
   */
  private final Provider<Context> contextProvider;

  private SkipperModule_ProvidesSkipperV2URLFactory(
      SkipperModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesSkipperV2URL(module, contextProvider.get());
  }

  public static SkipperModule_ProvidesSkipperV2URLFactory create(
      SkipperModule module, Provider<Context> contextProvider) {
    return new SkipperModule_ProvidesSkipperV2URLFactory(module, contextProvider);
  }

  /** Proxies {@link SkipperModule#providesSkipperV2URL(Context)}. */
  public static String providesSkipperV2URL(SkipperModule instance, Context context) {
    // The module's string is returned only when it is non-null; a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSkipperV2URL(context));
  }
}
