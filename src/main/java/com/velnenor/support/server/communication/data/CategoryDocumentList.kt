/*
 * Holds a category's optional localized name and its documents. The documents default to an empty
 * list but may still be null.
 */
package com.velnenor.support.server.communication.data

import com.velnenor.support.datamodel.CategoryDocument

data class CategoryDocumentList(
    val categoryLocalizedName: String?,
    val documents: List<CategoryDocument>? = emptyList(),
)
