/*
 * Injects four dependencies into a ScreenCaptureService: shared preferences and three API clients.
 * create keeps one provider per dependency, and injectMembers asks each provider for a value in
 * turn and passes it to a static setter that writes the matching field. The service's fields must
 * therefore be visible within this package, and each setter can be used alone to replace one
 * dependency.
 */
package com.velnenor.support.service;

import android.content.SharedPreferences;

import com.velnenor.support.server.communication.api.ScreenCaptureApi;
import com.velnenor.support.server.communication.api.ScreenCaptureStreamApi;
import com.velnenor.support.server.communication.api.ScreenCaptureUploadApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScreenCaptureService_MembersInjector implements MembersInjector<ScreenCaptureService> {
  /**
   * There is one provider per field, and each is read once per injectMembers call.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ScreenCaptureApi> screenCaptureApiProvider;

  private final Provider<ScreenCaptureUploadApi> screenCaptureUploadApiProvider;

  private final Provider<ScreenCaptureStreamApi> screenCaptureStreamApiProvider;

  private ScreenCaptureService_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ScreenCaptureApi> screenCaptureApiProvider,
      Provider<ScreenCaptureUploadApi> screenCaptureUploadApiProvider,
      Provider<ScreenCaptureStreamApi> screenCaptureStreamApiProvider) {
    this.preferencesProvider = preferencesProvider;
    this.screenCaptureApiProvider = screenCaptureApiProvider;
    this.screenCaptureUploadApiProvider = screenCaptureUploadApiProvider;
    this.screenCaptureStreamApiProvider = screenCaptureStreamApiProvider;
  }

  @Override
  public void injectMembers(ScreenCaptureService instance) {
    // The order is preferences, main API, upload API, then stream API. If a provider throws, the
    // fields before it are already set and those after it stay unchanged.
    injectPreferences(instance, preferencesProvider.get());
    injectScreenCaptureApi(instance, screenCaptureApiProvider.get());
    injectScreenCaptureUploadApi(instance, screenCaptureUploadApiProvider.get());
    injectScreenCaptureStreamApi(instance, screenCaptureStreamApiProvider.get());
  }

  public static MembersInjector<ScreenCaptureService> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ScreenCaptureApi> screenCaptureApiProvider,
      Provider<ScreenCaptureUploadApi> screenCaptureUploadApiProvider,
      Provider<ScreenCaptureStreamApi> screenCaptureStreamApiProvider) {
    return new ScreenCaptureService_MembersInjector(preferencesProvider, screenCaptureApiProvider, screenCaptureUploadApiProvider, screenCaptureStreamApiProvider);
  }

  /**
   * Each setter assigns without checks, so a null value is stored and only shows up when the
   * service uses that field.
   */
  public static void injectPreferences(ScreenCaptureService instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectScreenCaptureApi(ScreenCaptureService instance, ScreenCaptureApi screenCaptureApi) {
    instance.screenCaptureApi = screenCaptureApi;
  }

  public static void injectScreenCaptureUploadApi(ScreenCaptureService instance, ScreenCaptureUploadApi screenCaptureUploadApi) {
    instance.screenCaptureUploadApi = screenCaptureUploadApi;
  }

  public static void injectScreenCaptureStreamApi(ScreenCaptureService instance, ScreenCaptureStreamApi screenCaptureStreamApi) {
    instance.screenCaptureStreamApi = screenCaptureStreamApi;
  }
}
