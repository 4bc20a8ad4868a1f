/*
 * Wires the background jobs, work classes, screen-capture service and two repositories to the
 * network APIs, shared preferences and helpers they need. A caller gets a Builder, may pass its
 * own module instances, must pass an AppComponent, and calls build() to get a
 * ServiceComponentImpl. That constructor fills the provider fields in two passes. Most providers
 * chain URL to Retrofit to API and are wrapped in DoubleCheck, so each object is built on first
 * request and then shared by every instance injected through the same component. Objects taken
 * from AppComponent are fetched again on every request and null-checked. A caller creates the
 * target object itself and must call the matching inject method before the object uses its fields.
 */
package com.velnenor.support.injection.components;

import android.content.Context;

import com.velnenor.diagnostics.installedappsinfo.InstalledAppsInfoRepository;
import com.velnenor.diagnostics.report.DeviceFactsCollector;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.fragment.privacypolicy.network.PushNotificationApi;
import com.velnenor.support.fragment.privacypolicy.network.PushNotificationModule;
import com.velnenor.support.fragment.privacypolicy.network.PushNotificationModule_ProvidesPushApiFactory;
import com.velnenor.support.fragment.privacypolicy.network.PushNotificationModule_ProvidesPushRetrofitFactory;
import com.velnenor.support.fragment.privacypolicy.network.PushNotificationModule_ProvidesPushURLFactory;
import com.velnenor.support.fragment.privacypolicy.network.PushNotificationRepository;
import com.velnenor.support.fragment.privacypolicy.network.PushNotificationRepository_Factory;
import com.velnenor.support.fragment.privacypolicy.network.PushNotificationRepository_MembersInjector;
import com.velnenor.support.fragment.privacypolicy.network.PushNotificationWork;
import com.velnenor.support.fragment.privacypolicy.network.PushNotificationWork_MembersInjector;
import com.velnenor.support.injection.modules.fragment.FeedBackModule;
import com.velnenor.support.injection.modules.fragment.FeedBackModule_ProvidesFeedbackApiFactory;
import com.velnenor.support.injection.modules.fragment.FeedBackModule_ProvidesFeedbackParamsFactory;
import com.velnenor.support.injection.modules.fragment.FeedBackModule_ProvidesFeedbackRetrofitFactory;
import com.velnenor.support.injection.modules.fragment.FeedBackModule_ProvidesFeedbackURLFactory;
import com.velnenor.support.injection.modules.service.BatteryModule;
import com.velnenor.support.injection.modules.service.BatteryModule_ProvidesBatteryApiFactory;
import com.velnenor.support.injection.modules.service.ContactModule;
import com.velnenor.support.injection.modules.service.ContactModule_ProvidesContactRetrofitFactory;
import com.velnenor.support.injection.modules.service.ContactModule_ProvidesContactUsFactory;
import com.velnenor.support.injection.modules.service.ContactModule_ProvidesContactUsURLFactory;
import com.velnenor.support.injection.modules.service.EventLogModule;
import com.velnenor.support.injection.modules.service.EventLogModule_ProvidesEventLogApiFactory;
import com.velnenor.support.injection.modules.service.OriginalBatteryCapacityModule;
import com.velnenor.support.injection.modules.service.OriginalBatteryCapacityModule_ProvideOrginalBatteryCapacityApiFactory;
import com.velnenor.support.injection.modules.service.PingModule;
import com.velnenor.support.injection.modules.service.PingModule_ProvidesPingApiFactory;
import com.velnenor.support.injection.modules.service.PingModule_ProvidesPingRetrofitFactory;
import com.velnenor.support.injection.modules.service.PingModule_ProvidesPingURLFactory;
import com.velnenor.support.injection.modules.service.PrivacyNetModule;
import com.velnenor.support.injection.modules.service.PrivacyNetModule_ProvidesSavePrivacyAcceptanceFactory;
import com.velnenor.support.injection.modules.service.PrivacyNetModule_ProvidesSavePrivacyAcceptanceRetrofitFactory;
import com.velnenor.support.injection.modules.service.PrivacyNetModule_ProvidesSavePrivacyAcceptanceURLFactory;
import com.velnenor.support.injection.modules.service.ReportModule;
import com.velnenor.support.injection.modules.service.ReportModule_ProvidesReportApiFactory;
import com.velnenor.support.injection.modules.service.ReportModule_ProvidesReportExtrasApiFactory;
import com.velnenor.support.injection.modules.service.ReportModule_ProvidesReportExtrasRetrofitFactory;
import com.velnenor.support.injection.modules.service.ReportModule_ProvidesReportExtrasUrlFactory;
import com.velnenor.support.injection.modules.service.ReportModule_ProvidesReportRetrofitFactory;
import com.velnenor.support.injection.modules.service.ReportModule_ProvidesReportUrlFactory;
import com.velnenor.support.injection.modules.service.RestrictedMccModule;
import com.velnenor.support.injection.modules.service.RestrictedMccModule_ProvidesRestrictedMccApiFactory;
import com.velnenor.support.injection.modules.service.ScreenCaptureModule;
import com.velnenor.support.injection.modules.service.ScreenCaptureModule_ProvidesScreenCaptureApiFactory;
import com.velnenor.support.injection.modules.service.ScreenCaptureModule_ProvidesScreenCaptureStreamApiFactory;
import com.velnenor.support.injection.modules.service.ScreenCaptureModule_ProvidesScreenCaptureUploadApiFactory;
import com.velnenor.support.injection.modules.service.ViewAppNamesModule;
import com.velnenor.support.injection.modules.service.ViewAppNamesModule_ProvidesAcceptAppViewApiFactory;
import com.velnenor.support.server.communication.api.AcceptAppViewApi;
import com.velnenor.support.server.communication.api.BatteryApi;
import com.velnenor.support.server.communication.api.BatteryOriginalCapacityApi;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.EventLogApi;
import com.velnenor.support.server.communication.api.FeedBackApi;
import com.velnenor.support.server.communication.api.PingApi;
import com.velnenor.support.server.communication.api.PrivacyApi;
import com.velnenor.support.server.communication.api.ReportApi;
import com.velnenor.support.server.communication.api.ReportExtrasApi;
import com.velnenor.support.server.communication.api.RestrictedMccApi;
import com.velnenor.support.server.communication.api.ScreenCaptureApi;
import com.velnenor.support.server.communication.api.ScreenCaptureStreamApi;
import com.velnenor.support.server.communication.api.ScreenCaptureUploadApi;
import com.velnenor.support.service.BatteryJob;
import com.velnenor.support.service.BatteryJob_MembersInjector;
import com.velnenor.support.service.BatteryWork;
import com.velnenor.support.service.BatteryWork_MembersInjector;
import com.velnenor.support.service.DeviceFactsJob;
import com.velnenor.support.service.DeviceFactsJob_MembersInjector;
import com.velnenor.support.service.FeedbackJob;
import com.velnenor.support.service.FeedbackJob_MembersInjector;
import com.velnenor.support.service.LogEventJob;
import com.velnenor.support.service.LogEventJob_MembersInjector;
import com.velnenor.support.service.OfflineContactsJob;
import com.velnenor.support.service.OfflineContactsJob_MembersInjector;
import com.velnenor.support.service.OriginalBatteryCapacityRepository;
import com.velnenor.support.service.OriginalBatteryCapacityWork;
import com.velnenor.support.service.OriginalBatteryCapacityWork_MembersInjector;
import com.velnenor.support.service.PrivacyJob;
import com.velnenor.support.service.PrivacyJob_MembersInjector;
import com.velnenor.support.service.ScreenCaptureService;
import com.velnenor.support.service.ScreenCaptureService_MembersInjector;
import com.velnenor.support.service.TestFileJob;
import com.velnenor.support.service.TestFileJob_MembersInjector;
import com.velnenor.support.service.TestResultJob;
import com.velnenor.support.service.TestResultJob_MembersInjector;
import com.velnenor.support.service.ViewAppNamesJob;
import com.velnenor.support.service.ViewAppNamesJob_MembersInjector;
import com.velnenor.support.service.ping.PingJob;
import com.velnenor.support.service.ping.PingJob_MembersInjector;
import com.velnenor.support.service.restrictedmcc.RestrictedMccRepository;
import com.velnenor.support.service.restrictedmcc.RestrictedMccRepository_Factory;
import com.velnenor.support.service.restrictedmcc.RestrictedMccRepository_MembersInjector;
import com.velnenor.support.service.restrictedmcc.RestrictedMccWork;
import com.velnenor.support.service.restrictedmcc.RestrictedMccWork_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Holds only the static builder entry point. The private constructor keeps callers from creating
 * instances, so builder() is the only way in.
 */
public final class DaggerServiceComponent {
  private DaggerServiceComponent() {
  }

  /**
   * Returns a fresh Builder on each call. Two components built from separate builders keep
   * separate DoubleCheck caches, so they never share API or Retrofit instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The provider fields are package-private and assigned once, in initialize and initialize2
   * during construction. Nothing else reassigns them, so after the constructor returns every
   * inject method sees fully wired providers.
   */
  private static final class ServiceComponentImpl implements ServiceComponent {
    private final ServiceComponentImpl serviceComponentImpl = this;

    /**
     * Asks AppComponent for its standard Retrofit builder on each get. Nothing is cached here, so
     * any caching depends on AppComponent. The ping, contact and privacy Retrofit instances use
     * this builder.
     */
    Provider<Retrofit.Builder> retrofitBuilderProvider;

    /**
     * Feeds every URL factory and most API factories. It must be assigned before any of them in
     * initialize, because each factory keeps the provider reference it is given at creation.
     */
    Provider<Context> contextProvider;

    /**
     * A second builder variant from AppComponent. It is used by the feedback, report-extras,
     * screen-capture, app-view and push chains.
     */
    Provider<Retrofit.Builder> retrofitBuilderNoTimeoutProvider;

    /**
     * A third builder variant. It is used by the battery, report, event-log and restricted-MCC
     * APIs, and by the on-demand original battery capacity API.
     */
    Provider<Retrofit.Builder> retrofitBuilderNoTimeoutGzipSupportedProvider;

    /**
     * This field and the next five are assigned in initialize2, not initialize. They depend on
     * contextProvider and the builder providers, which initialize sets first.
     */
    Provider<AcceptAppViewApi> providesAcceptAppViewApiProvider;

    Provider<EventLogApi> providesEventLogApiProvider;

    Provider<PushNotificationApi> providesPushApiProvider;

    Provider<Retrofit> providesPushRetrofitProvider;

    Provider<String> providesPushURLProvider;

    Provider<RestrictedMccApi> providesRestrictedMccApiProvider;

    /**
     * Source of context, shared preferences, Gson, settings, Retrofit builders and the collector
     * inputs. build() refuses to construct the component without it, so it is non-null here.
     */
    private final AppComponent appComponent;

    /**
     * Kept as a field because the contact URL, Retrofit and API are built on demand by
     * contactString, contactRetrofit and contactUsApi rather than through cached providers.
     */
    private final ContactModule contactModule;

    /**
     * Kept for the same reason as contactModule: batteryOriginalCapacityApi needs the module on
     * every call, since that API is built fresh each time.
     */
    private final OriginalBatteryCapacityModule originalBatteryCapacityModule;

    /**
     * Read only by the feedback params factory. Injection of DeviceFactsJob instead calls
     * appComponent.inDeviceSettings() directly.
     */
    Provider<InDeviceSettings> inDeviceSettingsProvider;

    /**
     * The ping chain runs URL to Retrofit to API. Each stage is cached, so the URL and Retrofit
     * are built at most once per component, when the PingApi is first requested.
     */
    Provider<String> providesPingURLProvider;

    Provider<Retrofit> providesPingRetrofitProvider;

    Provider<PingApi> providesPingApiProvider;

    /**
     * Built directly from context and the gzip-capable builder. There is no separate URL or
     * Retrofit provider, so both come from one factory call.
     */
    Provider<BatteryApi> providesBatteryApiProvider;

    Provider<String> providesFeedbackURLProvider;

    Provider<Retrofit> providesFeedbackRetrofitProvider;

    Provider<FeedBackApi> providesFeedbackApiProvider;

    /**
     * Cached like the other providers, so every FeedbackJob injected through this component
     * receives the same Map instance that was computed on first request.
     */
    Provider<Map<String, String>> providesFeedbackParamsProvider;

    Provider<String> providesSavePrivacyAcceptanceURLProvider;

    Provider<Retrofit> providesSavePrivacyAcceptanceRetrofitProvider;

    Provider<PrivacyApi> providesSavePrivacyAcceptanceProvider;

    /**
     * The report chain and the report-extras chain below are built from different URLs and
     * different builder variants, so their ReportApi and ReportExtrasApi are independent.
     */
    Provider<String> providesReportUrlProvider;

    Provider<Retrofit> providesReportRetrofitProvider;

    Provider<ReportApi> providesReportApiProvider;

    Provider<String> providesReportExtrasUrlProvider;

    Provider<Retrofit> providesReportExtrasRetrofitProvider;

    Provider<ReportExtrasApi> providesReportExtrasApiProvider;

    /**
     * The three screen-capture APIs are separate cached providers. Each is built from context and
     * the no-timeout builder, and all three are handed to ScreenCaptureService together.
     */
    Provider<ScreenCaptureApi> providesScreenCaptureApiProvider;

    Provider<ScreenCaptureUploadApi> providesScreenCaptureUploadApiProvider;

    Provider<ScreenCaptureStreamApi> providesScreenCaptureStreamApiProvider;

    /**
     * Stores the three fields needed by the on-demand methods, then runs initialize before
     * initialize2. The order matters because initialize2 passes contextProvider and two builder
     * providers into its factories; run first, it would hand them nulls.
     */
    ServiceComponentImpl(PingModule pingModuleParam, BatteryModule batteryModuleParam,
        FeedBackModule feedBackModuleParam, PrivacyNetModule privacyNetModuleParam,
        ReportModule reportModuleParam, ScreenCaptureModule screenCaptureModuleParam,
        ViewAppNamesModule viewAppNamesModuleParam, ContactModule contactModuleParam,
        EventLogModule eventLogModuleParam, PushNotificationModule pushNotificationModuleParam,
        RestrictedMccModule restrictedMccModuleParam,
        OriginalBatteryCapacityModule originalBatteryCapacityModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.contactModule = contactModuleParam;
      this.originalBatteryCapacityModule = originalBatteryCapacityModuleParam;
      initialize(pingModuleParam, batteryModuleParam, feedBackModuleParam, privacyNetModuleParam, reportModuleParam, screenCaptureModuleParam, viewAppNamesModuleParam, contactModuleParam, eventLogModuleParam, pushNotificationModuleParam, restrictedMccModuleParam, originalBatteryCapacityModuleParam, appComponentParam);
      initialize2(pingModuleParam, batteryModuleParam, feedBackModuleParam, privacyNetModuleParam, reportModuleParam, screenCaptureModuleParam, viewAppNamesModuleParam, contactModuleParam, eventLogModuleParam, pushNotificationModuleParam, restrictedMccModuleParam, originalBatteryCapacityModuleParam, appComponentParam);

    }

    /**
     * Creates a new repository on every call, from the application context. It is not cached, so
     * each DeviceFactsCollector gets its own instance.
     */
    InstalledAppsInfoRepository installedAppsInfoRepository() {
      return new InstalledAppsInfoRepository(Preconditions.checkNotNullFromComponent(appComponent.context()));
    }

    /**
     * Builds a new collector on every DeviceFactsJob injection from five AppComponent objects and
     * a fresh InstalledAppsInfoRepository. If any of those AppComponent calls returns null,
     * checkNotNullFromComponent throws before the collector is constructed.
     */
    DeviceFactsCollector deviceFactsCollector() {
      return new DeviceFactsCollector(Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()), installedAppsInfoRepository(), Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()), Preconditions.checkNotNullFromComponent(appComponent.deviceFactsCollectorDataProvider()));
    }

    /**
     * Recomputes the contact URL on every call from the module and the context. Unlike the ping,
     * feedback and report URLs, it is not held in a DoubleCheck provider.
     */
    String contactString() {
      return ContactModule_ProvidesContactUsURLFactory.providesContactUsURL(contactModule, Preconditions.checkNotNullFromComponent(appComponent.context()));
    }

    /**
     * Builds a new Retrofit on every call. It uses the standard builder, not the no-timeout
     * variants, and calls contactString again for its base URL.
     */
    Retrofit contactRetrofit() {
      return ContactModule_ProvidesContactRetrofitFactory.providesContactRetrofit(contactModule, contactString(), Preconditions.checkNotNullFromComponent(appComponent.retrofitBuilder()));
    }

    /**
     * Each call runs the whole uncached chain: contactString, then contactRetrofit, then this API.
     * So each OfflineContactsJob injection gets its own ContactUsApi and Retrofit.
     */
    ContactUsApi contactUsApi() {
      return ContactModule_ProvidesContactUsFactory.providesContactUs(contactModule, contactRetrofit());
    }

    /**
     * Creates a new repository on each call, then fills its API field from the cached provider.
     * Repositories differ per call, but they share one PushNotificationApi.
     */
    PushNotificationRepository pushNotificationRepository() {
      return injectPushNotificationRepository(PushNotificationRepository_Factory.newInstance());
    }

    /**
     * Same pattern as pushNotificationRepository: a new repository each time, holding the shared
     * cached RestrictedMccApi.
     */
    RestrictedMccRepository restrictedMccRepository() {
      return injectRestrictedMccRepository(RestrictedMccRepository_Factory.newInstance());
    }

    /**
     * Builds a new API on each call from the module, context and gzip-capable builder. The method
     * name keeps the module's spelling.
     */
    BatteryOriginalCapacityApi batteryOriginalCapacityApi() {
      return OriginalBatteryCapacityModule_ProvideOrginalBatteryCapacityApiFactory.provideOrginalBatteryCapacityApi(originalBatteryCapacityModule, Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.retrofitBuilderNoTimeoutGzipSupported()));
    }

    /**
     * Takes its API through the constructor rather than members injection. Each call wraps a
     * freshly built BatteryOriginalCapacityApi.
     */
    OriginalBatteryCapacityRepository originalBatteryCapacityRepository() {
      return new OriginalBatteryCapacityRepository(batteryOriginalCapacityApi());
    }

    /**
     * Assigns providers in dependency order: each provider is set before any factory call that
     * receives it. DoubleCheck.provider wraps a factory so the first get builds the value and
     * later gets return the same instance, even across threads.
     */
    private void initialize(final PingModule pingModuleParam,
        final BatteryModule batteryModuleParam, final FeedBackModule feedBackModuleParam,
        final PrivacyNetModule privacyNetModuleParam, final ReportModule reportModuleParam,
        final ScreenCaptureModule screenCaptureModuleParam,
        final ViewAppNamesModule viewAppNamesModuleParam, final ContactModule contactModuleParam,
        final EventLogModule eventLogModuleParam,
        final PushNotificationModule pushNotificationModuleParam,
        final RestrictedMccModule restrictedMccModuleParam,
        final OriginalBatteryCapacityModule originalBatteryCapacityModuleParam,
        final AppComponent appComponentParam) {

      // Not wrapped in DoubleCheck, so each get calls appComponent.context() again.
      this.contextProvider = new ContextProvider(appComponentParam);

      // For example, the first PingJob injection calls providesPingApiProvider.get(). That
      // triggers this URL provider and the ping Retrofit provider once each; the second PingJob
      // injection returns the stored PingApi without touching either again.
      this.providesPingURLProvider = DoubleCheck.provider(PingModule_ProvidesPingURLFactory.create(pingModuleParam, contextProvider));

      // Assigned after the ping URL provider but before the ping Retrofit factory at the next
      // step. That factory captures this reference, so moving this line below it would pass null.
      this.retrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);

      this.providesPingRetrofitProvider = DoubleCheck.provider(PingModule_ProvidesPingRetrofitFactory.create(pingModuleParam, providesPingURLProvider, retrofitBuilderProvider));

      // Assigned here because the battery API factory two steps later takes it. The report,
      // event-log and restricted-MCC chains also read it later.
      this.retrofitBuilderNoTimeoutGzipSupportedProvider = new RetrofitBuilderNoTimeoutGzipSupportedProvider(appComponentParam);

      // The ping API depends only on the cached ping Retrofit, which was assigned just above.
      this.providesPingApiProvider = DoubleCheck.provider(PingModule_ProvidesPingApiFactory.create(pingModuleParam, providesPingRetrofitProvider));

      // Cached, so BatteryJob and BatteryWork injected through this component share one
      // BatteryApi.
      this.providesBatteryApiProvider = DoubleCheck.provider(BatteryModule_ProvidesBatteryApiFactory.create(batteryModuleParam, contextProvider, retrofitBuilderNoTimeoutGzipSupportedProvider));

      this.providesFeedbackURLProvider = DoubleCheck.provider(FeedBackModule_ProvidesFeedbackURLFactory.create(feedBackModuleParam, contextProvider));

      // First needed by the feedback Retrofit factory below, so it must be set before that call.
      this.retrofitBuilderNoTimeoutProvider = new RetrofitBuilderNoTimeoutProvider(appComponentParam);

      // Feedback uses the no-timeout builder, while ping and privacy use the standard one.
      this.providesFeedbackRetrofitProvider = DoubleCheck.provider(FeedBackModule_ProvidesFeedbackRetrofitFactory.create(feedBackModuleParam, providesFeedbackURLProvider, retrofitBuilderNoTimeoutProvider));

      this.providesFeedbackApiProvider = DoubleCheck.provider(FeedBackModule_ProvidesFeedbackApiFactory.create(feedBackModuleParam, providesFeedbackRetrofitProvider));

      // Set just before the feedback params factory, which is its only user among the providers.
      this.inDeviceSettingsProvider = new InDeviceSettingsProvider(appComponentParam);

      // The params map is derived from the device settings and the context, then cached for the
      // component's lifetime.
      this.providesFeedbackParamsProvider = DoubleCheck.provider(FeedBackModule_ProvidesFeedbackParamsFactory.create(feedBackModuleParam, inDeviceSettingsProvider, contextProvider));

      this.providesSavePrivacyAcceptanceURLProvider = DoubleCheck.provider(PrivacyNetModule_ProvidesSavePrivacyAcceptanceURLFactory.create(privacyNetModuleParam, contextProvider));

      // The privacy Retrofit uses the standard builder with its own cached URL.
      this.providesSavePrivacyAcceptanceRetrofitProvider = DoubleCheck.provider(PrivacyNetModule_ProvidesSavePrivacyAcceptanceRetrofitFactory.create(privacyNetModuleParam, providesSavePrivacyAcceptanceURLProvider, retrofitBuilderProvider));

      this.providesSavePrivacyAcceptanceProvider = DoubleCheck.provider(PrivacyNetModule_ProvidesSavePrivacyAcceptanceFactory.create(privacyNetModuleParam, providesSavePrivacyAcceptanceRetrofitProvider));

      this.providesReportUrlProvider = DoubleCheck.provider(ReportModule_ProvidesReportUrlFactory.create(reportModuleParam, contextProvider));

      // Report requests go through the gzip-capable no-timeout builder.
      this.providesReportRetrofitProvider = DoubleCheck.provider(ReportModule_ProvidesReportRetrofitFactory.create(reportModuleParam, providesReportUrlProvider, retrofitBuilderNoTimeoutGzipSupportedProvider));

      this.providesReportApiProvider = DoubleCheck.provider(ReportModule_ProvidesReportApiFactory.create(reportModuleParam, providesReportRetrofitProvider));

      this.providesReportExtrasUrlProvider = DoubleCheck.provider(ReportModule_ProvidesReportExtrasUrlFactory.create(reportModuleParam, contextProvider));

      // Report extras use the plain no-timeout builder, unlike the report chain above.
      this.providesReportExtrasRetrofitProvider = DoubleCheck.provider(ReportModule_ProvidesReportExtrasRetrofitFactory.create(reportModuleParam, providesReportExtrasUrlProvider, retrofitBuilderNoTimeoutProvider));

      this.providesReportExtrasApiProvider = DoubleCheck.provider(ReportModule_ProvidesReportExtrasApiFactory.create(reportModuleParam, providesReportExtrasRetrofitProvider));

      // The screen-capture factories take context and builder directly, so any base URL is
      // resolved inside the factory on first get.
      this.providesScreenCaptureApiProvider = DoubleCheck.provider(ScreenCaptureModule_ProvidesScreenCaptureApiFactory.create(screenCaptureModuleParam, contextProvider, retrofitBuilderNoTimeoutProvider));

      this.providesScreenCaptureUploadApiProvider = DoubleCheck.provider(ScreenCaptureModule_ProvidesScreenCaptureUploadApiFactory.create(screenCaptureModuleParam, contextProvider, retrofitBuilderNoTimeoutProvider));

      this.providesScreenCaptureStreamApiProvider = DoubleCheck.provider(ScreenCaptureModule_ProvidesScreenCaptureStreamApiFactory.create(screenCaptureModuleParam, contextProvider, retrofitBuilderNoTimeoutProvider));
    }

    /**
     * The second pass relies on contextProvider, retrofitBuilderNoTimeoutProvider and
     * retrofitBuilderNoTimeoutGzipSupportedProvider, all set in initialize. It assigns the
     * app-view, event-log, push and restricted-MCC providers.
     */
    private void initialize2(final PingModule pingModuleParam,
        final BatteryModule batteryModuleParam, final FeedBackModule feedBackModuleParam,
        final PrivacyNetModule privacyNetModuleParam, final ReportModule reportModuleParam,
        final ScreenCaptureModule screenCaptureModuleParam,
        final ViewAppNamesModule viewAppNamesModuleParam, final ContactModule contactModuleParam,
        final EventLogModule eventLogModuleParam,
        final PushNotificationModule pushNotificationModuleParam,
        final RestrictedMccModule restrictedMccModuleParam,
        final OriginalBatteryCapacityModule originalBatteryCapacityModuleParam,
        final AppComponent appComponentParam) {

      // Built from context and the no-timeout builder, and cached for every ViewAppNamesJob.
      this.providesAcceptAppViewApiProvider = DoubleCheck.provider(ViewAppNamesModule_ProvidesAcceptAppViewApiFactory.create(viewAppNamesModuleParam, contextProvider, retrofitBuilderNoTimeoutProvider));

      // The event-log API uses the gzip-capable builder, like the battery and report APIs.
      this.providesEventLogApiProvider = DoubleCheck.provider(EventLogModule_ProvidesEventLogApiFactory.create(eventLogModuleParam, contextProvider, retrofitBuilderNoTimeoutGzipSupportedProvider));

      // The push chain runs URL, Retrofit, API in that order, each line depending on the one
      // before.
      this.providesPushURLProvider = DoubleCheck.provider(PushNotificationModule_ProvidesPushURLFactory.create(pushNotificationModuleParam, contextProvider));

      this.providesPushRetrofitProvider = DoubleCheck.provider(PushNotificationModule_ProvidesPushRetrofitFactory.create(pushNotificationModuleParam, providesPushURLProvider, retrofitBuilderNoTimeoutProvider));

      this.providesPushApiProvider = DoubleCheck.provider(PushNotificationModule_ProvidesPushApiFactory.create(pushNotificationModuleParam, providesPushRetrofitProvider));

      // Cached, so each RestrictedMccRepository created by restrictedMccRepository holds this same
      // API.
      this.providesRestrictedMccApiProvider = DoubleCheck.provider(RestrictedMccModule_ProvidesRestrictedMccApiFactory.create(restrictedMccModuleParam, contextProvider, retrofitBuilderNoTimeoutGzipSupportedProvider));
    }

    /**
     * Each public inject method forwards to a private injectX helper. The helper fills fields on
     * the caller's instance and returns it, and that return value is discarded here.
     */
    @Override
    public void inject(PingJob pingJob) {
      injectPingJob(pingJob);
    }

    @Override
    public void inject(BatteryJob batteryJob) {
      injectBatteryJob(batteryJob);
    }

    @Override
    public void inject(FeedbackJob feedbackJob) {
      injectFeedbackJob(feedbackJob);
    }

    @Override
    public void inject(PrivacyJob privacyJob) {
      injectPrivacyJob(privacyJob);
    }

    @Override
    public void inject(DeviceFactsJob deviceFactsJob) {
      injectDeviceFactsJob(deviceFactsJob);
    }

    @Override
    public void inject(TestResultJob testResultJob) {
      injectTestResultJob(testResultJob);
    }

    @Override
    public void inject(TestFileJob testFileJob) {
      injectTestFileJob(testFileJob);
    }

    @Override
    public void inject(ScreenCaptureService screenCaptureService) {
      injectScreenCaptureService(screenCaptureService);
    }

    @Override
    public void inject(ViewAppNamesJob viewAppNamesJob) {
      injectViewAppNamesJob(viewAppNamesJob);
    }

    @Override
    public void inject(OfflineContactsJob offlineContactsJob) {
      injectOfflineContactsJob(offlineContactsJob);
    }

    @Override
    public void inject(LogEventJob logEventJob) {
      injectLogEventJob(logEventJob);
    }

    @Override
    public void inject(BatteryWork batteryWork) {
      injectBatteryWork(batteryWork);
    }

    @Override
    public void inject(PushNotificationWork pushNotificationWork) {
      injectPushNotificationWork(pushNotificationWork);
    }

    @Override
    public void inject(RestrictedMccWork restrictedMccWork) {
      injectRestrictedMccWork(restrictedMccWork);
    }

    @Override
    public void inject(OriginalBatteryCapacityWork originalBatteryCapacityWork) {
      injectOriginalBatteryCapacityWork(originalBatteryCapacityWork);
    }

    private PingJob injectPingJob(PingJob instance) {
      // The first call builds the ping URL, Retrofit and API. Shared preferences come fresh from
      // AppComponent on every injection.
      PingJob_MembersInjector.injectApi(instance, providesPingApiProvider.get());
      PingJob_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      return instance;
    }

    private BatteryJob injectBatteryJob(BatteryJob instance) {
      // Receives the same cached BatteryApi as BatteryWork.
      BatteryJob_MembersInjector.injectBatteryApi(instance, providesBatteryApiProvider.get());
      BatteryJob_MembersInjector.injectSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      return instance;
    }

    private FeedbackJob injectFeedbackJob(FeedbackJob instance) {
      // Both fields come from cached providers, so every FeedbackJob shares the same API and
      // params map.
      FeedbackJob_MembersInjector.injectMFeedBackApi(instance, providesFeedbackApiProvider.get());
      FeedbackJob_MembersInjector.injectMFeedbackParams(instance, providesFeedbackParamsProvider.get());
      return instance;
    }

    private PrivacyJob injectPrivacyJob(PrivacyJob instance) {
      // Receives the cached privacy API, built on the standard builder.
      PrivacyJob_MembersInjector.injectMApi(instance, providesSavePrivacyAcceptanceProvider.get());
      return instance;
    }

    private DeviceFactsJob injectDeviceFactsJob(DeviceFactsJob instance) {
      // This is the same cached ReportApi instance that TestResultJob receives.
      DeviceFactsJob_MembersInjector.injectMApi(instance, providesReportApiProvider.get());
      DeviceFactsJob_MembersInjector.injectMSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      // Unlike the API, the collector is new per injection, along with its installed-apps
      // repository.
      DeviceFactsJob_MembersInjector.injectMDeviceFactsCollector(instance, deviceFactsCollector());
      // Settings are read straight from AppComponent here, not through inDeviceSettingsProvider,
      // though both end up calling the same method.
      DeviceFactsJob_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      return instance;
    }

    private TestResultJob injectTestResultJob(TestResultJob instance) {
      TestResultJob_MembersInjector.injectMApi(instance, providesReportApiProvider.get());
      // Gson comes from AppComponent; a null there throws before the job is filled.
      TestResultJob_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      TestResultJob_MembersInjector.injectMSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      return instance;
    }

    private TestFileJob injectTestFileJob(TestFileJob instance) {
      // Uses the report-extras API, not the ReportApi that the other report jobs use.
      TestFileJob_MembersInjector.injectApi(instance, providesReportExtrasApiProvider.get());
      TestFileJob_MembersInjector.injectGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      TestFileJob_MembersInjector.injectMSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      return instance;
    }

    private ScreenCaptureService injectScreenCaptureService(ScreenCaptureService instance) {
      // Preferences are injected first, then the three cached screen-capture APIs. If any step
      // throws, the later fields stay unset.
      ScreenCaptureService_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      ScreenCaptureService_MembersInjector.injectScreenCaptureApi(instance, providesScreenCaptureApiProvider.get());
      ScreenCaptureService_MembersInjector.injectScreenCaptureUploadApi(instance, providesScreenCaptureUploadApiProvider.get());
      ScreenCaptureService_MembersInjector.injectScreenCaptureStreamApi(instance, providesScreenCaptureStreamApiProvider.get());
      return instance;
    }

    private ViewAppNamesJob injectViewAppNamesJob(ViewAppNamesJob instance) {
      ViewAppNamesJob_MembersInjector.injectAcceptAppViewApi(instance, providesAcceptAppViewApiProvider.get());
      // The job also gets the application context directly from AppComponent.
      ViewAppNamesJob_MembersInjector.injectAppContext(instance, Preconditions.checkNotNullFromComponent(appComponent.context()));
      return instance;
    }

    private OfflineContactsJob injectOfflineContactsJob(OfflineContactsJob instance) {
      // Builds a fresh contact URL, Retrofit and API for each OfflineContactsJob, because this
      // chain has no cached provider.
      OfflineContactsJob_MembersInjector.injectContactUsApi(instance, contactUsApi());
      OfflineContactsJob_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      return instance;
    }

    private LogEventJob injectLogEventJob(LogEventJob instance) {
      // Receives the cached event-log API.
      LogEventJob_MembersInjector.injectEventLogApi(instance, providesEventLogApiProvider.get());
      LogEventJob_MembersInjector.injectSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      return instance;
    }

    private BatteryWork injectBatteryWork(BatteryWork instance) {
      // Shares the BatteryApi instance with BatteryJob, because both read the same DoubleCheck
      // provider.
      BatteryWork_MembersInjector.injectBatteryApi(instance, providesBatteryApiProvider.get());
      BatteryWork_MembersInjector.injectSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      return instance;
    }

    private PushNotificationRepository injectPushNotificationRepository(
        PushNotificationRepository instance) {
      // Called only from pushNotificationRepository, right after the repository is created.
      PushNotificationRepository_MembersInjector.injectPushNotificationApi(instance, providesPushApiProvider.get());
      return instance;
    }

    private PushNotificationWork injectPushNotificationWork(PushNotificationWork instance) {
      // A new repository is made for each work instance, but all of them hold the shared cached
      // push API.
      PushNotificationWork_MembersInjector.injectPushNotificationRepository(instance, pushNotificationRepository());
      PushNotificationWork_MembersInjector.injectSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      return instance;
    }

    private RestrictedMccRepository injectRestrictedMccRepository(RestrictedMccRepository instance) {
      // Called only from restrictedMccRepository, to fill the fresh repository's API field.
      RestrictedMccRepository_MembersInjector.injectRestrictedMccApi(instance, providesRestrictedMccApiProvider.get());
      return instance;
    }

    private RestrictedMccWork injectRestrictedMccWork(RestrictedMccWork instance) {
      // A fresh repository per work instance, as with the push repository.
      RestrictedMccWork_MembersInjector.injectRestrictedMccRepository(instance, restrictedMccRepository());
      RestrictedMccWork_MembersInjector.injectSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      return instance;
    }

    private OriginalBatteryCapacityWork injectOriginalBatteryCapacityWork(
        OriginalBatteryCapacityWork instance) {
      // Each work instance gets a new repository wrapping a newly built original battery capacity
      // API. Nothing in this chain is cached.
      OriginalBatteryCapacityWork_MembersInjector.injectOrginalBatteryCapacityRepository(instance, originalBatteryCapacityRepository());
      OriginalBatteryCapacityWork_MembersInjector.injectSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      return instance;
    }

    /**
     * Adapts appComponent.context() to the Provider interface so factories can take it. It holds
     * no cache.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        // If AppComponent returns null, this get throws immediately, so the failure points at the
        // component rather than at a later use of the context.
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    /**
     * Exposes AppComponent's standard Retrofit builder as a Provider for the ping and privacy
     * Retrofit factories.
     */
    private static final class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
      private final AppComponent appComponent;

      RetrofitBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Retrofit.Builder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.retrofitBuilder());
      }
    }

    /**
     * Exposes the no-timeout builder. Each get asks AppComponent again.
     */
    private static final class RetrofitBuilderNoTimeoutProvider implements Provider<Retrofit.Builder> {
      private final AppComponent appComponent;

      RetrofitBuilderNoTimeoutProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Retrofit.Builder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.retrofitBuilderNoTimeout());
      }
    }

    /**
     * Exposes the gzip-capable no-timeout builder, with the same null check on every get.
     */
    private static final class RetrofitBuilderNoTimeoutGzipSupportedProvider implements Provider<Retrofit.Builder> {
      private final AppComponent appComponent;

      RetrofitBuilderNoTimeoutGzipSupportedProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Retrofit.Builder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.retrofitBuilderNoTimeoutGzipSupported());
      }
    }

    /**
     * Exposes AppComponent's settings for the feedback params factory.
     */
    private static final class InDeviceSettingsProvider implements Provider<InDeviceSettings> {
      private final AppComponent appComponent;

      InDeviceSettingsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public InDeviceSettings get() {
        return Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings());
      }
    }
  }

  /**
   * All module setters are optional, and a missing module is replaced by a new default instance in
   * build(). Only appComponent must be supplied.
   */
  public static final class Builder {
    /**
     * Required. build() checks it before constructing the component.
     */
    private AppComponent appComponent;

    private PingModule pingModule;

    private BatteryModule batteryModule;

    private FeedBackModule feedBackModule;

    private PrivacyNetModule privacyNetModule;

    private ReportModule reportModule;

    private ScreenCaptureModule screenCaptureModule;

    private ViewAppNamesModule viewAppNamesModule;

    private ContactModule contactModule;

    private EventLogModule eventLogModule;

    private PushNotificationModule pushNotificationModule;

    private RestrictedMccModule restrictedMccModule;

    private OriginalBatteryCapacityModule originalBatteryCapacityModule;

    private Builder() {
    }

    /**
     * Rejects null as soon as it is passed, rather than at build time. Calling it twice keeps the
     * last value.
     */
    public Builder pingModule(PingModule pingModule) {
      this.pingModule = Preconditions.checkNotNull(pingModule);
      return this;
    }

    public Builder batteryModule(BatteryModule batteryModule) {
      this.batteryModule = Preconditions.checkNotNull(batteryModule);
      return this;
    }

    public Builder feedBackModule(FeedBackModule feedBackModule) {
      this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
      return this;
    }

    public Builder privacyNetModule(PrivacyNetModule privacyNetModule) {
      this.privacyNetModule = Preconditions.checkNotNull(privacyNetModule);
      return this;
    }

    public Builder reportModule(ReportModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }

    public Builder screenCaptureModule(ScreenCaptureModule screenCaptureModule) {
      this.screenCaptureModule = Preconditions.checkNotNull(screenCaptureModule);
      return this;
    }

    public Builder viewAppNamesModule(ViewAppNamesModule viewAppNamesModule) {
      this.viewAppNamesModule = Preconditions.checkNotNull(viewAppNamesModule);
      return this;
    }

    public Builder contactModule(ContactModule contactModule) {
      this.contactModule = Preconditions.checkNotNull(contactModule);
      return this;
    }

    public Builder eventLogModule(EventLogModule eventLogModule) {
      this.eventLogModule = Preconditions.checkNotNull(eventLogModule);
      return this;
    }

    public Builder pushNotificationModule(PushNotificationModule pushNotificationModule) {
      this.pushNotificationModule = Preconditions.checkNotNull(pushNotificationModule);
      return this;
    }

    public Builder restrictedMccModule(RestrictedMccModule restrictedMccModule) {
      this.restrictedMccModule = Preconditions.checkNotNull(restrictedMccModule);
      return this;
    }

    public Builder originalBatteryCapacityModule(
        OriginalBatteryCapacityModule originalBatteryCapacityModule) {
      this.originalBatteryCapacityModule = Preconditions.checkNotNull(originalBatteryCapacityModule);
      return this;
    }

    /**
     * Like the module setters, this rejects null at once. Leaving it unset fails only when build()
     * runs.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Writes default modules back into the builder's fields. A second build() on the same builder
     * therefore reuses those module instances, but it still creates a new component with empty
     * DoubleCheck caches.
     */
    public ServiceComponent build() {
      if (pingModule == null) {
        this.pingModule = new PingModule();
      }
      if (batteryModule == null) {
        this.batteryModule = new BatteryModule();
      }
      if (feedBackModule == null) {
        this.feedBackModule = new FeedBackModule();
      }
      if (privacyNetModule == null) {
        this.privacyNetModule = new PrivacyNetModule();
      }
      if (reportModule == null) {
        this.reportModule = new ReportModule();
      }
      if (screenCaptureModule == null) {
        this.screenCaptureModule = new ScreenCaptureModule();
      }
      if (viewAppNamesModule == null) {
        this.viewAppNamesModule = new ViewAppNamesModule();
      }
      if (contactModule == null) {
        this.contactModule = new ContactModule();
      }
      if (eventLogModule == null) {
        this.eventLogModule = new EventLogModule();
      }
      if (pushNotificationModule == null) {
        this.pushNotificationModule = new PushNotificationModule();
      }
      if (restrictedMccModule == null) {
        this.restrictedMccModule = new RestrictedMccModule();
      }
      if (originalBatteryCapacityModule == null) {
        this.originalBatteryCapacityModule = new OriginalBatteryCapacityModule();
      }
      // Throws if appComponent was never set. The default modules are already stored by this
      // point, but no component is created.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The argument order must match the ServiceComponentImpl constructor parameters. Several are
      // distinct module types, so a swap between two of the same type would go unnoticed by the
      // compiler.
      return new ServiceComponentImpl(pingModule, batteryModule, feedBackModule, privacyNetModule, reportModule, screenCaptureModule, viewAppNamesModule, contactModule, eventLogModule, pushNotificationModule, restrictedMccModule, originalBatteryCapacityModule, appComponent);
    }
  }
}
