/*
 * Defines the Dagger graph for background work: jobs, work classes and a screen-capture service
 * receive their @Inject members through the inject methods here. It depends on AppComponent, so
 * its modules can use application-wide bindings such as the Retrofit builders, Gson and the
 * application. The listed modules then add bindings specific to services.
 */
package com.velnenor.support.injection.components

import com.velnenor.support.fragment.privacypolicy.network.PushNotificationModule
import com.velnenor.support.fragment.privacypolicy.network.PushNotificationWork
import com.velnenor.support.injection.modules.fragment.FeedBackModule
import com.velnenor.support.injection.modules.service.BatteryModule
import com.velnenor.support.injection.modules.service.ContactModule
import com.velnenor.support.injection.modules.service.EventLogModule
import com.velnenor.support.injection.modules.service.OriginalBatteryCapacityModule
import com.velnenor.support.injection.modules.service.PingModule
import com.velnenor.support.injection.modules.service.PrivacyNetModule
import com.velnenor.support.injection.modules.service.ReportModule
import com.velnenor.support.injection.modules.service.RestrictedMccModule
import com.velnenor.support.injection.modules.service.ScreenCaptureModule
import com.velnenor.support.injection.modules.service.ViewAppNamesModule
import com.velnenor.support.injection.scopes.PerService
import com.velnenor.support.service.BatteryJob
import com.velnenor.support.service.BatteryWork
import com.velnenor.support.service.DeviceFactsJob
import com.velnenor.support.service.FeedbackJob
import com.velnenor.support.service.LogEventJob
import com.velnenor.support.service.OfflineContactsJob
import com.velnenor.support.service.OriginalBatteryCapacityWork
import com.velnenor.support.service.PrivacyJob
import com.velnenor.support.service.ScreenCaptureService
import com.velnenor.support.service.TestFileJob
import com.velnenor.support.service.TestResultJob
import com.velnenor.support.service.ViewAppNamesJob
import com.velnenor.support.service.ping.PingJob
import com.velnenor.support.service.restrictedmcc.RestrictedMccWork

import dagger.Component

/**
 * ContactModule and ReportModule are also installed in FragmentComponent, and each component
 * creates its own bindings from them.
 */
@Component(
        modules = [
        PingModule::class,
        BatteryModule::class,
        FeedBackModule::class,
        PrivacyNetModule::class,
        ReportModule::class,
        ScreenCaptureModule::class,
        ViewAppNamesModule::class,
        ContactModule::class,
        EventLogModule::class,
        PushNotificationModule::class,
        RestrictedMccModule::class,
        OriginalBatteryCapacityModule::class
    ],
        dependencies = [AppComponent::class]
)
@PerService
interface ServiceComponent {

    /**
     * Injection goes by static parameter type, so each class must be passed to the method for its
     * own type. A job with no method here, such as AppConfigSyncJob, is injected through
     * AppComponent instead.
     */
    fun inject(pingJob: PingJob)

    fun inject(viewAppNamesJob: ViewAppNamesJob)

    fun inject(testFileJob: TestFileJob)

    fun inject(batteryWork: BatteryWork)

    fun inject(privacyUpdateJob: PrivacyJob)

    fun inject(testResultJob: TestResultJob)

    fun inject(reportDataWork: DeviceFactsJob)

    fun inject(batteryJob: BatteryJob)

    fun inject(contactsSyncJon: OfflineContactsJob)

    fun inject(logEventJob: LogEventJob)

    fun inject(screenCaptureService: ScreenCaptureService)

    fun inject(service: PushNotificationWork)

    fun inject(feedbackJob: FeedbackJob)

    fun inject(work: RestrictedMccWork)

    fun inject(originalBatteryCapacityWork: OriginalBatteryCapacityWork)
}
