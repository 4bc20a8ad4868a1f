/*
 * Supplies the feedback parameter map by resolving InDeviceSettings and a Context from their
 * providers and passing them to FeedBackModule.providesFeedbackParams. Each get() resolves both
 * again and receives a new map from the module method, while the static method builds one from
 * values the caller already holds.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import com.velnenor.support.InDeviceSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class FeedBackModule_ProvidesFeedbackParamsFactory implements Factory<Map<String, String>> {
  private final FeedBackModule module;
  private final Provider<InDeviceSettings> settingsProvider;
  private final Provider<Context> ctxProvider;

  private FeedBackModule_ProvidesFeedbackParamsFactory(FeedBackModule module,
      Provider<InDeviceSettings> settingsProvider, Provider<Context> ctxProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public Map<String, String> get() {
    // Settings are resolved before the Context because Java evaluates arguments left to right.
    return providesFeedbackParams(module, settingsProvider.get(), ctxProvider.get());
  }

  public static FeedBackModule_ProvidesFeedbackParamsFactory create(FeedBackModule module,
      Provider<InDeviceSettings> settingsProvider, Provider<Context> ctxProvider) {
    return new FeedBackModule_ProvidesFeedbackParamsFactory(module, settingsProvider, ctxProvider);
  }

  public static Map<String, String> providesFeedbackParams(FeedBackModule instance,
      InDeviceSettings settings, Context ctx) {
    // Only the map itself must be non-null; null values inside it are not checked.
    return Preconditions.checkNotNullFromProvides(instance.providesFeedbackParams(settings, ctx));
  }
}
