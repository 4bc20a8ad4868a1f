/*
 * Supplies an OkHttp Cache created by the AppModule instance from a Context resolved on each
 * get().
 */
package com.velnenor.support.injection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;

public final class AppModule_ProvidesCacheFactory implements Factory<Cache> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  private AppModule_ProvidesCacheFactory(AppModule module, Provider<Context> ctxProvider) {  
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public Cache get() {  
    // Every call asks the module for a cache again, so whether repeated calls share one Cache
    // depends on the module method and on how this factory is used upstream.
    return providesCache(module, ctxProvider.get());
  }

  public static AppModule_ProvidesCacheFactory create(AppModule module, Provider<Context> ctxProvider) {  
    return new AppModule_ProvidesCacheFactory(module, ctxProvider);
  }

  public static Cache providesCache(AppModule instance, Context ctx) {
    // A null result is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesCache(ctx));
  }
}
