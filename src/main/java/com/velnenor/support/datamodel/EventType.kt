/*
 * Maps the MotionEvent down, up and move action codes to this enum, and returns null for every
 * other action.
 */
package com.velnenor.support.datamodel

import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP

enum class EventType {
    DOWN,
    UP,
    MOVE;

    companion object {
        @JvmStatic
        fun eventFromMotionValue(motionEventAction: Int): EventType? =
                when (motionEventAction) {
                    ACTION_DOWN -> DOWN
                    ACTION_UP -> UP
                    ACTION_MOVE -> MOVE
                    else -> null
                }
    }
}
