/*
 * Adapts QuestionModule.providesQuestionsRetrofit to Dagger's Factory interface, combining a base
 * URL provider and a Retrofit.Builder provider into a built Retrofit.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class QuestionModule_ProvidesQuestionsRetrofitFactory implements Factory<Retrofit> {
  private final QuestionModule module;
  private final Provider<String> urlProvider;
  private final Provider<Retrofit.Builder> builderProvider;

  private QuestionModule_ProvidesQuestionsRetrofitFactory(QuestionModule module, Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {  
    this.module = module;
    this.urlProvider = urlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {  
    // Fetches the URL before the builder, and does both on every call. The factory keeps no result
    // between calls, and a null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesQuestionsRetrofit(urlProvider.get(), builderProvider.get()));
  }

  public static QuestionModule_ProvidesQuestionsRetrofitFactory create(QuestionModule module, Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {  
    return new QuestionModule_ProvidesQuestionsRetrofitFactory(module, urlProvider, builderProvider);
  }

  /**
   * Direct entry point that takes arguments already resolved by the caller, with the same null
   * check as get().
   */
  public static Retrofit providesQuestionsRetrofit(QuestionModule instance, String baseUrl, Retrofit.Builder builder) {  
    return Preconditions.checkNotNullFromProvides(instance.providesQuestionsRetrofit(baseUrl, builder));
  }
}
