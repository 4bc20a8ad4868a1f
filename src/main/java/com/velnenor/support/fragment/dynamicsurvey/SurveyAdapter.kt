/*
 * Shows a survey as a RecyclerView list with one row per Question, choosing the row layout by
 * questionType: single choice, multi choice, drop-down or free text. Each bind fills the question
 * label and description, then wires the row's input (a nested AnswerAdapter list, a Spinner or an
 * EditText) so that user input is written straight back into the Question objects held in
 * questionList. When isSelected is true, mandatory questions that have no answer get their labels
 * colored warning red. getSelectedAnswers later hands back those same Question objects, so the
 * answer state lives in questionList and not in the views.
 */
package com.velnenor.support.fragment.dynamicsurvey

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velnenor.support.R
import com.velnenor.support.server.communication.data.dynamicsurvey.AnswerItem
import com.velnenor.support.server.communication.data.dynamicsurvey.Question
import com.velnenor.support.util.InDeviceUtils

/**
 * The Question objects in questionList are changed in place as the user answers. isSelected is
 * read only while binding, so changing it affects just the rows bound afterwards, for example
 * after the list is refreshed.
 */
class SurveyAdapter(
    val context: Context,
    var questionList: List<Question>,
    var isSelected: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the questionType values a Question can carry, and they are also used unchanged as
     * the RecyclerView view types.
     */
    companion object {
        //Question Type Id
        const val SINGLE_CHOICE = 1
        const val MULTI_CHOICE = 2
        const val DROP_DOWN = 3
        const val TEXT_AREA = 4
    }

    /**
     * Maps each type straight to the view type of the same number. For example, questionType 3
     * gives view type 3, and onCreateViewHolder then inflates layout_dropdown. Any other value,
     * such as 7, throws, so questionList may only hold types 1 to 4.
     */
    override fun getItemViewType(position: Int): Int {
        return when (questionList[position].questionType) {
            SINGLE_CHOICE -> 1
            MULTI_CHOICE -> 2
            DROP_DOWN -> 3
            TEXT_AREA -> 4
            else -> throw IllegalArgumentException("Unsupported Type")
        }
    }

    /**
     * The else branch is reached only for TEXT_AREA, because getItemViewType has already thrown
     * for every unknown type.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //if viewType is single options, a single holder is inflated
        return when (viewType) {
            SINGLE_CHOICE -> {
                SingleChoiceQuestioHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.layout_singlechoice, viewGroup, false)
                )
            }

            MULTI_CHOICE -> {
                MultiChoiceQuestionHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.layout_multichoice, viewGroup, false)
                )
            }

            DROP_DOWN -> {
                DropDownQuestionHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.layout_dropdown, viewGroup, false)
                )
            }

            else -> {
                TextAreaQuestionHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.layout_textarea, viewGroup, false)
                )
            }
        }
    }

    /**
     * Holders are kept out of the recycle pool. Each bind adds listeners that capture one
     * Question, such as the TextWatcher in showTextAreaQuestion, and addTextChangedListener adds
     * rather than replaces. A reused holder would therefore still write typed text into the
     * Question it was first bound to.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //Prevent the recycle view from re-inflating the data while scrolling
        holder.setIsRecyclable(false)
        when (holder) {
            is SingleChoiceQuestioHolder -> {
                showSingleChoiceQuestion(holder, position)
            }

            is MultiChoiceQuestionHolder -> {
                showMultiChoiceQuestion(holder, position)
            }

            is DropDownQuestionHolder -> {
                showDropdownQuestion(holder, position)
            }

            is TextAreaQuestionHolder -> {
                showTextAreaQuestion(holder, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return questionList.size
    }

    /**
     * Returns a new list holding the questions in questionList order. Each entry is the live
     * Question object carrying its answerText or the isSelected flags of its options, as set
     * through the bound views.
     */
    fun getSelectedAnswers(): MutableList<Question> {
        val list: MutableList<Question> = ArrayList<Question>()
        for (item: Question in questionList) {
            if (item.questionType == TEXT_AREA) {
                if (item.answerText != null && item.answerText?.isNotEmpty()!!) {
                    list.add(item)
                } else {
                    val selectedAnsList = item.answerOptionList.filter { s -> s.isSelected }
                    if (selectedAnsList.isNotEmpty()) {
                        list.add(item)
                    } else {
                        list.add(item)
                    }
                }
            } else {
                val selectedAnsList = item.answerOptionList.filter { s -> s.isSelected }
                if (selectedAnsList.isNotEmpty()) {
                    list.add(item)
                } else {
                    list.add(item)
                }
            }
        }
        return list
    }

    /**
     * Fills a single-choice row and gives it a nested list of options. The returned RecyclerView
     * is the one the row already holds.
     */
    private fun showSingleChoiceQuestion(
        holder: SingleChoiceQuestioHolder,
        index: Int,
    ): RecyclerView {

        val questionItem = questionList[index]

        // Receives the tapped option and the previously chosen one, where -1 means none was
        // chosen. For example, if option 0 was chosen and the user taps 2, the call is (2, 0):
        // option 0 becomes false and option 2 becomes true, so at most one option stays selected.
        val onClick = { position: Int, tempPosition: Int ->
            //Deselect the previously chosen answer and select the new one
            if (tempPosition != -1) {
                questionItem.answerOptionList[tempPosition].isSelected = false
            }
            questionItem.answerOptionList[position].isSelected = true
        }
        holder.tvQuestionDesc.text = questionItem.questionDescription
        if (questionItem.isMandatory) {
            // Mandatory questions get a trailing asterisk; for example, questionId 5 shows "Q.5
            // *".
            holder.tvQuestionId.text = "Q.${questionItem.questionId} *"
        } else {
            holder.tvQuestionId.text = "Q.${questionItem.questionId}  "
        }

        // Highlighting happens only for mandatory questions, and only while the adapter flag is
        // set.
        if (questionItem.isMandatory && isSelected) {
            highlightSingleChoice(holder, questionItem)
        }


        // The single-choice callback goes in the third argument and the fourth is null; the
        // multi-choice row fills these the other way round.
        val answerAdpater = AnswerAdapter(
            questionItem.questionType,
            questionItem.answerOptionList,
            onClick,
            null
        )

        // Each bind sets a new LinearLayoutManager and adapter. Turning off nested scrolling
        // leaves the scrolling to the outer survey list.
        return holder.rvAnswerList.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = answerAdpater
        }
    }

    /**
     * A question counts as answered if any option has isSelected set. This only turns the labels
     * red and never sets them back to another color.
     */
    private fun highlightSingleChoice(
        viewHolder: SingleChoiceQuestioHolder,
        questionItem: Question
    ) {
        var flag = false
        questionItem.answerOptionList.forEach { selected ->
            if (selected.isSelected) {
                flag = true
            }
        }
        if (!flag) {
            viewHolder.tvQuestionId.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.warning_red
                )
            )
            viewHolder.tvQuestionDesc.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.warning_red
                )
            )
        }
    }

    /**
     * Works like the single-choice row, but each option is toggled on its own.
     */
    private fun showMultiChoiceQuestion(
        holder: MultiChoiceQuestionHolder,
        index: Int,
    ): RecyclerView {
        val questionItem = questionList[index]

        // Writes the reported state of one option only and leaves the others alone, so any number
        // of options may be selected.
        val onClick = { position: Int, status: Boolean ->
            questionList[index].answerOptionList[position].isSelected = status
        }
        holder.tvQuestionDesc.text = questionItem.questionDescription

        if (questionItem.isMandatory) {
            holder.tvQuestionId.text = "Q.${questionItem.questionId} *"
        } else {
            holder.tvQuestionId.text = "Q.${questionItem.questionId}  "
        }

        if (questionItem.isMandatory && isSelected) {
            highlightMultiChoice(holder, questionItem)
        }

        // The multi-choice callback goes in the fourth argument and the third is null.
        val answerAdatper = AnswerAdapter(
            questionList[index].questionType,
            questionList[index].answerOptionList,
            null,
            onClick
        )

        return holder.rvAnswerList.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = answerAdatper
        }
    }

    /**
     * Uses the same rule as highlightSingleChoice: with no option selected, both labels turn red.
     */
    private fun highlightMultiChoice(
        viewHolder: MultiChoiceQuestionHolder,
        questionItem: Question
    ) {
        var flag = false
        questionItem.answerOptionList.forEach { selected ->
            if (selected.isSelected) {
                flag = true
            }
        }
        if (!flag) {
            viewHolder.tvQuestionId.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.warning_red
                )
            )
            viewHolder.tvQuestionDesc.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.warning_red
                )
            )
        }
    }

    /**
     * Fills the labels, applies the highlight and then builds the Spinner. The highlight runs
     * first, so it reflects the selection state from before this bind.
     */
    private fun showDropdownQuestion(holder: DropDownQuestionHolder, index: Int) {

        val questionItem = questionList[index]


        if (questionItem.isMandatory) {
            holder.tvQuestionId.text = "Q.${questionItem.questionId} *"
        } else {
            holder.tvQuestionId.text = "Q.${questionItem.questionId}  "
        }

        holder.tvQuestionDesc.text = questionItem.questionDescription

        if (questionItem.isMandatory && isSelected) {
            highlightDropDown(holder, questionItem)
        }

        dropDownSelection(holder, questionItem)
    }

    /**
     * Uses the same rule as the other choice highlights, so a drop-down left at position 0 counts
     * as unanswered.
     */
    private fun highlightDropDown(viewHolder: DropDownQuestionHolder, questionItem: Question) {
        var flag = false
        questionItem.answerOptionList.forEach { selected ->
            if (selected.isSelected) {
                flag = true
            }
        }
        if (!flag) {
            viewHolder.tvQuestionId.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.warning_red
                )
            )
            viewHolder.tvQuestionDesc.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.warning_red
                )
            )
        }
    }

    /**
     * A free-text question is answered by its text.
     */
    private fun highlightTextArea(viewHolder: TextAreaQuestionHolder, questionItem: Question) {
        // Both null and "" count as unanswered.
        if (questionItem.answerText.isNullOrEmpty()) {
            viewHolder.tvQuestionId.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.warning_red
                )
            )
            viewHolder.tvQuestionDesc.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.warning_red
                )
            )
        }
    }

    private fun dropDownSelection(holder: DropDownQuestionHolder, questionItem: Question) {

        // Builds one SpinnerGroupModel per option, in the same order as the options. Spinner
        // position i therefore maps to answerOptionList[i] in the listener below.
        val answerModelList = arrayListOf<SpinnerGroupModel>()

        questionItem.answerOptionList.forEach {
            answerModelList.add(SpinnerGroupModel(it.answerDescription, it.clickable, it.indentLevel))
        }

        val answerAdapter = CustomDropDownAdapter(context, answerModelList)
        answerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        holder.spnAnswerList.adapter = answerAdapter

        // Restores the stored choice in the Spinner. If several options are flagged, the last one
        // found wins.
        answerModelList.indices.forEach {
            if (questionItem.answerOptionList[it].isSelected) {
                holder.spnAnswerList.setSelection(it)
            }
        }

        holder.spnAnswerList.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Clears every option first, so only the newly picked one can be selected.
                questionItem.answerOptionList.indices.forEach {
                    questionItem.answerOptionList[it].isSelected = false
                }

                // Position 0 is never stored as an answer. For example, picking position 2 leaves
                // only option 2 selected, while picking 0 leaves none selected.
                if (position != 0) {
                    questionItem.answerOptionList[position].isSelected = true
                }

                // parent.getChildAt(0) is the view the Spinner shows for its current choice. Its
                // lblMessage and lblTitle labels are set to black; the question labels are left as
                // they are.
                val selectedMessageLabel =
                    parent!!.getChildAt(0).findViewById<View>(R.id.lblMessage) as AppCompatTextView
                selectedMessageLabel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.black
                    )
                )

                val selectedTitleLabel =
                    parent.getChildAt(0).findViewById<View>(R.id.lblTitle) as AppCompatTextView
                selectedTitleLabel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.black
                    )
                )

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * The label, highlight and description follow the same pattern as the other rows, and the
     * EditText is then wired to answerText.
     */
    private fun showTextAreaQuestion(holder: TextAreaQuestionHolder, index: Int) {
        val questionItem = questionList[index]

        if (questionItem.isMandatory) {
            holder.tvQuestionId.text = "Q.${questionItem.questionId} *"
        } else {
            holder.tvQuestionId.text = "Q.${questionItem.questionId}  "
        }

        if (questionItem.isMandatory && isSelected) {
            highlightTextArea(holder, questionItem)
        }

        holder.tvQuestionDesc.text = questionItem.questionDescription
        // Restores text that was saved earlier. This runs before the TextWatcher is added, so
        // putting the text back doesn't trigger a write into answerText.
        if (questionItem.answerText != null && questionItem.answerText?.isNotEmpty()!!) {
            holder.etTextArea.setText(questionItem.answerText)
        }

        // Only in dark mode is the text color of the EditText changed.
        if (InDeviceUtils.isInDarkMode(context)) {
            holder.etTextArea.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.dark_mode_touch_screen_test_text_color
                )
            )
        }

        // Hide the keyboard when the text area loses focus
        holder.etTextArea.setOnFocusChangeListener { view, isFocusable ->
            if (!isFocusable) {
                // Uses the window token of the view that lost focus, so hiding the keyboard needs
                // nothing from the hosting screen.
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        // Copies each edit into answerText at once, so the Question always holds the current text
        // and getSelectedAnswers needs no read from the view.
        holder.etTextArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(value: CharSequence, start: Int, before: Int, count: Int) {
                questionItem.answerText = value.toString()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * Uses the row position as the item id, so an item's id changes if questionList is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each holder looks up its views once when it is created. The single-choice and multi-choice
     * holders find their nested lists under different ids, one from each layout.
     */
    class DropDownQuestionHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvQuestionId: TextView = itemView.findViewById(R.id.tv_question_id)
        val tvQuestionDesc: TextView = itemView.findViewById(R.id.tv_question_desc)
        val spnAnswerList: Spinner = itemView.findViewById(R.id.spn_answer_list)
    }

    class SingleChoiceQuestioHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvQuestionId: TextView = itemView.findViewById(R.id.tv_question_id)
        val tvQuestionDesc: TextView = itemView.findViewById(R.id.tv_question_desc)
        val rvAnswerList: RecyclerView = itemView.findViewById(R.id.rvAnswerList)
    }

    class MultiChoiceQuestionHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvQuestionId: TextView = itemView.findViewById(R.id.tv_question_id)
        val tvQuestionDesc: TextView = itemView.findViewById(R.id.tv_question_desc)
        val rvAnswerList: RecyclerView = itemView.findViewById(R.id.rv_answer_list)
    }

    class TextAreaQuestionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvQuestionId: TextView = itemView.findViewById(R.id.tv_question_id)
        val tvQuestionDesc: TextView = itemView.findViewById(R.id.tv_question_desc)
        val etTextArea: EditText = itemView.findViewById(R.id.et_text_area)
    }
}
