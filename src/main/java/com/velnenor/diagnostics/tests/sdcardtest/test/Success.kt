/*
 * Speed test event that carries the measured space and speed.
 */
package com.velnenor.diagnostics.tests.sdcardtest.test

data class Success(val sdCardSpace: SdCardSpace, val sdCardSpeed: SdCardSpeed) : SpeedTestEvent()
