/*
 * Holds one settings row's view and looks up its container, title, body and switch once through
 * default constructor arguments. Callers normally pass only the inflated view, so the layout must
 * contain all four ids.
 */
package com.velnenor.support.fragment.settings

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.velnenor.support.R

class SettingsViewHolder(
    val view: View,
    val item: LinearLayout = view.findViewById(R.id.settings_container),
    val title: TextView = view.findViewById(R.id.settings_title),
    val body: TextView = view.findViewById(R.id.settings_body),
    val switcher: SwitchCompat = view.findViewById(R.id.settings_switch)
) : RecyclerView.ViewHolder(view)
