/*
 * The application class sets up the process once at startup: it builds the Dagger components,
 * records the Play services status, starts Firebase and Crashlytics when allowed, applies theme
 * and notification channels, and schedules background jobs and work. The order inside onCreate
 * matters, because every injected field is lateinit and only usable once dependency injection has
 * run. It also observes the process lifecycle and supplies the WorkManager configuration. On an
 * app upgrade it re-activates battery work, using a stored version string and a numeric version
 * comparison.
 */
package com.velnenor.support

import android.app.ActivityManager
import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration as WorkConfiguration
import androidx.work.WorkManager

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.color.DynamicColors
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.velnenor.diagnostics.analysis.AnalysisRepository
import com.velnenor.support.cta.CTA
import com.velnenor.support.fragment.settings.DarkThemeSetting
import com.velnenor.support.injection.ComponentReflectionInjector
import com.velnenor.support.injection.Injector
import com.velnenor.support.injection.components.AppComponent
import com.velnenor.support.injection.components.DaggerAppComponent
import com.velnenor.support.injection.components.DaggerFragmentComponent
import com.velnenor.support.injection.components.FragmentComponent
import com.velnenor.support.injection.modules.fragment.SearchModule
import com.velnenor.support.injection.modules.fragment.SkipperModule
import com.velnenor.support.injection.modules.fragment.SoftwareInfoModule
import com.velnenor.support.injection.modules.fragment.SupportTopicsModule
import com.velnenor.support.injection.modules.fragment.SurveyModule
import com.velnenor.support.injection.modules.service.ContactModule
import com.velnenor.support.service.BatteryJob
import com.velnenor.support.service.BatteryWork
import com.velnenor.support.service.OfflineContactsJob
import com.velnenor.support.service.PeriodicAnalyseJob
import com.velnenor.support.service.ping.PingJob
import com.velnenor.support.service.restrictedmcc.RestrictedMccWork
import com.velnenor.support.util.enableWrappedCrashlytics
import com.velnenor.support.util.EulaUtils
import com.velnenor.support.util.ExceptionLogger
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.isNotNullOrEmpty
import com.velnenor.support.util.setupNotificationChannels

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import javax.inject.Inject

/**
 * Acts as the host that Dagger Android asks for injectors, and as the provider WorkManager asks
 * for its configuration.
 */
class InDeviceApplication : Application(), HasAndroidInjector, LifecycleObserver, WorkConfiguration.Provider {

    @Inject
    lateinit var settings: InDeviceSettings

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var analysisRepository: AnalysisRepository

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    @Inject
    lateinit var jobScheduler: JobScheduler

    /**
     * Assigned once in onCreate and then used to build the fragment injector; reading it earlier
     * throws because it is lateinit.
     */
    lateinit var appComponent: AppComponent
        private set

    lateinit var fragmentInjector: Injector
        private set

    /**
     * Wall-clock milliseconds taken at the start of onCreate; it stays 0 until then.
     */
    var applicationStartTime: Long = 0
        private set

    /**
     * Reapplies the stored dark theme preference whenever the configuration changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupNightMode()
    }

    override fun onCreate() {
        super.onCreate()
        applicationStartTime = System.currentTimeMillis()
        // Registered before any other setup, so errors that RxJava sends to its global handler
        // during the rest of startup are logged.
        setupRxJavaErrorHandling()
        // Must come before every later step, since settings, sharedPrefs and the other injected
        // fields are only set here.
        setupDependencyInjection()
        setupLifecycleObserver()
        // The status is read once, then both stored in settings and passed to the Firebase and
        // Crashlytics checks.
        val statusCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        cachePlayServicesStatusCode(statusCode)
        initializeFirebase(statusCode)
        setupNightMode()
        setupNotificationChannels(this)
        schedulePeriodicAnalyseJob()
        scheduleOfflineContactsJob()
        schedulePingJob()
        // Re-activate the battery work when the stored version is older than the current one
        val storedVersion = sharedPrefs.getString(versionName, null)
        // A null or empty stored version skips the comparison, so a missing key triggers nothing;
        // in this method the key is written only after an upgrade is found.
        if (storedVersion.isNotNullOrEmpty()) {
            val currentVersion = "8.5.4"
            val oldVersion = storedVersion!!
            // Example: current "8.5.4" against stored "8.5.3" gives true, so battery work is
            // re-activated and "8.5.4" is stored; against "8.5.4" it gives false and nothing
            // changes.
            if (isNewerVersion(currentVersion, oldVersion)) {
                activateBatteryHistorianByVersionUp(applicationContext)
                sharedPrefs.edit().putString(versionName, "8.5.4").apply()
            }
        }
        // A separate version check; when it reports an update, restricted-MCC work is activated
        // and battery stats are scheduled.
        val installedVersionUpdate = InDeviceUtils.toCheckSupportAppVersionUp(sharedPrefs)
        if (installedVersionUpdate) {
            InDeviceLog.v("Support App Version Up :: true")
            RestrictedMccWork.activateRestrictedMccWork(applicationContext)
            BatteryJob.scheduleBatteryStats(applicationContext)
        } else {
            InDeviceLog.v("Support App Version Up :: false")
        }
        // Dynamic colors are applied only on Android 12 (S) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            DynamicColors.applyToActivitiesIfAvailable(this)
        }
    }

    /**
     * Dagger Android uses this injector when it injects Android components.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * WorkManager initialises itself on first use with this default configuration.
     */
    override fun getWorkManagerConfiguration(): WorkConfiguration = WorkConfiguration.Builder().build()

    /**
     * Skipped entirely on CTA devices; Crashlytics also requires that usage data collection is
     * allowed.
     */
    private fun initializeFirebase(playServicesStatusCode: Int) {
        if (!InDeviceUtils.isCTADevice(applicationContext)) {
            val firebaseHelper = FirebaseHelper.getInstance()
            firebaseHelper.init(applicationContext)
            setupFirebase(playServicesStatusCode)
            if (InDeviceUtils.usageDataCollectionAllowed(applicationContext)) {
                setupCrashlytics(playServicesStatusCode)
            }
        }
    }

    private fun setupLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun setupRxJavaErrorHandling() {
        // Each error is logged locally and also passed to ExceptionLogger.
        RxJavaPlugins.setErrorHandler { e ->
            InDeviceLog.e(e.message, e)
            ExceptionLogger.logException(e)
        }
    }

    /**
     * The component is built first, then injects this application, and the fragment injector is
     * then built on top of that same component.
     */
    private fun setupDependencyInjection() {
        appComponent = createAppComponent()
        appComponent.inject(this)
        fragmentInjector = createFragmentInjector(appComponent)
    }

    private fun createAppComponent(): AppComponent = DaggerAppComponent.builder()
        .application(this)
        .build()

    private fun cachePlayServicesStatusCode(playServicesStatusCode: Int) {
        settings.googlePlayStatusCode = playServicesStatusCode
    }

    /**
     * Only ConnectionResult.SUCCESS counts as Play services being available; the "SW" custom key
     * tags crash reports with Build.ID, and ExceptionLogger is initialised only in this branch.
     */
    private fun setupCrashlytics(playServicesStatusCode: Int) {
        val playServicesAvailable = playServicesStatusCode == ConnectionResult.SUCCESS
        if (crashlyticsShouldBeEnabled(playServicesAvailable)) {
            enableWrappedCrashlytics(this, sharedPrefs)
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("SW", Build.ID)
            ExceptionLogger.init(applicationContext, sharedPrefs)
        }
    }

    private fun setupFirebase(playServicesStatusCode: Int) {
        EulaUtils.setupFirebase(this, sharedPrefs, playServicesStatusCode)
    }

    /**
     * All three must hold; because of short-circuit evaluation the CTA grant is checked first, and
     * the monkey check runs only if the others pass.
     */
    private fun crashlyticsShouldBeEnabled(playServicesAvailable: Boolean) =
        CTA.getInstance(this).getGrant("ctaUseWifiAndMobileData") && playServicesAvailable && userIsNotAMonkey()

    private fun setupNightMode() {
        DarkThemeSetting.updateDarkThemeSetting(sharedPrefs)
    }

    private fun schedulePeriodicAnalyseJob() {
        PeriodicAnalyseJob.scheduleJob(this)
    }

    private fun scheduleOfflineContactsJob() {
        OfflineContactsJob.scheduleJob(this)
    }

    private fun schedulePingJob() {
        PingJob.scheduleJob(this)
    }

    /**
     * Compares dot-separated parts as integers from left to right, treating missing or unparsable
     * parts as 0; e.g. "8.5.4" vs "8.5" gives true (4 > 0), "8.10" vs "8.9" gives true (10 > 9),
     * and equal versions give false.
     */
    private fun isNewerVersion(current: String, old: String): Boolean {
        val a = current.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val b = old.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    /**
     * Runs only on non-CTA devices with an accepted EULA; it cancels existing work tagged for
     * battery, activates it again under scheduleName, and saves that schedule.
     */
    private fun activateBatteryHistorianByVersionUp(context: Context) {
        if (!InDeviceUtils.isCTADevice(context) && EulaUtils.hasAcceptedEula(context, sharedPrefs)) {
            WorkManager.getInstance(context).cancelAllWorkByTag(BatteryWork.getBatteryWorkTag())
            BatteryWork.activateWorkManager(scheduleName, sharedPrefs, context)
            BatteryWork.saveSchedule(scheduleName, sharedPrefs)
        }
    }

    companion object {

        /**
         * Schedule name used when battery work is re-activated after an upgrade.
         */
        val scheduleName: String
            get() = "DefaultBatteryEnable"

        /**
         * Preference key that holds the last recorded app version string.
         */
        val versionName: String
            get() = "VersionName"

        /**
         * True while the process lifecycle is at least STARTED, meaning at least one activity has
         * been started.
         */
        val isAppForeground: Boolean
            get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

        /**
         * isUserAMonkey reports whether the UI is being driven by the monkey test tool.
         */
        private fun userIsNotAMonkey() = !ActivityManager.isUserAMonkey()

        /**
         * Builds a FragmentComponent that depends on appComponent, with a new instance of each
         * fragment module, and passes it together with the component class to
         * ComponentReflectionInjector.
         */
        private fun createFragmentInjector(appComponent: AppComponent): Injector = ComponentReflectionInjector(
            FragmentComponent::class.java,
            DaggerFragmentComponent.builder()
                .appComponent(appComponent)
                .contactModule(ContactModule())
                .searchModule(SearchModule())
                .skipperModule(SkipperModule())
                .softwareInfoModule(SoftwareInfoModule())
                .supportTopicsModule(SupportTopicsModule())
                .surveyModule(SurveyModule())
                .build()
        )
    }
}
