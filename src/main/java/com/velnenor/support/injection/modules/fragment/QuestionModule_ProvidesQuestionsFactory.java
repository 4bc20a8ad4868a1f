/*
 * Exposes QuestionModule.providesQuestions as a Dagger Factory. get() takes a Retrofit from the
 * held provider and passes it to the module, while the static methods let callers build the
 * factory or run the binding directly.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.server.communication.api.QuestionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class QuestionModule_ProvidesQuestionsFactory implements Factory<QuestionsApi> {
  private final QuestionModule module;
  private final Provider<Retrofit> retrofitProvider;

  private QuestionModule_ProvidesQuestionsFactory(QuestionModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuestionsApi get() {  
    // Asks for the Retrofit again on every call and throws NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.providesQuestions(retrofitProvider.get()));
  }

  public static QuestionModule_ProvidesQuestionsFactory create(QuestionModule module, Provider<Retrofit> retrofitProvider) {  
    return new QuestionModule_ProvidesQuestionsFactory(module, retrofitProvider);
  }

  public static QuestionsApi providesQuestions(QuestionModule instance, Retrofit retrofit) {  
    return Preconditions.checkNotNullFromProvides(instance.providesQuestions(retrofit));
  }
}
