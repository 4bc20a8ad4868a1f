/*
 * Resolves the push endpoint as a String by passing a Context from its provider to the module's
 * providesPushURL. get() fetches the Context and asks the module again on each call, so nothing is
 * remembered here.
 */
package com.velnenor.support.fragment.privacypolicy.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationModule_ProvidesPushURLFactory implements Factory<String> {
    private final PushNotificationModule module;

    private final Provider<Context> contextProvider;

    private PushNotificationModule_ProvidesPushURLFactory(PushNotificationModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return providesPushURL(module, contextProvider.get());
    }

    public static PushNotificationModule_ProvidesPushURLFactory create(PushNotificationModule module,
            Provider<Context> contextProvider) {
        return new PushNotificationModule_ProvidesPushURLFactory(module, contextProvider);
    }

    public static String providesPushURL(PushNotificationModule instance, Context context) {
        // Rejects a null URL with NullPointerException, so consumers of this String binding never
        // receive null.
        return Preconditions.checkNotNullFromProvides(instance.providesPushURL(context));
    }
}
