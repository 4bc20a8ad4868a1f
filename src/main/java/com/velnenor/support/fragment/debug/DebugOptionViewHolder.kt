/*
 * Holds one option row's view along with its name and value text views, which are looked up once
 * at construction so binding needn't search again.
 */
package com.velnenor.support.fragment.debug

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velnenor.support.R

internal class DebugOptionViewHolder(
    val view: View,
    val optionName: TextView = view.findViewById(R.id.debug_option_name),
    val optionValue: TextView = view.findViewById(R.id.debug_option_value)
) : RecyclerView.ViewHolder(view)
