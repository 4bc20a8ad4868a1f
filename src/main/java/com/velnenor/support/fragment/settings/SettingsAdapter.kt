/*
 * RecyclerView adapter showing settings rows, each with a title plus either body text or a switch,
 * chosen by the item's type. Row taps and switch changes go to the two constructor callbacks. Taps
 * are forwarded only when the shared ClickDelayHelper's click() returns true. The adapter's list
 * is replaced as a whole by updateSettingsListItems, which may skip notifying the view while the
 * CTA dialog is pending.
 */
package com.velnenor.support.fragment.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velnenor.support.R
import com.velnenor.support.cta.CTA
import com.velnenor.support.util.ClickDelayHelper

const val CLICK_DELAY_500_MS = 500L

class SettingsAdapter(
    private val settingsItems: ArrayList<SettingsItem>,
    private val onItemClicked: (item: SettingsItem) -> Unit,
    private val onItemSwitched: (item: SettingsItem, state: Boolean) -> Unit
) :
    RecyclerView.Adapter<SettingsViewHolder>() {

    /**
     * One instance serves the click listener of every row, and the types bind no other listener to
     * it.
     */
    private val clickDelayHelper = ClickDelayHelper(CLICK_DELAY_500_MS)

    fun updateSettingsListItems(context: Context, settingsItemsList: List<SettingsItem>) {
        // While the dialog is pending, the list is still replaced each time. The RecyclerView is
        // only told when the old list was empty, so later replacements show up only once rows are
        // rebound for another reason.
        if (CTA.getInstance(context).shouldShowCTADialog()) {
            // while the CTA dialog is to be shown, only notify when the list is filled for the first time
            if (settingsItems.size == 0) {
                settingsItems.clear()
                settingsItems.addAll(settingsItemsList)
                notifyDataSetChanged()
            } else {
                settingsItems.clear()
                settingsItems.addAll(settingsItemsList)
            }
        } else {
            // record data and notify all changed as usual
            settingsItems.clear()
            settingsItems.addAll(settingsItemsList)
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int = settingsItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        return SettingsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_settings, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        bindSettingsItem(holder, settingsItems[position])
    }

    private fun bindSettingsItem(holder: SettingsViewHolder, item: SettingsItem) {
        val context = holder.itemView.context
        // The title is set for every type. The body and switch are then set per type, as needed
        // for recycled holders.
        holder.title.text = context.getText(item.titleResId)

        when (item.itemType) {
            SettingsItemType.ITEM_WITH_TITLE_BODY -> { bindTitleBodyItem(holder, context, item) }

            SettingsItemType.ITEM_WITH_TITLE_BODY_SWITCH -> {
                bindTitleBodySwitchItem(holder, item)
            }
        }
    }

    private fun bindTitleBodySwitchItem(
        holder: SettingsViewHolder,
        item: SettingsItem
    ) {
        holder.body.visibility = GONE
        holder.switcher.visibility = VISIBLE
        // The listener is removed first so that setting isChecked on a recycled holder does not
        // report a change through the previous item's listener.
        holder.switcher.setOnCheckedChangeListener(null)
        // Each bind shows initialSwitchState. A user toggle only reaches onItemSwitched and is not
        // written back here, so a rebind shows the item's value again.
        holder.switcher.isChecked = item.initialSwitchState
        holder.switcher.setOnCheckedChangeListener { _, state -> onItemSwitched(item, state) }
        holder.item.setOnClickListener {
            if (clickDelayHelper.click()) {
                onItemClicked(item)
            }
        }
    }

    private fun bindTitleBodyItem(
        holder: SettingsViewHolder,
        context: Context,
        item: SettingsItem
    ) {
        // A null bodyResId gives null text, so the body is blank but still visible.
        holder.body.text = item.bodyResId?.let { context.getString(it) }
        holder.body.visibility = VISIBLE
        // Both visibilities are set for each type because a holder may last have shown the other
        // type.
        holder.switcher.visibility = GONE
        holder.item.setOnClickListener {
            if (clickDelayHelper.click()) {
                onItemClicked(item)
            }
        }
    }
}
