package com.velnenor.support.fragment

import android.graphics.drawable.Drawable

/**
 * Object containing the app's battery usage data.
 *
 * @param icon Icon of the app.
 * @param title Name of the app.
 * @param packageName Package name of the app.
 * @param normalizedPercent Normalized value of the app's battery usage.
 * @param foreground Time the app spent in the foreground state.
 * @param background Time the app spent in the background state.
 * @param isSystemApp Whether the app is a system app or not.
 *
 * @constructor Create an object containing the app's battery usage data.
 */
data class AppBatteryUsage(
  val icon: Drawable,
  val title: CharSequence,
  val packageName: String,
  val normalizedPercent: Double,
  val foreground: Long,
  val background: Long,
  val isSystemApp: Boolean,
)
