/*
 * Adapts the support-topics module's parameter-map method to Dagger's Factory interface: get()
 * pulls a parameter map and a Context from its two providers, hands both to the module, and throws
 * if the module returns null. The private constructor makes create the entry point, and the static
 * helper offers the same null-checked module call to callers that already hold the values.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class SupportTopicsModule_ProvidesTocWithSourceAppParamsFactory implements Factory<Map<String, String>> {
  private final SupportTopicsModule module;

  private final Provider<Map<String, String>> paramsProvider;

  private final Provider<Context> ctxProvider;

  private SupportTopicsModule_ProvidesTocWithSourceAppParamsFactory(SupportTopicsModule module,
      Provider<Map<String, String>> paramsProvider, Provider<Context> ctxProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public Map<String, String> get() {
    // Both providers are queried again on every call, so any caching comes from the component, not
    // from this class.
    return providesTocWithSourceAppParams(module, paramsProvider.get(), ctxProvider.get());
  }

  public static SupportTopicsModule_ProvidesTocWithSourceAppParamsFactory create(
      SupportTopicsModule module, Provider<Map<String, String>> paramsProvider,
      Provider<Context> ctxProvider) {
    return new SupportTopicsModule_ProvidesTocWithSourceAppParamsFactory(module, paramsProvider, ctxProvider);
  }

  public static Map<String, String> providesTocWithSourceAppParams(SupportTopicsModule instance,
      Map<String, String> params, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.providesTocWithSourceAppParams(params, ctx));
  }
}
