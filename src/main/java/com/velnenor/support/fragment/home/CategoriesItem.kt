/*
 * One category card's id, text and image resources, optional notification resource.
 */
package com.velnenor.support.fragment.home

data class CategoriesItem(
    var id: CategoriesId,
    var titleRes: Int,
    var bodyRes: Int,
    var notificationRes: Int? = null,
    var image: Int,
)
