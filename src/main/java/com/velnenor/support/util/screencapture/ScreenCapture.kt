/*
 * Mirrors the device screen through a MediaProjection virtual display into an ImageReader, and
 * turns each frame into a cropped Bitmap that is pushed into a BehaviorSubject. Screenshot and
 * video callers read from that subject, then scale and compress each frame into CaptureData. The
 * constructor does all the setup in order: a background handler thread, a reader sized to the real
 * display metrics, a projection stop callback, and then the virtual display. When the projection
 * stops, the display is released and a stop-session intent is sent to ScreenCaptureService. The
 * virtual display's own stop callback quits the thread and closes the reader.
 */
package com.velnenor.support.util.screencapture

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.os.Handler
import android.os.HandlerThread
import android.util.DisplayMetrics
import android.view.WindowManager
import com.velnenor.support.service.ScreenCaptureService
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.InDeviceUtils
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class ScreenCapture(private val mediaProjection: MediaProjection, context: Context) {

    /**
     * Owns the looper on which the image-available listener runs; it is quit only from the virtual
     * display's onStopped callback.
     */
    private val handlerThread: HandlerThread
    private val handler: Handler
    private val imageReader: ImageReader
    private val bitmapSubject: BehaviorSubject<Bitmap>
    /**
     * Nullable because it is assigned last in init, after the projection stop callback that
     * releases it has already been registered.
     */
    private var virtualDisplay: VirtualDisplay? = null

    init {
        handlerThread = HandlerThread("ScreenCaptureThread").apply { start() }
        handler = Handler(handlerThread.looper)

        val windowManager = context.getSystemService(WindowManager::class.java)
        // getRealMetrics reports the full physical display size; the resource metrics are used
        // only when no WindowManager is available.
        val displayMetrics = if (windowManager != null) {
            DisplayMetrics().apply {
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getRealMetrics(this)
            }
        } else {
            context.resources.displayMetrics
        }

        val (width, height) = Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
        // acquireLatestImage drops older queued frames, which needs room for at least two images
        // to be useful.
        imageReader = ImageReader.newInstance(
            width,
            height,
            PixelFormat.RGBA_8888,
            MAX_IMAGES
        )

        // The listener is attached here, before the virtual display exists, so the first frame is
        // not missed.
        bitmapSubject = createBitmapSubject(imageReader)

        mediaProjection.registerCallback(object : MediaProjection.Callback() {
            override fun onStop() {
                virtualDisplay?.release()
                mediaProjection.unregisterCallback(this)

                val sessionId = InDeviceUtils.getScreenCaptureSessionId(
                    context,
                    "SCREEN_CAPTURE_SESSION_ID"
                )
                createStopMediaSessionIntent(context, sessionId)
            }
        }, null)

        val callback = object : VirtualDisplay.Callback() {
            override fun onStopped() {
                handlerThread.quitSafely()
                imageReader.close()
            }
        }

        // Frames are rendered straight into the reader's surface at the measured size and density.
        virtualDisplay = mediaProjection.createVirtualDisplay(
            VIRTUAL_DISPLAY_NAME,
            width,
            height,
            displayMetrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
            imageReader.surface,
            callback,
            null
        )
    }

    private fun createBitmapSubject(imageReader: ImageReader): BehaviorSubject<Bitmap> {
        val subject = BehaviorSubject.create<Bitmap>()
        
        // Synchronization object to ensure buffer safety
        val lock = Any()

        // Runs on the handler thread; the lock serialises overlapping callbacks.
        imageReader.setOnImageAvailableListener({ reader ->
            // Lock the entire image processing to prevent race conditions
            synchronized(lock) {
                // Returns null when no new frame is queued; an exception is logged and treated the
                // same way.
                val image: Image? = try {
                    reader.acquireLatestImage()
                } catch (e: Exception) {
                    InDeviceLog.w("Failed to acquire image: ${e.message}")
                    null
                }
                
                if (image != null) {
                    try {
                        val plane = image.planes.firstOrNull()
                        if (plane != null) {
                            // Rows can be padded: with width 1080, pixelStride 4 and rowStride
                            // 4352, the temporary bitmap is 1088 wide, so its byteCount matches
                            // the buffer layout. The copy is then cropped back to 1080.
                            try {
                                val buffer = plane.buffer
                                val imageWidth = image.width
                                val imageHeight = image.height
                                
                                // Bitmap spanning the full row stride, including any row padding
                                val bitmap = Bitmap.createBitmap(
                                    plane.rowStride / plane.pixelStride,
                                    image.height,
                                    Bitmap.Config.ARGB_8888
                                )
                                
                                // Ensure buffer has enough remaining data
                                if (buffer.remaining() >= bitmap.byteCount) {
                                    // Guarded by the remaining-bytes check so that
                                    // copyPixelsFromBuffer cannot read past the buffer.
                                    bitmap.copyPixelsFromBuffer(buffer)
                                    
                                    // Create cropped bitmap
                                    val croppedBitmap = Bitmap.createBitmap(
                                        bitmap,
                                        0,
                                        0,
                                        imageWidth,
                                        imageHeight
                                    )
                                    
                                    // Emitted on the handler thread, so downstream map and
                                    // compress work also runs there.
                                    subject.onNext(croppedBitmap)
                                } else {
                                    InDeviceLog.w("Buffer size too small: ${buffer.remaining()} < ${bitmap.byteCount}")
                                }
                            } catch (e: Exception) {
                                InDeviceLog.e("Error processing image: ${e.message}")
                            }
                        }
                    } finally {
                        // Always close the image
                        try {
                            // Each acquired image is closed, even on failure, to return its slot;
                            // with only two slots, a leaked image would stall new frames.
                            image.close()
                        } catch (e: Exception) {
                            InDeviceLog.w("Failed to close image: ${e.message}")
                        }
                    }
                }
            }
        }, handler)

        return subject
    }

    /**
     * Triggers the registered onStop callback, which releases the display and sends the
     * stop-session intent.
     */
    fun stop() {
        mediaProjection.stop()
    }

    fun takeScreenshot(
        scale: Float,
        format: CompressFormat,
        quality: Int
    ): Single<CaptureData> {
        // Throws synchronously, before any Single is built.
        checkScale(scale)

        // BehaviorSubject replays its latest frame, so a screenshot is taken at once if any frame
        // has arrived; otherwise it waits for the first one.
        return bitmapSubject
            .take(1)
            .singleOrError()
            .map { bitmap ->
                captureData(bitmap, scale, format, quality)
            }
    }

    fun takeVideo(
        scale: Float,
        quality: Int,
        maxFrameRate: Int
    ): Flowable<CaptureData> {
        checkScale(scale)
        checkFrameRate(maxFrameRate)

        // Every frame is compressed before throttling. The window is whole milliseconds: 30 fps
        // gives 1000 / 30 = 33 ms, and 1000 fps gives 1 ms.
        return bitmapSubject
            .map { bitmap ->
                captureData(bitmap, scale, CompressFormat.JPEG, quality)
            }
            .throttleLatest((SECOND_IN_MILLIS / maxFrameRate), TimeUnit.MILLISECONDS)
            .toFlowable(BackpressureStrategy.LATEST)
    }

    private fun captureData(
        bitmap: Bitmap,
        scale: Float,
        format: CompressFormat,
        quality: Int
    ): CaptureData {
        // Dimensions are rounded: 1080x2400 at 0.5 gives 540x1200, and at 0.1 gives 108x240.
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).roundToInt(),
            (bitmap.height * scale).roundToInt(),
            true
        )
        // Bitmap.compress takes quality from 0 to 100 and ignores it for PNG.
        val bytes = ByteArrayOutputStream().use { outputStream ->
            scaledBitmap.compress(format, quality, outputStream)
            outputStream.toByteArray()
        }
        return CaptureData(bytes, format)
    }

    private fun checkScale(scale: Float) {
        // The inclusive range is 0.1 to 1.0, so frames are never upscaled.
        if (scale < MIN_SCALE || scale > MAX_SCALE) {
            throw IllegalArgumentException("Illegal scaling: $scale")
        }
    }

    private fun checkFrameRate(maxFrameRate: Int) {
        // The inclusive range is 1 to 1000, which keeps the throttle window at 1 ms or more.
        if (maxFrameRate < MIN_MAX_FRAME_RATE || maxFrameRate > MAX_MAX_FRAME_RATE) {
            throw IllegalArgumentException("Illegal max frame rate: $maxFrameRate")
        }
    }

    private fun createStopMediaSessionIntent(context: Context, sessionId: String) {
        // Asks the service to end the session identified by the stored session id.
        val intent = Intent(context, ScreenCaptureService::class.java)
        intent.action = "ACTION_STOP_SESSION"
        intent.putExtra("KEY_SESSION_ID", sessionId)
        context.startService(intent)
    }

    /**
     * The generated equals and hashCode would compare the array by reference, so both are
     * overridden to compare its contents.
     */
    data class CaptureData(val data: ByteArray, val format: CompressFormat) {
        companion object {
            private const val HASH_MAGIC_NUMBER = 31
        }

        override fun equals(other: Any?): Boolean {
            return this === other ||
                other is CaptureData &&
                format == other.format &&
                data.contentEquals(other.data)
        }

        override fun hashCode(): Int {
            // Combines the content hash of the bytes with the format hash using the usual
            // multiply-by-31 scheme.
            var result = data.contentHashCode()
            result = HASH_MAGIC_NUMBER * result + format.hashCode()
            return result
        }
    }

    companion object {

        private const val VIRTUAL_DISPLAY_NAME = "SUPPORT_MIRROR"
        private const val MAX_IMAGES = 2
        private const val MIN_SCALE = 0.1f
        private const val MAX_SCALE = 1.0f
        private const val MIN_MAX_FRAME_RATE = 1
        private const val MAX_MAX_FRAME_RATE = 1000
        private const val SECOND_IN_MILLIS = 1000L
    }
}
