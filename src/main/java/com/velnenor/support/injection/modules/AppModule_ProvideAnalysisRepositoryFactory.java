/*
 * Dagger Factory for AnalysisRepository: each get() pulls a Context, an IddDataRepository and a
 * Clock from their providers, in that order. It hands them to the static AppModule provider.
 * Nothing is cached here, so any reuse of one instance depends on how the component wraps this
 * factory.
 */
package com.velnenor.support.injection.modules;

import android.content.Context;

import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.idd.Clock;
import com.velnenor.diagnostics.idd.IddDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideAnalysisRepositoryFactory implements Factory<AnalysisRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<IddDataRepository> repositoryProvider;

  private final Provider<Clock> clockProvider;

  private AppModule_ProvideAnalysisRepositoryFactory(Provider<Context> contextProvider,
      Provider<IddDataRepository> repositoryProvider, Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AnalysisRepository get() {
    return provideAnalysisRepository(contextProvider.get(), repositoryProvider.get(), clockProvider.get());
  }

  public static AppModule_ProvideAnalysisRepositoryFactory create(
      Provider<Context> contextProvider, Provider<IddDataRepository> repositoryProvider,
      Provider<Clock> clockProvider) {
    return new AppModule_ProvideAnalysisRepositoryFactory(contextProvider, repositoryProvider, clockProvider);
  }

  public static AnalysisRepository provideAnalysisRepository(Context context,
      IddDataRepository iddRepository, Clock clock) {
    // Calls AppModule statically, so unlike factories for instance providers this one holds no
    // module. checkNotNullFromProvides throws NullPointerException if the provider returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.provideAnalysisRepository(context, iddRepository, clock));
  }
}
