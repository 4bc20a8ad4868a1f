/*
 * Finds the activity behind a view or a context by walking down the chain of wrapped base
 * contexts.
 */
package com.velnenor.support.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * The activity this view is shown in: its context unwrapped through any context wrappers, or null
 * when the view is not hosted by an activity.
 */
fun View.getActivity(): Activity? = context.getActivity()

/**
 * This context unwrapped to its activity, or null when no activity is behind it.
 */
fun Context.getActivity(): Activity? {
    var context: Context? = this
    // The walk stops at the first activity, or at a context that wraps nothing further; a null
    // base context also ends it, since null is not a ContextWrapper.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
