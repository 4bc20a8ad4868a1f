/*
 * Exposes ContactModule.providesContactUs as a Dagger Factory for ContactUsApi. get() takes a
 * Retrofit from its provider and passes it, with the module, to the static providesContactUs. That
 * method lets the module create the API proxy and throws if the module returns null.
 */
package com.velnenor.support.injection.modules.service;

import com.velnenor.support.server.communication.api.ContactUsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactModule_ProvidesContactUsFactory implements Factory<ContactUsApi> {
  private final ContactModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ContactModule_ProvidesContactUsFactory(ContactModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactUsApi get() {
    // The Retrofit supplied here sets the base URL that every call made through the returned API
    // uses.
    return providesContactUs(module, retrofitProvider.get());
  }

  public static ContactModule_ProvidesContactUsFactory create(ContactModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ContactModule_ProvidesContactUsFactory(module, retrofitProvider);
  }

  public static ContactUsApi providesContactUs(ContactModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesContactUs(retrofit));
  }
}
