/*
 * Supplies a CTA to the graph: each get() takes a Context from the stored provider and passes it
 * to the static AppModule.providesCta, so no module instance is needed.
 */
package com.velnenor.support.injection.modules;

import android.content.Context;

import com.velnenor.support.cta.CTA;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesCtaFactory implements Factory<CTA> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvidesCtaFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CTA get() {
    return providesCta(contextProvider.get());
  }

  public static AppModule_ProvidesCtaFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesCtaFactory(contextProvider);
  }

  public static CTA providesCta(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null CTA never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(AppModule.providesCta(context));
  }
}
