/*
 * Builds DynamicSurveyRepository objects for Dagger. get() calls the no-argument constructor
 * through newInstance, then asks the stored provider for a DynamicSurveyApi and writes it in
 * through DynamicSurveyRepository_MembersInjector, so each call returns a new repository with
 * dynamicSurveyApi set.
 */
package com.velnenor.support.fragment.dynamicsurvey;

import com.velnenor.support.server.communication.api.DynamicSurveyApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DynamicSurveyRepository_Factory implements Factory<DynamicSurveyRepository> {
  private final Provider<DynamicSurveyApi> dynamicSurveyApiProvider;

  private DynamicSurveyRepository_Factory(Provider<DynamicSurveyApi> dynamicSurveyApiProvider) {
    this.dynamicSurveyApiProvider = dynamicSurveyApiProvider;
  }

  @Override
  public DynamicSurveyRepository get() {
    DynamicSurveyRepository instance = newInstance();
    // The API is injected after construction, so the repository's constructor sees
    // dynamicSurveyApi as null and must not use it.
    DynamicSurveyRepository_MembersInjector.injectDynamicSurveyApi(
        instance, dynamicSurveyApiProvider.get());
    return instance;
  }

  public static DynamicSurveyRepository_Factory create(
      Provider<DynamicSurveyApi> dynamicSurveyApiProvider) {
    return new DynamicSurveyRepository_Factory(dynamicSurveyApiProvider);
  }

  /**
   * Returns the repository without its API; callers other than get() must inject dynamicSurveyApi
   * before using it.
   */
  public static DynamicSurveyRepository newInstance() {
    return new DynamicSurveyRepository();
  }
}
