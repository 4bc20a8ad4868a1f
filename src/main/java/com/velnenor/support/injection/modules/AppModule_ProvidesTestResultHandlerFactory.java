/*
 * Supplies a TestResultHandler from the application object and a Gson instance. get() resolves
 * both providers, application first, and passes them to the module's providesTestResultHandler,
 * rejecting a null result.
 */
package com.velnenor.support.injection.modules;

import com.google.gson.Gson;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.fragment.TestResultHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesTestResultHandlerFactory implements Factory<TestResultHandler> {
  private final AppModule module;

  /**
   * The provider yields InDeviceApplication itself rather than a plain Context, so the module
   * method receives the concrete application type.
   */
  private final Provider<InDeviceApplication> appProvider;

  private final Provider<Gson> gsonProvider;

  private AppModule_ProvidesTestResultHandlerFactory(AppModule module,
      Provider<InDeviceApplication> appProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TestResultHandler get() {
    // Both values are fetched again on every call, and the handler is not cached by this class.
    return providesTestResultHandler(module, appProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvidesTestResultHandlerFactory create(AppModule module,
      Provider<InDeviceApplication> appProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidesTestResultHandlerFactory(module, appProvider, gsonProvider);
  }

  public static TestResultHandler providesTestResultHandler(AppModule instance,
      InDeviceApplication app, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providesTestResultHandler(app, gson));
  }
}
