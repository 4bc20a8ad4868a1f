/*
 * Builds IddDataRepository instances for Dagger's Factory interface: create wraps three providers,
 * and each get call pulls a Context, an IddFileProvider and a Clock from them and hands them to
 * newInstance, which calls the constructor directly.
 */
package com.velnenor.diagnostics.idd;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IddDataRepository_Factory implements Factory<IddDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<IddFileProvider> iddFileProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Private, so instances come only through create; the providers are stored and not resolved
   * until get is called.
   */
  private IddDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<IddFileProvider> iddFileProvider,
      Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.iddFileProvider = iddFileProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public IddDataRepository get() {
    return newInstance(
        contextProvider.get(), iddFileProvider.get(), clockProvider.get());
  }

  public static IddDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<IddFileProvider> iddFileProvider,
      Provider<Clock> clockProvider) {
    return new IddDataRepository_Factory(contextProvider, iddFileProvider, clockProvider);
  }

  /**
   * Static, so callers that already hold concrete dependencies can build the repository without
   * any providers.
   */
  public static IddDataRepository newInstance(
      Context context, IddFileProvider iddFileProvider, Clock clock) {
    return new IddDataRepository(context, iddFileProvider, clock);
  }
}
