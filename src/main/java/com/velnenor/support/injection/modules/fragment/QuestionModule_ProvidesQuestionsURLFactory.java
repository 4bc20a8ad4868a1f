/*
 * Supplies the questions base URL to Dagger by resolving a Context from its provider and passing
 * it to QuestionModule.providesQuestionsURL.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class QuestionModule_ProvidesQuestionsURLFactory implements Factory<String> {
  private final QuestionModule module;
  private final Provider<Context> ctxProvider;

  private QuestionModule_ProvidesQuestionsURLFactory(QuestionModule module, Provider<Context> ctxProvider) {  
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public String get() {  
    // Requests a Context on every call, so each get() reads the string resource again; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesQuestionsURL(ctxProvider.get()));
  }

  public static QuestionModule_ProvidesQuestionsURLFactory create(QuestionModule module, Provider<Context> ctxProvider) {  
    return new QuestionModule_ProvidesQuestionsURLFactory(module, ctxProvider);
  }

  public static String providesQuestionsURL(QuestionModule instance, Context ctx) {  
    return Preconditions.checkNotNullFromProvides(instance.providesQuestionsURL(ctx));
  }
}
