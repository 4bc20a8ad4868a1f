/*
 * Connects a LiveData list of categories to a HomeCategoriesAdapter, handing every emitted list to
 * createCategoriesCardsData; identity is defined by the adapter method it forwards to.
 */
package com.velnenor.support.fragment.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class CategoriesObserver(private val adapter: HomeCategoriesAdapter) :
    Observer<List<CategoriesItem>>, FunctionAdapter {
    override fun onChanged(t: List<CategoriesItem>) {
        adapter.createCategoriesCardsData(t)
    }

    /**
     * The reference is bound to this observer's adapter, so its metadata carries both the method
     * and the target instance.
     */
    override fun getFunctionDelegate(): Function<*> = FunctionReferenceImpl(
            1,
            adapter,
            HomeCategoriesAdapter::class.java,
            "createCategoriesCardsData",
            "createCategoriesCardsData(Ljava/util/List;)V",
            0,
        )

    /**
     * Two observers are equal when they forward to createCategoriesCardsData on the same adapter
     * instance, even if they are separate objects.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
