/*
 * Defines the Dagger graph used to inject fragments, built on AppComponent as a component
 * dependency. Bindings come from the listed modules plus whatever AppComponent exposes through its
 * provision methods. A type that AppComponent does not expose cannot be injected here. Each inject
 * method fills the @Inject members of one parameter type, and nothing is injected until that
 * method is called with the instance.
 */
package com.velnenor.support.injection.components

import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository
import com.velnenor.support.fragment.AbstractTitleFragment
import com.velnenor.support.fragment.AppIssuesFragment
import com.velnenor.support.fragment.BatteryFeedBackFragment
import com.velnenor.support.fragment.BatteryFragment
import com.velnenor.support.fragment.BatteryIssueFragment
import com.velnenor.support.fragment.CategoriesFragment
import com.velnenor.support.fragment.ContactUsFragment
import com.velnenor.support.fragment.DeviceOverviewFragment
import com.velnenor.support.fragment.HaveYouTriedRepairFragment
import com.velnenor.support.fragment.HaveYouTriedThisFragment
import com.velnenor.support.fragment.HelpFragment
import com.velnenor.support.fragment.LearnMoreFragment
import com.velnenor.support.fragment.SearchFragment
import com.velnenor.support.fragment.SendFeedbackFragment
import com.velnenor.support.fragment.SoftwareFragment
import com.velnenor.support.fragment.StorageFragment
import com.velnenor.support.fragment.SupportSiteRouterFragment
import com.velnenor.support.fragment.SystemFragment
import com.velnenor.support.fragment.TestFeedBackFragment
import com.velnenor.support.fragment.TestFragment
import com.velnenor.support.fragment.TestListFragment
import com.velnenor.support.fragment.TopicHelpFragment
import com.velnenor.support.fragment.TopicViewFragment
import com.velnenor.support.fragment.WebRepairRequestFragment
import com.velnenor.support.fragment.WebViewFragment
import com.velnenor.support.fragment.debug.DebugFragment
import com.velnenor.support.fragment.dynamicsurvey.DynamicSurveyFragment
import com.velnenor.support.fragment.dynamicsurvey.DynamicSurveySubFragment
import com.velnenor.support.fragment.dynamicsurvey.ThankYouFragment
import com.velnenor.support.fragment.home.HomeFragment
import com.velnenor.support.fragment.notificationlist.NotificationListFragment
import com.velnenor.support.fragment.optimization.OptimizationFragment
import com.velnenor.support.fragment.privacypolicy.DeferredParentFragment
import com.velnenor.support.fragment.privacypolicy.InitialPrivacyFragment
import com.velnenor.support.fragment.privacypolicy.UploadDataPrivacyFragment
import com.velnenor.support.fragment.settings.SettingsFragment
import com.velnenor.support.fragment.testfail.XperiaTestFailFragment
import com.velnenor.support.injection.modules.fragment.AdvertisementModule
import com.velnenor.support.injection.modules.fragment.ArticlesModule
import com.velnenor.support.injection.modules.fragment.DynamicSurveyModule
import com.velnenor.support.injection.modules.fragment.NotificationListModule
import com.velnenor.support.injection.modules.fragment.SearchModule
import com.velnenor.support.injection.modules.fragment.SkipperModule
import com.velnenor.support.injection.modules.fragment.SoftwareInfoModule
import com.velnenor.support.injection.modules.fragment.SupportTopicsModule
import com.velnenor.support.injection.modules.fragment.SurveyModule
import com.velnenor.support.injection.modules.fragment.XperiaTestFailModule
import com.velnenor.support.injection.modules.service.ContactModule
import com.velnenor.support.injection.modules.service.ReportModule
import com.velnenor.support.injection.scopes.PerFragment

import dagger.Component

/**
 * Modules listed here may consume any type that AppComponent exposes as if it were bound locally,
 * for example Gson, OkHttpClient, the application or the qualified Retrofit builders.
 */
@Component(
        modules = [
        ContactModule::class,
        ReportModule::class,
        SearchModule::class,
        SkipperModule::class,
        SoftwareInfoModule::class,
        SupportTopicsModule::class,
        SurveyModule::class,
        AdvertisementModule::class,
        SurveyModule::class,
        NotificationListModule::class,
        SurveyModule::class,
        DynamicSurveyModule::class,
        ArticlesModule::class,
        XperiaTestFailModule::class
    ],
        dependencies = [AppComponent::class]
)
@PerFragment
interface FragmentComponent {

    /**
     * Each method works on its static parameter type. Passing a subclass through a method declared
     * for a parent type fills only the members that the parent type and its supertypes declare.
     */
    fun inject(batteryFragment: BatteryFragment)

    fun inject(fragment: BatteryIssueFragment)

    fun inject(batteryFeedBackFragment: BatteryFeedBackFragment)

    fun inject(appIssuesFragment: AppIssuesFragment)

    fun inject(deviceOverviewFragment: DeviceOverviewFragment)

    fun inject(haveYouTriedThisFragment: HaveYouTriedThisFragment)

    fun inject(availableUpdateInfoRepository: AvailableUpdateInfoRepository)

    fun inject(topicHelpFragment: TopicHelpFragment)

    fun inject(helpFragment: HelpFragment)

    fun inject(topicViewFragment: TopicViewFragment)

    fun inject(webViewFragment: WebViewFragment)

    fun inject(webRepairRequestFragment: WebRepairRequestFragment)

    /**
     * A subclass passed here gets only the members declared on AbstractTitleFragment and its
     * supertypes, not the ones it declares itself.
     */
    fun inject(abstractTitleFragment: AbstractTitleFragment)

    fun inject(testFragment: TestFragment)

    fun inject(systemFragment: SystemFragment)

    fun inject(sendFeedbackFragment: SendFeedbackFragment)

    fun inject(learnMoreFragment: LearnMoreFragment)

    fun inject(searchFragment: SearchFragment)

    fun inject(contactUsFragment: ContactUsFragment)

    fun inject(categoriesFragment: CategoriesFragment)

    fun inject(haveYouTriedRepairFragment: HaveYouTriedRepairFragment)

    fun inject(softwareFragment: SoftwareFragment)

    fun inject(storageFragment: StorageFragment)

    fun inject(testListFragment: TestListFragment)

    fun inject(supportSiteRouterFragment: SupportSiteRouterFragment)

    fun inject(debugFragment: DebugFragment)

    fun inject(testFeedBackFragment: TestFeedBackFragment)

    fun inject(dynamicSurveyFragment: DynamicSurveyFragment)

    fun inject(fragment: DynamicSurveySubFragment)

    fun inject(thankYouFragment: ThankYouFragment)

    fun inject(fragment: HomeFragment)

    fun inject(fragment: NotificationListFragment)

    fun inject(fragment: OptimizationFragment)

    fun inject(fragment: DeferredParentFragment)

    fun inject(fragment: InitialPrivacyFragment)

    fun inject(fragment: UploadDataPrivacyFragment)

    fun inject(fragment: SettingsFragment)

    fun inject(fragment: XperiaTestFailFragment)

}
