/*
 * Delivers the test-fail API to Dagger: get() fetches the qualified Retrofit from its provider and
 * asks the module to create the interface implementation from it, and checkNotNullFromProvides
 * throws if the module returns null. create is the only way to obtain an instance because the
 * constructor is private.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.fragment.testfail.XperiaTestFailApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class XperiaTestFailModule_ProvidesXperiaTestFailApiFactory implements Factory<XperiaTestFailApi> {
  private final XperiaTestFailModule module;

  private final Provider<Retrofit> retrofitProvider;

  private XperiaTestFailModule_ProvidesXperiaTestFailApiFactory(XperiaTestFailModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public XperiaTestFailApi get() {
    // The Retrofit provider is consulted on every call, so keeping one API per fragment scope is
    // left to the component.
    return providesXperiaTestFailApi(module, retrofitProvider.get());
  }

  public static XperiaTestFailModule_ProvidesXperiaTestFailApiFactory create(
      XperiaTestFailModule module, Provider<Retrofit> retrofitProvider) {
    return new XperiaTestFailModule_ProvidesXperiaTestFailApiFactory(module, retrofitProvider);
  }

  public static XperiaTestFailApi providesXperiaTestFailApi(XperiaTestFailModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesXperiaTestFailApi(retrofit));
  }
}
