/*
 * Checks a screenshot file before use: its byte size against a limit, and whether BitmapFactory
 * can read its dimensions.
 */
package com.velnenor.support.util

import android.graphics.BitmapFactory
import java.io.File

/**
 * A missing file has length 0, so it passes this size check.
 */
internal fun isScreenshotFileSizeValid(screenshotFilePath: String): Boolean =
        File(screenshotFilePath).length() <= MAX_SCREENSHOT_SIZE_BYTES

@SuppressWarnings("ComplexCondition")
internal fun isScreenshotFileFormatValid(screenshotFilePath: String): Boolean {
    val bmpOptions = BitmapFactory.Options()

    bmpOptions.inJustDecodeBounds = true; //<-- Enable this flag
    BitmapFactory.decodeFile(screenshotFilePath, bmpOptions)

    // BitmapFactory sets width and height to -1 when the file can't be decoded as an image.
    return bmpOptions.outWidth != -1 && bmpOptions.outHeight != -1
}

private const val MAX_SCREENSHOT_SIZE_BYTES = 25_000_000
