/*
 * Builds a PushNotificationRepository by calling its no-argument constructor and then writing its
 * API field through the repository's members injector. Because the dependency arrives by field
 * assignment after construction, both steps in get() are needed for a usable instance.
 */
package com.velnenor.support.fragment.privacypolicy.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushNotificationRepository_Factory implements Factory<PushNotificationRepository> {
    private final Provider<PushNotificationApi> pushNotificationApiProvider;

    private PushNotificationRepository_Factory(Provider<PushNotificationApi> pushNotificationApiProvider) {
        this.pushNotificationApiProvider = pushNotificationApiProvider;
    }

    @Override
    public PushNotificationRepository get() {
        PushNotificationRepository instance = newInstance();
        // The field write must follow newInstance(). Returning before this line would hand out a
        // repository whose pushNotificationApi is still null.
        PushNotificationRepository_MembersInjector.injectPushNotificationApi(instance, pushNotificationApiProvider.get());
        return instance;
    }

    public static PushNotificationRepository_Factory create(
            Provider<PushNotificationApi> pushNotificationApiProvider) {
        return new PushNotificationRepository_Factory(pushNotificationApiProvider);
    }

    public static PushNotificationRepository newInstance() {
        return new PushNotificationRepository();
    }
}
