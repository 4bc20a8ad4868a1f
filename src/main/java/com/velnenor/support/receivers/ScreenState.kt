/*
 * Screen off or on, each a singleton object.
 */
package com.velnenor.support.receivers

sealed class ScreenState {
    object ScreenOff : ScreenState()
    object ScreenOn : ScreenState()
}
