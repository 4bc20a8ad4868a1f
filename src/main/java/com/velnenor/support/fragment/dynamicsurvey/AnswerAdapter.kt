/*
 * Shows the answers to one survey question as radio buttons or checkboxes, chosen by questionType:
 * 1 gives single choice and 2 gives multiple choice. Selection state lives in each AnswerItem's
 * isSelected flag. The adapter changes that flag in place and reports each change through the
 * nullable callbacks. For single choice, selectedAnswerPosition remembers the checked row found
 * during binding, so a click can report both the new and the previous position.
 */
package com.velnenor.support.fragment.dynamicsurvey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.velnenor.support.R
import com.velnenor.support.server.communication.data.dynamicsurvey.AnswerItem

class AnswerAdapter(
    var questionType: Int, var answerOptionList: List<AnswerItem>,
    val onAnswerSelected: ((answerPosition: Int, previousSelectedPosition: Int) -> Unit)?,
    val onAnswerChecked: ((checkboxPosition: Int, isChecked: Boolean) -> Unit)?
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays -1 until a selected item is bound or clicked, and that -1 is what onAnswerSelected
     * then receives as the previous position.
     */
    private var selectedAnswerPosition = -1

    /**
     * All rows share one view type. Any questionType other than 1 or 2 throws
     * IllegalArgumentException as soon as the RecyclerView lays out a row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (questionType) {
            1 -> {
                SINGLE_CHOICE
            }
            2 -> {
                MULTI_CHOICE
            }
            else -> {
                throw IllegalArgumentException("Unsupported Type")
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SINGLE_CHOICE) {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_singlechoice_list_item, viewGroup, false)
            SingleChoiceAnswerHolder(view)
        } else {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_multichoice_list_item, viewGroup, false)
            MultiChoiceAnswerHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SingleChoiceAnswerHolder) {
            showSingleChoiceQuestion(holder, position)
        } else if (holder is MultiChoiceAnswerHolder) {
            showMultiChoiceQuestion(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return answerOptionList.size
    }

    private fun showSingleChoiceQuestion(viewHolder: SingleChoiceAnswerHolder, position: Int) {
        val question = answerOptionList[position]
        viewHolder.rbAnswerType.text = question.answerDescription
        viewHolder.rbAnswerType.isChecked = question.isSelected
        // Only rows that have actually been bound can update this, so a selected item that was
        // never scrolled into view stays unknown.
        if (viewHolder.rbAnswerType.isChecked) {
            selectedAnswerPosition = position
        }
        // The callback gets the new and previous positions before any state changes. This code
        // sets only the clicked item's flag and leaves the earlier item's flag to the
        // onAnswerSelected handler. notifyDataSetChanged then rebinds every row so each radio
        // button follows its isSelected value. adapterPosition is used because the listener
        // outlives this bind.
        viewHolder.rbAnswerType.setOnClickListener {
            onAnswerSelected?.invoke(viewHolder.adapterPosition, selectedAnswerPosition)
            selectedAnswerPosition = viewHolder.adapterPosition
            answerOptionList[viewHolder.adapterPosition].isSelected = true
            notifyDataSetChanged()
        }

    }

    private fun showMultiChoiceQuestion(viewHolder: MultiChoiceAnswerHolder, position: Int) {
        val answer = answerOptionList[position]
        viewHolder.chAnswerType.text = answer.answerDescription
        // Drop the listener of a recycled holder so it doesn't update the previously bound item
        viewHolder.chAnswerType.setOnCheckedChangeListener(null)
        viewHolder.chAnswerType.isChecked = answerOptionList[position].isSelected
        // The bound position is captured, and the flag is written back to the list before
        // onAnswerChecked is called.
        viewHolder.chAnswerType.setOnCheckedChangeListener { _, isChecked ->
            answerOptionList[position].isSelected = isChecked
            onAnswerChecked?.invoke(position, isChecked)
        }
    }

    class SingleChoiceAnswerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rbAnswerType: RadioButton = itemView.findViewById(R.id.rb_answer_value)
    }

    class MultiChoiceAnswerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val chAnswerType: CheckBox = itemView.findViewById(R.id.cb_answer_value)
    }

    companion object {
        /**
         * These equal the questionType codes they are mapped from.
         */
        private const val SINGLE_CHOICE = 1
        private const val MULTI_CHOICE = 2
    }
}
