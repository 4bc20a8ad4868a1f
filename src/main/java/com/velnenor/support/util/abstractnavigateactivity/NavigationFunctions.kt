/*
 * Maps a string fragment ID to a newly built fragment through one when expression, so navigation
 * code can ask for a screen by ID alone. Each ID is read from the fragment class itself, through a
 * companion property, a constant or, for WebViewFragment, a function call, so this table uses
 * whatever value each class reports. A screen with no branch here cannot be produced by this
 * function, and its ID yields null.
 */
package com.velnenor.support.util.abstractnavigateactivity

import androidx.fragment.app.Fragment
import com.velnenor.support.fragment.AboutFragment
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
import com.velnenor.support.fragment.NoNetworkFragment
import com.velnenor.support.fragment.PersonalDataFragment
import com.velnenor.support.fragment.SearchFragment
import com.velnenor.support.fragment.SendFeedbackFragment
import com.velnenor.support.fragment.SoftwareFragment
import com.velnenor.support.fragment.StorageFragment
import com.velnenor.support.fragment.SurveyFragment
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
import com.velnenor.support.fragment.list.ShowroomListFragment
import com.velnenor.support.fragment.notificationlist.NotificationListFragment
import com.velnenor.support.fragment.optimization.OptimizationFragment
import com.velnenor.support.fragment.privacypolicy.DeferredParentFragment
import com.velnenor.support.fragment.privacypolicy.InitialPrivacyFragment
import com.velnenor.support.fragment.privacypolicy.PrivacySettingsFragment
import com.velnenor.support.fragment.privacypolicy.PushNotificationPrivacyFragment
import com.velnenor.support.fragment.privacypolicy.UploadDataPrivacyFragment
import com.velnenor.support.fragment.settings.SettingsFragment
import com.velnenor.support.fragment.testfail.XperiaTestFailFragment

/* Creates a new instance of the fragment matching the given fragment ID,
or null if the ID is unknown. */
@Suppress("LongMethod", "ComplexMethod")
fun getFragmentById(fragmentId: String): Fragment? {
    // Branches are compared in order using String equality, and the first match wins, so if two
    // classes ever report the same ID the earlier line is returned and the later one can never be
    // reached; for example, an ID equal to SearchFragment.FRAGMENT_ID is compared with the five
    // IDs above it before a SearchFragment is built.
    return when (fragmentId) {
        // Every branch calls the no-argument constructor, so no arguments are passed here, and any
        // Bundle or other setup must be applied by the caller to the returned instance.
        HomeFragment.fragmentId -> HomeFragment()
        ContactUsFragment.FRAGMENT_ID -> ContactUsFragment()
        TestListFragment.fragmentId -> TestListFragment()
        HelpFragment.FRAGMENT_ID -> HelpFragment()
        TopicViewFragment.FRAGMENT_ID -> TopicViewFragment()
        SearchFragment.FRAGMENT_ID -> SearchFragment()
        // This ID comes from a function call rather than a stored value, and that call runs on
        // every lookup that reaches this branch, which is every ID not matched by the six branches
        // above.
        WebViewFragment.getFragmentId() -> WebViewFragment()
        AboutFragment.fragmentId -> AboutFragment()
        PersonalDataFragment.fragmentId -> PersonalDataFragment()
        AppIssuesFragment.fragmentId -> AppIssuesFragment()
        HaveYouTriedRepairFragment.FRAGMENT_ID -> HaveYouTriedRepairFragment()
        TopicHelpFragment.FRAGMENT_ID -> TopicHelpFragment()
        SurveyFragment.FRAGMENT_ID -> SurveyFragment()
        PrivacySettingsFragment.fragmentId -> PrivacySettingsFragment()
        NoNetworkFragment.FRAGMENT_ID -> NoNetworkFragment()
        SoftwareFragment.FRAGMENT_ID -> SoftwareFragment()
        TestFragment.FRAGMENT_ID -> TestFragment()
        TestFeedBackFragment.fragmentId -> TestFeedBackFragment()
        SettingsFragment.fragmentId -> SettingsFragment()
        BatteryFragment.FRAGMENT_ID -> BatteryFragment()
        BatteryFeedBackFragment.fragmentId -> BatteryFeedBackFragment()
        BatteryIssueFragment.FRAGMENT_ID -> BatteryIssueFragment()
        StorageFragment.FRAGMENT_ID -> StorageFragment()
        ShowroomListFragment.FRAGMENT_ID -> ShowroomListFragment()
        DebugFragment.FRAGMENT_ID -> DebugFragment()
        SystemFragment.FRAGMENT_ID -> SystemFragment()
        CategoriesFragment.FRAGMENT_ID -> CategoriesFragment()
        SendFeedbackFragment.FRAGMENT_ID -> SendFeedbackFragment()
        HaveYouTriedThisFragment.fragmentId -> HaveYouTriedThisFragment()
        DeviceOverviewFragment.fragmentId -> DeviceOverviewFragment()
        LearnMoreFragment.fragmentId -> LearnMoreFragment()
        OptimizationFragment.fragmentId -> OptimizationFragment()
        NotificationListFragment.fragmentId -> NotificationListFragment()
        DynamicSurveyFragment.fragmentId -> DynamicSurveyFragment()
        DynamicSurveySubFragment.fragmentId -> DynamicSurveySubFragment()
        XperiaTestFailFragment.fragmentId -> XperiaTestFailFragment()
        ThankYouFragment.fragmentId -> ThankYouFragment()
        WebRepairRequestFragment.fragmentId -> WebRepairRequestFragment()
        DeferredParentFragment.fragmentId -> DeferredParentFragment()
        InitialPrivacyFragment.fragmentId -> InitialPrivacyFragment()
        UploadDataPrivacyFragment.fragmentId -> UploadDataPrivacyFragment()
        // An ID that matches none of these branches, whether mistyped, differently cased or
        // belonging to a fragment not listed, falls through to null, so callers must handle that
        // result.
        PushNotificationPrivacyFragment.fragmentId -> PushNotificationPrivacyFragment()
        else -> null
    }
}
