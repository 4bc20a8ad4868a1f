/*
 * Builds the Retrofit for reports from a URL string and a Retrofit.Builder, each resolved from a
 * Dagger provider and handed to the module's providesReportRetrofit method. It has the same shape
 * as the report-extras Retrofit factory, but it calls a separate module method and takes its own
 * URL provider.
 */
package com.velnenor.support.injection.modules.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * A constructor for a {@link Retrofit} object for reports.
 */
public final class ReportModule_ProvidesReportRetrofitFactory implements Factory<Retrofit> {
  private final ReportModule module;

  private final Provider<String> urlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private ReportModule_ProvidesReportRetrofitFactory(ReportModule module,
      Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The URL provider is resolved before the builder provider, and nothing is cached between
    // calls.
    return providesReportRetrofit(module, urlProvider.get(), builderProvider.get());
  }

  public static ReportModule_ProvidesReportRetrofitFactory create(ReportModule module,
      Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {
    return new ReportModule_ProvidesReportRetrofitFactory(module, urlProvider, builderProvider);
  }

  public static Retrofit providesReportRetrofit(ReportModule instance, String url,
      Retrofit.Builder builder) {
    // A null from the module fails here with a NullPointerException instead of reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(instance.providesReportRetrofit(url, builder));
  }
}
