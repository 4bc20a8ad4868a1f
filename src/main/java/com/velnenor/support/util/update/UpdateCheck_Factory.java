/*
 * Builds UpdateCheck instances from providers for Context and CTA. create stores the providers;
 * each get call pulls values from both and hands them to newInstance, which calls the UpdateCheck
 * constructor.
 */
package com.velnenor.support.util.update;

import android.content.Context;

import com.velnenor.support.cta.CTA;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateCheck_Factory implements Factory<UpdateCheck> {
  private final Provider<Context> contextProvider;

  private final Provider<CTA> ctaProvider;

  private UpdateCheck_Factory(
      Provider<Context> contextProvider, Provider<CTA> ctaProvider) {
    this.contextProvider = contextProvider;
    this.ctaProvider = ctaProvider;
  }

  @Override
  public UpdateCheck get() {
    // Both providers are consulted on every call, and a new UpdateCheck is constructed each time.
    return newInstance(contextProvider.get(), ctaProvider.get());
  }

  public static UpdateCheck_Factory create(
      Provider<Context> contextProvider, Provider<CTA> ctaProvider) {
    return new UpdateCheck_Factory(contextProvider, ctaProvider);
  }

  public static UpdateCheck newInstance(Context context, CTA cta) {
    return new UpdateCheck(context, cta);
  }
}
