/*
 * Fills the pushNotificationApi field of an already constructed PushNotificationRepository. The
 * static injectPushNotificationApi is also called by PushNotificationRepository_Factory right
 * after construction. injectMembers does the same for an instance built elsewhere by reading the
 * provider first.
 */
package com.velnenor.support.fragment.privacypolicy.network;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PushNotificationRepository_MembersInjector implements MembersInjector<PushNotificationRepository> {
    private final Provider<PushNotificationApi> pushNotificationApiProvider;

    private PushNotificationRepository_MembersInjector(
            Provider<PushNotificationApi> pushNotificationApiProvider) {
        this.pushNotificationApiProvider = pushNotificationApiProvider;
    }

    @Override
    public void injectMembers(PushNotificationRepository instance) {
        // Each call fetches the API again, so injecting the same instance twice replaces the field
        // with whatever the provider currently returns.
        injectPushNotificationApi(instance, pushNotificationApiProvider.get());
    }

    public static MembersInjector<PushNotificationRepository> create(
            Provider<PushNotificationApi> pushNotificationApiProvider) {
        return new PushNotificationRepository_MembersInjector(pushNotificationApiProvider);
    }

    public static void injectPushNotificationApi(PushNotificationRepository instance,
            PushNotificationApi pushNotificationApi) {
        // Plain field write that overwrites any earlier value, which needs pushNotificationApi to
        // be visible within this package.
        instance.pushNotificationApi = pushNotificationApi;
    }
}
