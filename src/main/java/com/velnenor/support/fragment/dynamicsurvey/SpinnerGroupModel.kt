/*
 * Holds a spinner category label, whether it is clickable, and its indent level.
 */
package com.velnenor.support.fragment.dynamicsurvey

data class SpinnerGroupModel(
    val category: String,
    val isCategoryClickable: Boolean,
    val indentLevel: Int
)
