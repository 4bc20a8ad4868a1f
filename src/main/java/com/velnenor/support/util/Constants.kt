/*
 * Holds a decimal megabyte in bytes and a mutable top-level notification permission flag.
 */
package com.velnenor.support.util

const val MB_IN_BYTES = 1000 * 1000

@JvmField
var isNotificationPermission = true
