/*
 * Produces the report-extras URL string by passing a Context from its provider to the module's
 * providesReportExtrasUrl method.
 */
package com.velnenor.support.injection.modules.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A constructor for an url String.
 */
public final class ReportModule_ProvidesReportExtrasUrlFactory implements Factory<String> {
  private final ReportModule module;

  private final Provider<Context> ctxProvider;

  private ReportModule_ProvidesReportExtrasUrlFactory(ReportModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public String get() {
    // The Context is resolved anew on each call.
    return providesReportExtrasUrl(module, ctxProvider.get());
  }

  public static ReportModule_ProvidesReportExtrasUrlFactory create(ReportModule module,
      Provider<Context> ctxProvider) {
    return new ReportModule_ProvidesReportExtrasUrlFactory(module, ctxProvider);
  }

  /**
   * This static entry lets callers reach the module method without a factory instance;
   * checkNotNullFromProvides throws a NullPointerException if the module yields null instead of a
   * URL.
   */
  public static String providesReportExtrasUrl(ReportModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.providesReportExtrasUrl(ctx));
  }
}
