/*
 * Gives a SyncJob of any type parameter its CTA field from one provider. create fixes T for each
 * call, and injectCta assigns the field directly.
 */
package com.velnenor.support.service;

import com.velnenor.support.cta.CTA;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SyncJob_MembersInjector<T> implements MembersInjector<SyncJob<T>> {
  private final Provider<CTA> ctaProvider;

  private SyncJob_MembersInjector(Provider<CTA> ctaProvider) {
    this.ctaProvider = ctaProvider;
  }

  @Override
  public void injectMembers(SyncJob<T> instance) {
    // The CTA value does not depend on T, so one provider serves every SyncJob type.
    injectCta(instance, ctaProvider.get());
  }

  public static <T> MembersInjector<SyncJob<T>> create(Provider<CTA> ctaProvider) {
    return new SyncJob_MembersInjector<T>(ctaProvider);
  }

  public static <T> void injectCta(SyncJob<T> instance, CTA cta) {
    instance.cta = cta;
  }
}
