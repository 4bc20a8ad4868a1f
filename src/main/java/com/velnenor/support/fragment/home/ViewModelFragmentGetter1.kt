/*
 * A zero-argument function that always returns the fragment it was built with, never another
 * instance.
 */
package com.velnenor.support.fragment.home

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ViewModelFragmentGetter1(private val thisViewModels: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
