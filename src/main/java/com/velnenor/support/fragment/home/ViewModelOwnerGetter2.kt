/*
 * Calls the owner producer and casts its result to ViewModelStoreOwner; a null or differently
 * typed result makes the cast throw.
 */
package com.velnenor.support.fragment.home

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelOwnerGetter2(private val ownerProducer: () -> Any?) :
	Lambda<ViewModelStoreOwner>(0),
	() -> ViewModelStoreOwner {
	override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
