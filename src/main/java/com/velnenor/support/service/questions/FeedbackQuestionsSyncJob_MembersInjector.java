/*
 * Fills the three dependency fields of an existing FeedbackQuestionsSyncJob from providers passed
 * to create. The cta field is written through SyncJob_MembersInjector.injectCta, not a method of
 * this class, while questionsApi and questionsRepo are written by this class's own static methods.
 */
package com.velnenor.support.service.questions;

import com.velnenor.support.cta.CTA;
import com.velnenor.support.server.communication.api.QuestionsApi;
import com.velnenor.support.service.SyncJob_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FeedbackQuestionsSyncJob_MembersInjector implements MembersInjector<FeedbackQuestionsSyncJob> {
  private final Provider<CTA> ctaProvider;

  private final Provider<QuestionsApi> questionsApiProvider;

  private final Provider<FeedbackQuestionsRepository> questionsRepoProvider;

  private FeedbackQuestionsSyncJob_MembersInjector(
      Provider<CTA> ctaProvider,
      Provider<QuestionsApi> questionsApiProvider,
      Provider<FeedbackQuestionsRepository> questionsRepoProvider) {
    this.ctaProvider = ctaProvider;
    this.questionsApiProvider = questionsApiProvider;
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public void injectMembers(FeedbackQuestionsSyncJob instance) {
    // The cta is set first, then the questions API, then the repository, and each value comes from
    // a get on its provider during this call.
    SyncJob_MembersInjector.injectCta(instance, ctaProvider.get());
    injectQuestionsApi(instance, questionsApiProvider.get());
    injectQuestionsRepo(instance, questionsRepoProvider.get());
  }

  public static MembersInjector<FeedbackQuestionsSyncJob> create(
      Provider<CTA> ctaProvider,
      Provider<QuestionsApi> questionsApiProvider,
      Provider<FeedbackQuestionsRepository> questionsRepoProvider) {
    return new FeedbackQuestionsSyncJob_MembersInjector(ctaProvider, questionsApiProvider, questionsRepoProvider);
  }

  /**
   * Writes the field directly, so the field must be visible in this package, and callers can use
   * this without a provider.
   */
  public static void injectQuestionsApi(FeedbackQuestionsSyncJob instance, QuestionsApi questionsApi) {
    instance.questionsApi = questionsApi;
  }

  public static void injectQuestionsRepo(FeedbackQuestionsSyncJob instance,
      FeedbackQuestionsRepository questionsRepo) {
    instance.questionsRepo = questionsRepo;
  }
}
