/*
 * Exposes ReportModule.providesReportApi as a Dagger Factory for ReportApi. get() takes a Retrofit
 * from its provider and passes it, with the module, to the static providesReportApi. That method
 * has the module create the API proxy and throws if the module returns null.
 */
package com.velnenor.support.injection.modules.service;

import com.velnenor.support.server.communication.api.ReportApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportModule_ProvidesReportApiFactory implements Factory<ReportApi> {
  private final ReportModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ReportModule_ProvidesReportApiFactory(ReportModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportApi get() {
    // The Retrofit supplied must be the @Report one, because its base URL and builder settings
    // apply to every ReportApi call.
    return providesReportApi(module, retrofitProvider.get());
  }

  public static ReportModule_ProvidesReportApiFactory create(ReportModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ReportModule_ProvidesReportApiFactory(module, retrofitProvider);
  }

  public static ReportApi providesReportApi(ReportModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesReportApi(retrofit));
  }
}
