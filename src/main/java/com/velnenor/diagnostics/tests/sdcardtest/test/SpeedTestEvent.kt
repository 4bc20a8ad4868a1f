package com.velnenor.diagnostics.tests.sdcardtest.test

/**
 * Base event of the SD card speed test, delivered through
 * [SdCardTestExecutor.onSpeedTestEvent].
 */
sealed class SpeedTestEvent
