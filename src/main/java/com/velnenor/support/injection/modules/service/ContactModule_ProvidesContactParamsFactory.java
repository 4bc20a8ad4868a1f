/*
 * Wraps ContactModule.providesContactParams as a Dagger Factory for the parameter map. get() takes
 * InDeviceSettings from its provider and passes it, with the held module, to the static
 * providesContactParams. That static method can also be called directly, and it throws if the
 * module returns null.
 */
package com.velnenor.support.injection.modules.service;

import com.velnenor.support.InDeviceSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactModule_ProvidesContactParamsFactory implements Factory<Map<String, String>> {
  private final ContactModule module;

  private final Provider<InDeviceSettings> settingsProvider;

  private ContactModule_ProvidesContactParamsFactory(ContactModule module,
      Provider<InDeviceSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Map<String, String> get() {
    // Settings are fetched again on every call, so the map is built from whatever settings
    // instance the provider returns at that moment.
    return providesContactParams(module, settingsProvider.get());
  }

  public static ContactModule_ProvidesContactParamsFactory create(ContactModule module,
      Provider<InDeviceSettings> settingsProvider) {
    return new ContactModule_ProvidesContactParamsFactory(module, settingsProvider);
  }

  public static Map<String, String> providesContactParams(ContactModule instance,
      InDeviceSettings settings) {
    return Preconditions.checkNotNullFromProvides(instance.providesContactParams(settings));
  }
}
