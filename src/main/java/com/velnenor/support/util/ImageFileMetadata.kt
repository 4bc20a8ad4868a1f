package com.velnenor.support.util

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
