/*
 * Resolves the survey URL for Dagger by taking a Context from its provider on each get() and
 * asking the survey module to read the URL string resource through it; the result must be non-null
 * or an exception is thrown.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SurveyModule_ProvidesSurveyURLFactory implements Factory<String> {
  private final SurveyModule module;

  private final Provider<Context> ctxProvider;

  private SurveyModule_ProvidesSurveyURLFactory(SurveyModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public String get() {
    return providesSurveyURL(module, ctxProvider.get());
  }

  public static SurveyModule_ProvidesSurveyURLFactory create(SurveyModule module,
      Provider<Context> ctxProvider) {
    return new SurveyModule_ProvidesSurveyURLFactory(module, ctxProvider);
  }

  public static String providesSurveyURL(SurveyModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.providesSurveyURL(ctx));
  }
}
