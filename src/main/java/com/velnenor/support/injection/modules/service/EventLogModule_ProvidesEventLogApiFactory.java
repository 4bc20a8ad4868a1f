/*
 * Adapts EventLogModule's providesEventLogApi to Dagger's Factory interface so an EventLogApi can
 * be supplied on demand. The factory keeps the module and two providers. get() pulls a Context and
 * a Retrofit.Builder from them and passes both to the static providesEventLogApi, which calls the
 * module and throws if it returns null.
 */
package com.velnenor.support.injection.modules.service;

import android.content.Context;

import com.velnenor.support.server.communication.api.EventLogApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventLogModule_ProvidesEventLogApiFactory implements Factory<EventLogApi> {
  private final EventLogModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private EventLogModule_ProvidesEventLogApiFactory(EventLogModule module,
      Provider<Context> contextProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public EventLogApi get() {
    // Nothing is cached, so each get() asks both providers again and runs the module method again.
    return providesEventLogApi(module, contextProvider.get(), builderProvider.get());
  }

  public static EventLogModule_ProvidesEventLogApiFactory create(EventLogModule module,
      Provider<Context> contextProvider, Provider<Retrofit.Builder> builderProvider) {
    return new EventLogModule_ProvidesEventLogApiFactory(module, contextProvider, builderProvider);
  }

  public static EventLogApi providesEventLogApi(EventLogModule instance, Context context,
      Retrofit.Builder builder) {
    // This static form can also be called directly with explicit arguments, and it applies the
    // same null check.
    return Preconditions.checkNotNullFromProvides(instance.providesEventLogApi(context, builder));
  }
}
