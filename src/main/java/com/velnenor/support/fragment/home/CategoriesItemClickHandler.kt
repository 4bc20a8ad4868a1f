/*
 * Turns a HomeFragment into a CategoriesItem callback that forwards each clicked item to its
 * onHomeItemClicked method.
 */
package com.velnenor.support.fragment.home

import kotlin.jvm.internal.FunctionReferenceImpl

class CategoriesItemClickHandler(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        HomeFragment::class.java,
        "onHomeItemClicked",
        "onHomeItemClicked(Lcom/velnenor/support/fragment/home/CategoriesItem;)V",
        0,
    ),
    (CategoriesItem) -> Any? {
    /**
     * The cast throws ClassCastException if the receiver passed to the constructor is not a
     * HomeFragment.
     */
    override fun invoke(categoriesItem: CategoriesItem) {
        (receiver as HomeFragment).onHomeItemClicked(categoriesItem)
    }
}
