/*
 * Supplies a SecretManager built from a list of SecretProvider objects. get() resolves the list
 * from its provider and passes it to the module's providesSecretManager. The list has the same
 * type that AppModule_ProvidesSecretProvidersFactory produces from a Context.
 */
package com.velnenor.support.injection.modules;

import com.velnenor.support.util.security.SecretManager;
import com.velnenor.support.util.security.SecretProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

public final class AppModule_ProvidesSecretManagerFactory implements Factory<SecretManager> {
  private final AppModule module;

  private final Provider<List<SecretProvider>> secretProvidersProvider;

  private AppModule_ProvidesSecretManagerFactory(AppModule module,
      Provider<List<SecretProvider>> secretProvidersProvider) {
    this.module = module;
    this.secretProvidersProvider = secretProvidersProvider;
  }

  @Override
  public SecretManager get() {
    // The list is fetched anew on each get(), so a new manager call sees whatever list the
    // provider returns at that moment.
    return providesSecretManager(module, secretProvidersProvider.get());
  }

  public static AppModule_ProvidesSecretManagerFactory create(AppModule module,
      Provider<List<SecretProvider>> secretProvidersProvider) {
    return new AppModule_ProvidesSecretManagerFactory(module, secretProvidersProvider);
  }

  public static SecretManager providesSecretManager(AppModule instance,
      List<SecretProvider> secretProviders) {
    // Only a null manager is rejected. An empty list of providers is passed through unchanged, and
    // handling it is the module's concern.
    return Preconditions.checkNotNullFromProvides(instance.providesSecretManager(secretProviders));
  }
}
