/*
 * Supplies a Connectable built by the AppModule instance from a ConnectivityManager, which get()
 * obtains from its provider each time it is called.
 */
package com.velnenor.support.injection.modules;

import android.net.ConnectivityManager;

import com.velnenor.support.Connectable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideConnectableFactory implements Factory<Connectable> {
  private final AppModule module;

  /**
   * The ConnectivityManager reaches the module only through this provider, so the Connectable
   * binding depends on a ConnectivityManager binding being available.
   */
  private final Provider<ConnectivityManager> cmProvider;

  private AppModule_ProvideConnectableFactory(AppModule module, Provider<ConnectivityManager> cmProvider) {  
    this.module = module;
    this.cmProvider = cmProvider;
  }

  @Override
  public Connectable get() {  
    return provideConnectable(module, cmProvider.get());
  }

  public static AppModule_ProvideConnectableFactory create(AppModule module, Provider<ConnectivityManager> cmProvider) {  
    return new AppModule_ProvideConnectableFactory(module, cmProvider);
  }

  public static Connectable provideConnectable(AppModule instance, ConnectivityManager cm) {
    // The result is checked before it is returned, so a module method that returns null fails here
    // with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideConnectable(cm));
  }
}
