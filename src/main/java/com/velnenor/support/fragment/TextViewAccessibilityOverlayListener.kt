package com.velnenor.support.fragment

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import com.velnenor.support.util.AccessibilityUtils

import java.lang.ref.WeakReference

/**
 * An [ViewTreeObserver.OnGlobalLayoutListener] that overlays views for links etc.
 *
 * It overlays links etc. in [html] on top of [textViewId]. The [textViewId] is inside [textViewContainer]
 */
class TextViewAccessibilityOverlayListener(
    textViewContainer: FrameLayout,
    private val textViewId: Int,
    private val html: String,
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Held weakly so a pending listener does not keep the container alive. If it has been
     * collected, onGlobalLayout does nothing.
     */
    private val textViewContainerRef: WeakReference<FrameLayout> = WeakReference(textViewContainer)

    override fun onGlobalLayout() {
        textViewContainerRef.get()?.apply {
            // Removed first so the overlays are added only once. Adding views causes another
            // layout pass that would otherwise add them again.
            viewTreeObserver.removeOnGlobalLayoutListener(this@TextViewAccessibilityOverlayListener)
            val textView = findViewById<TextView>(textViewId)
            val overlayViews = AccessibilityUtils.getOverlayViews(textView, html)
            overlayViews.forEach { addView(it) }
        }
    }
}
