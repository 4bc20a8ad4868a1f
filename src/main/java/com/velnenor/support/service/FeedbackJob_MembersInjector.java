/*
 * Fills a FeedbackJob's API field and its qualified parameter map from Dagger providers. create
 * stores the two providers, and injectMembers takes one value from each when an instance is
 * injected. Each value goes to a static setter that assigns the field directly, so both fields
 * must be visible from this package.
 */
package com.velnenor.support.service;

import com.velnenor.support.injection.scopes.Feedback;
import com.velnenor.support.server.communication.api.FeedBackApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

public final class FeedbackJob_MembersInjector implements MembersInjector<FeedbackJob> {
  private final Provider<FeedBackApi> mFeedBackApiProvider;

  /**
   * Supplies the Map bound under the Feedback qualifier, which FeedbackJob copies as its base
   * query parameters.
   */
  private final Provider<Map<String, String>> mFeedbackParamsProvider;

  private FeedbackJob_MembersInjector(
      Provider<FeedBackApi> mFeedBackApiProvider,
      Provider<Map<String, String>> mFeedbackParamsProvider) {
    this.mFeedBackApiProvider = mFeedBackApiProvider;
    this.mFeedbackParamsProvider = mFeedbackParamsProvider;
  }

  public static MembersInjector<FeedbackJob> create(Provider<FeedBackApi> mFeedBackApiProvider,
      Provider<Map<String, String>> mFeedbackParamsProvider) {
    return new FeedbackJob_MembersInjector(mFeedBackApiProvider, mFeedbackParamsProvider);
  }

  @Override
  public void injectMembers(FeedbackJob instance) {
    injectMFeedBackApi(instance, mFeedBackApiProvider.get());
    injectMFeedbackParams(instance, mFeedbackParamsProvider.get());
  }

  public static void injectMFeedBackApi(FeedbackJob instance, FeedBackApi mFeedBackApi) {
    instance.mFeedBackApi = mFeedBackApi;
  }

  /**
   * The qualifier on this setter matches the one on the field and marks which Map binding it
   * receives.
   */
  @Feedback
  public static void injectMFeedbackParams(FeedbackJob instance,
      Map<String, String> mFeedbackParams) {
    instance.mFeedbackParams = mFeedbackParams;
  }
}
