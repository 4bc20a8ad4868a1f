/*
 * Supplies the dynamic survey URL string: get() takes a Context from its provider and passes it to
 * DynamicSurveyModule.providesDynamicSurveyURL, repeating both steps on every call. The static
 * method performs the same call for a Context the caller already has.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DynamicSurveyModule_ProvidesDynamicSurveyURLFactory implements Factory<String> {
  private final DynamicSurveyModule module;
  private final Provider<Context> ctxProvider;

  private DynamicSurveyModule_ProvidesDynamicSurveyURLFactory(DynamicSurveyModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public String get() {
    return providesDynamicSurveyURL(module, ctxProvider.get());
  }

  public static DynamicSurveyModule_ProvidesDynamicSurveyURLFactory create(DynamicSurveyModule module,
      Provider<Context> ctxProvider) {
    return new DynamicSurveyModule_ProvidesDynamicSurveyURLFactory(module, ctxProvider);
  }

  public static String providesDynamicSurveyURL(DynamicSurveyModule instance, Context ctx) {
    // A null URL from the module method stops here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicSurveyURL(ctx));
  }
}
