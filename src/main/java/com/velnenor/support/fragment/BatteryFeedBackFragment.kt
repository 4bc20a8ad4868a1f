/*
 * Runs a two-page battery feedback questionnaire. When the view is created it loads both question
 * sets from the repository; if either set is missing or empty, it logs the problem and pops itself
 * off the back stack. Selecting an answer enables the main button and rebinds its click listener
 * to that answer's title, and the shared isFirstPage flag decides which handler is attached. On
 * page one a click sends the answer as ISSUES1 and swaps in page two; on page two it sends
 * ISSUES2, schedules battery stats, and moves on to BatteryIssueFragment, which Skip also does
 * without sending anything.
 */
package com.velnenor.support.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.velnenor.diagnostics.content.TestParams
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.adapter.FeedbackQuestionsAdapter
import com.velnenor.support.datamodel.FeedbackQuestion
import com.velnenor.support.service.BatteryJob
import com.velnenor.support.service.questions.BatteryFeedbackQuestions
import com.velnenor.support.service.questions.FeedbackQuestionsRepository
import com.velnenor.support.util.ExceptionLogger
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceUtils
import java.util.UUID
import javax.inject.Inject

class BatteryFeedBackFragment : AbstractTitleFragment() {
    /**
     * These are filled by inject(this) in onAttach, which runs before onCreateView reads them.
     */
    @Inject lateinit var gson: Gson
    @Inject lateinit var testResultHandler: TestResultHandler
    @Inject lateinit var questionsRepo: FeedbackQuestionsRepository
    private lateinit var skipButton: Button
    private lateinit var button: Button
    private lateinit var recyclerView: RecyclerView
    private var questions: BatteryFeedbackQuestions? = null
    /**
     * This is read at selection time, not at click time, so it must change before the next answer
     * is picked.
     */
    private var isFirstPage = false
    private lateinit var textView: TextView
    /**
     * The action bar is cached in bindViews so onDestroyView can restore the up arrow that
     * onCreateView hid.
     */
    private var actionBar: ActionBar? = null

    private val abstractNavigateActivity: AbstractNavigateActivity?
        get() = activity as? AbstractNavigateActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_test_result, null)
        bindViews(view!!)
        hideBottomNavigation()
        // This works only after bindViews has set actionBar; before that the safe call does
        // nothing.
        actionBar?.setDisplayHomeAsUpEnabled(false)
        setUpButtons()
        // This runs last because setupFirstFeedBackPage uses the button and recycler view bound
        // above.
        initQuestions()
        FirebaseHelper.getInstance().logView(activity, "Battery feedback")
        return view
    }

    private fun bindViews(view: View) {
        actionBar = abstractNavigateActivity?.supportActionBar
        button = view.findViewById(R.id.done_button)
        recyclerView = view.findViewById(R.id.recycler_view)
        skipButton = view.findViewById(R.id.skip_button)
        textView = view.findViewById(R.id.test_result_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        showBottomNavigation()
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun getTitle(): CharSequence = getString(R.string.battery_issues_app_bar)
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing the menu removes any option items while this screen is shown.
        menu.clear()
    }

    private fun sendFeedBackText(feedBackText: String, issue: String) {
        // Each submitted answer gets a fresh random id, so the two pages produce two separate
        // results.
        val id = UUID.randomUUID().toString()
        val testParams = TestParams(id, issue, TestResultCode.NA,
                "", TestResultCode.NA, 1, feedBackText)
        testResultHandler.handleResult(TestResultHandler.ResultData(testParams, TEST_ID, null))
    }

    private fun initQuestions() {
        questions = questionsRepo.getBatteryFeedbackQuestions()
        // Both pages need at least one question, otherwise leave the screen
        if (questions == null || questions!!.firstPageQuestions.isEmpty() || questions!!.secondPageQuestions.isEmpty()) {
            ExceptionLogger.logException(IllegalStateException("Invalid battery feedback questions!"))
            fragmentManager?.popBackStack()
        } else {
            setupFirstFeedBackPage()
        }
    }

    private fun setItems(listItems: List<FeedbackQuestion>) {
        // The first question's header becomes the page title; initQuestions has already rejected
        // empty lists, so index 0 exists.
        textView.text = listItems[0].header
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = createAdapter(listItems)
    }

    private fun createAdapter(listItems: List<FeedbackQuestion>): FeedbackQuestionsAdapter {
        // Each selection replaces the button's listener, so only the most recently chosen title is
        // sent.
        return FeedbackQuestionsAdapter(listItems) {
            InDeviceUtils.enableButton(context, button)
            setOnCheckListeners(it.title)
        }
    }

    private fun setOnCheckListeners(feedBackText: String) {
        if (isFirstPage) {
            setFirstPageButtonClick(feedBackText)
        } else {
            setSecondPageButtonClick(feedBackText)
        }
    }

    private fun setFirstPageButtonClick(feedBackText: String) {
        button.setOnClickListener {
            // The label changes and the button is disabled, so the user must pick an answer on
            // page two before finishing.
            button.setText(R.string.web_survey_done)
            InDeviceUtils.disableButton(context, button)
            // This sets isFirstPage to false, so the next selection binds the second-page handler;
            // the captured page-one text is still the one sent below.
            setupSecondFeedBackPage()
            sendFeedBackText(feedBackText, SUB_TEST_ID_ISSUE_1)
            FirebaseHelper.getInstance().logEvent("Click", "battery_feedback_next")
        }
    }

    private fun setSecondPageButtonClick(feedBackText: String) {
        button.setOnClickListener {
            sendFeedBackText(feedBackText, SUB_TEST_ID_ISSUE_2)
            // A delay of 0L asks for the stats job as soon as possible after the survey ends.
            BatteryJob.scheduleBatteryStats(activity, 0L)
            // This fragment is popped before the issue screen is pushed, so back does not return
            // to the survey.
            fragmentManager?.popBackStack()
            navigateToFragment(BatteryIssueFragment.FRAGMENT_ID, null)
            FirebaseHelper.getInstance().logEvent("Click", "battery_feedback_done")
        }
    }

    private fun setUpButtons() {
        skipButton.setOnClickListener {
            fragmentManager?.popBackStack()
            navigateToFragment(BatteryIssueFragment.FRAGMENT_ID, null)
            FirebaseHelper.getInstance().logEvent("Click", "battery_feedback_skip")
        }
    }

    private fun setupFirstFeedBackPage() {
        // The button stays disabled until an answer is selected through the adapter callback.
        isFirstPage = true
        button.setText(R.string.next)
        InDeviceUtils.disableButton(context, button)
        questions?.let {
            setItems(it.firstPageQuestions)
        }
    }

    private fun setupSecondFeedBackPage() {
        isFirstPage = false
        questions?.let {
            setItems(it.secondPageQuestions)
        }
    }

    companion object {
        /**
         * All answers share this test id, and the sub ids below tell page one and page two apart.
         */
        private const val TEST_ID = "BATTERY"
        private const val SUB_TEST_ID_ISSUE_1 = "ISSUES1"
        private const val SUB_TEST_ID_ISSUE_2 = "ISSUES2"
        /**
         * The fully qualified class name serves as this fragment's navigation id.
         */
        @JvmStatic
        val fragmentId: String = BatteryFeedBackFragment::class.java.name
    }
}
