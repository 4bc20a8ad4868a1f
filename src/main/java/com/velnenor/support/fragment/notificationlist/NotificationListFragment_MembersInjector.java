/*
 * Fills the dependency fields of a NotificationListFragment from seventeen providers. The
 * constructor is private, so create is the only way to build the injector, and it only stores the
 * providers; nothing is resolved until injectMembers runs. injectMembers asks each provider for a
 * value and hands it to a static setter. The first fifteen values go through the
 * AbstractTitleFragment_MembersInjector setters, and the last two go through this class's own
 * setters for viewModelFactory and picasso. A fragment's fields are filled only after
 * injectMembers has been called on it.
 */
package com.velnenor.support.fragment.notificationlist;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.fragment.AbstractTitleFragment_MembersInjector;
import com.velnenor.support.server.communication.api.CategoryApi;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.SkipperApi;
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.WTIHApi;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

public final class NotificationListFragment_MembersInjector implements MembersInjector<NotificationListFragment> {
  /**
   * The fifteen providers from here through mCtaProvider feed the fields that
   * AbstractTitleFragment_MembersInjector sets, not fields declared by the notification list
   * fragment.
   */
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * Three providers have the same type Provider<Map<String, String>>: this one,
   * mSkipperEtmParamsProvider and mContactParamsProvider. The compiler cannot catch them being
   * swapped, so only argument position decides which map lands in which field.
   */
  private final Provider<Map<String, String>> mSurveyParamsProvider;

  private final Provider<SurveyApi> mSurveyApiProvider;

  private final Provider<WTIHApi> mWTIHApiProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<CategoryApi> mCategoryApiProvider;

  private final Provider<SkipperApi> mSkipperApiProvider;

  private final Provider<Map<String, String>> mSkipperEtmParamsProvider;

  private final Provider<ContactUsApi> mContactUsApiProvider;

  private final Provider<Connectable> mConnectableProvider;

  private final Provider<Map<String, String>> mContactParamsProvider;

  private final Provider<InDeviceSettings> mSettingsProvider;

  private final Provider<SharedPreferences> mSharedPrefsProvider;

  private final Provider<CTA> mCtaProvider;

  /**
   * This provider and picassoProvider feed fields that NotificationListFragment declares itself,
   * so they use this class's setters instead of the base ones.
   */
  private final Provider<NotificationListViewModelFactory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Argument order must match create exactly. For example, the 3rd, 9th and 12th arguments are the
   * survey, skipper-etm and contact maps, and shifting any of them would compile but cross-wire
   * the maps.
   */
  private NotificationListFragment_MembersInjector(Provider<AnalysisRepository> mAnalysisRepositoryProvider, Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider, Provider<Map<String, String>> mSurveyParamsProvider, Provider<SurveyApi> mSurveyApiProvider, Provider<WTIHApi> mWTIHApiProvider, Provider<Gson> mGsonProvider, Provider<CategoryApi> mCategoryApiProvider, Provider<SkipperApi> mSkipperApiProvider, Provider<Map<String, String>> mSkipperEtmParamsProvider, Provider<ContactUsApi> mContactUsApiProvider, Provider<Connectable> mConnectableProvider, Provider<Map<String, String>> mContactParamsProvider, Provider<InDeviceSettings> mSettingsProvider, Provider<SharedPreferences> mSharedPrefsProvider, Provider<CTA> mCtaProvider, Provider<NotificationListViewModelFactory> viewModelFactoryProvider, Provider<Picasso> picassoProvider) {
    this.mAnalysisRepositoryProvider = mAnalysisRepositoryProvider;
    this.mAvailableUpdateInfoRepositoryProvider = mAvailableUpdateInfoRepositoryProvider;
    this.mSurveyParamsProvider = mSurveyParamsProvider;
    this.mSurveyApiProvider = mSurveyApiProvider;
    this.mWTIHApiProvider = mWTIHApiProvider;
    this.mGsonProvider = mGsonProvider;
    this.mCategoryApiProvider = mCategoryApiProvider;
    this.mSkipperApiProvider = mSkipperApiProvider;
    this.mSkipperEtmParamsProvider = mSkipperEtmParamsProvider;
    this.mContactUsApiProvider = mContactUsApiProvider;
    this.mConnectableProvider = mConnectableProvider;
    this.mContactParamsProvider = mContactParamsProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mSharedPrefsProvider = mSharedPrefsProvider;
    this.mCtaProvider = mCtaProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(NotificationListFragment instance) {
    AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, mAnalysisRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, mAvailableUpdateInfoRepositoryProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, mSurveyParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, mSurveyApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, mWTIHApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, mCategoryApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, mSkipperApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, mSkipperEtmParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, mContactUsApiProvider.get());
    AbstractTitleFragment_MembersInjector.injectMConnectable(instance, mConnectableProvider.get());
    AbstractTitleFragment_MembersInjector.injectMContactParams(instance, mContactParamsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSettings(instance, mSettingsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, mSharedPrefsProvider.get());
    AbstractTitleFragment_MembersInjector.injectMCta(instance, mCtaProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Passes its seventeen providers straight to the private constructor in the same order, without
   * resolving any of them.
   */
  public static MembersInjector<NotificationListFragment> create(
      Provider<AnalysisRepository> mAnalysisRepositoryProvider,
      Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider,
      Provider<Map<String, String>> mSurveyParamsProvider, Provider<SurveyApi> mSurveyApiProvider,
      Provider<WTIHApi> mWTIHApiProvider, Provider<Gson> mGsonProvider,
      Provider<CategoryApi> mCategoryApiProvider, Provider<SkipperApi> mSkipperApiProvider,
      Provider<Map<String, String>> mSkipperEtmParamsProvider,
      Provider<ContactUsApi> mContactUsApiProvider, Provider<Connectable> mConnectableProvider,
      Provider<Map<String, String>> mContactParamsProvider,
      Provider<InDeviceSettings> mSettingsProvider,
      Provider<SharedPreferences> mSharedPrefsProvider, Provider<CTA> mCtaProvider,
      Provider<NotificationListViewModelFactory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new NotificationListFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider, viewModelFactoryProvider, picassoProvider);
  }

  /**
   * Static and public, so the field can be set by any caller that holds a fragment and a factory,
   * with no provider involved. It writes the field directly, which requires viewModelFactory to be
   * visible from this package.
   */
  public static void injectViewModelFactory(NotificationListFragment instance,
      NotificationListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct field write as injectViewModelFactory, here for the Picasso image loader.
   */
  public static void injectPicasso(NotificationListFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
