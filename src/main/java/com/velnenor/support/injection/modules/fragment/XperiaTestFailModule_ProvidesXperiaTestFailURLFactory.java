/*
 * Gives Dagger the test-fail URL string: get() takes a Context from its provider and the module
 * reads the URL resource through it. The private constructor makes create the entry point, and the
 * static helper throws a NullPointerException if the module ever returns null instead of a string.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class XperiaTestFailModule_ProvidesXperiaTestFailURLFactory implements Factory<String> {
  private final XperiaTestFailModule module;

  private final Provider<Context> contextProvider;

  private XperiaTestFailModule_ProvidesXperiaTestFailURLFactory(XperiaTestFailModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesXperiaTestFailURL(module, contextProvider.get());
  }

  public static XperiaTestFailModule_ProvidesXperiaTestFailURLFactory create(
      XperiaTestFailModule module, Provider<Context> contextProvider) {
    return new XperiaTestFailModule_ProvidesXperiaTestFailURLFactory(module, contextProvider);
  }

  public static String providesXperiaTestFailURL(XperiaTestFailModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesXperiaTestFailURL(context));
  }
}
