/*
 * Produces the survey request parameter map for Dagger: get() fetches the InDeviceSettings from
 * its provider and passes them to the survey module, which builds a map of country, locale and an
 * always flag; a null result raises an exception.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.InDeviceSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class SurveyModule_ProvidesSurveyParamsFactory implements Factory<Map<String, String>> {
  private final SurveyModule module;

  private final Provider<InDeviceSettings> settingsProvider;

  private SurveyModule_ProvidesSurveyParamsFactory(SurveyModule module,
      Provider<InDeviceSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Map<String, String> get() {
    // The settings are read when get() runs, so country and locale reflect the device state at
    // that moment, not at factory creation.
    return providesSurveyParams(module, settingsProvider.get());
  }

  public static SurveyModule_ProvidesSurveyParamsFactory create(SurveyModule module,
      Provider<InDeviceSettings> settingsProvider) {
    return new SurveyModule_ProvidesSurveyParamsFactory(module, settingsProvider);
  }

  public static Map<String, String> providesSurveyParams(SurveyModule instance,
      InDeviceSettings settings) {
    return Preconditions.checkNotNullFromProvides(instance.providesSurveyParams(settings));
  }
}
