package com.velnenor.diagnostics.tests.sdcardtest.test

import androidx.lifecycle.MutableLiveData
import com.velnenor.support.fragment.debug.DebugConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The SdCardTestExecutor provides a basic test for external storage.
 * The test has two separate steps. One is test to detect presence/absence of SD Card, another one is Speed Test.
 *
 * First you should execute SdCard detection test with [executeInitialTest] method.
 * It returns a SdCardTestResult object which represents a result of the SdCard detection.
 *
 * Speed Test is optional. It is executed with [executeSpeedTest] method.
 * Its results are posted as [SpeedTestEvent]s to [onSpeedTestEvent].
 *
 * Test files are created in [SdCardState.sdCardPath].
 * They are erased when the test is completed, when an [IOException] was
 * caught or when the test run ended with any other error.
 */
class SdCardTestExecutor(private val sdCardState: SdCardState, private val debugConfig: DebugConfig? = null) {

    private companion object {
        private const val FILE_NAME = "xperia_sdcard_test_file"
    }

    private var disposable: Disposable? = null

    val onSpeedTestEvent = MutableLiveData<SpeedTestEvent>()

    /**
     * Runs the Speed Test.
     *
     * It times out after the timeout from [DebugConfig], or 35 seconds by default.
     */
    fun executeSpeedTest() {
        // Only one run per executor: disposable is never cleared, not even by shutdownSpeedTest.
        if (disposable != null) {
            return
        }
        // The value is in milliseconds; the default of 35000 ms is 35 seconds.
        val timeout = debugConfig?.sdCardTestTimeout ?: 35000L
        disposable = testTaskSingle
            .subscribeOn(Schedulers.newThread())
            .unsubscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .timeout(timeout, TimeUnit.MILLISECONDS) { onSpeedTestEvent.postValue(Timeout) }
            .subscribe(
                { success -> onSpeedTestEvent.postValue(success) },
                { onSpeedTestEvent.postValue(Failure) }
            )
    }

    /**
     * Disposes the subscription to the Speed Test.
     */
    fun shutdownSpeedTest() {
        disposable?.dispose()
    }

    fun executeInitialTest(): SdCardTestResult {
        return SdCardTestResult.fromInitialSdCardState(sdCardState)
    }

    private val testTaskSingle: Single<SpeedTestEvent> =
        Single.create { singleSubscriber ->
            val testFile = File.createTempFile("${FILE_NAME}_", null, sdCardState.sdCardPath)
            val speedTest = SpeedTest(testFile)
            // Disposal, whether from shutdownSpeedTest or the timeout, cancels the running test.
            singleSubscriber.setCancellable { speedTest.cancel() }

            val sdCardSpace = SdCardSpace(
                usedBytes = sdCardState.usedBytes,
                totalBytes = sdCardState.totalBytes,
                hasLowStorage = sdCardState.hasLowSpace)

            try {

                val result = speedTest.run()
                // A null result emits nothing, so only the timeout ends the run.
                result?.let {
                    singleSubscriber.onSuccess(
                        Success(
                            sdCardSpace = sdCardSpace,
                            sdCardSpeed = it
                        )
                    )
                }
            } catch (e: IOException) {
                // Once disposed, the error is not delivered, so it never reaches the global RxJava
                // error handler.
                if (!singleSubscriber.isDisposed) {
                    singleSubscriber.onError(e)
                }
            } finally {
                // Runs on success, on error and on cancellation, so no test file remains.
                if (testFile.exists()) {
                    testFile.delete()
                }
            }
        }
}
