/*
 * Speed test event that the view model maps to a TIMEOUT result.
 */
package com.velnenor.diagnostics.tests.sdcardtest.test

object Timeout : SpeedTestEvent()
