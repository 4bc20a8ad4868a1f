/*
 * Small extension helpers for null and empty checks, fragment lookup, context queries
 * (accessibility, permissions, English strings, a content provider probe) and finding a view's
 * Activity.
 */
package com.velnenor.support.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import com.velnenor.diagnostics.tests.AbstractTest
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.fragment.TestFragment
import java.util.Locale

private const val ULTRA_STAMINA_MODE_ENABLED_CONTENT_URI =
    "content://com.velnenor.superstamina.xperiapowerservice.provider/usm/enabled"

fun CharSequence?.isNotNullOrEmpty(): Boolean {
  return !this.isNullOrEmpty()
}

fun Fragment.isNotAdded() = !isAdded

/**
 * The activity must be a FragmentActivity, or the cast throws; if no fragment carries
 * TestFragment.FRAGMENT_ID, IllegalStateException is thrown.
 */
fun AbstractTest.getParentFragment(activity: Activity): Fragment {
  return (activity as FragmentActivity).supportFragmentManager
      .findFragmentByTag(TestFragment.FRAGMENT_ID)
      ?: throw IllegalStateException()
}

fun AndroidViewModel.applicationContext(): Context {
  return getApplication<InDeviceApplication>().applicationContext
}

fun Context.isTalkBackModeEnabled(): Boolean {
  // True only when touch exploration is on; a missing AccessibilityManager yields false.
  return ContextCompat.getSystemService(
      this,
      AccessibilityManager::class.java
  )?.isTouchExplorationEnabled
      ?: false
}

fun Context.getEnglishString(stringResId: Int): String {
  return try {
    // The configuration is copied so the context's own locale stays unchanged. On
    // NotFoundException the error is logged and the string is read in the current locale instead.
    val conf = Configuration(this.resources.configuration)
    conf.setLocale(Locale("en"))
    this.createConfigurationContext(conf).resources.getString(stringResId)
  } catch (e: Resources.NotFoundException) {
    ExceptionLogger.logException(e)
    this.getString(stringResId)
  }
}

fun Context.isUltraStaminaModeAvailable(): Boolean {
  // The feature counts as available only if the permission is held and the provider query returns
  // a cursor, which use then closes; a null cursor means false.
  val uri = Uri.parse(ULTRA_STAMINA_MODE_ENABLED_CONTENT_URI) ?: return false

  if (isPermissionGranted("com.velnenor.permission.XSSM_PROVIDER")) {
    this.contentResolver.query(uri, null, null, null, null)?.use {
      return true
    }
  }
  return false
}

fun Context.isPermissionGranted(permission: String): Boolean {
  return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

fun Context.isPermissionNotGranted(permission: String): Boolean {
  return !isPermissionGranted(permission)
}

val View.activity: Activity?
  get() {
    var context = this.context
    // Unwraps nested ContextWrappers through baseContext until an Activity is found, and returns
    // null if the chain ends without one.
    while (context is ContextWrapper) {
      if (context is Activity) {
        return context
      }
      context = context.baseContext
    }
    return null
  }

// Number of digits, not counting the minus sign
fun Int.length(): Int {
  // For example, -123 becomes "-123" with length 4, so the result is 3; 0 gives 1.
  val length = toString().length
  return if (this >= 0) length else length - 1
}

fun Any?.isNotNull() = !isNull()

fun Any?.isNull() = this == null
