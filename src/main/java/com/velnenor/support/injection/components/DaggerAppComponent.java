/*
 * Builds and holds the application-wide Dagger object graph. The builder takes the
 * InDeviceApplication and creates the six modules, then AppComponentImpl wires every module
 * factory into Provider fields across three initialize steps, which must run in order because
 * later factories capture earlier Provider fields. Providers wrapped in DoubleCheck give one
 * cached instance per component, while bare factories and the hand-written constructors build a
 * new object on each request. Provision methods hand out those instances, and inject methods fill
 * fields of the application and three jobs. Seven per-class subcomponent factories, reached
 * through a DispatchingAndroidInjector placed in the application, inject activities, receivers and
 * the messaging service from the same shared Providers.
 */
package com.velnenor.support.injection.components;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.diagnostics.idd.Clock;
import com.velnenor.diagnostics.idd.IddDataRepository;
import com.velnenor.diagnostics.idd.IddFileProvider;
import com.velnenor.diagnostics.report.DeviceFactsCollectorDataProvider;
import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.InDeviceApplication_MembersInjector;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.activities.AbstractNavigateActivity_MembersInjector;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.activities.InDeviceMainActivity_MembersInjector;
import com.velnenor.support.activities.InDeviceStartupActivity;
import com.velnenor.support.activities.InDeviceStartupActivity_MembersInjector;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.fragment.TestResultHandler;
import com.velnenor.support.fragment.debug.DebugConfig;
import com.velnenor.support.injection.modules.AppConfigModule;
import com.velnenor.support.injection.modules.AppConfigModule_ProvidesAppConfigApiBaseUrlFactory;
import com.velnenor.support.injection.modules.AppConfigModule_ProvidesAppConfigApiFactory;
import com.velnenor.support.injection.modules.AppModule;
import com.velnenor.support.injection.modules.AppModule_ProvideAnalysisRepositoryFactory;
import com.velnenor.support.injection.modules.AppModule_ProvideAppUpdateManagerFactory;
import com.velnenor.support.injection.modules.AppModule_ProvideApplicationFactory;
import com.velnenor.support.injection.modules.AppModule_ProvideAvailableUpdateInfoRepositoryFactory;
import com.velnenor.support.injection.modules.AppModule_ProvideCMFactory;
import com.velnenor.support.injection.modules.AppModule_ProvideClockFactory;
import com.velnenor.support.injection.modules.AppModule_ProvideConnectableFactory;
import com.velnenor.support.injection.modules.AppModule_ProvideContextFactory;
import com.velnenor.support.injection.modules.AppModule_ProvideDeviceFactsCollectorDataProviderFactory;
import com.velnenor.support.injection.modules.AppModule_ProvideFeedbackQuestionsRepositoryFactory;
import com.velnenor.support.injection.modules.AppModule_ProvideIddDataRepositoryFactory;
import com.velnenor.support.injection.modules.AppModule_ProvideIddFileProviderFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidePackageManagerFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidePicassoFactory;
import com.velnenor.support.injection.modules.AppModule_ProvideRemoteMessageHandlerFactoryFactory;
import com.velnenor.support.injection.modules.AppModule_ProvideSettingsFactory;
import com.velnenor.support.injection.modules.AppModule_ProvideSharedPreferencesFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesCacheAndLocaleInterceptorFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesCacheFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesCachingHttpClientFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesCertificatePinnerFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesCtaFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesDebugConfigFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesGsonConverterFactoryFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesGsonFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesGzipSupportedCachingHttpClientFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesJobSchedulerFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesRetrofitBuilderFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesRetrofitBuilderNoTimeoutFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesRetrofitBuilderNoTimeoutGzipSupportedFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesRxJava3CallAdapterFactoryFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesSecretManagerFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesSecretProvidersFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesTestResultHandlerFactory;
import com.velnenor.support.injection.modules.AppModule_ProvidesUUIDFactory;
import com.velnenor.support.injection.modules.BuildersModule_ContributesAbstractNavigateActivity;
import com.velnenor.support.injection.modules.BuildersModule_ContributesAutoActivateBroadcastReceiver;
import com.velnenor.support.injection.modules.BuildersModule_ContributesBootCompletedReceiver;
import com.velnenor.support.injection.modules.BuildersModule_ContributesCloudMessagingService;
import com.velnenor.support.injection.modules.BuildersModule_ContributesInDeviceMainActivity;
import com.velnenor.support.injection.modules.BuildersModule_ContributesInDeviceStartupActivity;
import com.velnenor.support.injection.modules.BuildersModule_ContributesPackageReceiver;
import com.velnenor.support.injection.modules.SupportUrlsModule;
import com.velnenor.support.injection.modules.SupportUrlsModule_ProvidesGetSupportUrlsApiFactory;
import com.velnenor.support.injection.modules.SupportUrlsModule_ProvidesGetSupportUrlsRetrofitFactory;
import com.velnenor.support.injection.modules.SupportUrlsModule_ProvidesGetSupportUrlsURLFactory;
import com.velnenor.support.injection.modules.WTIHModule;
import com.velnenor.support.injection.modules.WTIHModule_ProvidesContactRetrofitFactory;
import com.velnenor.support.injection.modules.WTIHModule_ProvidesContactUsURLFactory;
import com.velnenor.support.injection.modules.WTIHModule_ProvidesWtihMessageApiFactory;
import com.velnenor.support.injection.modules.fragment.QuestionModule;
import com.velnenor.support.injection.modules.fragment.QuestionModule_ProvidesQuestionsFactory;
import com.velnenor.support.injection.modules.fragment.QuestionModule_ProvidesQuestionsRetrofitFactory;
import com.velnenor.support.injection.modules.fragment.QuestionModule_ProvidesQuestionsURLFactory;
import com.velnenor.support.injection.modules.fragment.SoftwareInfoModule;
import com.velnenor.support.injection.modules.fragment.SoftwareInfoModule_ProvidesSWReleaseParamsFactory;
import com.velnenor.support.injection.modules.fragment.SoftwareInfoModule_ProvidesSoftwareAvailabilityFactory;
import com.velnenor.support.injection.modules.fragment.SoftwareInfoModule_ProvidesSoftwareAvailabilityRetrofitFactory;
import com.velnenor.support.injection.modules.fragment.SoftwareInfoModule_ProvidesSoftwareAvailabilityURLFactory;
import com.velnenor.support.receivers.AutoActivateBroadcastReceiver;
import com.velnenor.support.receivers.AutoActivateBroadcastReceiver_MembersInjector;
import com.velnenor.support.receivers.BootCompletedReceiver;
import com.velnenor.support.receivers.BootCompletedReceiver_MembersInjector;
import com.velnenor.support.receivers.PackageReceiver;
import com.velnenor.support.receivers.PackageReceiver_MembersInjector;
import com.velnenor.support.server.communication.api.ConfigApi;
import com.velnenor.support.server.communication.api.QuestionsApi;
import com.velnenor.support.server.communication.api.SupportUrlsApi;
import com.velnenor.support.server.communication.api.SwInfoApi;
import com.velnenor.support.server.communication.api.WTIHApi;
import com.velnenor.support.service.AppConfigSyncJob;
import com.velnenor.support.service.AppConfigSyncJob_MembersInjector;
import com.velnenor.support.service.RestartReminderJob;
import com.velnenor.support.service.RestartReminderJob_MembersInjector;
import com.velnenor.support.service.RestartReminderScheduler;
import com.velnenor.support.service.SyncJob_MembersInjector;
import com.velnenor.support.service.cloudMessaging.CloudMessagingService;
import com.velnenor.support.service.cloudMessaging.CloudMessagingService_MembersInjector;
import com.velnenor.support.service.cloudMessaging.CustomNotificationMessageHandler;
import com.velnenor.support.service.cloudMessaging.CustomNotificationMessageHandler_Factory;
import com.velnenor.support.service.cloudMessaging.DynamicSurveyMessageHandler;
import com.velnenor.support.service.cloudMessaging.DynamicSurveyMessageHandler_Factory;
import com.velnenor.support.service.cloudMessaging.FcmNotificationMessageHandler;
import com.velnenor.support.service.cloudMessaging.FcmNotificationMessageHandler_Factory;
import com.velnenor.support.service.cloudMessaging.RemoteMessageHandlerFactory;
import com.velnenor.support.service.cloudMessaging.ScreenCaptureMessageHandler;
import com.velnenor.support.service.cloudMessaging.ScreenCaptureMessageHandler_Factory;
import com.velnenor.support.service.cloudMessaging.SingleActionMessageHandler;
import com.velnenor.support.service.cloudMessaging.SingleActionMessageHandler_Factory;
import com.velnenor.support.service.cloudMessaging.ViewAppNamesMessageHandler;
import com.velnenor.support.service.cloudMessaging.ViewAppNamesMessageHandler_Factory;
import com.velnenor.support.service.questions.FeedbackQuestionsRepository;
import com.velnenor.support.service.questions.FeedbackQuestionsSyncJob;
import com.velnenor.support.service.questions.FeedbackQuestionsSyncJob_MembersInjector;
import com.velnenor.support.util.InAppUpdateViewModelFactory;
import com.velnenor.support.util.appconfig.AppConfigRepository;
import com.velnenor.support.util.security.SecretManager;
import com.velnenor.support.util.security.SecretProvider;
import com.velnenor.support.util.update.UpdateCheck;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry point for the graph; the private constructor means the only way in is the static builder()
 * method below.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new Builder, so each build() makes a separate graph with its own cached
   * singletons; two components built from two builders never share a SharedPreferences,
   * OkHttpClient or Gson instance.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required input, the application, before build() creates the component.
   */
  private static final class Builder implements AppComponent.Builder {
    private InDeviceApplication application;

    @Override
    public Builder application(InDeviceApplication application) {
      // Preconditions.checkNotNull rejects a null application right away with a
      // NullPointerException rather than at build time. Calling this twice keeps only the last
      // value, and returning this allows chained calls.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Fails with an IllegalStateException when application(...) was never called, so
      // builder().build() on its own never yields a half-wired component.
      Preconditions.checkBuilderRequirement(application, InDeviceApplication.class);
      // Every module is made here through its no-argument constructor, so a caller can't supply a
      // module with different state; the six instances are handed to all three initialize steps.
      return new AppComponentImpl(new AppModule(), new WTIHModule(), new SupportUrlsModule(), new AppConfigModule(), new SoftwareInfoModule(), new QuestionModule(), application);
    }
  }

  /**
   * Holds every Provider for the graph. The fields are package-private so the nested subcomponent
   * classes can read them directly through their appComponentImpl reference instead of holding
   * copies of their own.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept as a plain field so application() and the activity injectors read the instance without
     * going through applicationProvider.
     */
    private final InDeviceApplication application;

    /**
     * Self-reference that the anonymous subcomponent-factory providers pass on, so each factory
     * they make points back at this component's Provider fields.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Every Provider field below stays null until its initialize step assigns it; anything that
     * reads a field before that point, such as a factory created earlier in the sequence, would
     * capture null.
     */
    Provider<SharedPreferences> provideSharedPreferencesProvider;

    Provider<UUID> providesUUIDProvider;

    Provider<Cache> providesCacheProvider;

    Provider<Context> provideContextProvider;

    Provider<ConnectivityManager> provideCMProvider;

    Provider<Connectable> provideConnectableProvider;

    Provider<List<SecretProvider>> providesSecretProvidersProvider;

    Provider<SecretManager> providesSecretManagerProvider;

    Provider<InDeviceApplication> applicationProvider;

    Provider<Interceptor> providesCacheAndLocaleInterceptorProvider;

    Provider<CertificatePinner> providesCertificatePinnerProvider;

    /**
     * Caching client used by Picasso, the two timeout-related Retrofit builders and the client()
     * provision method.
     */
    Provider<OkHttpClient> providesCachingHttpClientProvider;

    Provider<Picasso> providePicassoProvider;

    Provider<RxJava3CallAdapterFactory> providesRxJava3CallAdapterFactoryProvider;

    Provider<GsonConverterFactory> providesGsonConverterFactoryProvider;

    /**
     * Shared Retrofit builders; the plain one is the base for the config, questions, support-URL,
     * contact and software-availability Retrofit factories, so all of them receive the same
     * Builder object.
     */
    Provider<Retrofit.Builder> providesRetrofitBuilderProvider;

    Provider<Retrofit.Builder> providesRetrofitBuilderNoTimeoutProvider;

    /**
     * Second client built from the same cache, interceptor and pinner providers as the caching
     * client; only the no-timeout gzip Retrofit builder uses it.
     */
    Provider<OkHttpClient> providesGzipSupportedCachingHttpClientProvider;

    Provider<Retrofit.Builder> providesRetrofitBuilderNoTimeoutGzipSupportedProvider;

    Provider<InDeviceSettings> provideSettingsProvider;

    /**
     * These seven factory providers are not wrapped in DoubleCheck, so each get() builds a new,
     * stateless subcomponent factory bound to this component.
     */
    Provider<BuildersModule_ContributesAbstractNavigateActivity.AbstractNavigateActivitySubcomponent.Factory> abstractNavigateActivitySubcomponentFactoryProvider;

    Provider<BuildersModule_ContributesInDeviceMainActivity.InDeviceMainActivitySubcomponent.Factory> inDeviceMainActivitySubcomponentFactoryProvider;

    Provider<BuildersModule_ContributesInDeviceStartupActivity.InDeviceStartupActivitySubcomponent.Factory> inDeviceStartupActivitySubcomponentFactoryProvider;

    Provider<BuildersModule_ContributesAutoActivateBroadcastReceiver.AutoActivateBroadcastReceiverSubcomponent.Factory> autoActivateBroadcastReceiverSubcomponentFactoryProvider;

    Provider<BuildersModule_ContributesBootCompletedReceiver.BootCompletedReceiverSubcomponent.Factory> bootCompletedReceiverSubcomponentFactoryProvider;

    Provider<BuildersModule_ContributesPackageReceiver.PackageReceiverSubcomponent.Factory> packageReceiverSubcomponentFactoryProvider;

    Provider<BuildersModule_ContributesCloudMessagingService.CloudMessagingServiceSubcomponent.Factory> cloudMessagingServiceSubcomponentFactoryProvider;

    Provider<Retrofit> providesContactRetrofitProvider;

    Provider<WTIHApi> providesWtihMessageApiProvider;

    Provider<Gson> providesGsonProvider;

    Provider<IddFileProvider> provideIddFileProvider;

    Provider<Clock> provideClockProvider;

    Provider<IddDataRepository> provideIddDataRepositoryProvider;

    Provider<AnalysisRepository> provideAnalysisRepositoryProvider;

    Provider<JobScheduler> providesJobSchedulerProvider;

    Provider<CTA> providesCtaProvider;

    Provider<ConfigApi> providesAppConfigApiProvider;

    Provider<String> providesAppConfigApiBaseUrlProvider;

    Provider<DebugConfig> providesDebugConfigProvider;

    Provider<Retrofit> providesQuestionsRetrofitProvider;

    Provider<String> providesQuestionsURLProvider;

    Provider<QuestionsApi> providesQuestionsProvider;

    Provider<FeedbackQuestionsRepository> provideFeedbackQuestionsRepositoryProvider;

    Provider<PackageManager> providePackageManagerProvider;

    Provider<Retrofit> providesGetSupportUrlsRetrofitProvider;

    Provider<String> providesGetSupportUrlsURLProvider;

    Provider<SupportUrlsApi> providesGetSupportUrlsApiProvider;

    Provider<Application> provideApplicationProvider;

    Provider<String> providesContactUsURLProvider;

    Provider<AvailableUpdateInfoRepository> provideAvailableUpdateInfoRepositoryProvider;

    Provider<DeviceFactsCollectorDataProvider> provideDeviceFactsCollectorDataProvider;

    Provider<AppUpdateManager> provideAppUpdateManagerProvider;

    Provider<TestResultHandler> providesTestResultHandlerProvider;

    /**
     * The software-availability URL, Retrofit and API providers are bare factories, so every get()
     * reruns the module method rather than returning a cached value.
     */
    Provider<String> providesSoftwareAvailabilityURLProvider;

    Provider<Retrofit> providesSoftwareAvailabilityRetrofitProvider;

    Provider<SwInfoApi> providesSoftwareAvailabilityProvider;

    Provider<Map<String, String>> providesSWReleaseParamsProvider;

    /**
     * The six message-handler providers are bare factories too; each get() constructs a new
     * handler from the cached context, preferences or application.
     */
    Provider<ViewAppNamesMessageHandler> viewAppNamesMessageHandlerProvider;

    Provider<ScreenCaptureMessageHandler> screenCaptureMessageHandlerProvider;

    Provider<SingleActionMessageHandler> singleActionMessageHandlerProvider;

    Provider<CustomNotificationMessageHandler> customNotificationMessageHandlerProvider;

    Provider<DynamicSurveyMessageHandler> dynamicSurveyMessageHandlerProvider;

    Provider<FcmNotificationMessageHandler> fcmNotificationMessageHandlerProvider;

    /**
     * Cached factory that the messaging service receives; it holds the six handler providers
     * rather than handler instances.
     */
    Provider<RemoteMessageHandlerFactory> provideRemoteMessageHandlerFactoryProvider;

    AppComponentImpl(AppModule appModuleParam, WTIHModule wTIHModuleParam,
        SupportUrlsModule supportUrlsModuleParam, AppConfigModule appConfigModuleParam,
        SoftwareInfoModule softwareInfoModuleParam, QuestionModule questionModuleParam,
        InDeviceApplication applicationParam) {
      this.application = applicationParam;
      // The three steps must run in this order: initialize2 reads providesRetrofitBuilderProvider
      // and provideContextProvider set in initialize, and initialize3 reads
      // providesSoftwareAvailabilityProvider and providesGsonProvider set in initialize2. Swapping
      // them would pass null providers into factories.
      initialize(appModuleParam, wTIHModuleParam, supportUrlsModuleParam, appConfigModuleParam, softwareInfoModuleParam, questionModuleParam, applicationParam);
      initialize2(appModuleParam, wTIHModuleParam, supportUrlsModuleParam, appConfigModuleParam, softwareInfoModuleParam, questionModuleParam, applicationParam);
      initialize3(appModuleParam, wTIHModuleParam, supportUrlsModuleParam, appConfigModuleParam, softwareInfoModuleParam, questionModuleParam, applicationParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final WTIHModule wTIHModuleParam,
        final SupportUrlsModule supportUrlsModuleParam,
        final AppConfigModule appConfigModuleParam,
        final SoftwareInfoModule softwareInfoModuleParam,
        final QuestionModule questionModuleParam, final InDeviceApplication applicationParam) {
      // Wraps the already-built application so factories can depend on it like any other Provider;
      // every provider that needs the application reads this one.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Context comes from the application and is cached. Nearly every later provider depends on
      // it, which is why it is created right after applicationProvider.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModuleParam, provideContextProvider));
      // Wrapping in DoubleCheck means the module runs once and uuid() returns the same UUID for
      // the life of this component, not a new one per call.
      this.providesUUIDProvider = DoubleCheck.provider(AppModule_ProvidesUUIDFactory.create(appModuleParam));
      this.providesCacheProvider = DoubleCheck.provider(AppModule_ProvidesCacheFactory.create(appModuleParam, provideContextProvider));
      this.provideCMProvider = DoubleCheck.provider(AppModule_ProvideCMFactory.create(appModuleParam, provideContextProvider));
      // Connectable is built on the cached ConnectivityManager provider, so the chain application
      // to context to ConnectivityManager to Connectable resolves lazily on the first get().
      this.provideConnectableProvider = DoubleCheck.provider(AppModule_ProvideConnectableFactory.create(appModuleParam, provideCMProvider));
      this.providesSecretProvidersProvider = DoubleCheck.provider(AppModule_ProvidesSecretProvidersFactory.create(appModuleParam, provideContextProvider));
      // The secret manager captures the cached list of secret providers, so the list is built once
      // from the context and shared.
      this.providesSecretManagerProvider = DoubleCheck.provider(AppModule_ProvidesSecretManagerFactory.create(appModuleParam, providesSecretProvidersProvider));
      // The interceptor needs the Connectable, application, secret manager and context providers,
      // so all four must already be assigned above this line.
      this.providesCacheAndLocaleInterceptorProvider = DoubleCheck.provider(AppModule_ProvidesCacheAndLocaleInterceptorFactory.create(appModuleParam, provideConnectableProvider, applicationProvider, providesSecretManagerProvider, provideContextProvider));
      this.providesCertificatePinnerProvider = DoubleCheck.provider(AppModule_ProvidesCertificatePinnerFactory.create(appModuleParam));
      // On the first get() the client asks for the cache, the interceptor and the pinner in turn;
      // the interceptor in turn pulls the Connectable and secret manager, so one call can build
      // several objects. Later calls return the cached client.
      this.providesCachingHttpClientProvider = DoubleCheck.provider(AppModule_ProvidesCachingHttpClientFactory.create(appModuleParam, providesCacheProvider, providesCacheAndLocaleInterceptorProvider, providesCertificatePinnerProvider));
      // Picasso receives the same caching client provider, so image downloads go through the same
      // cache, interceptor and certificate pinner as the API calls.
      this.providePicassoProvider = DoubleCheck.provider(AppModule_ProvidePicassoFactory.create(appModuleParam, providesCachingHttpClientProvider, provideContextProvider));
      this.providesRxJava3CallAdapterFactoryProvider = DoubleCheck.provider(AppModule_ProvidesRxJava3CallAdapterFactoryFactory.create(appModuleParam));
      this.providesGsonConverterFactoryProvider = DoubleCheck.provider(AppModule_ProvidesGsonConverterFactoryFactory.create(appModuleParam));
      // The plain and no-timeout builders are built by two different module methods from the same
      // client, call-adapter and converter providers, so they share those three objects but are
      // distinct cached Builders.
      this.providesRetrofitBuilderProvider = DoubleCheck.provider(AppModule_ProvidesRetrofitBuilderFactory.create(appModuleParam, providesCachingHttpClientProvider, providesRxJava3CallAdapterFactoryProvider, providesGsonConverterFactoryProvider));
      this.providesRetrofitBuilderNoTimeoutProvider = DoubleCheck.provider(AppModule_ProvidesRetrofitBuilderNoTimeoutFactory.create(appModuleParam, providesCachingHttpClientProvider, providesRxJava3CallAdapterFactoryProvider, providesGsonConverterFactoryProvider));
      // Takes the same Cache provider as the caching client, so both clients end up using one
      // Cache instance.
      this.providesGzipSupportedCachingHttpClientProvider = DoubleCheck.provider(AppModule_ProvidesGzipSupportedCachingHttpClientFactory.create(appModuleParam, providesCacheProvider, providesCacheAndLocaleInterceptorProvider, providesCertificatePinnerProvider));
      // Only this Retrofit builder uses the gzip-supporting client; the other two use the plain
      // caching client.
      this.providesRetrofitBuilderNoTimeoutGzipSupportedProvider = DoubleCheck.provider(AppModule_ProvidesRetrofitBuilderNoTimeoutGzipSupportedFactory.create(appModuleParam, providesGzipSupportedCachingHttpClientProvider, providesRxJava3CallAdapterFactoryProvider, providesGsonConverterFactoryProvider));
      // This factory needs no module instance, only the application provider; settings are then
      // cached and shared by the application, activities and receivers.
      this.provideSettingsProvider = DoubleCheck.provider(AppModule_ProvideSettingsFactory.create(applicationProvider));
      // A new AbstractNavigateActivitySubcomponentFactory is returned on each get(); since the
      // factory holds only the component reference, this costs only one small allocation per
      // injection.
      this.abstractNavigateActivitySubcomponentFactoryProvider = new Provider<BuildersModule_ContributesAbstractNavigateActivity.AbstractNavigateActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_ContributesAbstractNavigateActivity.AbstractNavigateActivitySubcomponent.Factory get() {
          return new AbstractNavigateActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.inDeviceMainActivitySubcomponentFactoryProvider = new Provider<BuildersModule_ContributesInDeviceMainActivity.InDeviceMainActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_ContributesInDeviceMainActivity.InDeviceMainActivitySubcomponent.Factory get() {
          return new InDeviceMainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.inDeviceStartupActivitySubcomponentFactoryProvider = new Provider<BuildersModule_ContributesInDeviceStartupActivity.InDeviceStartupActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_ContributesInDeviceStartupActivity.InDeviceStartupActivitySubcomponent.Factory get() {
          return new InDeviceStartupActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.autoActivateBroadcastReceiverSubcomponentFactoryProvider = new Provider<BuildersModule_ContributesAutoActivateBroadcastReceiver.AutoActivateBroadcastReceiverSubcomponent.Factory>() {
        @Override
        public BuildersModule_ContributesAutoActivateBroadcastReceiver.AutoActivateBroadcastReceiverSubcomponent.Factory get() {
          return new AutoActivateBroadcastReceiverSubcomponentFactory(appComponentImpl);
        }
      };
      this.bootCompletedReceiverSubcomponentFactoryProvider = new Provider<BuildersModule_ContributesBootCompletedReceiver.BootCompletedReceiverSubcomponent.Factory>() {
        @Override
        public BuildersModule_ContributesBootCompletedReceiver.BootCompletedReceiverSubcomponent.Factory get() {
          return new BootCompletedReceiverSubcomponentFactory(appComponentImpl);
        }
      };
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam, final WTIHModule wTIHModuleParam,
        final SupportUrlsModule supportUrlsModuleParam,
        final AppConfigModule appConfigModuleParam,
        final SoftwareInfoModule softwareInfoModuleParam,
        final QuestionModule questionModuleParam, final InDeviceApplication applicationParam) {
      // Same pattern as the five providers in initialize; splitting them across methods does not
      // change how they behave.
      this.packageReceiverSubcomponentFactoryProvider = new Provider<BuildersModule_ContributesPackageReceiver.PackageReceiverSubcomponent.Factory>() {
        @Override
        public BuildersModule_ContributesPackageReceiver.PackageReceiverSubcomponent.Factory get() {
          return new PackageReceiverSubcomponentFactory(appComponentImpl);
        }
      };
      this.cloudMessagingServiceSubcomponentFactoryProvider = new Provider<BuildersModule_ContributesCloudMessagingService.CloudMessagingServiceSubcomponent.Factory>() {
        @Override
        public BuildersModule_ContributesCloudMessagingService.CloudMessagingServiceSubcomponent.Factory get() {
          return new CloudMessagingServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // One Gson instance is shared by the feedback-questions and update-info repositories, the
      // test result handler, the application, the main activity and every AppConfigRepository made
      // below.
      this.providesGsonProvider = DoubleCheck.provider(AppModule_ProvidesGsonFactory.create(appModuleParam));
      // These two factories take no module instance, and both results are cached, so the Idd
      // repository and the analysis repository share one Clock.
      this.provideIddFileProvider = DoubleCheck.provider(AppModule_ProvideIddFileProviderFactory.create());
      this.provideClockProvider = DoubleCheck.provider(AppModule_ProvideClockFactory.create());
      // The Idd repository must be assigned before the next line because the analysis repository
      // factory captures this provider at creation.
      this.provideIddDataRepositoryProvider = DoubleCheck.provider(AppModule_ProvideIddDataRepositoryFactory.create(provideContextProvider, provideIddFileProvider, provideClockProvider));
      this.provideAnalysisRepositoryProvider = DoubleCheck.provider(AppModule_ProvideAnalysisRepositoryFactory.create(provideContextProvider, provideIddDataRepositoryProvider, provideClockProvider));
      this.providesJobSchedulerProvider = DoubleCheck.provider(AppModule_ProvidesJobSchedulerFactory.create(provideContextProvider));
      this.providesCtaProvider = DoubleCheck.provider(AppModule_ProvidesCtaFactory.create(provideContextProvider));
      // The base-URL provider is assigned first because the API factory on the next line captures
      // it along with the shared Retrofit builder.
      this.providesAppConfigApiBaseUrlProvider = DoubleCheck.provider(AppConfigModule_ProvidesAppConfigApiBaseUrlFactory.create(appConfigModuleParam, provideContextProvider));
      this.providesAppConfigApiProvider = DoubleCheck.provider(AppConfigModule_ProvidesAppConfigApiFactory.create(appConfigModuleParam, providesAppConfigApiBaseUrlProvider, providesRetrofitBuilderProvider));
      this.providesDebugConfigProvider = DoubleCheck.provider(AppModule_ProvidesDebugConfigFactory.create(provideContextProvider));
      // The questions chain runs URL, then Retrofit, then API, each capturing the provider above
      // it; the support-URL and contact chains below follow the same order for the same reason.
      this.providesQuestionsURLProvider = DoubleCheck.provider(QuestionModule_ProvidesQuestionsURLFactory.create(questionModuleParam, provideContextProvider));
      this.providesQuestionsRetrofitProvider = DoubleCheck.provider(QuestionModule_ProvidesQuestionsRetrofitFactory.create(questionModuleParam, providesQuestionsURLProvider, providesRetrofitBuilderProvider));
      this.providesQuestionsProvider = DoubleCheck.provider(QuestionModule_ProvidesQuestionsFactory.create(questionModuleParam, providesQuestionsRetrofitProvider));
      // The repository is built only from Gson and SharedPreferences; the questions API reaches
      // FeedbackQuestionsSyncJob as a separate field.
      this.provideFeedbackQuestionsRepositoryProvider = DoubleCheck.provider(AppModule_ProvideFeedbackQuestionsRepositoryFactory.create(providesGsonProvider, provideSharedPreferencesProvider));
      this.providePackageManagerProvider = DoubleCheck.provider(AppModule_ProvidePackageManagerFactory.create(appModuleParam, provideContextProvider));
      this.providesGetSupportUrlsURLProvider = DoubleCheck.provider(SupportUrlsModule_ProvidesGetSupportUrlsURLFactory.create(supportUrlsModuleParam, provideContextProvider));
      this.providesGetSupportUrlsRetrofitProvider = DoubleCheck.provider(SupportUrlsModule_ProvidesGetSupportUrlsRetrofitFactory.create(supportUrlsModuleParam, providesGetSupportUrlsURLProvider, providesRetrofitBuilderProvider));
      this.providesGetSupportUrlsApiProvider = DoubleCheck.provider(SupportUrlsModule_ProvidesGetSupportUrlsApiFactory.create(supportUrlsModuleParam, providesGetSupportUrlsRetrofitProvider));
      this.providesContactUsURLProvider = DoubleCheck.provider(WTIHModule_ProvidesContactUsURLFactory.create(wTIHModuleParam, provideContextProvider));
      this.providesContactRetrofitProvider = DoubleCheck.provider(WTIHModule_ProvidesContactRetrofitFactory.create(wTIHModuleParam, providesContactUsURLProvider, providesRetrofitBuilderProvider));
      this.providesWtihMessageApiProvider = DoubleCheck.provider(WTIHModule_ProvidesWtihMessageApiFactory.create(wTIHModuleParam, providesContactRetrofitProvider));
      // These three are not wrapped in DoubleCheck, so a get() on
      // providesSoftwareAvailabilityProvider reruns the chain: the URL method, then a new Retrofit
      // from the shared builder, then a new SwInfoApi.
      this.providesSoftwareAvailabilityURLProvider = SoftwareInfoModule_ProvidesSoftwareAvailabilityURLFactory.create(softwareInfoModuleParam, provideContextProvider);
      this.providesSoftwareAvailabilityRetrofitProvider = SoftwareInfoModule_ProvidesSoftwareAvailabilityRetrofitFactory.create(softwareInfoModuleParam, providesSoftwareAvailabilityURLProvider, providesRetrofitBuilderProvider);
      this.providesSoftwareAvailabilityProvider = SoftwareInfoModule_ProvidesSoftwareAvailabilityFactory.create(softwareInfoModuleParam, providesSoftwareAvailabilityRetrofitProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final AppModule appModuleParam, final WTIHModule wTIHModuleParam,
        final SupportUrlsModule supportUrlsModuleParam,
        final AppConfigModule appConfigModuleParam,
        final SoftwareInfoModule softwareInfoModuleParam,
        final QuestionModule questionModuleParam, final InDeviceApplication applicationParam) {
      // Unscoped, so the release-parameter map is rebuilt from the context each time it is
      // requested.
      this.providesSWReleaseParamsProvider = SoftwareInfoModule_ProvidesSWReleaseParamsFactory.create(softwareInfoModuleParam, provideContextProvider);
      // The repository itself is cached, but it receives the unscoped software-availability and
      // release-parameter providers rather than their values, along with the cached context,
      // preferences and Gson.
      this.provideAvailableUpdateInfoRepositoryProvider = DoubleCheck.provider(AppModule_ProvideAvailableUpdateInfoRepositoryFactory.create(provideContextProvider, provideSharedPreferencesProvider, providesGsonProvider, providesSoftwareAvailabilityProvider, providesSWReleaseParamsProvider));
      this.provideDeviceFactsCollectorDataProvider = DoubleCheck.provider(AppModule_ProvideDeviceFactsCollectorDataProviderFactory.create());
      // Cached, so the main activity's view-model factory and appUpdateManager() share one
      // AppUpdateManager.
      this.provideAppUpdateManagerProvider = DoubleCheck.provider(AppModule_ProvideAppUpdateManagerFactory.create(appModuleParam, provideContextProvider));
      // Built from the application provider and the shared Gson, and cached for
      // testResultHandler().
      this.providesTestResultHandlerProvider = DoubleCheck.provider(AppModule_ProvidesTestResultHandlerFactory.create(appModuleParam, applicationProvider, providesGsonProvider));
      // Handler factories are plain, so the remote-message factory gets a new handler from each
      // get() it makes.
      this.viewAppNamesMessageHandlerProvider = ViewAppNamesMessageHandler_Factory.create(provideContextProvider, provideSharedPreferencesProvider);
      this.screenCaptureMessageHandlerProvider = ScreenCaptureMessageHandler_Factory.create(provideContextProvider);
      this.singleActionMessageHandlerProvider = SingleActionMessageHandler_Factory.create(provideContextProvider);
      // Created here, ahead of the custom-notification and FCM handler factories that capture it;
      // it derives an Application from the same application provider rather than making a new
      // object.
      this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(applicationProvider));
      this.customNotificationMessageHandlerProvider = CustomNotificationMessageHandler_Factory.create(provideApplicationProvider);
      this.dynamicSurveyMessageHandlerProvider = DynamicSurveyMessageHandler_Factory.create(provideContextProvider);
      this.fcmNotificationMessageHandlerProvider = FcmNotificationMessageHandler_Factory.create(provideApplicationProvider);
      // Receives all six handler providers; the factory is cached, but because those providers are
      // unscoped it can get new handlers on each use.
      this.provideRemoteMessageHandlerFactoryProvider = DoubleCheck.provider(AppModule_ProvideRemoteMessageHandlerFactoryFactory.create(viewAppNamesMessageHandlerProvider, screenCaptureMessageHandlerProvider, singleActionMessageHandlerProvider, customNotificationMessageHandlerProvider, dynamicSurveyMessageHandlerProvider, fcmNotificationMessageHandlerProvider));
    }

    /**
     * Maps each injectable class to its subcomponent-factory provider. The expected size of 7
     * matches the seven put calls; Guava's build() throws IllegalArgumentException if the same
     * class key were put twice.
     */
    ImmutableMap mapOfClassOfAndProviderOfAndroidInjectorFactoryOfBuilder() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(7);
      builder.put(AbstractNavigateActivity.class, abstractNavigateActivitySubcomponentFactoryProvider);
      builder.put(InDeviceMainActivity.class, inDeviceMainActivitySubcomponentFactoryProvider);
      builder.put(InDeviceStartupActivity.class, inDeviceStartupActivitySubcomponentFactoryProvider);
      builder.put(AutoActivateBroadcastReceiver.class, autoActivateBroadcastReceiverSubcomponentFactoryProvider);
      builder.put(BootCompletedReceiver.class, bootCompletedReceiverSubcomponentFactoryProvider);
      builder.put(PackageReceiver.class, packageReceiverSubcomponentFactoryProvider);
      builder.put(CloudMessagingService.class, cloudMessagingServiceSubcomponentFactoryProvider);
      return builder.build();
    }

    /**
     * Hands the raw map back under the typed signature through an unchecked conversion; the
     * entries are the same seven providers.
     */
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return mapOfClassOfAndProviderOfAndroidInjectorFactoryOfBuilder();
    }

    /**
     * Builds a new DispatchingAndroidInjector on each call from the class-keyed map and an empty
     * string-keyed map, so lookups resolve only through the seven classes above. An object's exact
     * class picks its entry, so an InDeviceMainActivity uses its own subcomponent, not the
     * AbstractNavigateActivity one.
     */
    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Each provision method below returns whatever its Provider returns; for the
     * DoubleCheck-wrapped ones, repeated calls give the same object for the life of this
     * component.
     */
    @Override
    public SharedPreferences sharedPrefs() {
      return provideSharedPreferencesProvider.get();
    }

    @Override
    public UUID uuid() {
      return providesUUIDProvider.get();
    }

    @Override
    public Picasso picasso() {
      return providePicassoProvider.get();
    }

    @Override
    public Retrofit.Builder retrofitBuilder() {
      // All callers receive the same Retrofit.Builder object that the config, questions,
      // support-URL, contact and software-availability factories also use.
      return providesRetrofitBuilderProvider.get();
    }

    @Override
    public Retrofit.Builder retrofitBuilderNoTimeout() {
      return providesRetrofitBuilderNoTimeoutProvider.get();
    }

    @Override
    public Retrofit.Builder retrofitBuilderNoTimeoutGzipSupported() {
      return providesRetrofitBuilderNoTimeoutGzipSupportedProvider.get();
    }

    @Override
    public OkHttpClient client() {
      return providesCachingHttpClientProvider.get();
    }

    /**
     * The four inject overloads only forward to private helpers that set fields through the
     * members injectors and return the same instance.
     */
    @Override
    public void inject(InDeviceApplication app) {
      injectInDeviceApplication(app);
    }

    @Override
    public void inject(AppConfigSyncJob job) {
      injectAppConfigSyncJob(job);
    }

    @Override
    public void inject(FeedbackQuestionsSyncJob job) {
      injectFeedbackQuestionsSyncJob(job);
    }

    @Override
    public void inject(RestartReminderJob job) {
      injectRestartReminderJob(job);
    }

    @Override
    public Context context() {
      return provideContextProvider.get();
    }

    @Override
    public PackageManager packageManager() {
      return providePackageManagerProvider.get();
    }

    @Override
    public InDeviceSettings inDeviceSettings() {
      return provideSettingsProvider.get();
    }

    @Override
    public Connectable connectable() {
      return provideConnectableProvider.get();
    }

    @Override
    public SupportUrlsApi supportUrlsApi() {
      return providesGetSupportUrlsApiProvider.get();
    }

    @Override
    public WTIHApi wtihApi() {
      return providesWtihMessageApiProvider.get();
    }

    @Override
    public InDeviceApplication application() {
      // Returns the stored field rather than a Provider, the same object passed to the builder.
      return application;
    }

    @Override
    public Gson gson() {
      return providesGsonProvider.get();
    }

    @Override
    public AnalysisRepository analysisRepository() {
      return provideAnalysisRepositoryProvider.get();
    }

    @Override
    public AvailableUpdateInfoRepository availableUpdateInfoRepository() {
      return provideAvailableUpdateInfoRepositoryProvider.get();
    }

    @Override
    public FeedbackQuestionsRepository feedbackQuestionsRepository() {
      return provideFeedbackQuestionsRepositoryProvider.get();
    }

    @Override
    public DeviceFactsCollectorDataProvider deviceFactsCollectorDataProvider() {
      return provideDeviceFactsCollectorDataProvider.get();
    }

    @Override
    public JobScheduler jobScheduler() {
      return providesJobSchedulerProvider.get();
    }

    @Override
    public AppUpdateManager appUpdateManager() {
      return provideAppUpdateManagerProvider.get();
    }

    @Override
    public CTA cta() {
      return providesCtaProvider.get();
    }

    @Override
    public TestResultHandler testResultHandler() {
      return providesTestResultHandlerProvider.get();
    }

    @Override
    public DebugConfig debugConfig() {
      return providesDebugConfigProvider.get();
    }

    /**
     * Settings are injected first and the dispatching injector second; the injector is created
     * fresh here, and this is the only caller of dispatchingAndroidInjectorOfObject(). The
     * remaining four fields come from cached providers.
     */
    private InDeviceApplication injectInDeviceApplication(InDeviceApplication instance) {
      InDeviceApplication_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
      InDeviceApplication_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      InDeviceApplication_MembersInjector.injectSharedPrefs(instance, provideSharedPreferencesProvider.get());
      InDeviceApplication_MembersInjector.injectGson(instance, providesGsonProvider.get());
      InDeviceApplication_MembersInjector.injectAnalysisRepository(instance, provideAnalysisRepositoryProvider.get());
      InDeviceApplication_MembersInjector.injectJobScheduler(instance, providesJobSchedulerProvider.get());
      return instance;
    }

    /**
     * The SyncJob base-class field is set before the AppConfigSyncJob fields; each injection
     * builds a new AppConfigRepository, and with it a new RestartReminderScheduler.
     */
    private AppConfigSyncJob injectAppConfigSyncJob(AppConfigSyncJob instance) {
      SyncJob_MembersInjector.injectCta(instance, providesCtaProvider.get());
      AppConfigSyncJob_MembersInjector.injectConfigApi(instance, providesAppConfigApiProvider.get());
      AppConfigSyncJob_MembersInjector.injectAppConfigRepo(instance, appConfigRepository());
      return instance;
    }

    /**
     * Same base-class-first order as above; the questions API and repository both come from cached
     * providers, so every injected job shares them.
     */
    private FeedbackQuestionsSyncJob injectFeedbackQuestionsSyncJob(
        FeedbackQuestionsSyncJob instance) {
      SyncJob_MembersInjector.injectCta(instance, providesCtaProvider.get());
      FeedbackQuestionsSyncJob_MembersInjector.injectQuestionsApi(instance, providesQuestionsProvider.get());
      FeedbackQuestionsSyncJob_MembersInjector.injectQuestionsRepo(instance, provideFeedbackQuestionsRepositoryProvider.get());
      return instance;
    }

    /**
     * Needs only SharedPreferences; the job scheduler and debug config used for reminders reach
     * the scheduler through restartReminderScheduler() instead.
     */
    private RestartReminderJob injectRestartReminderJob(RestartReminderJob instance) {
      RestartReminderJob_MembersInjector.injectSharedPrefs(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Not cached: each call constructs a new RestartReminderScheduler, though every one receives
     * the same cached JobScheduler, SharedPreferences and DebugConfig.
     */
    RestartReminderScheduler restartReminderScheduler() {
      return new RestartReminderScheduler(providesJobSchedulerProvider.get(), provideSharedPreferencesProvider.get(), providesDebugConfigProvider.get());
    }

    /**
     * Also not cached, and it calls restartReminderScheduler() itself, so every
     * AppConfigRepository carries its own scheduler instance alongside the shared Gson and
     * preferences.
     */
    AppConfigRepository appConfigRepository() {
      return new AppConfigRepository(restartReminderScheduler(), providesGsonProvider.get(), provideSharedPreferencesProvider.get());
    }

    /**
     * Each create(...) rejects a null target with a NullPointerException and returns a
     * subcomponent bound to this component; the target is checked but not stored, and the six
     * factories below follow the same pattern.
     */
    private static final class AbstractNavigateActivitySubcomponentFactory implements BuildersModule_ContributesAbstractNavigateActivity.AbstractNavigateActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private AbstractNavigateActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public BuildersModule_ContributesAbstractNavigateActivity.AbstractNavigateActivitySubcomponent create(
          AbstractNavigateActivity activity) {
        Preconditions.checkNotNull(activity);
        return new AbstractNavigateActivitySubcomponentImpl(appComponentImpl, activity);
      }
    }

    private static final class InDeviceMainActivitySubcomponentFactory implements BuildersModule_ContributesInDeviceMainActivity.InDeviceMainActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private InDeviceMainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public BuildersModule_ContributesInDeviceMainActivity.InDeviceMainActivitySubcomponent create(
          InDeviceMainActivity activity) {
        Preconditions.checkNotNull(activity);
        return new InDeviceMainActivitySubcomponentImpl(appComponentImpl, activity);
      }
    }

    private static final class InDeviceStartupActivitySubcomponentFactory implements BuildersModule_ContributesInDeviceStartupActivity.InDeviceStartupActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private InDeviceStartupActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public BuildersModule_ContributesInDeviceStartupActivity.InDeviceStartupActivitySubcomponent create(
          InDeviceStartupActivity activity) {
        Preconditions.checkNotNull(activity);
        return new InDeviceStartupActivitySubcomponentImpl(appComponentImpl, activity);
      }
    }

    private static final class AutoActivateBroadcastReceiverSubcomponentFactory implements BuildersModule_ContributesAutoActivateBroadcastReceiver.AutoActivateBroadcastReceiverSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private AutoActivateBroadcastReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public BuildersModule_ContributesAutoActivateBroadcastReceiver.AutoActivateBroadcastReceiverSubcomponent create(
          AutoActivateBroadcastReceiver receiver) {
        Preconditions.checkNotNull(receiver);
        return new AutoActivateBroadcastReceiverSubcomponentImpl(appComponentImpl, receiver);
      }
    }

    private static final class BootCompletedReceiverSubcomponentFactory implements BuildersModule_ContributesBootCompletedReceiver.BootCompletedReceiverSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private BootCompletedReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public BuildersModule_ContributesBootCompletedReceiver.BootCompletedReceiverSubcomponent create(
          BootCompletedReceiver receiver) {
        Preconditions.checkNotNull(receiver);
        return new BootCompletedReceiverSubcomponentImpl(appComponentImpl, receiver);
      }
    }

    private static final class PackageReceiverSubcomponentFactory implements BuildersModule_ContributesPackageReceiver.PackageReceiverSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private PackageReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public BuildersModule_ContributesPackageReceiver.PackageReceiverSubcomponent create(
          PackageReceiver receiver) {
        Preconditions.checkNotNull(receiver);
        return new PackageReceiverSubcomponentImpl(appComponentImpl, receiver);
      }
    }

    private static final class CloudMessagingServiceSubcomponentFactory implements BuildersModule_ContributesCloudMessagingService.CloudMessagingServiceSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private CloudMessagingServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public BuildersModule_ContributesCloudMessagingService.CloudMessagingServiceSubcomponent create(
          CloudMessagingService service) {
        Preconditions.checkNotNull(service);
        return new CloudMessagingServiceSubcomponentImpl(appComponentImpl, service);
      }
    }

    /**
     * Keeps only the parent reference; every injected value comes from the parent's providers, so
     * nothing here is scoped to a single activity.
     */
    private static final class AbstractNavigateActivitySubcomponentImpl implements BuildersModule_ContributesAbstractNavigateActivity.AbstractNavigateActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final AbstractNavigateActivitySubcomponentImpl abstractNavigateActivitySubcomponentImpl = this;

      AbstractNavigateActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          AbstractNavigateActivity abstractNavigateActivityParam) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(AbstractNavigateActivity activity) {
        injectAbstractNavigateActivity(activity);
      }

      private AbstractNavigateActivity injectAbstractNavigateActivity(
          AbstractNavigateActivity instance) {
        // The application comes from the parent's field and the other four from cached providers,
        // so every navigating activity sees the same Connectable, settings, support-URL API and
        // preferences.
        AbstractNavigateActivity_MembersInjector.injectMApplication(instance, appComponentImpl.application);
        AbstractNavigateActivity_MembersInjector.injectMConnectable(instance, appComponentImpl.provideConnectableProvider.get());
        AbstractNavigateActivity_MembersInjector.injectMSettings(instance, appComponentImpl.provideSettingsProvider.get());
        AbstractNavigateActivity_MembersInjector.injectMSupportUrlsApi(instance, appComponentImpl.providesGetSupportUrlsApiProvider.get());
        AbstractNavigateActivity_MembersInjector.injectMSharedPrefs(instance, appComponentImpl.provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    private static final class InDeviceMainActivitySubcomponentImpl implements BuildersModule_ContributesInDeviceMainActivity.InDeviceMainActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final InDeviceMainActivitySubcomponentImpl inDeviceMainActivitySubcomponentImpl = this;

      InDeviceMainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          InDeviceMainActivity inDeviceMainActivityParam) {
        this.appComponentImpl = appComponentImpl;
      }

      /**
       * Built anew on each call from the cached context and CTA, so every view-model factory gets
       * its own UpdateCheck.
       */
      UpdateCheck updateCheck() {
        return new UpdateCheck(appComponentImpl.provideContextProvider.get(), appComponentImpl.providesCtaProvider.get());
      }

      /**
       * Each call builds a new factory and, through updateCheck(), a new UpdateCheck; the other
       * five arguments are shared cached instances.
       */
      InAppUpdateViewModelFactory inAppUpdateViewModelFactory() {
        return new InAppUpdateViewModelFactory(appComponentImpl.application, appComponentImpl.provideAppUpdateManagerProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.provideConnectableProvider.get(), appComponentImpl.provideSettingsProvider.get(), updateCheck());
      }

      @Override
      public void inject(InDeviceMainActivity activity) {
        injectInDeviceMainActivity(activity);
      }

      /**
       * Base-class fields are set first, then InDeviceMainActivity's own fields. Connectable and
       * settings are injected through both injectors, and since both read the same cached
       * provider, the two fields hold one object.
       */
      private InDeviceMainActivity injectInDeviceMainActivity(InDeviceMainActivity instance) {
        AbstractNavigateActivity_MembersInjector.injectMApplication(instance, appComponentImpl.application);
        AbstractNavigateActivity_MembersInjector.injectMConnectable(instance, appComponentImpl.provideConnectableProvider.get());
        AbstractNavigateActivity_MembersInjector.injectMSettings(instance, appComponentImpl.provideSettingsProvider.get());
        AbstractNavigateActivity_MembersInjector.injectMSupportUrlsApi(instance, appComponentImpl.providesGetSupportUrlsApiProvider.get());
        AbstractNavigateActivity_MembersInjector.injectMSharedPrefs(instance, appComponentImpl.provideSharedPreferencesProvider.get());
        InDeviceMainActivity_MembersInjector.injectMAvailableUpdateInfoRepository(instance, appComponentImpl.provideAvailableUpdateInfoRepositoryProvider.get());
        InDeviceMainActivity_MembersInjector.injectMConnectable(instance, appComponentImpl.provideConnectableProvider.get());
        InDeviceMainActivity_MembersInjector.injectMConnectivityManager(instance, appComponentImpl.provideCMProvider.get());
        InDeviceMainActivity_MembersInjector.injectMSettings(instance, appComponentImpl.provideSettingsProvider.get());
        InDeviceMainActivity_MembersInjector.injectMWTIHApi(instance, appComponentImpl.providesWtihMessageApiProvider.get());
        InDeviceMainActivity_MembersInjector.injectMGson(instance, appComponentImpl.providesGsonProvider.get());
        // The only place inAppUpdateViewModelFactory() is called, so each main-activity injection
        // gets a new view-model factory.
        InDeviceMainActivity_MembersInjector.injectMInAppUpdateViewModelFactory(instance, inAppUpdateViewModelFactory());
        return instance;
      }
    }

    private static final class InDeviceStartupActivitySubcomponentImpl implements BuildersModule_ContributesInDeviceStartupActivity.InDeviceStartupActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final InDeviceStartupActivitySubcomponentImpl inDeviceStartupActivitySubcomponentImpl = this;

      InDeviceStartupActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          InDeviceStartupActivity inDeviceStartupActivityParam) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(InDeviceStartupActivity activity) {
        injectInDeviceStartupActivity(activity);
      }

      /**
       * Follows the same base-class-first order as the main activity; after the five shared
       * fields, the startup activity's own fields are set.
       */
      private InDeviceStartupActivity injectInDeviceStartupActivity(
          InDeviceStartupActivity instance) {
        AbstractNavigateActivity_MembersInjector.injectMApplication(instance, appComponentImpl.application);
        AbstractNavigateActivity_MembersInjector.injectMConnectable(instance, appComponentImpl.provideConnectableProvider.get());
        AbstractNavigateActivity_MembersInjector.injectMSettings(instance, appComponentImpl.provideSettingsProvider.get());
        AbstractNavigateActivity_MembersInjector.injectMSupportUrlsApi(instance, appComponentImpl.providesGetSupportUrlsApiProvider.get());
        AbstractNavigateActivity_MembersInjector.injectMSharedPrefs(instance, appComponentImpl.provideSharedPreferencesProvider.get());
        // The application and settings are injected again through the startup activity's injector;
        // each value is the same instance already placed in the base-class field.
        InDeviceStartupActivity_MembersInjector.injectMApplication(instance, appComponentImpl.application);
        InDeviceStartupActivity_MembersInjector.injectMPackageManager(instance, appComponentImpl.providePackageManagerProvider.get());
        InDeviceStartupActivity_MembersInjector.injectMSettings(instance, appComponentImpl.provideSettingsProvider.get());
        InDeviceStartupActivity_MembersInjector.injectMJobScheduler(instance, appComponentImpl.providesJobSchedulerProvider.get());
        return instance;
      }
    }

    private static final class AutoActivateBroadcastReceiverSubcomponentImpl implements BuildersModule_ContributesAutoActivateBroadcastReceiver.AutoActivateBroadcastReceiverSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final AutoActivateBroadcastReceiverSubcomponentImpl autoActivateBroadcastReceiverSubcomponentImpl = this;

      AutoActivateBroadcastReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
          AutoActivateBroadcastReceiver autoActivateBroadcastReceiverParam) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(AutoActivateBroadcastReceiver autoActivateBroadcastReceiver) {
        injectAutoActivateBroadcastReceiver(autoActivateBroadcastReceiver);
      }

      /**
       * Only settings and preferences are needed; both are cached, so the receiver sees the same
       * state the activities do.
       */
      private AutoActivateBroadcastReceiver injectAutoActivateBroadcastReceiver(
          AutoActivateBroadcastReceiver instance) {
        AutoActivateBroadcastReceiver_MembersInjector.injectMSettings(instance, appComponentImpl.provideSettingsProvider.get());
        AutoActivateBroadcastReceiver_MembersInjector.injectMSharedPrefs(instance, appComponentImpl.provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    private static final class BootCompletedReceiverSubcomponentImpl implements BuildersModule_ContributesBootCompletedReceiver.BootCompletedReceiverSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final BootCompletedReceiverSubcomponentImpl bootCompletedReceiverSubcomponentImpl = this;

      BootCompletedReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
          BootCompletedReceiver bootCompletedReceiverParam) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(BootCompletedReceiver bootCompletedReceiver) {
        injectBootCompletedReceiver(bootCompletedReceiver);
      }

      /**
       * restartReminderScheduler() and appConfigRepository() are both unscoped, and the repository
       * makes its own scheduler, so one injection produces two distinct RestartReminderScheduler
       * objects, both sharing the cached JobScheduler, preferences and debug config.
       */
      private BootCompletedReceiver injectBootCompletedReceiver(BootCompletedReceiver instance) {
        BootCompletedReceiver_MembersInjector.injectPackageManager(instance, appComponentImpl.providePackageManagerProvider.get());
        BootCompletedReceiver_MembersInjector.injectPreferences(instance, appComponentImpl.provideSharedPreferencesProvider.get());
        BootCompletedReceiver_MembersInjector.injectRestartReminderScheduler(instance, appComponentImpl.restartReminderScheduler());
        BootCompletedReceiver_MembersInjector.injectJobScheduler(instance, appComponentImpl.providesJobSchedulerProvider.get());
        BootCompletedReceiver_MembersInjector.injectAppConfigRepository(instance, appComponentImpl.appConfigRepository());
        BootCompletedReceiver_MembersInjector.injectSettings(instance, appComponentImpl.provideSettingsProvider.get());
        return instance;
      }
    }

    private static final class PackageReceiverSubcomponentImpl implements BuildersModule_ContributesPackageReceiver.PackageReceiverSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final PackageReceiverSubcomponentImpl packageReceiverSubcomponentImpl = this;

      PackageReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
          PackageReceiver packageReceiverParam) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(PackageReceiver packageReceiver) {
        injectPackageReceiver(packageReceiver);
      }

      /**
       * Receives the same cached settings and preferences as the auto-activate receiver.
       */
      private PackageReceiver injectPackageReceiver(PackageReceiver instance) {
        PackageReceiver_MembersInjector.injectMSettings(instance, appComponentImpl.provideSettingsProvider.get());
        PackageReceiver_MembersInjector.injectMSharedPrefs(instance, appComponentImpl.provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    private static final class CloudMessagingServiceSubcomponentImpl implements BuildersModule_ContributesCloudMessagingService.CloudMessagingServiceSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final CloudMessagingServiceSubcomponentImpl cloudMessagingServiceSubcomponentImpl = this;

      CloudMessagingServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
          CloudMessagingService cloudMessagingServiceParam) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(CloudMessagingService cloudMessagingService) {
        injectCloudMessagingService(cloudMessagingService);
      }

      /**
       * The service gets the cached remote-message handler factory, so every injected service
       * instance shares one factory while the handlers it produces can be new.
       */
      private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
        CloudMessagingService_MembersInjector.injectMessageHandlerFactory(instance, appComponentImpl.provideRemoteMessageHandlerFactoryProvider.get());
        CloudMessagingService_MembersInjector.injectPreferences(instance, appComponentImpl.provideSharedPreferencesProvider.get());
        return instance;
      }
    }
  }
}
