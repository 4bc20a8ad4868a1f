/*
 * Feeds SkipperModule.providesArticleParams into Dagger: each get() takes a session UUID from its
 * provider and returns the module's article query map.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.UUID;

public final class SkipperModule_ProvidesArticleParamsFactory implements Factory<Map<String, String>> {
  private final SkipperModule module;
  private final Provider<UUID> sessIdProvider;

  private SkipperModule_ProvidesArticleParamsFactory(SkipperModule module, Provider<UUID> sessIdProvider) {  
    this.module = module;
    this.sessIdProvider = sessIdProvider;
  }

  @Override
  public Map<String, String> get() {  
    // Caches nothing here. The module builds a new map from getSkipperParameters each time, and a
    // null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesArticleParams(sessIdProvider.get()));
  }

  public static SkipperModule_ProvidesArticleParamsFactory create(SkipperModule module, Provider<UUID> sessIdProvider) {  
    return new SkipperModule_ProvidesArticleParamsFactory(module, sessIdProvider);
  }

  /**
   * Static form for callers that already hold the module and the UUID.
   */
  public static Map<String, String> providesArticleParams(SkipperModule instance, UUID sessId) {  
    return Preconditions.checkNotNullFromProvides(instance.providesArticleParams(sessId));
  }
}
