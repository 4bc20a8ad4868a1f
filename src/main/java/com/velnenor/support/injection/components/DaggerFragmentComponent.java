/*
 * Builds and fills in the fragment-level Dagger object graph. Builder collects up to eleven
 * modules plus a required AppComponent, creates any module left unset, and passes them all to
 * FragmentComponentImpl. That constructor wires one chain per remote service in initialize and
 * initialize2: URL from Context, then Retrofit from URL and builder, then API from Retrofit. Each
 * link is wrapped in DoubleCheck, so it is built once per component. Each public inject overload
 * forwards to a private injectX method, which writes fields through the matching _MembersInjector.
 * The values come from AppComponent getters, from the cached chains, or from helper methods that
 * build new objects on every call.
 */
package com.velnenor.support.injection.components;

import android.content.Context;

import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.fragment.AbstractTitleFragment;
import com.velnenor.support.fragment.AbstractTitleFragment_MembersInjector;
import com.velnenor.support.fragment.AppIssuesFragment;
import com.velnenor.support.fragment.AppIssuesFragment_MembersInjector;
import com.velnenor.support.fragment.BatteryFeedBackFragment;
import com.velnenor.support.fragment.BatteryFeedBackFragment_MembersInjector;
import com.velnenor.support.fragment.BatteryFragment;
import com.velnenor.support.fragment.BatteryFragment_MembersInjector;
import com.velnenor.support.fragment.BatteryIssueFragment;
import com.velnenor.support.fragment.BatteryIssueFragment_MembersInjector;
import com.velnenor.support.fragment.CategoriesFragment;
import com.velnenor.support.fragment.CategoriesFragment_MembersInjector;
import com.velnenor.support.fragment.ContactUsFragment;
import com.velnenor.support.fragment.ContactUsFragment_MembersInjector;
import com.velnenor.support.fragment.DeviceOverviewFragment;
import com.velnenor.support.fragment.DeviceOverviewFragment_MembersInjector;
import com.velnenor.support.fragment.HaveYouTriedRepairFragment;
import com.velnenor.support.fragment.HaveYouTriedRepairFragment_MembersInjector;
import com.velnenor.support.fragment.HaveYouTriedThisFragment;
import com.velnenor.support.fragment.HaveYouTriedThisFragment_MembersInjector;
import com.velnenor.support.fragment.HelpFragment;
import com.velnenor.support.fragment.HelpFragment_MembersInjector;
import com.velnenor.support.fragment.LearnMoreFragment;
import com.velnenor.support.fragment.LearnMoreFragment_MembersInjector;
import com.velnenor.support.fragment.SearchFragment;
import com.velnenor.support.fragment.SearchFragment_MembersInjector;
import com.velnenor.support.fragment.SendFeedbackFragment;
import com.velnenor.support.fragment.SendFeedbackFragment_MembersInjector;
import com.velnenor.support.fragment.SoftwareFragment;
import com.velnenor.support.fragment.SoftwareFragment_MembersInjector;
import com.velnenor.support.fragment.StorageFragment;
import com.velnenor.support.fragment.StorageFragment_MembersInjector;
import com.velnenor.support.fragment.SupportSiteRouterFragment;
import com.velnenor.support.fragment.SupportSiteRouterFragment_MembersInjector;
import com.velnenor.support.fragment.SystemFragment;
import com.velnenor.support.fragment.SystemFragment_MembersInjector;
import com.velnenor.support.fragment.TestFeedBackFragment;
import com.velnenor.support.fragment.TestFeedBackFragment_MembersInjector;
import com.velnenor.support.fragment.TestFragment;
import com.velnenor.support.fragment.TestFragment_MembersInjector;
import com.velnenor.support.fragment.TestListFragment;
import com.velnenor.support.fragment.TopicHelpFragment;
import com.velnenor.support.fragment.TopicHelpFragment_MembersInjector;
import com.velnenor.support.fragment.TopicViewFragment;
import com.velnenor.support.fragment.TopicViewFragment_MembersInjector;
import com.velnenor.support.fragment.WebRepairRequestFragment;
import com.velnenor.support.fragment.WebViewFragment;
import com.velnenor.support.fragment.advertisement.AdvertisementRepository;
import com.velnenor.support.fragment.advertisement.AdvertisementRepository_Factory;
import com.velnenor.support.fragment.advertisement.AdvertisementRepository_MembersInjector;
import com.velnenor.support.fragment.advertisement.AdvertisementViewModel;
import com.velnenor.support.fragment.articles.ArticlesRepository;
import com.velnenor.support.fragment.articles.ArticlesRepository_Factory;
import com.velnenor.support.fragment.articles.ArticlesRepository_MembersInjector;
import com.velnenor.support.fragment.articles.ArticlesViewModel;
import com.velnenor.support.fragment.debug.DebugFragment;
import com.velnenor.support.fragment.debug.DebugFragment_MembersInjector;
import com.velnenor.support.fragment.dynamicsurvey.DynamicSurveyFragment;
import com.velnenor.support.fragment.dynamicsurvey.DynamicSurveyFragment_MembersInjector;
import com.velnenor.support.fragment.dynamicsurvey.DynamicSurveyRepository;
import com.velnenor.support.fragment.dynamicsurvey.DynamicSurveyRepository_Factory;
import com.velnenor.support.fragment.dynamicsurvey.DynamicSurveyRepository_MembersInjector;
import com.velnenor.support.fragment.dynamicsurvey.DynamicSurveySubFragment;
import com.velnenor.support.fragment.dynamicsurvey.DynamicSurveySubFragment_MembersInjector;
import com.velnenor.support.fragment.dynamicsurvey.DynamicSurveyViewModel;
import com.velnenor.support.fragment.dynamicsurvey.ThankYouFragment;
import com.velnenor.support.fragment.dynamicsurvey.ThankYouFragment_MembersInjector;
import com.velnenor.support.fragment.home.HomeFragment;
import com.velnenor.support.fragment.home.HomeFragment_MembersInjector;
import com.velnenor.support.fragment.home.HomeViewModelFactory;
import com.velnenor.support.fragment.notificationlist.NotificationListFragment;
import com.velnenor.support.fragment.notificationlist.NotificationListFragment_MembersInjector;
import com.velnenor.support.fragment.notificationlist.NotificationListRepository;
import com.velnenor.support.fragment.notificationlist.NotificationListRepository_Factory;
import com.velnenor.support.fragment.notificationlist.NotificationListRepository_MembersInjector;
import com.velnenor.support.fragment.notificationlist.NotificationListViewModelFactory;
import com.velnenor.support.fragment.optimization.OptimizationFragment;
import com.velnenor.support.fragment.optimization.OptimizationFragment_MembersInjector;
import com.velnenor.support.fragment.optimization.OptimizationRepository;
import com.velnenor.support.fragment.optimization.OptimizationViewModel;
import com.velnenor.support.fragment.privacypolicy.DeferredParentFragment;
import com.velnenor.support.fragment.privacypolicy.InitialPrivacyFragment;
import com.velnenor.support.fragment.privacypolicy.UploadDataPrivacyFragment;
import com.velnenor.support.fragment.settings.SettingsFragment;
import com.velnenor.support.fragment.settings.SettingsFragment_MembersInjector;
import com.velnenor.support.fragment.settings.SettingsViewModelFactory;
import com.velnenor.support.fragment.testfail.XperiaTestFailApi;
import com.velnenor.support.fragment.testfail.XperiaTestFailFragment;
import com.velnenor.support.fragment.testfail.XperiaTestFailFragment_MembersInjector;
import com.velnenor.support.fragment.testfail.XperiaTestFailRepository;
import com.velnenor.support.fragment.testfail.XperiaTestFailRepository_Factory;
import com.velnenor.support.fragment.testfail.XperiaTestFailRepository_MembersInjector;
import com.velnenor.support.fragment.testfail.XperiaTestFailWebViewModel;
import com.velnenor.support.injection.modules.fragment.AdvertisementModule;
import com.velnenor.support.injection.modules.fragment.AdvertisementModule_ProvidesAdvertisementApiFactory;
import com.velnenor.support.injection.modules.fragment.AdvertisementModule_ProvidesAdvertisementRetrofitFactory;
import com.velnenor.support.injection.modules.fragment.AdvertisementModule_ProvidesAdvertisementURLFactory;
import com.velnenor.support.injection.modules.fragment.ArticlesModule;
import com.velnenor.support.injection.modules.fragment.ArticlesModule_ProvidesArticleRetrofitFactory;
import com.velnenor.support.injection.modules.fragment.ArticlesModule_ProvidesArticlesApiFactory;
import com.velnenor.support.injection.modules.fragment.ArticlesModule_ProvidesArticlesURLFactory;
import com.velnenor.support.injection.modules.fragment.DynamicSurveyModule;
import com.velnenor.support.injection.modules.fragment.DynamicSurveyModule_ProvidesDynamicRetrofitFactory;
import com.velnenor.support.injection.modules.fragment.DynamicSurveyModule_ProvidesDynamicSurveyApiFactory;
import com.velnenor.support.injection.modules.fragment.DynamicSurveyModule_ProvidesDynamicSurveyURLFactory;
import com.velnenor.support.injection.modules.fragment.NotificationListModule;
import com.velnenor.support.injection.modules.fragment.NotificationListModule_ProvidesNotificationListApiFactory;
import com.velnenor.support.injection.modules.fragment.NotificationListModule_ProvidesNotificationListRetrofitFactory;
import com.velnenor.support.injection.modules.fragment.NotificationListModule_ProvidesNotificationListURLFactory;
import com.velnenor.support.injection.modules.fragment.SearchModule;
import com.velnenor.support.injection.modules.fragment.SearchModule_ProvidesSearchAPIFactory;
import com.velnenor.support.injection.modules.fragment.SearchModule_ProvidesSearchParametersFactory;
import com.velnenor.support.injection.modules.fragment.SearchModule_ProvidesSearchRetrofitFactory;
import com.velnenor.support.injection.modules.fragment.SearchModule_ProvidesSearchURLFactory;
import com.velnenor.support.injection.modules.fragment.SkipperModule;
import com.velnenor.support.injection.modules.fragment.SkipperModule_GetSkipperEtmParamsFactory;
import com.velnenor.support.injection.modules.fragment.SkipperModule_ProvidesArticleParamsFactory;
import com.velnenor.support.injection.modules.fragment.SkipperModule_ProvidesCategoryApiFactory;
import com.velnenor.support.injection.modules.fragment.SkipperModule_ProvidesCategoryDocumentApiFactory;
import com.velnenor.support.injection.modules.fragment.SkipperModule_ProvidesCategoryDocumentRetrofitFactory;
import com.velnenor.support.injection.modules.fragment.SkipperModule_ProvidesCategoryParamsFactory;
import com.velnenor.support.injection.modules.fragment.SkipperModule_ProvidesCategoryRetrofitFactory;
import com.velnenor.support.injection.modules.fragment.SkipperModule_ProvidesEtmArticlesFactory;
import com.velnenor.support.injection.modules.fragment.SkipperModule_ProvidesEtmRetrofitFactory;
import com.velnenor.support.injection.modules.fragment.SkipperModule_ProvidesSearchSuggestionsApiFactory;
import com.velnenor.support.injection.modules.fragment.SkipperModule_ProvidesSearchSuggestionsParamsFactory;
import com.velnenor.support.injection.modules.fragment.SkipperModule_ProvidesSearchSuggestionsRetrofitFactory;
import com.velnenor.support.injection.modules.fragment.SkipperModule_ProvidesSkipperV2URLFactory;
import com.velnenor.support.injection.modules.fragment.SoftwareInfoModule;
import com.velnenor.support.injection.modules.fragment.SoftwareInfoModule_ProvidesSWReleaseParamsFactory;
import com.velnenor.support.injection.modules.fragment.SoftwareInfoModule_ProvidesSoftwareAvailabilityFactory;
import com.velnenor.support.injection.modules.fragment.SoftwareInfoModule_ProvidesSoftwareAvailabilityRetrofitFactory;
import com.velnenor.support.injection.modules.fragment.SoftwareInfoModule_ProvidesSoftwareAvailabilityURLFactory;
import com.velnenor.support.injection.modules.fragment.SupportTopicsModule;
import com.velnenor.support.injection.modules.fragment.SupportTopicsModule_ProvidesAppTopicsFactory;
import com.velnenor.support.injection.modules.fragment.SupportTopicsModule_ProvidesAppTopicsParamsFactory;
import com.velnenor.support.injection.modules.fragment.SupportTopicsModule_ProvidesTocParamsFactory;
import com.velnenor.support.injection.modules.fragment.SupportTopicsModule_ProvidesTocWithSourceAppParamsFactory;
import com.velnenor.support.injection.modules.fragment.SupportTopicsModule_ProvidesTopicRetrofitFactory;
import com.velnenor.support.injection.modules.fragment.SupportTopicsModule_ProvidesTopicURLFactory;
import com.velnenor.support.injection.modules.fragment.SurveyModule;
import com.velnenor.support.injection.modules.fragment.SurveyModule_ProvidesSurveyApiFactory;
import com.velnenor.support.injection.modules.fragment.SurveyModule_ProvidesSurveyParamsFactory;
import com.velnenor.support.injection.modules.fragment.SurveyModule_ProvidesSurveyRetrofitFactory;
import com.velnenor.support.injection.modules.fragment.SurveyModule_ProvidesSurveyURLFactory;
import com.velnenor.support.injection.modules.fragment.XperiaTestFailModule;
import com.velnenor.support.injection.modules.fragment.XperiaTestFailModule_ProvidesXperiaTestFailApiFactory;
import com.velnenor.support.injection.modules.fragment.XperiaTestFailModule_ProvidesXperiaTestFailRetrofitFactory;
import com.velnenor.support.injection.modules.fragment.XperiaTestFailModule_ProvidesXperiaTestFailURLFactory;
import com.velnenor.support.injection.modules.service.ContactModule;
import com.velnenor.support.injection.modules.service.ContactModule_ProvidesContactParamsFactory;
import com.velnenor.support.injection.modules.service.ContactModule_ProvidesContactRetrofitFactory;
import com.velnenor.support.injection.modules.service.ContactModule_ProvidesContactUsFactory;
import com.velnenor.support.injection.modules.service.ContactModule_ProvidesContactUsURLFactory;
import com.velnenor.support.injection.modules.service.ReportModule;
import com.velnenor.support.server.communication.api.AdvertisementApi;
import com.velnenor.support.server.communication.api.ArticlesApi;
import com.velnenor.support.server.communication.api.CategoryApi;
import com.velnenor.support.server.communication.api.CategoryDocumentApi;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.DynamicSurveyApi;
import com.velnenor.support.server.communication.api.NotificationListApi;
import com.velnenor.support.server.communication.api.SearchApi;
import com.velnenor.support.server.communication.api.SearchSuggestionsApi;
import com.velnenor.support.server.communication.api.SkipperApi;
import com.velnenor.support.server.communication.api.SupportTopicsApi;
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.SwInfoApi;
import com.velnenor.support.service.RestartReminderScheduler;
import com.velnenor.support.util.AppIssuesRepository;
import com.velnenor.support.util.appconfig.AppConfigRepository;
import com.velnenor.support.viewmodels.DeviceOverviewViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.UUID;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holder for the builder entry point only. The private constructor keeps it from being
 * instantiated, and the actual component is the private FragmentComponentImpl, which callers can
 * reach only through Builder.build() and use through the FragmentComponent interface.
 */
public final class DaggerFragmentComponent {
  private DaggerFragmentComponent() {
  }

  /**
   * Returns a new Builder on each call. Two builds therefore produce two independent components
   * whose DoubleCheck caches are separate: a fragment injected by one component never receives the
   * cached SurveyApi or CategoryApi created by the other.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects optional modules and the mandatory AppComponent until build(). Setters may be called
   * in any order and more than once; the last non-null value wins. A null argument throws
   * NullPointerException from Preconditions.checkNotNull before anything is stored, so a field can
   * be overwritten but never cleared back to null.
   */
  public static final class Builder {
    /**
     * The one required input. Every app-wide object used below (context, Gson, shared prefs,
     * Retrofit builders, OkHttpClient, UUID and the rest) is read from it, so build() has no
     * default to fall back on and fails if it is unset.
     */
    private AppComponent appComponent;
    /**
     * Stays null until contactModule() is called. build() replaces a remaining null with new
     * ContactModule(), and every module field below follows the same default-on-null rule.
     */
    private ContactModule contactModule;
    private SearchModule searchModule;
    private SkipperModule skipperModule;
    private SoftwareInfoModule softwareInfoModule;
    private SupportTopicsModule supportTopicsModule;
    private SurveyModule surveyModule;
    private AdvertisementModule advertisementModule;
    private NotificationListModule notificationListModule;
    private DynamicSurveyModule dynamicSurveyModule;
    private ArticlesModule articlesModule;
    private XperiaTestFailModule xperiaTestFailModule;

    private Builder() {
    }

    /**
     * A module passed here replaces the default instance. The contact helper methods in
     * FragmentComponentImpl call its provides methods on every injection, so this instance decides
     * the contact URL, Retrofit, ContactUsApi and contact params that fragments receive.
     */
    public Builder contactModule(ContactModule contactModule) {
      this.contactModule = Preconditions.checkNotNull(contactModule);
      return this;
    }

    public Builder reportModule(ReportModule reportModule) {
      Preconditions.checkNotNull(reportModule);
      return this;
    }

    /**
     * The stored instance goes both into the cached search URL and Retrofit chain and into
     * searchMapOfStringAndString(), which calls the module again on every SearchFragment
     * injection.
     */
    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    /**
     * One SkipperModule instance feeds the shared skipper URL and four Retrofit chains (category,
     * etm, category document, search suggestions), plus the category, article and
     * search-suggestion params. The etm params call takes no module, so replacing this module does
     * not change mSkipperEtmParams.
     */
    public Builder skipperModule(SkipperModule skipperModule) {
      this.skipperModule = Preconditions.checkNotNull(skipperModule);
      return this;
    }

    /**
     * The stored instance is used only by the uncached software-info helpers, so its provides
     * methods run again on every HelpFragment or SoftwareFragment injection.
     */
    public Builder softwareInfoModule(SoftwareInfoModule softwareInfoModule) {
      this.softwareInfoModule = Preconditions.checkNotNull(softwareInfoModule);
      return this;
    }

    public Builder supportTopicsModule(SupportTopicsModule supportTopicsModule) {
      this.supportTopicsModule = Preconditions.checkNotNull(supportTopicsModule);
      return this;
    }

    public Builder surveyModule(SurveyModule surveyModule) {
      this.surveyModule = Preconditions.checkNotNull(surveyModule);
      return this;
    }

    public Builder advertisementModule(AdvertisementModule advertisementModule) {
      this.advertisementModule = Preconditions.checkNotNull(advertisementModule);
      return this;
    }

    public Builder notificationListModule(NotificationListModule notificationListModule) {
      this.notificationListModule = Preconditions.checkNotNull(notificationListModule);
      return this;
    }

    public Builder dynamicSurveyModule(DynamicSurveyModule dynamicSurveyModule) {
      this.dynamicSurveyModule = Preconditions.checkNotNull(dynamicSurveyModule);
      return this;
    }

    public Builder articlesModule(ArticlesModule articlesModule) {
      this.articlesModule = Preconditions.checkNotNull(articlesModule);
      return this;
    }

    public Builder xperiaTestFailModule(XperiaTestFailModule xperiaTestFailModule) {
      this.xperiaTestFailModule = Preconditions.checkNotNull(xperiaTestFailModule);
      return this;
    }

    /**
     * Must be called before build(). The instance is kept by FragmentComponentImpl and by each
     * small Provider adapter, so AppComponent getters are re-queried over the component's whole
     * life rather than copied at build time.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fills each unset module with a no-argument instance, then checks appComponent last. A
     * missing AppComponent is therefore reported only after the defaults have been created, and
     * those defaults are dropped with the exception. Example:
     * builder().skipperModule(m).appComponent(a).build() keeps m and creates ten default modules.
     */
    public FragmentComponent build() {
      if (contactModule == null) {
        this.contactModule = new ContactModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (skipperModule == null) {
        this.skipperModule = new SkipperModule();
      }
      if (softwareInfoModule == null) {
        this.softwareInfoModule = new SoftwareInfoModule();
      }
      if (supportTopicsModule == null) {
        this.supportTopicsModule = new SupportTopicsModule();
      }
      if (surveyModule == null) {
        this.surveyModule = new SurveyModule();
      }
      if (advertisementModule == null) {
        this.advertisementModule = new AdvertisementModule();
      }
      if (notificationListModule == null) {
        this.notificationListModule = new NotificationListModule();
      }
      if (dynamicSurveyModule == null) {
        this.dynamicSurveyModule = new DynamicSurveyModule();
      }
      if (articlesModule == null) {
        this.articlesModule = new ArticlesModule();
      }
      if (xperiaTestFailModule == null) {
        this.xperiaTestFailModule = new XperiaTestFailModule();
      }
      // Throws IllegalStateException naming AppComponent when appComponent() was never called.
      // Every module chain needs Context or a Retrofit builder from it, so there is no usable
      // default.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Hands the modules over in the constructor's parameter order. The Builder is not consulted
      // again, so setter calls made on the same Builder after this return affect only a later
      // build().
      return new FragmentComponentImpl(contactModule, searchModule, skipperModule, softwareInfoModule, supportTopicsModule, surveyModule, advertisementModule, notificationListModule, dynamicSurveyModule, articlesModule, xperiaTestFailModule, appComponent);
    }
  }

  /**
   * One component instance. Bindings stored in Provider fields and wrapped with DoubleCheck are
   * created at their first get() and reused for every fragment injected through this instance.
   * Bindings made by the package-private helper methods (contact, software info, repositories,
   * view-model factories) are rebuilt on every call. Changing which side a binding is on changes
   * whether fragments share it.
   */
  private static final class FragmentComponentImpl implements FragmentComponent {
    private final FragmentComponentImpl fragmentComponentImpl = this;

    /**
     * Uncached adapter: each get() asks AppComponent again. Its consumers (survey,
     * search-suggestion, app-topics and TOC params) are all cached, so in practice each of them
     * reads the settings once, at its own first use, and keeps the map built from them.
     */
    Provider<InDeviceSettings> inDeviceSettingsProvider;

    /**
     * Cached map built from InDeviceSettings at first get(). Every fragment that receives the base
     * fields gets this same Map object as mSurveyParams, so any change made to it through one
     * fragment is seen by the others injected by this component.
     */
    Provider<Map<String, String>> providesSurveyParamsProvider;

    /**
     * Uncached adapter over AppComponent.context(). It is the input of every URL provider here
     * (survey, skipper, advertisement, articles, search, topics, dynamic survey, notification
     * list, test-fail) and of the TOC-with-source-app params, each of which caches its own result.
     */
    Provider<Context> contextProvider;

    /**
     * Cached base URL for the survey Retrofit. It is computed once from the Context, so a URL that
     * depends on settings changed later is picked up only by a new component.
     */
    Provider<String> providesSurveyURLProvider;

    /**
     * Uncached; hands the AppComponent's Retrofit.Builder to the survey, skipper, advertisement,
     * articles, search, notification-list and test-fail Retrofit providers. The topic Retrofit
     * takes clientProvider instead, and the dynamic-survey Retrofit takes
     * retrofitBuilderNoTimeoutProvider.
     */
    Provider<Retrofit.Builder> retrofitBuilderProvider;

    /**
     * Cached Retrofit for the survey URL; only providesSurveyApiProvider reads it.
     */
    Provider<Retrofit> providesSurveyRetrofitProvider;

    /**
     * The SurveyApi that every base-injected fragment receives as mSurveyApi. It is created once
     * from the cached Retrofit, so all fragments of this component share one instance.
     */
    Provider<SurveyApi> providesSurveyApiProvider;

    /**
     * One cached URL shared by four Retrofits: category, etm, category document and search
     * suggestions. Changing this binding moves all four services together.
     */
    Provider<String> providesSkipperV2URLProvider;

    /**
     * Cached Retrofit behind CategoryApi. The etm and category-document Retrofits below are
     * separate cached objects built from the same URL and builder.
     */
    Provider<Retrofit> providesCategoryRetrofitProvider;

    /**
     * Shared CategoryApi written into every base-injected fragment as mCategoryApi.
     */
    Provider<CategoryApi> providesCategoryApiProvider;

    Provider<Retrofit> providesEtmRetrofitProvider;

    /**
     * Supplies the SkipperApi that fragments receive as mSkipperApi; it is built on the etm
     * Retrofit, not the category one.
     */
    Provider<SkipperApi> providesEtmArticlesProvider;

    Provider<Retrofit> providesCategoryDocumentRetrofitProvider;

    /**
     * Cached CategoryDocumentApi; CategoriesFragment is its only consumer here.
     */
    Provider<CategoryDocumentApi> providesCategoryDocumentApiProvider;

    /**
     * Uncached adapter over AppComponent.uuid(), read by the cached category, article and
     * search-suggestion params. The search params map bypasses it and calls appComponent.uuid()
     * directly on each SearchFragment injection.
     */
    Provider<UUID> uuidProvider;

    /**
     * Cached map built from the UUID at first get(); HelpFragment is its only consumer here.
     */
    Provider<Map<String, String>> providesCategoryParamsProvider;

    /**
     * Read by the helper and inject methods on every call. The nested Provider adapters keep their
     * own copy of the same reference, since static nested classes cannot reach this field.
     */
    private final AppComponent appComponent;

    /**
     * Kept as a field because the contact chain is not cached: contactString(), contactRetrofit(),
     * contactUsApi() and contactMapOfStringAndString() call this module's provides methods afresh
     * on each injection.
     */
    private final ContactModule contactModule;

    /**
     * Advertisement chain, each link cached: URL from Context, Retrofit from that URL and the
     * shared builder, AdvertisementApi from the Retrofit. injectAdvertisementRepository reads only
     * the API.
     */
    Provider<String> providesAdvertisementURLProvider;

    Provider<Retrofit> providesAdvertisementRetrofitProvider;

    Provider<AdvertisementApi> providesAdvertisementApiProvider;

    /**
     * Articles chain built the same way as the advertisement one: URL from Context, Retrofit, then
     * ArticlesApi. Only injectArticlesRepository reads the final API.
     */
    Provider<String> providesArticlesURLProvider;

    Provider<Retrofit> providesArticleRetrofitProvider;

    Provider<ArticlesApi> providesArticlesApiProvider;

    /**
     * Cached map built from InDeviceSettings and the UUID; SearchFragment receives it as
     * mSuggestParams, so repeated SearchFragment injections get the same map.
     */
    Provider<Map<String, String>> providesSearchSuggestionsParamsProvider;

    /**
     * Search chain: URL and Retrofit are assigned in initialize, and the SearchApi in initialize2,
     * which is one reason the two must run in that order.
     */
    Provider<String> providesSearchURLProvider;

    Provider<Retrofit> providesSearchRetrofitProvider;

    Provider<SearchApi> providesSearchAPIProvider;

    /**
     * Search-suggestion Retrofit uses the skipper URL, not the search URL, so suggestions and
     * search results can come from different hosts.
     */
    Provider<Retrofit> providesSearchSuggestionsRetrofitProvider;

    Provider<SearchSuggestionsApi> providesSearchSuggestionsApiProvider;

    /**
     * Cached map built from the UUID; SupportSiteRouterFragment is its only consumer here, as
     * mSkipperParams.
     */
    Provider<Map<String, String>> providesArticleParamsProvider;

    /**
     * Cached map built from InDeviceSettings; TopicHelpFragment receives it as mParams.
     */
    Provider<Map<String, String>> providesAppTopicsParamsProvider;

    Provider<String> providesTopicURLProvider;

    /**
     * Uncached adapter over AppComponent.client(); only the topic Retrofit uses it.
     * SearchFragment's mOkHttpClient comes straight from appComponent.client(), not through this
     * field.
     */
    Provider<OkHttpClient> clientProvider;

    /**
     * Cached topic Retrofit built from the topic URL and the OkHttpClient rather than from a
     * Retrofit.Builder.
     */
    Provider<Retrofit> providesTopicRetrofitProvider;

    /**
     * One SupportTopicsApi shared by TopicHelpFragment and TopicViewFragment.
     */
    Provider<SupportTopicsApi> providesAppTopicsProvider;

    /**
     * Cached TOC params from InDeviceSettings. It must be assigned before
     * providesTocWithSourceAppParamsProvider, which wraps it.
     */
    Provider<Map<String, String>> providesTocParamsProvider;

    /**
     * Cached map derived from the TOC params plus Context. Both maps are cached independently, so
     * the derived one reflects the TOC params as they were at its own first get().
     */
    Provider<Map<String, String>> providesTocWithSourceAppParamsProvider;

    /**
     * Dynamic-survey chain: URL from Context, Retrofit from the no-timeout builder, then
     * DynamicSurveyApi, each cached once per component.
     */
    Provider<String> providesDynamicSurveyURLProvider;

    /**
     * Uncached adapter over retrofitBuilderNoTimeout(); the dynamic-survey Retrofit is its only
     * consumer.
     */
    Provider<Retrofit.Builder> retrofitBuilderNoTimeoutProvider;

    Provider<Retrofit> providesDynamicRetrofitProvider;

    Provider<DynamicSurveyApi> providesDynamicSurveyApiProvider;

    /**
     * Notification-list chain: URL from Context, Retrofit from the shared builder, then
     * NotificationListApi, which injectNotificationListRepository writes into each new repository.
     */
    Provider<String> providesNotificationListURLProvider;

    Provider<Retrofit> providesNotificationListRetrofitProvider;

    Provider<NotificationListApi> providesNotificationListApiProvider;

    /**
     * Test-fail chain built the same way; its API is field-injected into each new test-fail
     * repository.
     */
    Provider<String> providesXperiaTestFailURLProvider;

    Provider<Retrofit> providesXperiaTestFailRetrofitProvider;

    Provider<XperiaTestFailApi> providesXperiaTestFailApiProvider;

    /**
     * Kept as a field because searchMapOfStringAndString() calls the module on every
     * SearchFragment injection instead of caching the map.
     */
    private final SearchModule searchModule;

    /**
     * Kept as a field because the software-info URL, Retrofit, API and params are rebuilt per call
     * by the helper methods.
     */
    private final SoftwareInfoModule softwareInfoModule;

    /**
     * Assigns the four fields that helper methods read, then runs initialize and initialize2 in
     * that order. initialize2 reads providers set in initialize (contextProvider,
     * retrofitBuilderProvider, inDeviceSettingsProvider, uuidProvider,
     * providesSkipperV2URLProvider, providesSearchRetrofitProvider), so swapping the calls would
     * pass null Provider references into those factories. The other modules are used only inside
     * these calls and are not stored.
     */
    FragmentComponentImpl(ContactModule contactModuleParam, SearchModule searchModuleParam,
        SkipperModule skipperModuleParam, SoftwareInfoModule softwareInfoModuleParam,
        SupportTopicsModule supportTopicsModuleParam, SurveyModule surveyModuleParam,
        AdvertisementModule advertisementModuleParam,
        NotificationListModule notificationListModuleParam,
        DynamicSurveyModule dynamicSurveyModuleParam, ArticlesModule articlesModuleParam,
        XperiaTestFailModule xperiaTestFailModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.contactModule = contactModuleParam;
      this.softwareInfoModule = softwareInfoModuleParam;
      this.searchModule = searchModuleParam;
      initialize(contactModuleParam, searchModuleParam, skipperModuleParam, softwareInfoModuleParam, supportTopicsModuleParam, surveyModuleParam, advertisementModuleParam, notificationListModuleParam, dynamicSurveyModuleParam, articlesModuleParam, xperiaTestFailModuleParam, appComponentParam);
      initialize2(contactModuleParam, searchModuleParam, skipperModuleParam, softwareInfoModuleParam, supportTopicsModuleParam, surveyModuleParam, advertisementModuleParam, notificationListModuleParam, dynamicSurveyModuleParam, articlesModuleParam, xperiaTestFailModuleParam, appComponentParam);
    }

    /**
     * Recomputes the contact URL from the Context on each call; it is the first link of the
     * uncached chain contactString, contactRetrofit, contactUsApi.
     */
    String contactString() {
      return ContactModule_ProvidesContactUsURLFactory.providesContactUsURL(contactModule, Preconditions.checkNotNullFromComponent(appComponent.context()));
    }

    /**
     * Builds a new Retrofit on every call. Because each base injection calls contactUsApi() once,
     * injecting five fragments builds five contact Retrofits and five ContactUsApi objects, while
     * SurveyApi is built only once.
     */
    Retrofit contactRetrofit() {
      return ContactModule_ProvidesContactRetrofitFactory.providesContactRetrofit(contactModule, contactString(), Preconditions.checkNotNullFromComponent(appComponent.retrofitBuilder()));
    }

    /**
     * New ContactUsApi per call, backed by the Retrofit just built; callers do not share it.
     */
    ContactUsApi contactUsApi() {
      return ContactModule_ProvidesContactUsFactory.providesContactUs(contactModule, contactRetrofit());
    }

    /**
     * New contact params map per call, built from the current InDeviceSettings, so each fragment
     * gets its own map.
     */
    Map<String, String> contactMapOfStringAndString() {
      return ContactModule_ProvidesContactParamsFactory.providesContactParams(contactModule, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
    }

    /**
     * New repository per call from package manager, shared prefs and analysis repository.
     * AppIssuesFragment gets one and deviceOverviewViewModelFactory() builds another, so the two
     * screens hold different instances.
     */
    AppIssuesRepository appIssuesRepository() {
      return new AppIssuesRepository(Preconditions.checkNotNullFromComponent(appComponent.packageManager()), Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()), Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
    }

    /**
     * Software-release params rebuilt from the Context on each call; HelpFragment and
     * SoftwareFragment each get their own map.
     */
    Map<String, String> softwareInfoMapOfStringAndString() {
      return SoftwareInfoModule_ProvidesSWReleaseParamsFactory.providesSWReleaseParams(softwareInfoModule, Preconditions.checkNotNullFromComponent(appComponent.context()));
    }

    /**
     * Software-availability URL recomputed per call; only retrofit() uses it.
     */
    String softwareInfoModuleString() {
      return SoftwareInfoModule_ProvidesSoftwareAvailabilityURLFactory.providesSoftwareAvailabilityURL(softwareInfoModule, Preconditions.checkNotNullFromComponent(appComponent.context()));
    }

    /**
     * Builds the software-availability Retrofit from softwareInfoModuleString() and AppComponent's
     * builder. Nothing in this chain is cached, so each HelpFragment or SoftwareFragment injection
     * triggers a new URL, Retrofit and SwInfoApi.
     */
    Retrofit retrofit() {
      return SoftwareInfoModule_ProvidesSoftwareAvailabilityRetrofitFactory.providesSoftwareAvailabilityRetrofit(softwareInfoModule, softwareInfoModuleString(), Preconditions.checkNotNullFromComponent(appComponent.retrofitBuilder()));
    }

    /**
     * New SwInfoApi per call on top of a new Retrofit.
     */
    SwInfoApi swInfoApi() {
      return SoftwareInfoModule_ProvidesSoftwareAvailabilityFactory.providesSoftwareAvailability(softwareInfoModule, retrofit());
    }

    /**
     * Creates the repository through its no-argument factory, then injects the cached
     * AdvertisementApi as a field. The API is shared, but the repository is new on every call.
     */
    AdvertisementRepository advertisementRepository() {
      return injectAdvertisementRepository(AdvertisementRepository_Factory.newInstance());
    }

    /**
     * New factory per call wrapping the Application and a new AdvertisementRepository; each
     * HomeFragment injection gets its own.
     */
    AdvertisementViewModel.AdvertisementViewModelFactory advertisementViewModelFactory() {
      return new AdvertisementViewModel.AdvertisementViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.application()), advertisementRepository());
    }

    /**
     * Same pattern as the advertisement repository: new object, then the cached ArticlesApi
     * field-injected into it.
     */
    ArticlesRepository articlesRepository() {
      return injectArticlesRepository(ArticlesRepository_Factory.newInstance());
    }

    /**
     * New factory per call around the Application and a new ArticlesRepository.
     */
    ArticlesViewModel.ArticlesViewModelFactory articlesViewModelFactory() {
      return new ArticlesViewModel.ArticlesViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.application()), articlesRepository());
    }

    /**
     * Takes only the Application. HomeFragment uses it as its view-model factory, and the
     * test-fail fragment receives one too as its plain viewModelFactory.
     */
    HomeViewModelFactory homeViewModelFactory() {
      return new HomeViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.application()));
    }

    /**
     * Built from appComponent.uuid() on each call rather than through uuidProvider, so
     * SearchFragment gets a new search params map per injection while its suggestion params stay
     * cached.
     */
    Map<String, String> searchMapOfStringAndString() {
      return SearchModule_ProvidesSearchParametersFactory.providesSearchParameters(searchModule, Preconditions.checkNotNullFromComponent(appComponent.uuid()));
    }

    /**
     * New factory per call; every argument is read from AppComponent at that moment and
     * null-checked.
     */
    SettingsViewModelFactory settingsViewModelFactory() {
      return new SettingsViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.application()), Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()), Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()), Preconditions.checkNotNullFromComponent(appComponent.cta()));
    }

    /**
     * New scheduler per call from the job scheduler, shared prefs and debug config. Each
     * appConfigRepository() call builds its own.
     */
    RestartReminderScheduler restartReminderScheduler() {
      return new RestartReminderScheduler(Preconditions.checkNotNullFromComponent(appComponent.jobScheduler()), Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()), Preconditions.checkNotNullFromComponent(appComponent.debugConfig()));
    }

    /**
     * New AppConfigRepository per call, each with a new RestartReminderScheduler plus Gson and
     * shared prefs from AppComponent.
     */
    AppConfigRepository appConfigRepository() {
      return new AppConfigRepository(restartReminderScheduler(), Preconditions.checkNotNullFromComponent(appComponent.gson()), Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
    }

    /**
     * Calls appConfigRepository() inside, so every OptimizationRepository carries its own
     * AppConfigRepository and RestartReminderScheduler.
     */
    OptimizationRepository optimizationRepository() {
      return new OptimizationRepository(Preconditions.checkNotNullFromComponent(appComponent.context()), appConfigRepository());
    }

    /**
     * Trace of one call: appConfigRepository() runs once directly and once inside
     * optimizationRepository(), giving two AppConfigRepository and two RestartReminderScheduler
     * objects. appIssuesRepository() adds one AppIssuesRepository, and the analysis and
     * update-info repositories come straight from AppComponent.
     */
    DeviceOverviewViewModelFactory deviceOverviewViewModelFactory() {
      return new DeviceOverviewViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.application()), Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()), appConfigRepository(), Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()), Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()), appIssuesRepository(), optimizationRepository());
    }

    /**
     * Shares nothing with the device-overview factory, even though both wrap an
     * OptimizationRepository; each call builds its own repository chain.
     */
    OptimizationViewModel.OptimizationViewModelFactory optimizationViewModelFactory() {
      return new OptimizationViewModel.OptimizationViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.application()), optimizationRepository());
    }

    /**
     * New repository per call; only its DynamicSurveyApi field, from the cached provider, is
     * shared.
     */
    DynamicSurveyRepository dynamicSurveyRepository() {
      return injectDynamicSurveyRepository(DynamicSurveyRepository_Factory.newInstance());
    }

    /**
     * New factory and repository per call. The dynamic-survey, sub and thank-you fragments each
     * get separate factories over one shared DynamicSurveyApi.
     */
    DynamicSurveyViewModel.DynamicSurveyViewModelFactory dynamicSurveyViewModelFactory() {
      return new DynamicSurveyViewModel.DynamicSurveyViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.application()), dynamicSurveyRepository());
    }

    /**
     * Unlike the other repositories, its factory takes constructor arguments (InDeviceSettings and
     * Context) before the cached NotificationListApi is field-injected.
     */
    NotificationListRepository notificationListRepository() {
      return injectNotificationListRepository(NotificationListRepository_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()), Preconditions.checkNotNullFromComponent(appComponent.context())));
    }

    /**
     * New factory per call around the Application and a new NotificationListRepository.
     */
    NotificationListViewModelFactory notificationListViewModelFactory() {
      return new NotificationListViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.application()), notificationListRepository());
    }

    /**
     * New test-fail repository per call, field-injected with the cached test-fail API.
     */
    XperiaTestFailRepository xperiaTestFailRepository() {
      return injectXperiaTestFailRepository(XperiaTestFailRepository_Factory.newInstance());
    }

    /**
     * New factory per call around the Application and a new test-fail repository.
     */
    XperiaTestFailWebViewModel.XperiaTestFailViewModelFactory xperiaTestFailViewModelFactory() {
      return new XperiaTestFailWebViewModel.XperiaTestFailViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.application()), xperiaTestFailRepository());
    }

    /**
     * Assigns the first half of the cached chains. Order inside matters: each factory receives
     * provider fields assigned on earlier statements, so a URL provider must be set before its
     * Retrofit and the Retrofit before its API. For example, the survey Retrofit reads
     * providesSurveyURLProvider and retrofitBuilderProvider, both assigned just above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ContactModule contactModuleParam,
        final SearchModule searchModuleParam, final SkipperModule skipperModuleParam,
        final SoftwareInfoModule softwareInfoModuleParam,
        final SupportTopicsModule supportTopicsModuleParam, final SurveyModule surveyModuleParam,
        final AdvertisementModule advertisementModuleParam,
        final NotificationListModule notificationListModuleParam,
        final DynamicSurveyModule dynamicSurveyModuleParam,
        final ArticlesModule articlesModuleParam,
        final XperiaTestFailModule xperiaTestFailModuleParam, final AppComponent appComponentParam) {
      // Adapters over AppComponent getters are created before the first DoubleCheck that needs
      // them; this one feeds the survey params directly below.
      this.inDeviceSettingsProvider = new InDeviceSettingsProvider(appComponentParam);
      // DoubleCheck caches the first result and returns it on every later get() from any thread,
      // which is what makes these bindings shared across fragments.
      this.providesSurveyParamsProvider = DoubleCheck.provider(SurveyModule_ProvidesSurveyParamsFactory.create(surveyModuleParam, inDeviceSettingsProvider));
      // Context adapter, needed by every URL provider from here on.
      this.contextProvider = new ContextProvider(appComponentParam);
      this.providesSurveyURLProvider = DoubleCheck.provider(SurveyModule_ProvidesSurveyURLFactory.create(surveyModuleParam, contextProvider));
      // Created before the first Retrofit provider, which receives it one statement later.
      this.retrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
      this.providesSurveyRetrofitProvider = DoubleCheck.provider(SurveyModule_ProvidesSurveyRetrofitFactory.create(surveyModuleParam, providesSurveyURLProvider, retrofitBuilderProvider));
      this.providesSurveyApiProvider = DoubleCheck.provider(SurveyModule_ProvidesSurveyApiFactory.create(surveyModuleParam, providesSurveyRetrofitProvider));
      // The single skipper URL; the next six statements build three Retrofit/API pairs on top of
      // it.
      this.providesSkipperV2URLProvider = DoubleCheck.provider(SkipperModule_ProvidesSkipperV2URLFactory.create(skipperModuleParam, contextProvider));
      this.providesCategoryRetrofitProvider = DoubleCheck.provider(SkipperModule_ProvidesCategoryRetrofitFactory.create(skipperModuleParam, providesSkipperV2URLProvider, retrofitBuilderProvider));
      this.providesCategoryApiProvider = DoubleCheck.provider(SkipperModule_ProvidesCategoryApiFactory.create(skipperModuleParam, providesCategoryRetrofitProvider));
      this.providesEtmRetrofitProvider = DoubleCheck.provider(SkipperModule_ProvidesEtmRetrofitFactory.create(skipperModuleParam, providesSkipperV2URLProvider, retrofitBuilderProvider));
      this.providesEtmArticlesProvider = DoubleCheck.provider(SkipperModule_ProvidesEtmArticlesFactory.create(skipperModuleParam, providesEtmRetrofitProvider));
      this.providesCategoryDocumentRetrofitProvider = DoubleCheck.provider(SkipperModule_ProvidesCategoryDocumentRetrofitFactory.create(skipperModuleParam, providesSkipperV2URLProvider, retrofitBuilderProvider));
      this.providesCategoryDocumentApiProvider = DoubleCheck.provider(SkipperModule_ProvidesCategoryDocumentApiFactory.create(skipperModuleParam, providesCategoryDocumentRetrofitProvider));
      // UUID adapter, assigned just before the category params that read it, and also read later
      // by the article and search-suggestion params.
      this.uuidProvider = new UuidProvider(appComponentParam);
      this.providesCategoryParamsProvider = DoubleCheck.provider(SkipperModule_ProvidesCategoryParamsFactory.create(skipperModuleParam, uuidProvider));
      this.providesAdvertisementURLProvider = DoubleCheck.provider(AdvertisementModule_ProvidesAdvertisementURLFactory.create(advertisementModuleParam, contextProvider));
      this.providesAdvertisementRetrofitProvider = DoubleCheck.provider(AdvertisementModule_ProvidesAdvertisementRetrofitFactory.create(advertisementModuleParam, providesAdvertisementURLProvider, retrofitBuilderProvider));
      this.providesAdvertisementApiProvider = DoubleCheck.provider(AdvertisementModule_ProvidesAdvertisementApiFactory.create(advertisementModuleParam, providesAdvertisementRetrofitProvider));
      this.providesArticlesURLProvider = DoubleCheck.provider(ArticlesModule_ProvidesArticlesURLFactory.create(articlesModuleParam, contextProvider));
      this.providesArticleRetrofitProvider = DoubleCheck.provider(ArticlesModule_ProvidesArticleRetrofitFactory.create(articlesModuleParam, providesArticlesURLProvider, retrofitBuilderProvider));
      this.providesArticlesApiProvider = DoubleCheck.provider(ArticlesModule_ProvidesArticlesApiFactory.create(articlesModuleParam, providesArticleRetrofitProvider));
      // Reads both inDeviceSettingsProvider and uuidProvider, so it must come after both have been
      // assigned.
      this.providesSearchSuggestionsParamsProvider = DoubleCheck.provider(SkipperModule_ProvidesSearchSuggestionsParamsFactory.create(skipperModuleParam, inDeviceSettingsProvider, uuidProvider));
      this.providesSearchURLProvider = DoubleCheck.provider(SearchModule_ProvidesSearchURLFactory.create(searchModuleParam, contextProvider));
      // Last assignment here; initialize2 begins by wrapping this Retrofit into the SearchApi.
      this.providesSearchRetrofitProvider = DoubleCheck.provider(SearchModule_ProvidesSearchRetrofitFactory.create(searchModuleParam, providesSearchURLProvider, retrofitBuilderProvider));
    }

    /**
     * Second half of the provider setup, which must run after initialize. Statement order matters
     * here too: the client, TOC and no-timeout builder providers are assigned right before the
     * factories that take them.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ContactModule contactModuleParam,
        final SearchModule searchModuleParam, final SkipperModule skipperModuleParam,
        final SoftwareInfoModule softwareInfoModuleParam,
        final SupportTopicsModule supportTopicsModuleParam, final SurveyModule surveyModuleParam,
        final AdvertisementModule advertisementModuleParam,
        final NotificationListModule notificationListModuleParam,
        final DynamicSurveyModule dynamicSurveyModuleParam,
        final ArticlesModule articlesModuleParam,
        final XperiaTestFailModule xperiaTestFailModuleParam, final AppComponent appComponentParam) {
      // Reads providesSearchRetrofitProvider from the end of initialize; with the calls swapped
      // this factory would receive null.
      this.providesSearchAPIProvider = DoubleCheck.provider(SearchModule_ProvidesSearchAPIFactory.create(searchModuleParam, providesSearchRetrofitProvider));
      // Fourth Retrofit on the skipper URL, reusing providesSkipperV2URLProvider from initialize.
      this.providesSearchSuggestionsRetrofitProvider = DoubleCheck.provider(SkipperModule_ProvidesSearchSuggestionsRetrofitFactory.create(skipperModuleParam, providesSkipperV2URLProvider, retrofitBuilderProvider));
      this.providesSearchSuggestionsApiProvider = DoubleCheck.provider(SkipperModule_ProvidesSearchSuggestionsApiFactory.create(skipperModuleParam, providesSearchSuggestionsRetrofitProvider));
      this.providesArticleParamsProvider = DoubleCheck.provider(SkipperModule_ProvidesArticleParamsFactory.create(skipperModuleParam, uuidProvider));
      this.providesAppTopicsParamsProvider = DoubleCheck.provider(SupportTopicsModule_ProvidesAppTopicsParamsFactory.create(supportTopicsModuleParam, inDeviceSettingsProvider));
      this.providesTopicURLProvider = DoubleCheck.provider(SupportTopicsModule_ProvidesTopicURLFactory.create(supportTopicsModuleParam, contextProvider));
      // OkHttpClient adapter assigned just before the topic Retrofit, its only user.
      this.clientProvider = new ClientProvider(appComponentParam);
      this.providesTopicRetrofitProvider = DoubleCheck.provider(SupportTopicsModule_ProvidesTopicRetrofitFactory.create(supportTopicsModuleParam, providesTopicURLProvider, clientProvider));
      this.providesAppTopicsProvider = DoubleCheck.provider(SupportTopicsModule_ProvidesAppTopicsFactory.create(supportTopicsModuleParam, providesTopicRetrofitProvider));
      this.providesTocParamsProvider = DoubleCheck.provider(SupportTopicsModule_ProvidesTocParamsFactory.create(supportTopicsModuleParam, inDeviceSettingsProvider));
      // Takes the TOC params provider assigned on the previous statement, so the derived map wraps
      // the same cached TOC map fragments receive as mParams.
      this.providesTocWithSourceAppParamsProvider = DoubleCheck.provider(SupportTopicsModule_ProvidesTocWithSourceAppParamsFactory.create(supportTopicsModuleParam, providesTocParamsProvider, contextProvider));
      this.providesDynamicSurveyURLProvider = DoubleCheck.provider(DynamicSurveyModule_ProvidesDynamicSurveyURLFactory.create(dynamicSurveyModuleParam, contextProvider));
      // No-timeout builder adapter, assigned just before the dynamic-survey Retrofit, its only
      // user.
      this.retrofitBuilderNoTimeoutProvider = new RetrofitBuilderNoTimeoutProvider(appComponentParam);
      this.providesDynamicRetrofitProvider = DoubleCheck.provider(DynamicSurveyModule_ProvidesDynamicRetrofitFactory.create(dynamicSurveyModuleParam, providesDynamicSurveyURLProvider, retrofitBuilderNoTimeoutProvider));
      this.providesDynamicSurveyApiProvider = DoubleCheck.provider(DynamicSurveyModule_ProvidesDynamicSurveyApiFactory.create(dynamicSurveyModuleParam, providesDynamicRetrofitProvider));
      this.providesNotificationListURLProvider = DoubleCheck.provider(NotificationListModule_ProvidesNotificationListURLFactory.create(notificationListModuleParam, contextProvider));
      this.providesNotificationListRetrofitProvider = DoubleCheck.provider(NotificationListModule_ProvidesNotificationListRetrofitFactory.create(notificationListModuleParam, providesNotificationListURLProvider, retrofitBuilderProvider));
      this.providesNotificationListApiProvider = DoubleCheck.provider(NotificationListModule_ProvidesNotificationListApiFactory.create(notificationListModuleParam, providesNotificationListRetrofitProvider));
      this.providesXperiaTestFailURLProvider = DoubleCheck.provider(XperiaTestFailModule_ProvidesXperiaTestFailURLFactory.create(xperiaTestFailModuleParam, contextProvider));
      this.providesXperiaTestFailRetrofitProvider = DoubleCheck.provider(XperiaTestFailModule_ProvidesXperiaTestFailRetrofitFactory.create(xperiaTestFailModuleParam, providesXperiaTestFailURLProvider, retrofitBuilderProvider));
      this.providesXperiaTestFailApiProvider = DoubleCheck.provider(XperiaTestFailModule_ProvidesXperiaTestFailApiFactory.create(xperiaTestFailModuleParam, providesXperiaTestFailRetrofitProvider));
    }

    /**
     * Java picks the overload by the argument's static type. A fragment held in a variable typed
     * AbstractTitleFragment lands here and receives only the 15 base fields, not any fields its
     * own class adds.
     */
    @Override
    public void inject(AbstractTitleFragment abstractTitleFragment) {
      injectAbstractTitleFragment(abstractTitleFragment);
    }

    @Override
    public void inject(AppIssuesFragment appIssuesFragment) {
      injectAppIssuesFragment(appIssuesFragment);
    }

    @Override
    public void inject(BatteryFragment batteryFragment) {
      injectBatteryFragment(batteryFragment);
    }

    @Override
    public void inject(CategoriesFragment categoriesFragment) {
      injectCategoriesFragment(categoriesFragment);
    }

    @Override
    public void inject(ContactUsFragment contactUsFragment) {
      injectContactUsFragment(contactUsFragment);
    }

    @Override
    public void inject(HaveYouTriedRepairFragment haveYouTriedRepairFragment) {
      injectHaveYouTriedRepairFragment(haveYouTriedRepairFragment);
    }

    @Override
    public void inject(HelpFragment helpFragment) {
      injectHelpFragment(helpFragment);
    }

    /**
     * TestListFragment has no injector of its own here; its inject method writes only the base
     * fields.
     */
    @Override
    public void inject(TestListFragment testListFragment) {
      injectTestListFragment(testListFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(SendFeedbackFragment sendFeedbackFragment) {
      injectSendFeedbackFragment(sendFeedbackFragment);
    }

    @Override
    public void inject(SoftwareFragment softwareFragment) {
      injectSoftwareFragment(softwareFragment);
    }

    @Override
    public void inject(StorageFragment storageFragment) {
      injectStorageFragment(storageFragment);
    }

    @Override
    public void inject(SupportSiteRouterFragment supportSiteRouterFragment) {
      injectSupportSiteRouterFragment(supportSiteRouterFragment);
    }

    @Override
    public void inject(SystemFragment systemFragment) {
      injectSystemFragment(systemFragment);
    }

    @Override
    public void inject(BatteryFeedBackFragment batteryFeedBackFragment) {
      injectBatteryFeedBackFragment(batteryFeedBackFragment);
    }

    @Override
    public void inject(TestFragment testFragment) {
      injectTestFragment(testFragment);
    }

    @Override
    public void inject(TestFeedBackFragment testFeedBackFragment) {
      injectTestFeedBackFragment(testFeedBackFragment);
    }

    @Override
    public void inject(AvailableUpdateInfoRepository availableUpdateInfoRepository) {
    }

    @Override
    public void inject(BatteryIssueFragment batteryIssueFragment) {
      injectBatteryIssueFragment(batteryIssueFragment);
    }

    @Override
    public void inject(TopicHelpFragment topicHelpFragment) {
      injectTopicHelpFragment(topicHelpFragment);
    }

    @Override
    public void inject(TopicViewFragment topicViewFragment) {
      injectTopicViewFragment(topicViewFragment);
    }

    @Override
    public void inject(WebViewFragment webViewFragment) {
      injectWebViewFragment(webViewFragment);
    }

    @Override
    public void inject(HaveYouTriedThisFragment haveYouTriedThisFragment) {
      injectHaveYouTriedThisFragment(haveYouTriedThisFragment);
    }

    @Override
    public void inject(DebugFragment debugFragment) {
      injectDebugFragment(debugFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(LearnMoreFragment learnMoreFragment) {
      injectLearnMoreFragment(learnMoreFragment);
    }

    @Override
    public void inject(DeviceOverviewFragment deviceOverviewFragment) {
      injectDeviceOverviewFragment(deviceOverviewFragment);
    }

    @Override
    public void inject(OptimizationFragment optimizationFragment) {
      injectOptimizationFragment(optimizationFragment);
    }

    @Override
    public void inject(DynamicSurveyFragment dynamicSurveyFragment) {
      injectDynamicSurveyFragment(dynamicSurveyFragment);
    }

    @Override
    public void inject(DynamicSurveySubFragment dynamicSurveySubFragment) {
      injectDynamicSurveySubFragment(dynamicSurveySubFragment);
    }

    @Override
    public void inject(ThankYouFragment thankYouFragment) {
      injectThankYouFragment(thankYouFragment);
    }

    @Override
    public void inject(NotificationListFragment notificationListFragment) {
      injectNotificationListFragment(notificationListFragment);
    }

    @Override
    public void inject(XperiaTestFailFragment xperiaTestFailFragment) {
      injectXperiaTestFailFragment(xperiaTestFailFragment);
    }

    @Override
    public void inject(WebRepairRequestFragment webRepairRequestFragment) {
      injectWebRepairRequestFragment(webRepairRequestFragment);
    }

    @Override
    public void inject(DeferredParentFragment deferredParentFragment) {
      injectDeferredParentFragment(deferredParentFragment);
    }

    @Override
    public void inject(InitialPrivacyFragment initialPrivacyFragment) {
      injectInitialPrivacyFragment(initialPrivacyFragment);
    }

    @Override
    public void inject(UploadDataPrivacyFragment uploadDataPrivacyFragment) {
      injectUploadDataPrivacyFragment(uploadDataPrivacyFragment);
    }

    /**
     * Writes the 15 base fields in a fixed order. The survey params, SurveyApi, CategoryApi and
     * SkipperApi are cached and shared, contactUsApi() and contactMapOfStringAndString() build new
     * objects, and the rest are read from AppComponent and null-checked. A null from any getter
     * throws NullPointerException partway through, leaving the fields written before it set.
     */
    private AbstractTitleFragment injectAbstractTitleFragment(
        AbstractTitleFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      // Static and independent of the module instance, so replacing skipperModule in the Builder
      // does not change mSkipperEtmParams.
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      // Each call builds a new URL, Retrofit and ContactUsApi for this one fragment.
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      return instance;
    }

    /**
     * Base fields, then a new AppIssuesRepository; two AppIssuesFragment instances injected by the
     * same component do not share a repository.
     */
    private AppIssuesFragment injectAppIssuesFragment(AppIssuesFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      AppIssuesFragment_MembersInjector.injectAppIssuesRepository(instance, appIssuesRepository());
      return instance;
    }

    /**
     * Base fields, then the package manager and feedback-questions repository from AppComponent;
     * nothing extra comes from the cached chains.
     */
    private BatteryFragment injectBatteryFragment(BatteryFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      BatteryFragment_MembersInjector.injectMPackageManager(instance, Preconditions.checkNotNullFromComponent(appComponent.packageManager()));
      BatteryFragment_MembersInjector.injectQuestionsRepo(instance, Preconditions.checkNotNullFromComponent(appComponent.feedbackQuestionsRepository()));
      return instance;
    }

    /**
     * Base fields, then the questions repository and the cached CategoryDocumentApi, whose only
     * user is this fragment.
     */
    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      CategoriesFragment_MembersInjector.injectQuestionsRepo(instance, Preconditions.checkNotNullFromComponent(appComponent.feedbackQuestionsRepository()));
      CategoriesFragment_MembersInjector.injectMCategoryDocumentApi(instance, providesCategoryDocumentApiProvider.get());
      return instance;
    }

    /**
     * Base fields, including a fresh ContactUsApi, then the support-URLs API from AppComponent.
     */
    private ContactUsFragment injectContactUsFragment(ContactUsFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      ContactUsFragment_MembersInjector.injectMSupportUrlsApi(instance, Preconditions.checkNotNullFromComponent(appComponent.supportUrlsApi()));
      return instance;
    }

    /**
     * Base fields plus only the package manager from AppComponent.
     */
    private HaveYouTriedRepairFragment injectHaveYouTriedRepairFragment(
        HaveYouTriedRepairFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      HaveYouTriedRepairFragment_MembersInjector.injectMPackageManager(instance, Preconditions.checkNotNullFromComponent(appComponent.packageManager()));
      return instance;
    }

    /**
     * Base fields, then four extras with mixed lifetimes: the software-info params and SwInfoApi
     * are rebuilt per injection, the category params map is the cached one, and Picasso comes from
     * AppComponent.
     */
    private HelpFragment injectHelpFragment(HelpFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      HelpFragment_MembersInjector.injectMSwInfoApiParams(instance, softwareInfoMapOfStringAndString());
      HelpFragment_MembersInjector.injectMSwInfoApi(instance, swInfoApi());
      HelpFragment_MembersInjector.injectMCategoryParams(instance, providesCategoryParamsProvider.get());
      HelpFragment_MembersInjector.injectMPicasso(instance, Preconditions.checkNotNullFromComponent(appComponent.picasso()));
      return instance;
    }

    /**
     * Writes only the base fields; this fragment takes nothing else from the component.
     */
    private TestListFragment injectTestListFragment(TestListFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      return instance;
    }

    /**
     * Field injection runs after construction, so the repository's API field is still unset while
     * its constructor runs; code there cannot use the API.
     */
    private AdvertisementRepository injectAdvertisementRepository(
        AdvertisementRepository instance) {
      AdvertisementRepository_MembersInjector.injectMAdvertisementApi(instance, providesAdvertisementApiProvider.get());
      return instance;
    }

    /**
     * Sets the cached ArticlesApi on an already constructed repository; same post-construction
     * rule as the advertisement repository.
     */
    private ArticlesRepository injectArticlesRepository(ArticlesRepository instance) {
      ArticlesRepository_MembersInjector.injectArticleApi(instance, providesArticlesApiProvider.get());
      return instance;
    }

    /**
     * Base fields, then Picasso and three view-model factories. Each injection builds new
     * advertisement and articles repositories inside their factories, while the AdvertisementApi
     * and ArticlesApi beneath them are the cached shared instances.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      HomeFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(appComponent.picasso()));
      HomeFragment_MembersInjector.injectAdvertiseViewModelFactory(instance, advertisementViewModelFactory());
      HomeFragment_MembersInjector.injectArticlesViewModelFactory(instance, articlesViewModelFactory());
      HomeFragment_MembersInjector.injectViewModelFactory(instance, homeViewModelFactory());
      return instance;
    }

    /**
     * Base fields, then six search extras. Trace for two SearchFragment injections:
     * mSuggestParams, mSearchApi and mSuggestionsApi are the same objects both times, while
     * mSearchParams is a new map each time because it bypasses the cache. The support-URLs API and
     * OkHttpClient come from AppComponent.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      SearchFragment_MembersInjector.injectMSearchParams(instance, searchMapOfStringAndString());
      SearchFragment_MembersInjector.injectMSuggestParams(instance, providesSearchSuggestionsParamsProvider.get());
      SearchFragment_MembersInjector.injectMSearchApi(instance, providesSearchAPIProvider.get());
      SearchFragment_MembersInjector.injectMSuggestionsApi(instance, providesSearchSuggestionsApiProvider.get());
      SearchFragment_MembersInjector.injectMSupportUrlsApi(instance, Preconditions.checkNotNullFromComponent(appComponent.supportUrlsApi()));
      SearchFragment_MembersInjector.injectMOkHttpClient(instance, Preconditions.checkNotNullFromComponent(appComponent.client()));
      return instance;
    }

    /**
     * Base fields, then shared prefs and Picasso through this fragment's own injector; both are
     * read from AppComponent at injection time.
     */
    private SendFeedbackFragment injectSendFeedbackFragment(SendFeedbackFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      SendFeedbackFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      SendFeedbackFragment_MembersInjector.injectMPicasso(instance, Preconditions.checkNotNullFromComponent(appComponent.picasso()));
      return instance;
    }

    /**
     * Base fields, then package manager, support-URLs API and the uncached software-info pair. The
     * SwInfoApi is injected before its params here, the reverse of HelpFragment; both are new
     * objects either way.
     */
    private SoftwareFragment injectSoftwareFragment(SoftwareFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      SoftwareFragment_MembersInjector.injectMPackageManager(instance, Preconditions.checkNotNullFromComponent(appComponent.packageManager()));
      SoftwareFragment_MembersInjector.injectMSupportUrlsApi(instance, Preconditions.checkNotNullFromComponent(appComponent.supportUrlsApi()));
      SoftwareFragment_MembersInjector.injectMSwInfoApi(instance, swInfoApi());
      SoftwareFragment_MembersInjector.injectMSwInfoApiParams(instance, softwareInfoMapOfStringAndString());
      return instance;
    }

    /**
     * Base fields plus only the package manager.
     */
    private StorageFragment injectStorageFragment(StorageFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      StorageFragment_MembersInjector.injectMPackageManager(instance, Preconditions.checkNotNullFromComponent(appComponent.packageManager()));
      return instance;
    }

    /**
     * Gets none of the 15 base fields, only five of its own. Contact params and ContactUsApi are
     * new per call, mSkipperParams is the cached article params built from the UUID, and settings
     * and support URLs come from AppComponent.
     */
    private SupportSiteRouterFragment injectSupportSiteRouterFragment(
        SupportSiteRouterFragment instance) {
      SupportSiteRouterFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      SupportSiteRouterFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      SupportSiteRouterFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      SupportSiteRouterFragment_MembersInjector.injectMSkipperParams(instance, providesArticleParamsProvider.get());
      SupportSiteRouterFragment_MembersInjector.injectMSupportUrlsApi(instance, Preconditions.checkNotNullFromComponent(appComponent.supportUrlsApi()));
      return instance;
    }

    /**
     * Base fields plus only the package manager.
     */
    private SystemFragment injectSystemFragment(SystemFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      SystemFragment_MembersInjector.injectMPackageManager(instance, Preconditions.checkNotNullFromComponent(appComponent.packageManager()));
      return instance;
    }

    /**
     * Base fields, then the test-result handler, Gson and questions repository, all read from
     * AppComponent.
     */
    private BatteryFeedBackFragment injectBatteryFeedBackFragment(
        BatteryFeedBackFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      BatteryFeedBackFragment_MembersInjector.injectTestResultHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.testResultHandler()));
      BatteryFeedBackFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BatteryFeedBackFragment_MembersInjector.injectQuestionsRepo(instance, Preconditions.checkNotNullFromComponent(appComponent.feedbackQuestionsRepository()));
      return instance;
    }

    /**
     * Base fields, then the test-result handler and questions repository from AppComponent.
     */
    private TestFragment injectTestFragment(TestFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      TestFragment_MembersInjector.injectMTestResultHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.testResultHandler()));
      TestFragment_MembersInjector.injectMQuestionsRepo(instance, Preconditions.checkNotNullFromComponent(appComponent.feedbackQuestionsRepository()));
      return instance;
    }

    /**
     * Base fields, then questions repository, test-result handler and Gson from AppComponent.
     */
    private TestFeedBackFragment injectTestFeedBackFragment(TestFeedBackFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      TestFeedBackFragment_MembersInjector.injectQuestionsRepo(instance, Preconditions.checkNotNullFromComponent(appComponent.feedbackQuestionsRepository()));
      TestFeedBackFragment_MembersInjector.injectTestResultHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.testResultHandler()));
      TestFeedBackFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      return instance;
    }

    /**
     * Base fields plus Picasso.
     */
    private BatteryIssueFragment injectBatteryIssueFragment(BatteryIssueFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      BatteryIssueFragment_MembersInjector.injectMPicasso(instance, Preconditions.checkNotNullFromComponent(appComponent.picasso()));
      return instance;
    }

    /**
     * Base fields, then package manager, the cached app-topics params and the cached
     * SupportTopicsApi, which TopicViewFragment also receives.
     */
    private TopicHelpFragment injectTopicHelpFragment(TopicHelpFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      TopicHelpFragment_MembersInjector.injectMPackageManager(instance, Preconditions.checkNotNullFromComponent(appComponent.packageManager()));
      TopicHelpFragment_MembersInjector.injectMParams(instance, providesAppTopicsParamsProvider.get());
      TopicHelpFragment_MembersInjector.injectMSupportTopicsApi(instance, providesAppTopicsProvider.get());
      return instance;
    }

    /**
     * Base fields, then seven extras. It shares the cached SupportTopicsApi with TopicHelpFragment
     * and receives two TOC maps: mParams and mParamsWithSourceParams, the second built once from
     * the first plus Context.
     */
    private TopicViewFragment injectTopicViewFragment(TopicViewFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      TopicViewFragment_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      TopicViewFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      TopicViewFragment_MembersInjector.injectMPackageManager(instance, Preconditions.checkNotNullFromComponent(appComponent.packageManager()));
      TopicViewFragment_MembersInjector.injectMSupportTopicsApi(instance, providesAppTopicsProvider.get());
      TopicViewFragment_MembersInjector.injectMParams(instance, providesTocParamsProvider.get());
      TopicViewFragment_MembersInjector.injectMParamsWithSourceParams(instance, providesTocWithSourceAppParamsProvider.get());
      TopicViewFragment_MembersInjector.injectMPicasso(instance, Preconditions.checkNotNullFromComponent(appComponent.picasso()));
      return instance;
    }

    /**
     * Writes only the base fields.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      return instance;
    }

    /**
     * Base fields plus the support-URLs API from AppComponent.
     */
    private HaveYouTriedThisFragment injectHaveYouTriedThisFragment(
        HaveYouTriedThisFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      HaveYouTriedThisFragment_MembersInjector.injectSupportUrlApi(instance, Preconditions.checkNotNullFromComponent(appComponent.supportUrlsApi()));
      return instance;
    }

    /**
     * Base fields plus the job scheduler from AppComponent.
     */
    private DebugFragment injectDebugFragment(DebugFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      DebugFragment_MembersInjector.injectJobScheduler(instance, Preconditions.checkNotNullFromComponent(appComponent.jobScheduler()));
      return instance;
    }

    /**
     * Base fields, then a new SettingsViewModelFactory built from four AppComponent values.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      SettingsFragment_MembersInjector.injectViewModelFactory(instance, settingsViewModelFactory());
      return instance;
    }

    /**
     * Base fields, then the support-URLs API and Picasso from AppComponent.
     */
    private LearnMoreFragment injectLearnMoreFragment(LearnMoreFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      LearnMoreFragment_MembersInjector.injectSupportUrlsApi(instance, Preconditions.checkNotNullFromComponent(appComponent.supportUrlsApi()));
      LearnMoreFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(appComponent.picasso()));
      return instance;
    }

    /**
     * Base fields, then the device-overview factory. Per injection this builds two
     * AppConfigRepository objects, two schedulers, one OptimizationRepository and one
     * AppIssuesRepository.
     */
    private DeviceOverviewFragment injectDeviceOverviewFragment(DeviceOverviewFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      DeviceOverviewFragment_MembersInjector.injectViewModelFactory(instance, deviceOverviewViewModelFactory());
      return instance;
    }

    /**
     * Base fields, then a new optimization factory with its own OptimizationRepository,
     * AppConfigRepository and scheduler.
     */
    private OptimizationFragment injectOptimizationFragment(OptimizationFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      OptimizationFragment_MembersInjector.injectViewModelFactory(instance, optimizationViewModelFactory());
      return instance;
    }

    /**
     * Sets the cached DynamicSurveyApi on a newly constructed repository.
     */
    private DynamicSurveyRepository injectDynamicSurveyRepository(
        DynamicSurveyRepository instance) {
      DynamicSurveyRepository_MembersInjector.injectDynamicSurveyApi(instance, providesDynamicSurveyApiProvider.get());
      return instance;
    }

    /**
     * Base fields, then a new dynamic-survey factory; the API beneath it is shared with the sub
     * and thank-you fragments.
     */
    private DynamicSurveyFragment injectDynamicSurveyFragment(DynamicSurveyFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      DynamicSurveyFragment_MembersInjector.injectViewModelFactory(instance, dynamicSurveyViewModelFactory());
      return instance;
    }

    /**
     * Same pattern as DynamicSurveyFragment. The factory is a separate instance, so any state held
     * by the factory or its repository is not shared with the parent fragment.
     */
    private DynamicSurveySubFragment injectDynamicSurveySubFragment(
        DynamicSurveySubFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      DynamicSurveySubFragment_MembersInjector.injectViewModelFactory(instance, dynamicSurveyViewModelFactory());
      return instance;
    }

    /**
     * Base fields, then its own dynamic-survey factory, a third separate instance over the same
     * cached API.
     */
    private ThankYouFragment injectThankYouFragment(ThankYouFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      ThankYouFragment_MembersInjector.injectViewModelFactory(instance, dynamicSurveyViewModelFactory());
      return instance;
    }

    /**
     * Sets the cached NotificationListApi on a repository already built with settings and Context.
     */
    private NotificationListRepository injectNotificationListRepository(
        NotificationListRepository instance) {
      NotificationListRepository_MembersInjector.injectNotificationListApi(instance, providesNotificationListApiProvider.get());
      return instance;
    }

    /**
     * Base fields, then a new notification-list factory and Picasso.
     */
    private NotificationListFragment injectNotificationListFragment(
        NotificationListFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      NotificationListFragment_MembersInjector.injectViewModelFactory(instance, notificationListViewModelFactory());
      NotificationListFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(appComponent.picasso()));
      return instance;
    }

    /**
     * Sets the cached test-fail API on a newly constructed repository.
     */
    private XperiaTestFailRepository injectXperiaTestFailRepository(
        XperiaTestFailRepository instance) {
      XperiaTestFailRepository_MembersInjector.injectMXperiaTestFailApi(instance, providesXperiaTestFailApiProvider.get());
      return instance;
    }

    /**
     * Base fields, then two factories: the Home view-model factory as viewModelFactory and a new
     * test-fail factory with its own repository.
     */
    private XperiaTestFailFragment injectXperiaTestFailFragment(
        XperiaTestFailFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      XperiaTestFailFragment_MembersInjector.injectViewModelFactory(instance, homeViewModelFactory());
      XperiaTestFailFragment_MembersInjector.injectTestFailViewModelFactory(instance, xperiaTestFailViewModelFactory());
      return instance;
    }

    /**
     * Writes only the base fields.
     */
    private WebRepairRequestFragment injectWebRepairRequestFragment(
        WebRepairRequestFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      return instance;
    }

    /**
     * Writes only the base fields.
     */
    private DeferredParentFragment injectDeferredParentFragment(DeferredParentFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      return instance;
    }

    /**
     * Writes only the base fields.
     */
    private InitialPrivacyFragment injectInitialPrivacyFragment(InitialPrivacyFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      return instance;
    }

    /**
     * Writes only the base fields.
     */
    private UploadDataPrivacyFragment injectUploadDataPrivacyFragment(
        UploadDataPrivacyFragment instance) {
      AbstractTitleFragment_MembersInjector.injectMAnalysisRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.analysisRepository()));
      AbstractTitleFragment_MembersInjector.injectMAvailableUpdateInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.availableUpdateInfoRepository()));
      AbstractTitleFragment_MembersInjector.injectMSurveyParams(instance, providesSurveyParamsProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSurveyApi(instance, providesSurveyApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMWTIHApi(instance, Preconditions.checkNotNullFromComponent(appComponent.wtihApi()));
      AbstractTitleFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AbstractTitleFragment_MembersInjector.injectMCategoryApi(instance, providesCategoryApiProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperApi(instance, providesEtmArticlesProvider.get());
      AbstractTitleFragment_MembersInjector.injectMSkipperEtmParams(instance, SkipperModule_GetSkipperEtmParamsFactory.getSkipperEtmParams());
      AbstractTitleFragment_MembersInjector.injectMContactUsApi(instance, contactUsApi());
      AbstractTitleFragment_MembersInjector.injectMConnectable(instance, Preconditions.checkNotNullFromComponent(appComponent.connectable()));
      AbstractTitleFragment_MembersInjector.injectMContactParams(instance, contactMapOfStringAndString());
      AbstractTitleFragment_MembersInjector.injectMSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.inDeviceSettings()));
      AbstractTitleFragment_MembersInjector.injectMSharedPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefs()));
      AbstractTitleFragment_MembersInjector.injectMCta(instance, Preconditions.checkNotNullFromComponent(appComponent.cta()));
      return instance;
    }

    /**
     * Reads context() from AppComponent on every get() and throws NullPointerException if it
     * returns null. It holds its own AppComponent reference because, being static, it cannot reach
     * the outer instance.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    /**
     * Reads inDeviceSettings() on every get(); caching happens only in the DoubleCheck providers
     * that wrap its consumers.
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

    /**
     * Reads retrofitBuilderNoTimeout() on every get(), null-checked like the other adapters.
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
     * Reads retrofitBuilder() on every get(). Whether calls return one shared builder is up to
     * AppComponent; the cached Retrofit providers call it only at their own first get().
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
     * Reads client() on every get(); only the topic Retrofit goes through this adapter.
     */
    private static final class ClientProvider implements Provider<OkHttpClient> {
      private final AppComponent appComponent;

      ClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNullFromComponent(appComponent.client());
      }
    }

    /**
     * Reads uuid() on every get(); the params providers that wrap it keep the first UUID's map for
     * the component's lifetime.
     */
    private static final class UuidProvider implements Provider<UUID> {
      private final AppComponent appComponent;

      UuidProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UUID get() {
        return Preconditions.checkNotNullFromComponent(appComponent.uuid());
      }
    }
  }
}
