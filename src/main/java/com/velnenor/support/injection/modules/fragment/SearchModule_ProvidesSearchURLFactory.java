/*
 * Supplies the search base URL to Dagger by resolving a Context and passing it to
 * SearchModule.providesSearchURL.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchModule_ProvidesSearchURLFactory implements Factory<String> {
  private final SearchModule module;
  private final Provider<Context> contextProvider;

  private SearchModule_ProvidesSearchURLFactory(SearchModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {  
    // Looks up the Context on each call; a null string from the module throws NullPointerException
    // here instead of reaching Retrofit.
    return Preconditions.checkNotNullFromProvides(module.providesSearchURL(contextProvider.get()));
  }

  public static SearchModule_ProvidesSearchURLFactory create(SearchModule module, Provider<Context> contextProvider) {  
    return new SearchModule_ProvidesSearchURLFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context.
   */
  public static String providesSearchURL(SearchModule instance, Context context) {  
    return Preconditions.checkNotNullFromProvides(instance.providesSearchURL(context));
  }
}
