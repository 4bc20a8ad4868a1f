/*
 * Chooses the ViewModelProvider.Factory for a lazily obtained ViewModel: the owner's own default
 * factory when it has one, else the fragment's default factory.
 */
package com.velnenor.support.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ProviderFactoryGetter2(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
	Lambda<ViewModelProvider.Factory>(0),
	() -> ViewModelProvider.Factory {
	/**
	 * Reading ownerDelegate.value here forces the lazy owner to resolve on first invocation.
	 */
	override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
		(owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
	} ?: thisViewModels.defaultViewModelProviderFactory
}
