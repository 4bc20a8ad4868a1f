/*
 * Supplies the articles URL string by taking a Context from its provider and passing it to
 * ArticlesModule.providesArticlesURL. Every get() fetches the Context and calls the module method
 * again, while the static method serves callers that already hold a Context.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticlesModule_ProvidesArticlesURLFactory implements Factory<String> {
  private final ArticlesModule module;
  private final Provider<Context> ctxProvider;

  private ArticlesModule_ProvidesArticlesURLFactory(ArticlesModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public String get() {
    return providesArticlesURL(module, ctxProvider.get());
  }

  public static ArticlesModule_ProvidesArticlesURLFactory create(ArticlesModule module,
      Provider<Context> ctxProvider) {
    return new ArticlesModule_ProvidesArticlesURLFactory(module, ctxProvider);
  }

  public static String providesArticlesURL(ArticlesModule instance, Context ctx) {
    // A null string from the module method fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesArticlesURL(ctx));
  }
}
