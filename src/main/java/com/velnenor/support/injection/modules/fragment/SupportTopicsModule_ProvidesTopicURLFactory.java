/*
 * Lets Dagger obtain the topic URL string: get() reads a Context from its provider and asks the
 * support-topics module for the URL, and create is the only way to build an instance since the
 * constructor is private.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SupportTopicsModule_ProvidesTopicURLFactory implements Factory<String> {
  private final SupportTopicsModule module;

  private final Provider<Context> ctxProvider;

  private SupportTopicsModule_ProvidesTopicURLFactory(SupportTopicsModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public String get() {
    return providesTopicURL(module, ctxProvider.get());
  }

  public static SupportTopicsModule_ProvidesTopicURLFactory create(SupportTopicsModule module,
      Provider<Context> ctxProvider) {
    return new SupportTopicsModule_ProvidesTopicURLFactory(module, ctxProvider);
  }

  public static String providesTopicURL(SupportTopicsModule instance, Context ctx) {
    // checkNotNullFromProvides throws a NullPointerException rather than passing a null URL on to
    // dependent bindings.
    return Preconditions.checkNotNullFromProvides(instance.providesTopicURL(ctx));
  }
}
