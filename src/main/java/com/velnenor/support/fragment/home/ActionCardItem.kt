/*
 * One action card: its id plus title, body and image resource ids.
 */
package com.velnenor.support.fragment.home

data class ActionCardItem(
    var id: ActionCardId,
    var titleRes: Int,
    var bodyRes: Int,
    var image: Int,
)
