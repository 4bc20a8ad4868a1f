/*
 * Builds SdCardTestViewModel with an executor made from the SD card state and a debug config, both
 * derived from the context. It accepts SdCardTestViewModel or any class it can be assigned to,
 * such as ViewModel itself. Every other class throws IllegalArgumentException.
 */
package com.velnenor.diagnostics.tests.sdcardtest.view

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnenor.diagnostics.tests.sdcardtest.EnvironmentProxy
import com.velnenor.diagnostics.tests.sdcardtest.test.SdCardState
import com.velnenor.diagnostics.tests.sdcardtest.test.SdCardTestExecutor
import com.velnenor.support.fragment.debug.DebugConfig

internal class SdCardTestViewModelFactory internal constructor(private val context: Context)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SdCardTestViewModel::class.java)) {
            val sdCardState = SdCardState.create(EnvironmentProxy.getForContext(context))
            val executor = SdCardTestExecutor(sdCardState, DebugConfig.create(context))
            @Suppress("UNCHECKED_CAST")
            return SdCardTestViewModel(executor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
