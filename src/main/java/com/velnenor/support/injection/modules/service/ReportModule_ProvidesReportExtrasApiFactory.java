/*
 * Supplies ReportExtrasApi instances to Dagger by taking a Retrofit from its provider and handing
 * it to the module's providesReportExtrasApi method. Callers build the factory through create.
 * Each get then pulls a Retrofit from the provider and routes it through the static helper, which
 * rejects a null result.
 */
package com.velnenor.support.injection.modules.service;

import com.velnenor.support.server.communication.api.ReportExtrasApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * A creator for {@link com.velnenor.support.server.communication.api.ReportExtrasApi}.
 */
public final class ReportModule_ProvidesReportExtrasApiFactory implements Factory<ReportExtrasApi> {
  private final ReportModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ReportModule_ProvidesReportExtrasApiFactory(ReportModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportExtrasApi get() {
    // Nothing is cached here: every call asks retrofitProvider again and reruns the module method.
    return providesReportExtrasApi(module, retrofitProvider.get());
  }

  public static ReportModule_ProvidesReportExtrasApiFactory create(ReportModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ReportModule_ProvidesReportExtrasApiFactory(module, retrofitProvider);
  }

  public static ReportExtrasApi providesReportExtrasApi(ReportModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesReportExtrasApi(retrofit));
  }
}
