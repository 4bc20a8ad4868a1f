/*
 * Builds an XperiaTestFailRepository on each get call by creating it with its no-argument
 * constructor and then setting its API field through XperiaTestFailRepository_MembersInjector.
 */
package com.velnenor.support.fragment.testfail;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class XperiaTestFailRepository_Factory implements Factory<XperiaTestFailRepository> {
  private final Provider<XperiaTestFailApi> mXperiaTestFailApiProvider;

  private XperiaTestFailRepository_Factory(
      Provider<XperiaTestFailApi> mXperiaTestFailApiProvider) {
    this.mXperiaTestFailApiProvider = mXperiaTestFailApiProvider;
  }

  @Override
  public XperiaTestFailRepository get() {
    // The API is not a constructor argument, so the new repository holds no API until the next
    // line runs; newInstance alone returns it without one.
    XperiaTestFailRepository instance = newInstance();
    XperiaTestFailRepository_MembersInjector.injectMXperiaTestFailApi(instance, mXperiaTestFailApiProvider.get());
    return instance;
  }

  public static XperiaTestFailRepository_Factory create(
      Provider<XperiaTestFailApi> mXperiaTestFailApiProvider) {
    return new XperiaTestFailRepository_Factory(mXperiaTestFailApiProvider);
  }

  public static XperiaTestFailRepository newInstance() {
    return new XperiaTestFailRepository();
  }
}
