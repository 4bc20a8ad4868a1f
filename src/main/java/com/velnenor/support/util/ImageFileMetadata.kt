package com.velnenor.support.util

import android.graphics.Bitmap.CompressFormat
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Each image format pairs its MIME type with a file extension that includes the leading dot.
 */
enum class ImageFileMetadata(
  val mediaType: MediaType,
  val fileNameExtension: String
) {
  JPEG(
  mediaType = "image/jpeg".toMediaType(),
  fileNameExtension = ".jpg"
),
  PNG(
    mediaType = "image/png".toMediaType(),
    fileNameExtension = ".png"
),
  WEBP(
  mediaType = "image/webp".toMediaType(),
  fileNameExtension = ".webp"
)
}

/** The metadata of the format a bitmap was compressed to; every WEBP variant is WEBP. */
fun CompressFormat.toImageFileMetaData(): ImageFileMetadata = when (this) {
  CompressFormat.JPEG -> ImageFileMetadata.JPEG
  CompressFormat.PNG -> ImageFileMetadata.PNG
  else -> ImageFileMetadata.WEBP
}

/** A file name unique to the millisecond, e.g. "screenshot_1700000000000.jpg". */
fun ImageFileMetadata.createFileName(): String = "screenshot_${System.currentTimeMillis()}$fileNameExtension"
