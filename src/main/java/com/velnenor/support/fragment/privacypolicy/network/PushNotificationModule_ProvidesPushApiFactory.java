/*
 * Supplies a PushNotificationApi to Dagger by handing a Retrofit instance from its provider to the
 * module's providesPushApi method. get() asks the provider for a Retrofit on each call and
 * delegates to the static providesPushApi, which a caller holding a Retrofit can also use
 * directly.
 */
package com.velnenor.support.fragment.privacypolicy.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class PushNotificationModule_ProvidesPushApiFactory implements Factory<PushNotificationApi> {
    private final PushNotificationModule module;

    private final Provider<Retrofit> retrofitProvider;

    private PushNotificationModule_ProvidesPushApiFactory(PushNotificationModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PushNotificationApi get() {
        // The Retrofit provider is queried on every call, so this factory itself keeps no API
        // instance between calls.
        return providesPushApi(module, retrofitProvider.get());
    }

    public static PushNotificationModule_ProvidesPushApiFactory create(PushNotificationModule module,
            Provider<Retrofit> retrofitProvider) {
        return new PushNotificationModule_ProvidesPushApiFactory(module, retrofitProvider);
    }

    public static PushNotificationApi providesPushApi(PushNotificationModule instance, Retrofit retrofit) {
        // Throws NullPointerException if the module returns null, so a null API never reaches an
        // injection site.
        return Preconditions.checkNotNullFromProvides(instance.providesPushApi(retrofit));
    }
}
