/*
 * Supplies the Retrofit client for push calls by taking a URL string and a Retrofit.Builder from
 * their providers and passing both to the module's providesPushRetrofit. get() reads both
 * providers on every call, so any caching depends on how those bindings are scoped rather than on
 * this factory.
 */
package com.velnenor.support.fragment.privacypolicy.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class PushNotificationModule_ProvidesPushRetrofitFactory implements Factory<Retrofit> {
    private final PushNotificationModule module;

    private final Provider<String> urlProvider;

    private final Provider<Retrofit.Builder> builderProvider;

    private PushNotificationModule_ProvidesPushRetrofitFactory(PushNotificationModule module,
            Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.urlProvider = urlProvider;
        this.builderProvider = builderProvider;
    }

    @Override
    public Retrofit get() {
        // The URL is obtained before the builder, so any work done by the URL provider runs first.
        return providesPushRetrofit(module, urlProvider.get(), builderProvider.get());
    }

    public static PushNotificationModule_ProvidesPushRetrofitFactory create(PushNotificationModule module,
            Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {
        return new PushNotificationModule_ProvidesPushRetrofitFactory(module, urlProvider, builderProvider);
    }

    public static Retrofit providesPushRetrofit(PushNotificationModule instance, String url,
            Retrofit.Builder builder) {
        // A null result from the module raises NullPointerException here instead of being injected
        // into consumers of the Retrofit binding.
        return Preconditions.checkNotNullFromProvides(instance.providesPushRetrofit(url, builder));
    }
}
