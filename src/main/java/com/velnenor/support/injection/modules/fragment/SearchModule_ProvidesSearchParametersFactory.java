/*
 * Feeds SearchModule.providesSearchParameters into Dagger: each get() takes a session UUID from
 * its provider and returns the module's parameter map.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.UUID;

public final class SearchModule_ProvidesSearchParametersFactory implements Factory<Map<String, String>> {
  private final SearchModule module;
  private final Provider<UUID> sessIdProvider;

  private SearchModule_ProvidesSearchParametersFactory(SearchModule module, Provider<UUID> sessIdProvider) {  
    this.module = module;
    this.sessIdProvider = sessIdProvider;
  }

  @Override
  public Map<String, String> get() {  
    // The module builds a new HashMap on each call, so callers get separate maps and can change
    // them independently. A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesSearchParameters(sessIdProvider.get()));
  }

  public static SearchModule_ProvidesSearchParametersFactory create(SearchModule module, Provider<UUID> sessIdProvider) {  
    return new SearchModule_ProvidesSearchParametersFactory(module, sessIdProvider);
  }

  /**
   * Same null check, for callers that already hold the module and the UUID.
   */
  public static Map<String, String> providesSearchParameters(SearchModule instance, UUID sessId) {  
    return Preconditions.checkNotNullFromProvides(instance.providesSearchParameters(sessId));
  }
}
