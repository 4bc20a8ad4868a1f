/*
 * Supplies the feedback URL string: get() takes a Context from its provider and passes it to
 * FeedBackModule.providesFeedbackURL, which reads a string resource, and both steps repeat on
 * every call. The static method does the same for a Context already in hand.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedBackModule_ProvidesFeedbackURLFactory implements Factory<String> {
  private final FeedBackModule module;
  private final Provider<Context> ctxProvider;

  private FeedBackModule_ProvidesFeedbackURLFactory(FeedBackModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public String get() {
    return providesFeedbackURL(module, ctxProvider.get());
  }

  public static FeedBackModule_ProvidesFeedbackURLFactory create(FeedBackModule module,
      Provider<Context> ctxProvider) {
    return new FeedBackModule_ProvidesFeedbackURLFactory(module, ctxProvider);
  }

  public static String providesFeedbackURL(FeedBackModule instance, Context ctx) {
    // Null from the module method is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFeedbackURL(ctx));
  }
}
