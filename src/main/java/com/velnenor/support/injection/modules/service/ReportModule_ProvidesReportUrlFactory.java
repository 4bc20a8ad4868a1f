/*
 * Produces the report URL string by handing a Context, taken from its provider, to the module's
 * providesReportUrl method.
 */
package com.velnenor.support.injection.modules.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A constructor for an url String for reports.
 */
public final class ReportModule_ProvidesReportUrlFactory implements Factory<String> {
  private final ReportModule module;

  private final Provider<Context> ctxProvider;

  private ReportModule_ProvidesReportUrlFactory(ReportModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public String get() {
    // The Context is fetched on each call; this factory holds no result of its own.
    return providesReportUrl(module, ctxProvider.get());
  }

  public static ReportModule_ProvidesReportUrlFactory create(ReportModule module,
      Provider<Context> ctxProvider) {
    return new ReportModule_ProvidesReportUrlFactory(module, ctxProvider);
  }

  public static String providesReportUrl(ReportModule instance, Context ctx) {
    // Throws a NullPointerException when the module returns null, so injected URL strings are
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.providesReportUrl(ctx));
  }
}
