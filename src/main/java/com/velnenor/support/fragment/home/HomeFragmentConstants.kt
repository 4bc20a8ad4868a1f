@file:JvmName("HomeFragmentKt")

package com.velnenor.support.fragment.home

/**
 * Contains string constants related to Home screen.
 */
const val BATTERY_SCHEDULE_NAME = "DefaultBatteryEnable"
