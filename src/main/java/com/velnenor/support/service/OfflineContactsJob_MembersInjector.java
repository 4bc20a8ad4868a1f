/*
 * Supplies an OfflineContactsJob with its contact-us API and shared preferences. create stores two
 * providers, and each injectMembers call pulls one value from each and passes it to a static
 * setter that assigns the job's field directly, so those fields must be reachable from this
 * package.
 */
package com.velnenor.support.service;

import android.content.SharedPreferences;

import com.velnenor.support.server.communication.api.ContactUsApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OfflineContactsJob_MembersInjector implements MembersInjector<OfflineContactsJob> {
  private final Provider<ContactUsApi> contactUsApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private OfflineContactsJob_MembersInjector(
      Provider<ContactUsApi> contactUsApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contactUsApiProvider = contactUsApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(OfflineContactsJob instance) {
    // Both providers are queried on every injection, and whether the same objects come back each
    // time depends on the bindings behind them.
    injectContactUsApi(instance, contactUsApiProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static MembersInjector<OfflineContactsJob> create(
      Provider<ContactUsApi> contactUsApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new OfflineContactsJob_MembersInjector(contactUsApiProvider, sharedPreferencesProvider);
  }

  public static void injectContactUsApi(OfflineContactsJob instance, ContactUsApi contactUsApi) {
    instance.contactUsApi = contactUsApi;
  }

  public static void injectSharedPreferences(OfflineContactsJob instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
