/*
 * Dagger module binding application-wide objects: the application context and system services,
 * JSON and image libraries, cloud-message handlers, diagnostics repositories and an HTTP stack.
 * Most providers take the Context binding, which comes from the injected InDeviceApplication. The
 * HTTP stack is layered: one disk Cache and one request-rewriting Interceptor feed
 * getCachingHttpClientBuilder, and its two clients back the Retrofit builders. The no-call-timeout
 * builders derive copies of those clients with the total call limit lifted. Instance providers
 * need a module object, while static ones can be called without one.
 */
package com.velnenor.support.injection.modules;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.gson.Gson;
import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.diagnostics.idd.Clock;
import com.velnenor.diagnostics.idd.IddDataRepository;
import com.velnenor.diagnostics.idd.IddFileProvider;
import com.velnenor.diagnostics.report.DefaultDeviceFactsCollectorDataProvider;
import com.velnenor.diagnostics.report.DeviceFactsCollectorDataProvider;
import com.velnenor.support.Connectable;
import com.velnenor.support.ConnectableImpl2;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.fragment.TestResultHandler;
import com.velnenor.support.fragment.debug.DebugConfig;
import com.velnenor.support.injection.scopes.NoCallTimeout;
import com.velnenor.support.injection.scopes.NoCallTimeoutGzipSupported;
import com.velnenor.support.injection.scopes.PerApplication;
import com.velnenor.support.injection.scopes.SoftwareInfo;
import com.velnenor.support.server.communication.api.SwInfoApi;
import com.velnenor.support.server.communication.interceptor.GzipRequestInterceptor;
import com.velnenor.support.service.cloudMessaging.CustomNotificationMessageHandler;
import com.velnenor.support.service.cloudMessaging.DefaultRemoteMessageHandlerFactory;
import com.velnenor.support.service.cloudMessaging.DynamicSurveyMessageHandler;
import com.velnenor.support.service.cloudMessaging.FcmNotificationMessageHandler;
import com.velnenor.support.service.cloudMessaging.RemoteMessageHandlerFactory;
import com.velnenor.support.service.cloudMessaging.ScreenCaptureMessageHandler;
import com.velnenor.support.service.cloudMessaging.SingleActionMessageHandler;
import com.velnenor.support.service.cloudMessaging.ViewAppNamesMessageHandler;
import com.velnenor.support.service.questions.FeedbackQuestionsRepository;
import com.velnenor.support.util.AuthTokenUtil;
import com.velnenor.support.util.security.SecretManager;
import com.velnenor.support.util.security.SecretProvider;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.Provides;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class AppModule {

    private static final String TAG = AppModule.class.getSimpleName();

    private static final int THREAD_STATS_TAG = 12345671;

    // 10 MiB cache
    private static final int CACHE_SIZE_MIB = 10 * 1024 * 1024;

    // One week in seconds
    private static final int ONE_WEEK_IN_SECONDS = 60 * 60 * 24 * 7;

    @PerApplication
    @Provides
    public Gson providesGson() {
        return new Gson();
    }

    /**
     * Bundles the six cloud-message handlers into one DefaultRemoteMessageHandlerFactory. Adding a
     * handler type means changing this parameter list and that constructor together.
     */
    @PerApplication
    @Provides
    public static RemoteMessageHandlerFactory provideRemoteMessageHandlerFactory(
            ViewAppNamesMessageHandler viewAppNamesMessageHandler,
            ScreenCaptureMessageHandler screenCaptureMessageHandler,
            SingleActionMessageHandler singleActionMessageHandler,
            CustomNotificationMessageHandler customNotificationMessageHandler,
            DynamicSurveyMessageHandler dynamicSurveyMessageHandler,
            FcmNotificationMessageHandler fcmNotificationMessageHandler) {

        return new DefaultRemoteMessageHandlerFactory(
                viewAppNamesMessageHandler,
                screenCaptureMessageHandler,
                singleActionMessageHandler,
                customNotificationMessageHandler,
                dynamicSurveyMessageHandler,
                fcmNotificationMessageHandler);
    }

    @PerApplication
    @Provides
    public static InDeviceSettings provideSettings(InDeviceApplication context) {
        return new InDeviceSettings(context);
    }

    /**
     * getSystemService returns Object, hence the cast. The manager feeds provideConnectable, whose
     * isConnected result the request interceptor checks on every call.
     */
    @PerApplication
    @Provides
    public ConnectivityManager provideCM(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @PerApplication
    @Provides
    public Connectable provideConnectable(ConnectivityManager cm) {
        return new ConnectableImpl2(cm);
    }

    /**
     * Returns the application context rather than an Activity, so this single Context binding does
     * not hold on to any screen. Every provider here that takes Context receives it.
     */
    @PerApplication
    @Provides
    public Context provideContext(InDeviceApplication application) {
        return application.getApplicationContext();
    }

    @PerApplication
    @Provides
    public PackageManager providePackageManager(Context application) {
        return application.getPackageManager();
    }

    /**
     * Image downloads go through the default OkHttpClient, so they share its disk cache, its
     * 15-second timeouts and its request-rewriting interceptor.
     */
    @PerApplication
    @Provides
    public Picasso providePicasso(OkHttpClient okHttpClient, Context context) {
        return new Picasso.Builder(context).downloader(new OkHttp3Downloader(okHttpClient)).build();
    }

    /**
     * All consumers share the private file named "prefs". Renaming it would leave values already
     * stored there unread.
     */
    @PerApplication
    @Provides
    public SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /**
     * No base URL is set here, so each consumer must add one before build(). Retrofit.Builder
     * methods change the builder they are called on, so whatever a consumer sets stays on an
     * instance that is handed out again.
     */
    @PerApplication
    @Provides
    public Retrofit.Builder providesRetrofitBuilder(OkHttpClient okHttpClient, RxJava3CallAdapterFactory rxJava3CallAdapterFactory, GsonConverterFactory gsonConverterFactory) {
        return new Retrofit.Builder()
                .addCallAdapterFactory(rxJava3CallAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .client(okHttpClient);
    }

    /**
     * Uses the plain default client, copied without a total call limit; connect and read steps are
     * each still capped at 15 seconds.
     */
    @NoCallTimeout
    @PerApplication
    @Provides
    public Retrofit.Builder providesRetrofitBuilderNoTimeout(OkHttpClient okHttpClient, RxJava3CallAdapterFactory rxJava3CallAdapterFactory, GsonConverterFactory gsonConverterFactory) {
        return getRetrofitBuilderNoTimeout(okHttpClient, rxJava3CallAdapterFactory, gsonConverterFactory);
    }

    /**
     * The qualifier on both the method and its parameter keeps this builder and its gzip-capable
     * client apart from the unqualified bindings of the same types.
     */
    @NoCallTimeoutGzipSupported
    @PerApplication
    @Provides
    public Retrofit.Builder providesRetrofitBuilderNoTimeoutGzipSupported(@NoCallTimeoutGzipSupported OkHttpClient okHttpClient, RxJava3CallAdapterFactory rxJava3CallAdapterFactory, GsonConverterFactory gsonConverterFactory) {
        return getRetrofitBuilderNoTimeout(okHttpClient, rxJava3CallAdapterFactory, gsonConverterFactory);
    }

    /**
     * newBuilder() copies the client's timeouts, interceptors and cache and shares its connection
     * pool and dispatcher, leaving the source client unchanged. callTimeout(0) means no total
     * limit in OkHttp.
     */
    private Retrofit.Builder getRetrofitBuilderNoTimeout(OkHttpClient okHttpClient, RxJava3CallAdapterFactory rxJava3CallAdapterFactory, GsonConverterFactory gsonConverterFactory) {
        return new Retrofit.Builder()
                .addCallAdapterFactory(rxJava3CallAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .client(okHttpClient.newBuilder().callTimeout(0, TimeUnit.SECONDS).build());
    }

    @PerApplication
    @Provides
    public GsonConverterFactory providesGsonConverterFactory() {
        return GsonConverterFactory.create();
    }

    @PerApplication
    @Provides
    public RxJava3CallAdapterFactory providesRxJava3CallAdapterFactory() {
        return RxJava3CallAdapterFactory.create();
    }

    /**
     * The Retrofit builders here register only the RxJava 3 adapter; this RxJava 2 factory is
     * bound for consumers that inject it directly.
     */
    @PerApplication
    @Provides
    public RxJava2CallAdapterFactory providesRxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    /**
     * Responses are stored in an "http" folder inside the app cache directory, which Android may
     * clear when storage runs low.
     */
    @PerApplication
    @Provides
    Cache providesCache(Context context) {
        File myCacheDir = new File(context.getCacheDir(), "http");
        return new Cache(myCacheDir, CACHE_SIZE_MIB);
    }

    @PerApplication
    @Provides
    List<SecretProvider> providesSecretProviders(Context context) {
        return SecretProvider.Companion.getDefaultProviders(context);
    }

    /**
     * The lambda is SecretManager's byte-to-text encoder; flag 0 is Base64.DEFAULT.
     */
    @PerApplication
    @Provides
    SecretManager providesSecretManager(List<SecretProvider> secretProviders) {
        return new SecretManager(secretProviders, bytes ->
                Base64.encodeToString(bytes, 0));
    }

    /**
     * Application interceptor that runs on every request of both caching clients. It rewrites
     * locale parameters, restricts offline non-POST requests to the cache, adds the API key header
     * when one exists and always asks for JSON.
     */
    @PerApplication
    @Provides
    Interceptor providesCacheAndLocaleInterceptor(Connectable connectable, InDeviceApplication context, SecretManager secretManager, Context applicationContext) {
        return chain -> {
            Request originalRequest = chain.request();
            boolean isPost = "POST".equalsIgnoreCase(originalRequest.method());

            HttpUrl.Builder newUrl = originalRequest.url().newBuilder();
            Set<String> names = originalRequest.url().queryParameterNames();
            // locale is only overwritten, never added: ?locale=xx becomes ?locale=en_US on a
            // US-English device, and a URL without the parameter still has none.
            if (names.contains("locale")) {
                newUrl.setQueryParameter("locale", Locale.getDefault().toString());
            }
            // forceEng wins over lc: ?lc=fr_FR&forceEng=1 becomes ?lc=en_GB with forceEng removed,
            // so the server never sees that marker. Without forceEng, an existing lc takes the
            // device locale.
            if (names.contains("forceEng")) {
                newUrl.setQueryParameter("lc", "en_GB");
                newUrl.removeAllQueryParameters("forceEng");
            } else if (names.contains("lc")) {
                newUrl.setQueryParameter("lc", Uri.encode(Locale.getDefault().toString()));
            }
            HttpUrl reqUrl = newUrl.build();
            Request.Builder reqBuilder = originalRequest.newBuilder().url(reqUrl);

            // Checked on every request, so the cache-only rule follows connectivity changes at
            // once.
            boolean connected = connectable.isConnected();
            // Serve from cache (stale for up to a week) when offline, unless the request is a POST
            if (!connected && !isPost) {
                addCacheControlHeader(reqBuilder);
            }

            // Read per request, so a new secret applies from the next call. An empty or null value
            // sends the request without the key header.
            String apiKey = secretManager.getEncodedSecret();
            if (!TextUtils.isEmpty(apiKey)) {
                addApiKeyToHeader(reqBuilder, apiKey);
            }
            // addHeader appends, so an accept header the caller already set stays and this one is
            // added beside it.
            reqBuilder.addHeader("accept", "application/json");

            Request newRequest = reqBuilder.build();

            // Only the rewritten request continues down the chain to later interceptors, the cache
            // and the network.
            return chain.proceed(newRequest);
        };
    }

    @PerApplication
    @Provides
    OkHttpClient providesCachingHttpClient(Cache cache, Interceptor cacheInterceptor, CertificatePinner certificatePinner) {
        OkHttpClient.Builder httpClientBuilder = getCachingHttpClientBuilder(cache, cacheInterceptor, certificatePinner);
        return httpClientBuilder.build();
    }

    /**
     * Interceptors run in the order they are added, so GzipRequestInterceptor sees the request
     * after the rewriting interceptor has set its URL and headers.
     */
    @NoCallTimeoutGzipSupported
    @PerApplication
    @Provides
    OkHttpClient providesGzipSupportedCachingHttpClient(Cache cache, Interceptor cacheInterceptor, CertificatePinner certificatePinner) {
        OkHttpClient.Builder httpClientBuilder = getCachingHttpClientBuilder(cache, cacheInterceptor, certificatePinner);
        httpClientBuilder.addInterceptor(new GzipRequestInterceptor());
        return httpClientBuilder.build();
    }

    /**
     * Returns a fresh builder on each call, so each client gets its own builder yet shares the one
     * Cache and Interceptor passed in. callTimeout bounds the whole exchange, including redirects
     * and retries.
     */
    private OkHttpClient.Builder getCachingHttpClientBuilder(Cache cache, Interceptor cacheInterceptor, CertificatePinner certificatePinner) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.readTimeout(15, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(15, TimeUnit.SECONDS);
        httpClientBuilder.callTimeout(15, TimeUnit.SECONDS);
        httpClientBuilder.cache(cache);
        httpClientBuilder.addInterceptor(cacheInterceptor);
        return httpClientBuilder;
    }

    /**
     * Pins each host pattern to one SHA-256 public-key hash. Under OkHttp's rules, a single * in a
     * pattern matches only one leftmost label.
     */
    @PerApplication
    @Provides
    CertificatePinner providesCertificatePinner() {
        return new CertificatePinner.Builder()
                .add("*.support.vendor.example", "sha256/k2v657xBsOVe1PQRwOsHsw3bsGT2VzIqz5K+59sNQws=")
                .add("*.vendor.example", "sha256/WoiWRyIOVNa9ihaBciRSC7XHjliYS9VwUGOIud4PB18=")
                .build();
    }

    /**
     * Each call yields a new random version-4 UUID, so consumers see the same value only as far as
     * the component reuses this binding.
     */
    @PerApplication
    @Provides
    UUID providesUUID() {
        return UUID.randomUUID();
    }

    /**
     * AuthTokenUtil.getHeader returns a raw Pair, so the name and value are cast to String. Any
     * other element type throws ClassCastException inside the interceptor.
     */
    private static void addApiKeyToHeader(Request.Builder builder, String encodedSecret) {
        Pair header = AuthTokenUtil.getHeader(encodedSecret);
        builder.addHeader((String) header.first, (String) header.second);
    }

    /**
     * maxStale accepts cached responses up to a week past expiry, and onlyIfCached forbids the
     * network. If nothing cached qualifies, OkHttp answers with a 504 response instead of
     * throwing.
     */
    private static void addCacheControlHeader(Request.Builder builder) {
        builder.cacheControl(new CacheControl.Builder().maxStale(ONE_WEEK_IN_SECONDS, TimeUnit.SECONDS).onlyIfCached().build());
    }

    @PerApplication
    @Provides
    static public IddFileProvider provideIddFileProvider() {
        return IddFileProvider.Companion.defaultInstance();
    }

    @PerApplication
    @Provides
    static public FeedbackQuestionsRepository provideFeedbackQuestionsRepository(Gson gson, SharedPreferences preferences) {
        return FeedbackQuestionsRepository.Companion.defaultInstance(gson, preferences);
    }

    @PerApplication
    @Provides
    static public Clock provideClock() {
        return Clock.Companion.defaultInstance();
    }

    /**
     * IddDataRepository reads through the file provider and clock above. provideAnalysisRepository
     * below takes this repository and the same Clock binding as its inputs.
     */
    @PerApplication
    @Provides
    static public IddDataRepository provideIddDataRepository(Context context, IddFileProvider fileProvider, Clock clock) {
        return new IddDataRepository(context, fileProvider, clock);
    }

    @PerApplication
    @Provides
    static public AnalysisRepository provideAnalysisRepository(Context context, IddDataRepository iddRepository, Clock clock) {
        return new AnalysisRepository(context, iddRepository, clock);
    }

    @PerApplication
    @Provides
    static public AvailableUpdateInfoRepository provideAvailableUpdateInfoRepository(Context context, SharedPreferences sharedPreferences, Gson gson, @SoftwareInfo SwInfoApi swInfoApi, @SoftwareInfo Map<String, String> queryParams) {
        return new AvailableUpdateInfoRepository(context, sharedPreferences, gson, swInfoApi, queryParams);
    }

    @PerApplication
    @Provides
    static public DeviceFactsCollectorDataProvider provideDeviceFactsCollectorDataProvider() {
        return DefaultDeviceFactsCollectorDataProvider.INSTANCE;
    }

    @PerApplication
    @Provides
    public static DebugConfig providesDebugConfig(Context context) {
        return DebugConfig.Companion.create(context);
    }

    @PerApplication
    @Provides
    static public JobScheduler providesJobScheduler(Context context) {
        return context.getSystemService(JobScheduler.class);
    }

    @PerApplication
    @Provides
    static public CTA providesCta(Context context) {
        return CTA.getInstance(context);
    }

    @PerApplication
    @Provides
    public AppUpdateManager provideAppUpdateManager(Context context) {
        return AppUpdateManagerFactory.create(context);
    }

    @PerApplication
    @Provides
    public TestResultHandler providesTestResultHandler(InDeviceApplication application, Gson gson) {
        return TestResultHandler.Companion.defaultImplementation(application, gson);
    }

    /**
     * Exposes the same object under the plain Application type for consumers that only need that
     * type.
     */
    @PerApplication
    @Provides
    static public Application provideApplication(InDeviceApplication application) {
        return application;
    }
}
