/*
 * Builds the Retrofit used for ReportExtrasApi from a URL string and a Retrofit.Builder, both
 * taken from Dagger providers and passed to the module's providesReportExtrasRetrofit method.
 * create wires in the module and the two providers. get resolves them and delegates to the static
 * helper, which throws if the module returns null.
 */
package com.velnenor.support.injection.modules.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * A constructor for a {@link Retrofit} object for the {@link
 * com.velnenor.support.server.communication.api.ReportExtrasApi}.
 */
public final class ReportModule_ProvidesReportExtrasRetrofitFactory implements Factory<Retrofit> {
  private final ReportModule module;

  private final Provider<String> urlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private ReportModule_ProvidesReportExtrasRetrofitFactory(ReportModule module,
      Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so on each call the URL provider is resolved before
    // the builder provider.
    return providesReportExtrasRetrofit(module, urlProvider.get(), builderProvider.get());
  }

  public static ReportModule_ProvidesReportExtrasRetrofitFactory create(ReportModule module,
      Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {
    return new ReportModule_ProvidesReportExtrasRetrofitFactory(module, urlProvider, builderProvider);
  }

  public static Retrofit providesReportExtrasRetrofit(ReportModule instance,
      String url, Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.providesReportExtrasRetrofit(url, builder));
  }
}
