/*
 * Fills the injected fields of an AbstractTitleFragment from fifteen providers, one provider per
 * field. create builds the injector from the providers. injectMembers takes one value from each
 * provider in declaration order and hands it to a matching static inject method, which assigns the
 * field. The static methods are public so subclass injectors can reuse them, as
 * AppIssuesFragment_MembersInjector does, instead of repeating the assignments. Three of the
 * providers supply Map<String, String> values and are told apart only by the qualifier annotations
 * on their inject methods.
 */
package com.velnenor.support.fragment;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.injection.scopes.Contact;
import com.velnenor.support.injection.scopes.SkipperEtmParams;
import com.velnenor.support.injection.scopes.Survey;
import com.velnenor.support.server.communication.api.CategoryApi;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.SkipperApi;
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.WTIHApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Implements Dagger's MembersInjector, so a component can call injectMembers on a fragment
 * instance that was created elsewhere and set its fields after construction.
 */
public final class AbstractTitleFragment_MembersInjector implements MembersInjector<AbstractTitleFragment> {
  private final Provider<AnalysisRepository> mAnalysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * Has the same type as mSkipperEtmParamsProvider and mContactParamsProvider, so only the
   * parameter position in create and in the constructor keeps the three maps apart.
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
   * Private, so instances come only through create. The parameters are stored unchanged, and no
   * provider is queried until injectMembers runs.
   */
  private AbstractTitleFragment_MembersInjector(Provider<AnalysisRepository> mAnalysisRepositoryProvider, Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider, Provider<Map<String, String>> mSurveyParamsProvider, Provider<SurveyApi> mSurveyApiProvider, Provider<WTIHApi> mWTIHApiProvider, Provider<Gson> mGsonProvider, Provider<CategoryApi> mCategoryApiProvider, Provider<SkipperApi> mSkipperApiProvider, Provider<Map<String, String>> mSkipperEtmParamsProvider, Provider<ContactUsApi> mContactUsApiProvider, Provider<Connectable> mConnectableProvider, Provider<Map<String, String>> mContactParamsProvider, Provider<InDeviceSettings> mSettingsProvider, Provider<SharedPreferences> mSharedPrefsProvider, Provider<CTA> mCtaProvider) {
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
  }

  @Override
  public void injectMembers(AbstractTitleFragment instance) {
    // Each get call happens at injection time, so the value a field receives depends on how its
    // provider was bound. Every call to injectMembers asks each provider again and overwrites the
    // earlier field values.
    injectMAnalysisRepository(instance, mAnalysisRepositoryProvider.get());
    injectMAvailableUpdateInfoRepository(instance, mAvailableUpdateInfoRepositoryProvider.get());
    // The Survey-qualified map goes to mSurveyParams. Swapping it with one of the other map
    // providers would still compile but would put the wrong parameters in the field.
    injectMSurveyParams(instance, mSurveyParamsProvider.get());
    injectMSurveyApi(instance, mSurveyApiProvider.get());
    injectMWTIHApi(instance, mWTIHApiProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMCategoryApi(instance, mCategoryApiProvider.get());
    injectMSkipperApi(instance, mSkipperApiProvider.get());
    injectMSkipperEtmParams(instance, mSkipperEtmParamsProvider.get());
    injectMContactUsApi(instance, mContactUsApiProvider.get());
    injectMConnectable(instance, mConnectableProvider.get());
    injectMContactParams(instance, mContactParamsProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMSharedPrefs(instance, mSharedPrefsProvider.get());
    // Last field set. Injection returns nothing and does not check whether a provider handed back
    // null.
    injectMCta(instance, mCtaProvider.get());
  }

  /**
   * Static factory wrapping the private constructor. The argument order must match the field order
   * used above, because several parameters share a type.
   */
  public static MembersInjector<AbstractTitleFragment> create(Provider<AnalysisRepository> mAnalysisRepositoryProvider, Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider, Provider<Map<String, String>> mSurveyParamsProvider, Provider<SurveyApi> mSurveyApiProvider, Provider<WTIHApi> mWTIHApiProvider, Provider<Gson> mGsonProvider, Provider<CategoryApi> mCategoryApiProvider, Provider<SkipperApi> mSkipperApiProvider, Provider<Map<String, String>> mSkipperEtmParamsProvider, Provider<ContactUsApi> mContactUsApiProvider, Provider<Connectable> mConnectableProvider, Provider<Map<String, String>> mContactParamsProvider, Provider<InDeviceSettings> mSettingsProvider, Provider<SharedPreferences> mSharedPrefsProvider, Provider<CTA> mCtaProvider) {  
    return new AbstractTitleFragment_MembersInjector(mAnalysisRepositoryProvider, mAvailableUpdateInfoRepositoryProvider, mSurveyParamsProvider, mSurveyApiProvider, mWTIHApiProvider, mGsonProvider, mCategoryApiProvider, mSkipperApiProvider, mSkipperEtmParamsProvider, mContactUsApiProvider, mConnectableProvider, mContactParamsProvider, mSettingsProvider, mSharedPrefsProvider, mCtaProvider);
  }

  /**
   * Assigns the field directly, which compiles only because the field is not private and this
   * class shares its package. Subclass injectors call these same methods for the inherited fields.
   */
  public static void injectMAnalysisRepository(AbstractTitleFragment instance, AnalysisRepository mAnalysisRepository) {
    instance.mAnalysisRepository = mAnalysisRepository;
  }

  public static void injectMAvailableUpdateInfoRepository(AbstractTitleFragment instance, AvailableUpdateInfoRepository mAvailableUpdateInfoRepository) {
    instance.mAvailableUpdateInfoRepository = mAvailableUpdateInfoRepository;
  }

  @Survey
  public static void injectMSurveyParams(AbstractTitleFragment instance, Map<String, String> mSurveyParams) {
    instance.mSurveyParams = mSurveyParams;
  }

  public static void injectMSurveyApi(AbstractTitleFragment instance, SurveyApi mSurveyApi) {
    instance.mSurveyApi = mSurveyApi;
  }

  public static void injectMWTIHApi(AbstractTitleFragment instance, WTIHApi mWTIHApi) {
    instance.mWTIHApi = mWTIHApi;
  }

  public static void injectMGson(AbstractTitleFragment instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMCategoryApi(AbstractTitleFragment instance, CategoryApi mCategoryApi) {
    instance.mCategoryApi = mCategoryApi;
  }

  public static void injectMSkipperApi(AbstractTitleFragment instance, SkipperApi mSkipperApi) {
    instance.mSkipperApi = mSkipperApi;
  }

  @SkipperEtmParams
  public static void injectMSkipperEtmParams(AbstractTitleFragment instance, Map<String, String> mSkipperEtmParams) {
    instance.mSkipperEtmParams = mSkipperEtmParams;
  }

  public static void injectMContactUsApi(AbstractTitleFragment instance, ContactUsApi mContactUsApi) {
    instance.mContactUsApi = mContactUsApi;
  }

  /**
   * Connectable is set by plain assignment like the other fields; nothing here calls into it.
   */
  public static void injectMConnectable(AbstractTitleFragment instance, Connectable mConnectable) {
    instance.mConnectable = mConnectable;
  }

  @Contact
  public static void injectMContactParams(AbstractTitleFragment instance, Map<String, String> mContactParams) {
    instance.mContactParams = mContactParams;
  }

  public static void injectMSettings(AbstractTitleFragment instance, InDeviceSettings mSettings) {
    instance.mSettings = mSettings;
  }

  /**
   * mSharedPrefs receives the SharedPreferences from its provider; this injector does not read or
   * write any preference.
   */
  public static void injectMSharedPrefs(AbstractTitleFragment instance, SharedPreferences mSharedPrefs) {
    instance.mSharedPrefs = mSharedPrefs;
  }

  public static void injectMCta(AbstractTitleFragment instance, CTA mCta) {
    instance.mCta = mCta;
  }
}
