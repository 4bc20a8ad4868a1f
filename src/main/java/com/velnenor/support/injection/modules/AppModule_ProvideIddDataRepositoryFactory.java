/*
 * Supplies an IddDataRepository that the static AppModule method assembles from a Context, an
 * IddFileProvider and a Clock. The three providers are stored by create() and resolved together on
 * every get(). The static provideIddDataRepository also lets callers build the repository from
 * values they already hold.
 */
package com.velnenor.support.injection.modules;

import android.content.Context;

import com.velnenor.diagnostics.idd.Clock;
import com.velnenor.diagnostics.idd.IddDataRepository;
import com.velnenor.diagnostics.idd.IddFileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideIddDataRepositoryFactory implements Factory<IddDataRepository> {
  private final Provider<Context> contextProvider;

  /**
   * This field lacks the Provider suffix of its neighbours, but it is a Provider of
   * IddFileProvider. get() resolves it to the IddFileProvider object that is passed to the module.
   */
  private final Provider<IddFileProvider> iddFileProvider;

  private final Provider<Clock> clockProvider;

  private AppModule_ProvideIddDataRepositoryFactory(Provider<Context> contextProvider, Provider<IddFileProvider> iddFileProvider, Provider<Clock> clockProvider) {  
    this.contextProvider = contextProvider;
    this.iddFileProvider = iddFileProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public IddDataRepository get() {  
    return provideIddDataRepository(contextProvider.get(), iddFileProvider.get(), clockProvider.get());
  }

  public static AppModule_ProvideIddDataRepositoryFactory create(Provider<Context> contextProvider, Provider<IddFileProvider> iddFileProvider, Provider<Clock> clockProvider) {  
    return new AppModule_ProvideIddDataRepositoryFactory(contextProvider, iddFileProvider, clockProvider);
  }

  public static IddDataRepository provideIddDataRepository(
        Context context    , IddFileProvider iddFileProvider    , Clock clock    ) {
    // The null check makes a missing repository fail here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        AppModule.provideIddDataRepository(context, iddFileProvider, clock));
  }
}
