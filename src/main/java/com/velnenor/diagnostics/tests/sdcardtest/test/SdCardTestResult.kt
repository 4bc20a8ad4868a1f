package com.velnenor.diagnostics.tests.sdcardtest.test

/**
 * Result codes named after the platform's MEDIA_* storage states, plus PASSED.
 */
private const val RESULT_MEDIA_BAD_REMOVAL: String = "MEDIA_BAD_REMOVAL"
private const val RESULT_MEDIA_CHECKING = "MEDIA_CHECKING"
private const val RESULT_MEDIA_EJECTING = "MEDIA_EJECTING"
private const val RESULT_MEDIA_NOT_FOUND = "MEDIA_NOT_FOUND"
private const val RESULT_MEDIA_NO_FILESYSTEM = "MEDIA_NO_FILESYSTEM"
private const val RESULT_MEDIA_NO_SPACE = "MEDIA_NO_SPACE"
private const val RESULT_MEDIA_READONLY = "MEDIA_READONLY"
private const val RESULT_MEDIA_REMOVED = "MEDIA_REMOVED"
private const val RESULT_MEDIA_SHARED_USB = "MEDIA_SHARED_USB"
private const val RESULT_MEDIA_UNKNOWN = "MEDIA_UNKNOWN"
private const val RESULT_MEDIA_UNMOUNTABLE = "MEDIA_UNMOUNTABLE"
private const val RESULT_MEDIA_UNMOUNTE = "MEDIA_UNMOUNTED"
private const val RESULT_PASSED = "PASSED"
