/*
 * Supplies an OkHttp Interceptor that the AppModule instance builds from a Connectable, the
 * InDeviceApplication, a SecretManager and a Context. The module and the four providers are fixed
 * by create(). get() resolves the providers in that order and delegates to the module's instance
 * method, whose result is checked for null.
 */
package com.velnenor.support.injection.modules;

import android.content.Context;

import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.util.security.SecretManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class AppModule_ProvidesCacheAndLocaleInterceptorFactory implements Factory<Interceptor> {
  private final AppModule module;

  private final Provider<Connectable> connectableProvider;

  private final Provider<InDeviceApplication> appProvider;

  private final Provider<SecretManager> secretManagerProvider;

  private final Provider<Context> contextProvider;

  private AppModule_ProvidesCacheAndLocaleInterceptorFactory(AppModule module, Provider<Connectable> connectableProvider, Provider<InDeviceApplication> appProvider, Provider<SecretManager> secretManagerProvider, Provider<Context> contextProvider) {  
    this.module = module;
    this.connectableProvider = connectableProvider;
    this.appProvider = appProvider;
    this.secretManagerProvider = secretManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {  
    // Connectable is resolved first and Context last. Each call to get() resolves all four again
    // and calls the module method once more.
    return providesCacheAndLocaleInterceptor(module, connectableProvider.get(), appProvider.get(), secretManagerProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidesCacheAndLocaleInterceptorFactory create(AppModule module, Provider<Connectable> connectableProvider, Provider<InDeviceApplication> appProvider, Provider<SecretManager> secretManagerProvider, Provider<Context> contextProvider) {  
    return new AppModule_ProvidesCacheAndLocaleInterceptorFactory(module, connectableProvider, appProvider, secretManagerProvider, contextProvider);
  }

  public static Interceptor providesCacheAndLocaleInterceptor(
        AppModule instance    , Connectable connectable    , InDeviceApplication app    , SecretManager secretManager    , Context context    ) {
    // Here instance is the module object, and its method receives the four resolved dependencies.
    // A null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesCacheAndLocaleInterceptor(connectable, app, secretManager, context));
  }
}
