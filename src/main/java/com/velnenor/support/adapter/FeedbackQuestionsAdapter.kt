/*
 * Shows feedback questions as a single-choice radio list. The adapter keeps the chosen position
 * itself rather than relying on the RadioButtons' own state. A tap on a row or on its radio
 * records that position, rebinds every row so exactly that radio is checked, and then reports the
 * chosen question to the callback. Rows show a divider below every question except the last.
 */
package com.velnenor.support.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velnenor.support.R
import com.velnenor.support.datamodel.FeedbackQuestion

class FeedbackQuestionsAdapter(
    private val feedbackQuestionList: List<FeedbackQuestion>,
    private val onClickedListener: (FeedbackQuestion) -> Unit
) : RecyclerView.Adapter<FeedbackQuestionsAdapter.TestResultViewHolder>() {

    /**
     * The value -1 matches no position, so all radios start unchecked.
     */
    private var selectedItem = -1

    override fun getItemCount(): Int {
        return feedbackQuestionList.size
    }

    override fun onBindViewHolder(holder: TestResultViewHolder, pos: Int) {

        val feedbackQuestions = feedbackQuestionList[pos]
        holder.question.setText(feedbackQuestions.text)
        // The checked state is set on every bind because holders are recycled and would otherwise
        // keep a previous row's state.
        holder.radioGroup.isChecked = pos == selectedItem

        // If row 2 is selected and row 0 is then tapped, selectedItem becomes 0 and the full
        // rebind clears row 2's radio.
        val listener = View.OnClickListener {
            selectedItem = pos
            notifyDataSetChanged()
            onClickedListener(feedbackQuestions)
        }

        // With 3 questions, lastIndex is 2, so rows 0 and 1 get a visible divider.
        if (pos != feedbackQuestionList.lastIndex) {
            holder.divider.visibility = View.VISIBLE
        }

        // Both views share one listener, so tapping the radio or anywhere on the row has the same
        // effect.
        holder.radioGroup.setOnClickListener(listener)
        holder.layout.setOnClickListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): TestResultViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_radio_title, parent, false)
        return TestResultViewHolder(v)
    }

    /**
     * Looks up the four child views once per holder.
     */
    class TestResultViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val question: TextView = v.findViewById<TextView>(R.id.test_result_question)
        val radioGroup: RadioButton = v.findViewById<RadioButton>(R.id.test_result_radio_button)
        val layout: LinearLayout = v.findViewById<LinearLayout>(R.id.test_result_layout)
        val divider: LinearLayout = v.findViewById<LinearLayout>(R.id.divider)
    }
}
