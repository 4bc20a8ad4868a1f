/*
 * Fills an existing CloudMessagingService with its message handler factory and its shared
 * preferences. injectMembers reads both providers and passes each value to a static setter that
 * assigns the package-visible field directly.
 */
package com.velnenor.support.service.cloudMessaging;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CloudMessagingService_MembersInjector implements MembersInjector<CloudMessagingService> {
  private final Provider<RemoteMessageHandlerFactory> messageHandlerFactoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private CloudMessagingService_MembersInjector(
      Provider<RemoteMessageHandlerFactory> messageHandlerFactoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.messageHandlerFactoryProvider = messageHandlerFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(CloudMessagingService instance) {
    // The handler factory is resolved through its provider on each call; whether that yields a
    // shared or a new object depends on how the provider is bound.
    injectMessageHandlerFactory(instance, messageHandlerFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The only way to obtain an injector, since the constructor is private.
   */
  public static MembersInjector<CloudMessagingService> create(
      Provider<RemoteMessageHandlerFactory> messageHandlerFactoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new CloudMessagingService_MembersInjector(messageHandlerFactoryProvider, preferencesProvider);
  }

  public static void injectMessageHandlerFactory(CloudMessagingService instance,
      RemoteMessageHandlerFactory messageHandlerFactory) {
    instance.messageHandlerFactory = messageHandlerFactory;
  }

  public static void injectPreferences(CloudMessagingService instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
