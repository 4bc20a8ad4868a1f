/*
 * Supplies a FeedbackQuestionsRepository by resolving a Gson provider and a SharedPreferences
 * provider on each get() and passing both to the static AppModule method. No module instance is
 * kept, so the factory holds only the two providers given to create().
 */
package com.velnenor.support.injection.modules;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnenor.support.service.questions.FeedbackQuestionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideFeedbackQuestionsRepositoryFactory implements Factory<FeedbackQuestionsRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private AppModule_ProvideFeedbackQuestionsRepositoryFactory(Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPrefsProvider) {  
    this.gsonProvider = gsonProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public FeedbackQuestionsRepository get() {  
    // Gson is resolved before SharedPreferences, matching the module method's parameter order, and
    // each call asks both providers again.
    return provideFeedbackQuestionsRepository(gsonProvider.get(), sharedPrefsProvider.get());
  }

  public static AppModule_ProvideFeedbackQuestionsRepositoryFactory create(Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPrefsProvider) {  
    return new AppModule_ProvideFeedbackQuestionsRepositoryFactory(gsonProvider, sharedPrefsProvider);
  }

  public static FeedbackQuestionsRepository provideFeedbackQuestionsRepository(
        Gson gson    , SharedPreferences sharedPrefs    ) {
    // Throws a NullPointerException if the module returns null instead of a repository.
    return Preconditions.checkNotNullFromProvides(
        AppModule.provideFeedbackQuestionsRepository(gson, sharedPrefs));
  }
}
