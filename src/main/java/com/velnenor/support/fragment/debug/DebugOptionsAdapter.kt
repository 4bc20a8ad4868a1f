/*
 * Shows every DebugOption in a RecyclerView, with one row per enum constant in declaration order.
 * Each row shows the option's visible name and, when one is chosen, its stored value, which it
 * reads through the writeable config. Tapping a row only passes that option to onOptionClicked,
 * and the adapter writes nothing itself.
 */
package com.velnenor.support.fragment.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnenor.support.R

internal class DebugOptionsAdapter(
    val debugConfig: WriteableDebugConfig,
    val onOptionClicked: (DebugOption) -> Unit
) :
    RecyclerView.Adapter<DebugOptionViewHolder>() {

    override fun getItemCount() = DebugOption.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugOptionViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.debug_option_item, parent, false
        )

        return DebugOptionViewHolder(layout)
    }

    override fun onBindViewHolder(holder: DebugOptionViewHolder, position: Int) {
        val currentOption = DebugOption.values()[position]

        holder.view.setOnClickListener { onOptionClicked(currentOption) }

        holder.optionName.text = currentOption.visibleName
        bindOptionValue(holder, currentOption)
    }

    private fun bindOptionValue(holder: DebugOptionViewHolder, debugOption: DebugOption) {
        // Holders are recycled, so the value starts out hidden; otherwise a row could keep the
        // value of an option bound to it earlier.
        holder.optionValue.visibility = View.GONE
        val selectedOptionIndex = debugConfig.getSelectedValueIndex(debugOption)

        // With nothing stored, getSelectedValueIndex falls back to the first value, so index 0 is
        // shown. A stored string that is not in the option's values list gives -1 and keeps the
        // row hidden.
        if (selectedOptionIndex != -1 && debugOption.values.isNotEmpty()) {
            holder.optionValue.visibility = View.VISIBLE
            holder.optionValue.text = debugOption.values[selectedOptionIndex]
        }
    }
}
