/*
 * Feeds SkipperModule.providesCategoryParams into Dagger: each get() takes a session UUID from its
 * provider and returns the category query map.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.UUID;

public final class SkipperModule_ProvidesCategoryParamsFactory implements Factory<Map<String, String>> {
  private final SkipperModule module;
  private final Provider<UUID> sessIdProvider;

  private SkipperModule_ProvidesCategoryParamsFactory(SkipperModule module, Provider<UUID> sessIdProvider) {  
    this.module = module;
    this.sessIdProvider = sessIdProvider;
  }

  @Override
  public Map<String, String> get() {  
    // The module builds a new six-entry map on each call, ending with sources=ALL; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesCategoryParams(sessIdProvider.get()));
  }

  public static SkipperModule_ProvidesCategoryParamsFactory create(SkipperModule module, Provider<UUID> sessIdProvider) {  
    return new SkipperModule_ProvidesCategoryParamsFactory(module, sessIdProvider);
  }

  /**
   * Static form for callers that already hold the module and the UUID.
   */
  public static Map<String, String> providesCategoryParams(SkipperModule instance, UUID sessId) {  
    return Preconditions.checkNotNullFromProvides(instance.providesCategoryParams(sessId));
  }
}
