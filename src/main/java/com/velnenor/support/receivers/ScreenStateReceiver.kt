/*
 * Maps the two screen broadcast actions onto ScreenState values and hands each to the callback
 * given at construction. A null intent or action matches neither branch and is dropped.
 */
package com.velnenor.support.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands screen on/off broadcasts to [onScreenStateChanged] as a [ScreenState]; other actions are
 * ignored. Registered at run time only.
 */
class ScreenStateReceiver(private val onScreenStateChanged: (ScreenState) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_SCREEN_ON -> onScreenStateChanged(ScreenState.ScreenOn)
            Intent.ACTION_SCREEN_OFF -> onScreenStateChanged(ScreenState.ScreenOff)
        }
    }
}
