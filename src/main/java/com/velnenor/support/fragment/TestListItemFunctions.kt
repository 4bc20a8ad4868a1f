/*
 * Builds the fixed diagnostic list as category headers, the run-all entry and the tests in display
 * order, then drops tests whose hardware is not supported. The order of TestData entries here sets
 * the run-all order and the positions TestListFragment uses. Entries that are not TestData always
 * pass the filter, so a header stays even when every test under it is removed.
 */
package com.velnenor.support.fragment

import android.content.Context

import com.velnenor.diagnostics.tests.RunAllTests
import com.velnenor.diagnostics.tests.TestCategory
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestId
import com.velnenor.diagnostics.tests.TestListItem

import io.reactivex.rxjava3.core.Single

fun getTestListItems(appContext: Context): Single<List<TestListItem>> {
    // fromCallable defers building until subscription, so the list is made on the subscriber's
    // chosen scheduler and exceptions reach onError.
    return Single.fromCallable { createTestListItems(appContext) }
}

private fun createTestListItems(appContext: Context): List<TestListItem> {
    // Each TestData.createWith call runs during building, on whichever thread subscribed.
    return listOf<TestListItem>(
        TestCategory.RUN_ALL,
        RunAllTests,
        TestCategory.CAMERA,
        TestData.createWith(TestId.CAMERA, appContext),
        TestData.createWith(TestId.FRONT_CAMERA, appContext),
        TestData.createWith(TestId.FLASH, appContext),
        TestData.createWith(TestId.CAMERA_BUTTON, appContext),
        TestData.createWith(TestId.SD_CARD, appContext),
        TestCategory.DISPLAY,
        TestData.createWith(TestId.TOUCH_SCREEN, appContext),
        TestData.createWith(TestId.DISPLAY, appContext),
        TestCategory.POWER,
        TestData.createWith(TestId.CHARGER, appContext),
        TestCategory.SOUND,
        TestData.createWith(TestId.MEDIA, appContext),
        TestData.createWith(TestId.VOLUME_UP_BUTTON, appContext),
        TestData.createWith(TestId.VOLUME_DOWN_BUTTON, appContext),
        TestData.createWith(TestId.VIBRATOR, appContext),
        TestCategory.CONNECTION,
        TestData.createWith(TestId.WIFI, appContext),
        TestData.createWith(TestId.BLUETOOTH, appContext),
        TestData.createWith(TestId.GPS, appContext),
        TestData.createWith(TestId.SIM_CARD, appContext),
        TestData.createWith(TestId.SIM_CARD_2, appContext),
        TestCategory.SENSORS,
        TestData.createWith(TestId.LIGHT_SENSOR, appContext),
        TestData.createWith(TestId.PROXIMITY, appContext),
        TestData.createWith(TestId.ACCELEROMETER, appContext),
        TestData.createWith(TestId.GYROSCOPE, appContext),
        TestData.createWith(TestId.NFC, appContext),
        TestData.createWith(TestId.FINGERPRINT, appContext),
    )
    .filter { listItem -> onlySupportedTests()(listItem) }
}

@Suppress("FunctionName")
private fun onlySupportedTests(): (TestListItem) -> Boolean {
    return { listItem ->
        if (listItem is TestData) {
            listItem.isHardwareSupported
        } else {
            true
        }
    }
}
