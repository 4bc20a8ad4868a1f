/*
 * Supplies a ConnectivityManager by resolving a Context on each get() and passing it to the
 * provideCM instance method of the AppModule object given to create().
 */
package com.velnenor.support.injection.modules;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideCMFactory implements Factory<ConnectivityManager> {
  /**
   * The module object is kept because provideCM is called on an instance, not statically. It is
   * fixed at construction and used by every get().
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideCMFactory(AppModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {  
    return provideCM(module, contextProvider.get());
  }

  public static AppModule_ProvideCMFactory create(AppModule module, Provider<Context> contextProvider) {  
    return new AppModule_ProvideCMFactory(module, contextProvider);
  }

  public static ConnectivityManager provideCM(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCM(context));
  }
}
