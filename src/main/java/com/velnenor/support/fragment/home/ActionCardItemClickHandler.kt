/*
 * Turns a HomeFragment into an ActionCardItem callback that forwards each clicked item to its
 * onActionItemClicked method.
 */
package com.velnenor.support.fragment.home

import kotlin.jvm.internal.FunctionReferenceImpl

class ActionCardItemClickHandler(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        HomeFragment::class.java,
        "onActionItemClicked",
        "onActionItemClicked(Lcom/velnenor/support/fragment/home/ActionCardItem;)V",
        0,
    ),
    (ActionCardItem) -> Any? {
    /**
     * The cast throws ClassCastException if the receiver passed to the constructor is not a
     * HomeFragment.
     */
    override fun invoke(actionCardItem: ActionCardItem) {
        (receiver as HomeFragment).onActionItemClicked(actionCardItem)
    }
}
