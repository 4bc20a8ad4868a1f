/*
 * Adapts SpinnerGroupModel items for a spinner and uses one layout both for the closed view and
 * for dropdown rows. Items with indentLevel 0 appear as category titles, coloured by whether they
 * are clickable. All other items appear as message lines instead. Resource id 0 goes to
 * ArrayAdapter because initView inflates every view itself.
 */
package com.velnenor.support.fragment.dynamicsurvey

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.velnenor.support.R

class CustomDropDownAdapter(
    val contextDropDown: Context,
    val dropDownList: List<SpinnerGroupModel>
) : ArrayAdapter<SpinnerGroupModel>(contextDropDown, 0, dropDownList) {

    /**
     * Applies to every row, not only titles, so any item with isCategoryClickable false cannot be
     * picked in the dropdown.
     */
    override fun isEnabled(position: Int): Boolean {
        return dropDownList[position].isCategoryClickable
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    /**
     * Uses the same rendering as getView, so the selected item looks the same in the closed
     * spinner as in the list.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused. Each branch below sets the visibility of both labels,
        // so no row keeps the layout of a previous item.
        val listItem = convertView
            ?: LayoutInflater.from(context)
                .inflate(R.layout.list_item_dynamic_survey_spinner, parent, false)

        val lblTitle = listItem.findViewById<AppCompatTextView>(R.id.lblTitle)
        val lblMessage = listItem.findViewById<AppCompatTextView>(R.id.lblMessage)

        val item = dropDownList[position]
        val isCategoryClickable = item.isCategoryClickable
        val indentLevel = item.indentLevel

        if (isCategoryClickable && indentLevel == 0) {
            lblTitle.text = item.category
            lblTitle.visibility = View.VISIBLE
            lblTitle.setTextColor(ContextCompat.getColor(context, R.color.main_category))
            lblMessage.visibility = View.GONE
        } else if (!isCategoryClickable && indentLevel == 0) {
            lblTitle.text = item.category
            lblTitle.setTextColor(ContextCompat.getColor(context, R.color.main_category_disabled))
            lblTitle.visibility = View.VISIBLE
            lblMessage.visibility = View.GONE
        } else {
            lblMessage.text = item.category
            lblTitle.visibility = View.GONE
            lblMessage.visibility = View.VISIBLE
        }

        return listItem
    }
}
