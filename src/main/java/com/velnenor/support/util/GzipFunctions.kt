/*
 * Recognises gzip data by its two magic header bytes and inflates it into a byte array held in
 * memory.
 */
package com.velnenor.support.util

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream

private const val GZIP_MN_BYTE_0 = 0x1F.toByte()

private const val GZIP_MN_BYTE_1 = 0x8B.toByte()

/**
 * Input must be longer than two bytes, so a null, empty or header-only array is reported as not
 * gzipped.
 */
fun isGzipped(data: ByteArray?) =
    data != null &&
        data.size > 2 &&
        data[0] == GZIP_MN_BYTE_0 &&
        data[1] == GZIP_MN_BYTE_1

@Throws(IOException::class)
fun decodeGzip(data: ByteArray?): ByteArray? {
  if (data == null) return null
  // Null input returns null; corrupt or truncated gzip data throws IOException from the stream.
  ByteArrayOutputStream().use { out ->
    GZIPInputStream(data.inputStream()).buffered().use { `in` -> `in`.copyTo(out) }
    return out.toByteArray()
  }
}
