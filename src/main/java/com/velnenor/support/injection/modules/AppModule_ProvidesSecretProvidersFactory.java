/*
 * Produces the List of SecretProvider that a SecretManager is built from. It takes a Context from
 * its provider and passes it to the module's providesSecretProviders instance method.
 */
package com.velnenor.support.injection.modules;

import android.content.Context;

import com.velnenor.support.util.security.SecretProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

public final class AppModule_ProvidesSecretProvidersFactory implements Factory<List<SecretProvider>> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvidesSecretProvidersFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<SecretProvider> get() {
    // Nothing is cached here, so each get() asks the module for the list again.
    return providesSecretProviders(module, contextProvider.get());
  }

  public static AppModule_ProvidesSecretProvidersFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesSecretProvidersFactory(module, contextProvider);
  }

  public static List<SecretProvider> providesSecretProviders(AppModule instance, Context context) {
    // Only a null list fails this check; an empty list passes and is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.providesSecretProviders(context));
  }
}
