/*
 * Retrofit interface that posts a test result and device facts as serialized request bodies; each
 * call completes or fails without returning data.
 */
package com.velnenor.support.server.communication.api;

import com.velnenor.diagnostics.report.model.DeviceFacts;
import com.velnenor.diagnostics.report.model.TestResultBean;

import io.reactivex.rxjava3.core.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReportApi {

    /**
     * The leading slash resolves this path from the host root, while the path below resolves
     * against the base URL's path.
     */
    @POST("/uploadTestResultAuth.json")
    Completable reportTestResult(@Body TestResultBean testResultBean);

    @POST("uploadDeviceFactsAuth.json")
    Completable reportDeviceFacts(@Body DeviceFacts deviceFacts);
}
