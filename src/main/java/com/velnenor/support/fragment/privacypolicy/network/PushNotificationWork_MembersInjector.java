/*
 * Sets the two dependencies of a PushNotificationWork instance, its repository and its
 * SharedPreferences, by writing its fields directly. injectMembers takes one value from each
 * provider and applies them repository first, then preferences. The static inject methods let a
 * caller that already holds the values set either field alone, without providers.
 */
package com.velnenor.support.fragment.privacypolicy.network;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PushNotificationWork_MembersInjector implements MembersInjector<PushNotificationWork> {
    private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

    private final Provider<SharedPreferences> sharedPrefsProvider;

    private PushNotificationWork_MembersInjector(
            Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
            Provider<SharedPreferences> sharedPrefsProvider) {
        this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public void injectMembers(PushNotificationWork instance) {
        // Both providers are queried again on each call, so repeated injection replaces both
        // fields with the providers' current values.
        injectPushNotificationRepository(instance, pushNotificationRepositoryProvider.get());
        injectSharedPrefs(instance, sharedPrefsProvider.get());
    }

    public static MembersInjector<PushNotificationWork> create(
            Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
            Provider<SharedPreferences> sharedPrefsProvider) {
        return new PushNotificationWork_MembersInjector(pushNotificationRepositoryProvider, sharedPrefsProvider);
    }

    public static void injectPushNotificationRepository(PushNotificationWork instance,
            PushNotificationRepository pushNotificationRepository) {
        // Overwrites any earlier repository; no null check is made before the assignment.
        instance.pushNotificationRepository = pushNotificationRepository;
    }

    public static void injectSharedPrefs(PushNotificationWork instance, SharedPreferences sharedPrefs) {
        // Same direct write for the preferences field; it is independent of the repository and can
        // be called alone.
        instance.sharedPrefs = sharedPrefs;
    }
}
