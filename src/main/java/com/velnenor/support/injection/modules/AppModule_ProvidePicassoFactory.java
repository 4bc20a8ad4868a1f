/*
 * Supplies a Picasso instance that the AppModule object builds from an OkHttpClient and a Context.
 * Both are resolved from their providers when get() is called, the HTTP client first. The static
 * providePicasso then checks the module's result for null.
 */
package com.velnenor.support.injection.modules;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final AppModule module;

  /**
   * This provider is resolved on every get(), so each Picasso built here receives whatever client
   * it yields at that moment.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Context> contextProvider;

  private AppModule_ProvidePicassoFactory(AppModule module, Provider<OkHttpClient> httpClientProvider, Provider<Context> contextProvider) {  
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {  
    return providePicasso(module, httpClientProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidePicassoFactory create(AppModule module, Provider<OkHttpClient> httpClientProvider, Provider<Context> contextProvider) {  
    return new AppModule_ProvidePicassoFactory(module, httpClientProvider, contextProvider);
  }

  public static Picasso providePicasso(AppModule instance, OkHttpClient httpClient, Context context) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePicasso(httpClient, context));
  }
}
