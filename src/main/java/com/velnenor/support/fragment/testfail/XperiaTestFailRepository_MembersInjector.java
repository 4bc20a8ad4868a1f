/*
 * Sets the XperiaTestFailApi field of an already constructed XperiaTestFailRepository from a
 * provider held by the injector.
 */
package com.velnenor.support.fragment.testfail;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class XperiaTestFailRepository_MembersInjector implements MembersInjector<XperiaTestFailRepository> {
  private final Provider<XperiaTestFailApi> mXperiaTestFailApiProvider;

  private XperiaTestFailRepository_MembersInjector(
      Provider<XperiaTestFailApi> mXperiaTestFailApiProvider) {
    this.mXperiaTestFailApiProvider = mXperiaTestFailApiProvider;
  }

  @Override
  public void injectMembers(XperiaTestFailRepository instance) {
    injectMXperiaTestFailApi(instance, mXperiaTestFailApiProvider.get());
  }

  public static MembersInjector<XperiaTestFailRepository> create(
      Provider<XperiaTestFailApi> mXperiaTestFailApiProvider) {
    return new XperiaTestFailRepository_MembersInjector(mXperiaTestFailApiProvider);
  }

  /**
   * Shared setter: injectMembers uses it with a fresh provider value, and
   * XperiaTestFailRepository_Factory.get calls it directly after construction, so both paths
   * assign the field the same way.
   */
  public static void injectMXperiaTestFailApi(XperiaTestFailRepository instance,
      XperiaTestFailApi mXperiaTestFailApi) {
    instance.mXperiaTestFailApi = mXperiaTestFailApi;
  }
}
