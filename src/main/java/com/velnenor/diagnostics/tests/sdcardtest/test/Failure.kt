/*
 * A SpeedTestEvent with no data, posted when the speed test's Single errors.
 */
package com.velnenor.diagnostics.tests.sdcardtest.test

object Failure : SpeedTestEvent()
