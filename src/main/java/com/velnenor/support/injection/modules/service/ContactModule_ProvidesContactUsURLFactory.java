/*
 * Exposes ContactModule.providesContactUsURL as a Dagger Factory for the contact-us URL string.
 * get() takes a Context from its provider, and the static method asks the module to read the
 * string resource, throwing if the result is null.
 */
package com.velnenor.support.injection.modules.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactModule_ProvidesContactUsURLFactory implements Factory<String> {
  private final ContactModule module;

  private final Provider<Context> ctxProvider;

  private ContactModule_ProvidesContactUsURLFactory(ContactModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public String get() {
    // A Context is requested from the provider on each call, and nothing is kept between calls.
    return providesContactUsURL(module, ctxProvider.get());
  }

  public static ContactModule_ProvidesContactUsURLFactory create(ContactModule module,
      Provider<Context> ctxProvider) {
    return new ContactModule_ProvidesContactUsURLFactory(module, ctxProvider);
  }

  public static String providesContactUsURL(ContactModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.providesContactUsURL(ctx));
  }
}
