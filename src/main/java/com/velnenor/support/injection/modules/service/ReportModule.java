/*
 * Provides two separate report clients for a service scope, each built as URL, then Retrofit, then
 * API. The @Report chain picks its URL from a static flag and builds on the
 * @NoCallTimeoutGzipSupported builder. The @ReportExtras chain uses a fixed URL resource and the
 * @NoCallTimeout builder. Each qualifier keeps the URL, Retrofit and API of one chain from mixing
 * with the other.
 */
package com.velnenor.support.injection.modules.service;

import android.content.Context;

import com.velnenor.support.R;
import com.velnenor.support.fragment.SendFeedbackFragment;
import com.velnenor.support.injection.scopes.NoCallTimeout;
import com.velnenor.support.injection.scopes.NoCallTimeoutGzipSupported;
import com.velnenor.support.injection.scopes.PerService;
import com.velnenor.support.injection.scopes.Report;
import com.velnenor.support.injection.scopes.ReportExtras;
import com.velnenor.support.server.communication.api.ReportApi;
import com.velnenor.support.server.communication.api.ReportExtrasApi;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class ReportModule {

    @PerService
    @Report
    @Provides
    public String providesReportUrl(Context ctx) {
        // The flag is read when this provider runs. True selects url_report and false selects
        // url_report_xperiatest, so changing the flag afterwards does not affect a URL that has
        // already been provided.
        if (SendFeedbackFragment.IS_DEVICE_FACT) {
            return ctx.getString(R.string.url_report);
        } else {
            return ctx.getString(R.string.url_report_xperiatest);
        }
    }
    @PerService
    @Report
    @Provides
    public Retrofit providesReportRetrofit(@Report String reportUrl, @NoCallTimeoutGzipSupported Retrofit.Builder retrofitBuilder) {
        return retrofitBuilder.baseUrl(reportUrl).build();
    }

    @PerService
    @Provides
    public ReportApi providesReportApi(@Report Retrofit retrofit) {
        return retrofit.create(ReportApi.class);
    }

    @PerService
    @ReportExtras
    @Provides
    public String providesReportExtrasUrl(Context ctx) {
        return ctx.getString(R.string.url_report_extras);
    }

    @PerService
    @ReportExtras
    @Provides
    public Retrofit providesReportExtrasRetrofit(@ReportExtras String reportExtrasUrl, @NoCallTimeout Retrofit.Builder retrofitBuilder) {
        return retrofitBuilder.baseUrl(reportExtrasUrl).build();
    }

    @PerService
    @Provides
    public ReportExtrasApi providesReportExtrasApi(@ReportExtras Retrofit retrofit) {
        return retrofit.create(ReportExtrasApi.class);
    }
}
