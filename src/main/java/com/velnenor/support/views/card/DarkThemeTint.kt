/*
 * Tints a Picasso bitmap to a single colour unless it contains an exactly opaque white pixel.
 * Every pixel is checked against Color.WHITE. If none matches, the image is redrawn into a new
 * ARGB_8888 bitmap through an SRC_IN filter, which keeps each pixel's alpha and replaces its
 * colour. Images with a white pixel pass through unchanged.
 */
package com.velnenor.support.views.card

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import com.squareup.picasso.Transformation

/**
 * Picasso Transformation which tints the image with the given color if the image contains no
 * white pixels.
 */
class DarkThemeTint(color: Int) : Transformation {

    private val tintColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    /**
     * The key includes the colour, so Picasso caches each tint separately.
     */
    private val key = DarkThemeTint::class.java.canonicalName + "_" + color

    override fun key(): String = key

    override fun transform(source: Bitmap): Bitmap {
        if (shouldApplyTint(source)) {
            val result = copyTinted(source)
            // Picasso requires the source to be recycled when a different bitmap is returned.
            source.recycle()
            return result
        }
        // The same instance is returned, so it must not be recycled.
        return source
    }

    private fun shouldApplyTint(source: Bitmap): Boolean = doesNotHaveWhitePixels(source)

    private fun copyTinted(source: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            colorFilter = tintColorFilter
        }
        val canvas = Canvas(result)
        canvas.drawBitmap(source, 0f, 0f, paint)

        return result
    }

    /**
     * Only 0xFFFFFFFF matches. Near-white or translucent white pixels still allow the tint.
     */
    private fun doesNotHaveWhitePixels(source: Bitmap): Boolean = !getPixels(source).any{
        it == Color.WHITE
    }

    private fun getPixels(source: Bitmap): IntArray {
        // There is one int per pixel, so a 100x50 image needs 5000. The stride equals the width.
        val pixels = IntArray(source.width * source.height)
        source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
        return pixels
    }
}
