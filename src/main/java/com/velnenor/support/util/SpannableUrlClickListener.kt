/*
 * A single-method callback, usable as a lambda, that receives the clicked view and its URLSpan.
 */
package com.velnenor.support.util

import android.text.style.URLSpan
import android.view.View

fun interface SpannableUrlClickListener {
    fun onClick(widget: View, span: URLSpan)
}
