/*
 * Sets the dependencies of SupportSiteRouterFragment from Dagger providers. The factory keeps one
 * provider per injected field. Each injectMembers call asks every provider for a value and writes
 * it directly into the fragment's package-private field through a matching static method. The two
 * Map fields share a type, so their methods carry the same qualifiers as the fields, which keeps
 * each map going to the right field.
 */
package com.velnenor.support.fragment;

import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.injection.scopes.Article;
import com.velnenor.support.injection.scopes.Contact;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.SupportUrlsApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

public final class SupportSiteRouterFragment_MembersInjector implements MembersInjector<SupportSiteRouterFragment> {
  /**
   * The provider for each field is fixed at creation and used on every injection. Nothing is
   * cached between calls.
   */
  private final Provider<Map<String, String>> mContactParamsProvider;

  private final Provider<ContactUsApi> mContactUsApiProvider;

  private final Provider<InDeviceSettings> mSettingsProvider;

  private final Provider<Map<String, String>> mSkipperParamsProvider;

  private final Provider<SupportUrlsApi> mSupportUrlsApiProvider;

  /**
   * Private, so instances come only from create.
   */
  private SupportSiteRouterFragment_MembersInjector(
      Provider<Map<String, String>> mContactParamsProvider,
      Provider<ContactUsApi> mContactUsApiProvider, Provider<InDeviceSettings> mSettingsProvider,
      Provider<Map<String, String>> mSkipperParamsProvider,
      Provider<SupportUrlsApi> mSupportUrlsApiProvider) {
    this.mContactParamsProvider = mContactParamsProvider;
    this.mContactUsApiProvider = mContactUsApiProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mSkipperParamsProvider = mSkipperParamsProvider;
    this.mSupportUrlsApiProvider = mSupportUrlsApiProvider;
  }

  public static MembersInjector<SupportSiteRouterFragment> create(
      Provider<Map<String, String>> mContactParamsProvider,
      Provider<ContactUsApi> mContactUsApiProvider, Provider<InDeviceSettings> mSettingsProvider,
      Provider<Map<String, String>> mSkipperParamsProvider,
      Provider<SupportUrlsApi> mSupportUrlsApiProvider) {
    return new SupportSiteRouterFragment_MembersInjector(mContactParamsProvider, mContactUsApiProvider, mSettingsProvider, mSkipperParamsProvider, mSupportUrlsApiProvider);
  }

  @Override
  public void injectMembers(SupportSiteRouterFragment instance) {
    injectMContactParams(instance, mContactParamsProvider.get());
    injectMContactUsApi(instance, mContactUsApiProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMSkipperParams(instance, mSkipperParamsProvider.get());
    injectMSupportUrlsApi(instance, mSupportUrlsApiProvider.get());
  }

  @Contact
  public static void injectMContactParams(SupportSiteRouterFragment instance,
      Map<String, String> mContactParams) {
    // Direct assignment is possible only because the field is package-private and in the same
    // package.
    instance.mContactParams = mContactParams;
  }

  public static void injectMContactUsApi(SupportSiteRouterFragment instance,
      ContactUsApi mContactUsApi) {
    instance.mContactUsApi = mContactUsApi;
  }

  public static void injectMSettings(SupportSiteRouterFragment instance,
      InDeviceSettings mSettings) {
    instance.mSettings = mSettings;
  }

  @Article
  public static void injectMSkipperParams(SupportSiteRouterFragment instance,
      Map<String, String> mSkipperParams) {
    instance.mSkipperParams = mSkipperParams;
  }

  public static void injectMSupportUrlsApi(SupportSiteRouterFragment instance,
      SupportUrlsApi mSupportUrlsApi) {
    instance.mSupportUrlsApi = mSupportUrlsApi;
  }
}
