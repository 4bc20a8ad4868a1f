/*
 * Defines the application-wide Dagger graph. The builder takes the InDeviceApplication instance,
 * the listed modules supply everything else, and scoped bindings live as long as the built
 * component. Its provision methods are the only bindings that the dependent FragmentComponent and
 * ServiceComponent can reach. The inject methods fill the @Inject members of the application and
 * of three job classes.
 */
package com.velnenor.support.injection.components

import android.app.job.JobScheduler
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.gson.Gson
import com.velnenor.diagnostics.analysis.AnalysisRepository
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository
import com.velnenor.diagnostics.report.DeviceFactsCollectorDataProvider
import com.velnenor.support.Connectable
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.InDeviceSettings
import com.velnenor.support.cta.CTA
import com.velnenor.support.fragment.TestResultHandler
import com.velnenor.support.fragment.debug.DebugConfig
import com.velnenor.support.injection.modules.AppConfigModule
import com.velnenor.support.injection.modules.AppModule
import com.velnenor.support.injection.modules.BuildersModule
import com.velnenor.support.injection.modules.SupportUrlsModule
import com.velnenor.support.injection.modules.WTIHModule
import com.velnenor.support.injection.modules.fragment.QuestionModule
import com.velnenor.support.injection.modules.fragment.SoftwareInfoModule
import com.velnenor.support.injection.scopes.NoCallTimeout
import com.velnenor.support.injection.scopes.NoCallTimeoutGzipSupported
import com.velnenor.support.injection.scopes.PerApplication
import com.velnenor.support.server.communication.api.SupportUrlsApi
import com.velnenor.support.server.communication.api.WTIHApi
import com.velnenor.support.service.AppConfigSyncJob
import com.velnenor.support.service.RestartReminderJob
import com.velnenor.support.service.questions.FeedbackQuestionsRepository
import com.velnenor.support.service.questions.FeedbackQuestionsSyncJob
import com.squareup.picasso.Picasso

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule

import java.util.UUID

import okhttp3.OkHttpClient

import retrofit2.Retrofit

@PerApplication
@Component(
        modules = [
        AndroidInjectionModule::class,
        AppModule::class,
        BuildersModule::class,
        WTIHModule::class,
        SupportUrlsModule::class,
        AppConfigModule::class,
        SoftwareInfoModule::class,
        QuestionModule::class
    ]
)
interface AppComponent {

    fun retrofitBuilder(): Retrofit.Builder

    @NoCallTimeout
    fun retrofitBuilderNoTimeout(): Retrofit.Builder

    @NoCallTimeoutGzipSupported
    fun retrofitBuilderNoTimeoutGzipSupported(): Retrofit.Builder

    /**
     * Members injection works on the parameter's static type, so only fields declared on
     * InDeviceApplication and its supertypes are filled.
     */
    fun inject(app: InDeviceApplication)

    fun inject(appConfigSyncJob: AppConfigSyncJob)

    fun inject(restartReminderJob: RestartReminderJob)

    fun inject(feedbackQuestionsSyncJob: FeedbackQuestionsSyncJob)

    @Component.Builder
    interface Builder {
        // This binds the passed instance straight into the graph, so InDeviceApplication needs no
        // module provider. build throws if this has not been called first.
        @BindsInstance
        fun application(application: InDeviceApplication): Builder

        fun build(): AppComponent
    }
    /**
     * The provision methods from here down re-export bindings to dependent components. A type
     * dropped from this list can no longer be resolved there, even if a module in this component
     * still provides it.
     */
    fun application(): InDeviceApplication

    fun context(): Context

    fun sharedPrefs(): SharedPreferences

    fun packageManager(): PackageManager

    fun connectable(): Connectable

    fun debugConfig(): DebugConfig

    fun gson(): Gson

    fun picasso(): Picasso

    fun client(): OkHttpClient

    fun cta(): CTA

    fun inDeviceSettings(): InDeviceSettings

    fun appUpdateManager(): AppUpdateManager

    fun jobScheduler(): JobScheduler

    fun supportUrlsApi(): SupportUrlsApi

    fun wtihApi(): WTIHApi

    fun uuid(): UUID

    fun testResultHandler(): TestResultHandler

    fun deviceFactsCollectorDataProvider(): DeviceFactsCollectorDataProvider

    fun availableUpdateInfoRepository(): AvailableUpdateInfoRepository

    fun analysisRepository(): AnalysisRepository

    fun feedbackQuestionsRepository(): FeedbackQuestionsRepository

}
