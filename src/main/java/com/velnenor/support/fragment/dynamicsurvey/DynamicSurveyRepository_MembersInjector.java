/*
 * Sets the dynamicSurveyApi field of an existing DynamicSurveyRepository. injectMembers draws the
 * value from the provider passed to create. The static injectDynamicSurveyApi accepts the value
 * directly, and DynamicSurveyRepository_Factory uses that static path right after it constructs a
 * repository.
 */
package com.velnenor.support.fragment.dynamicsurvey;

import com.velnenor.support.server.communication.api.DynamicSurveyApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DynamicSurveyRepository_MembersInjector
    implements MembersInjector<DynamicSurveyRepository> {
  private final Provider<DynamicSurveyApi> dynamicSurveyApiProvider;

  private DynamicSurveyRepository_MembersInjector(
      Provider<DynamicSurveyApi> dynamicSurveyApiProvider) {
    this.dynamicSurveyApiProvider = dynamicSurveyApiProvider;
  }

  public static MembersInjector<DynamicSurveyRepository> create(
      Provider<DynamicSurveyApi> dynamicSurveyApiProvider) {
    return new DynamicSurveyRepository_MembersInjector(dynamicSurveyApiProvider);
  }

  @Override
  public void injectMembers(DynamicSurveyRepository instance) {
    // The provider is queried on each call, so repeated injection may replace the field with a
    // different API object.
    injectDynamicSurveyApi(instance, dynamicSurveyApiProvider.get());
  }

  /**
   * Writes the field directly from outside the class, so dynamicSurveyApi must not be private. A
   * null argument is stored as given, with no check.
   */
  public static void injectDynamicSurveyApi(
      DynamicSurveyRepository instance, DynamicSurveyApi dynamicSurveyApi) {
    instance.dynamicSurveyApi = dynamicSurveyApi;
  }
}
