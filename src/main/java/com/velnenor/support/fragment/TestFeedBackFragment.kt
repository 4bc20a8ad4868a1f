/*
 * Shows the feedback questions for one diagnostic test and records the user's answer as a test
 * result. onAttach reads the parcelled Args from the fragment arguments and fills testData, testId
 * and testParams before onCreateView uses them to load questions from the repository. Picking a
 * question enables the done button. Done or skip passes a TestParams built from the answer to
 * testResultHandler, then opens the fail screen for five test names or pops back past
 * TestFragment. While attached, the fragment is a back-press listener; while its view exists,
 * bottom navigation and the up arrow are hidden.
 */
package com.velnenor.support.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.velnenor.diagnostics.content.TestParams
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestId
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.adapter.FeedbackQuestionsAdapter
import com.velnenor.support.datamodel.FeedbackQuestion
import com.velnenor.support.fragment.testfail.XperiaTestFailFragment
import com.velnenor.support.interfaces.OnBackPressedListener
import com.velnenor.support.service.questions.FeedbackQuestionsRepository
import com.velnenor.support.util.ExceptionLogger
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceUtils

import javax.inject.Inject

class TestFeedBackFragment : AbstractTitleFragment(), OnBackPressedListener {

    @Inject
    lateinit var questionsRepo: FeedbackQuestionsRepository

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var testResultHandler: TestResultHandler

    private var feedBackTitleResId: Int? = null
    private lateinit var actionBar: ActionBar

    private lateinit var testParams: TestParams
    private lateinit var testData: TestData

    private lateinit var recyclerView: RecyclerView
    private lateinit var doneButton: Button
    private lateinit var skipButton: MaterialButton
    private lateinit var title: TextView
    private lateinit var testId: String

    /**
     * Injection and init run here, before onCreateView, because onCreateView reads questionsRepo
     * and testData. The cast assumes the host is an AbstractNavigateActivity, and the listener
     * added here is removed in onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
        val args = requireArguments().toArgs()
        init(args)
        (context as AbstractNavigateActivity).addOnBackPressedListeners(this)
    }

    override fun onDetach() {
        (activity as AbstractNavigateActivity).removeOnBackPressedListeners(this)
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val activity = activity as AbstractNavigateActivity
        hideBottomNavigation()
        // The non-null assertion throws if the host has no support action bar. The bar is kept so
        // onDestroyView can turn the up arrow back on.
        actionBar = activity.supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(false)
        }

        val layout = inflater.inflate(R.layout.fragment_test_result, null)
        bindViews(layout)

        val feedbackTestQuestions = questionsRepo.getTestFeedbackQuestions(testData.testId)
        // A null or empty list pops the back stack and logs the list, but the inflated layout is
        // still returned for this call.
        if (feedbackTestQuestions.isNullOrEmpty()) {
            navigateBack()
            ExceptionLogger.logException(IllegalStateException("Invalid questions list: $feedbackTestQuestions"))
        } else {
            fillList(feedbackTestQuestions)
        }

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        showBottomNavigation()
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Returns null until init has stored the test's name resource.
     */
    override fun getTitle(): CharSequence? {
        return if (feedBackTitleResId != null) getString(feedBackTitleResId!!) else null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    /**
     * Back navigation is allowed only while the fragment is added to its activity.
     */
    override fun canGoBack(): Boolean {
        return isAdded
    }

    /**
     * Returning true consumes the back press after popping back to before TestFragment.
     */
    override fun onBackPressed(): Boolean {
        navigateBack()
        return true
    }

    private fun bindViews(layout: View) {
        doneButton = layout.findViewById(R.id.done_button)
        recyclerView = layout.findViewById(R.id.recycler_view)
        skipButton = layout.findViewById(R.id.skip_button)
        title = layout.findViewById(R.id.test_result_title)
    }

    private fun fillList(questions: List<FeedbackQuestion>) {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.isNestedScrollingEnabled = false
        setDoneButton()
        setSkipButton()
        // Indexing [0] holds because fillList is only called with a non-empty list, and the first
        // question's header is used as the screen title.
        title.text = questions[0].header
        recyclerView.adapter = createAdapter(questions)
    }

    /**
     * Each selection replaces the done button's click listener, so done submits the title of the
     * most recently selected question. Until the first selection, done stays disabled by
     * setDoneButton.
     */
    private fun createAdapter(questions: List<FeedbackQuestion>) =
        FeedbackQuestionsAdapter(questions) { feedbackQuestion ->
            InDeviceUtils.enableButton(context, doneButton)
            doneButton.setOnClickListener {
                FirebaseHelper.getInstance()
                    .logEvent("test_feedback_provided", testId, null, feedbackQuestion.title)
                setTestFeedBackTest(feedbackQuestion.title)
                // testId holds the TestId name, so a test whose name is "CAMERA" goes to the fail
                // screen, while any name outside the five constants pops back.
                when (testId) {
                    CAMERA, CHARGER, TOUCH_SCREEN, DISPLAY, FRONT_CAMERA -> navigateToTestFail()
                    else -> navigateBack()
                }
            }
        }

    /**
     * POP_BACK_STACK_INCLUSIVE also removes the TestFragment entry itself. Nothing happens when
     * the fragment is not added.
     */
    private fun navigateBack() {
        if (isAdded) {
            parentFragmentManager.popBackStack(TestFragment.FRAGMENT_ID, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private fun init(bundle: Args) {
        testData = TestData.createWith(bundle.testId, requireContext())
        // The enum name is cached as a string for the event logging and the when branches.
        testId = testData.testId.name
        feedBackTitleResId = testData.nameResId
        testParams = bundle.testParams
    }

    private fun setDoneButton() {
        InDeviceUtils.disableButton(context, doneButton)
    }

    private fun setSkipButton() {
        skipButton.setOnClickListener {
            FirebaseHelper.getInstance().logEvent("test_feedback_skipped", testId)
            // Skipping records the same result as done, but with empty feedback text.
            setTestFeedBackTest("")
            when (testId) {
                CAMERA, CHARGER, TOUCH_SCREEN, DISPLAY, FRONT_CAMERA -> navigateToTestFail()
                else -> navigateBack()
            }
        }
    }

    private fun navigateToTestFail() {
        val testResultCode = TestResultCode.FAIL
        // The fail screen is always opened with TestResultCode.FAIL for this test.
        val bundle = XperiaTestFailFragment.getBundle(testData.testId, testResultCode)
        navigateToFragment(XperiaTestFailFragment.fragmentId, bundle)
    }

    /**
     * Copies uniqueID, autoResult, manualResult and steps from the incoming params. It sets the
     * second field to "FEEDBACK", blanks the fourth and puts feedBackText last. The result carries
     * a null third value.
     */
    private fun setTestFeedBackTest(feedBackText: String) {
        val params = TestParams.CREATOR.run {
            TestParams(testParams.uniqueID,
                "FEEDBACK",
                testParams.autoResult,
                "",
                testParams.manualResult,
                testParams.steps,
                feedBackText)
        }
        testResultHandler.handleResult(
            TestResultHandler.ResultData(
                params,
                testId,
                null
            )
        )
    }

    /**
     * writeToParcel writes testParams and then testId, and createFromParcel reads them back in
     * that same order, so the two must change together.
     */
    private data class Args(
        val testParams: TestParams,
        val testId: TestId
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            testParams.writeToParcel(parcel, flags)
            testId.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel) = Args(
                TestParams.CREATOR.createFromParcel(parcel),
                TestId.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Args>(size)
        }
    }

    companion object {
        @JvmStatic
        val fragmentId: String = TestFeedBackFragment::class.java.name
        private const val DATA_KEY = "DATA_KEY"

        private const val DISPLAY = "DISPLAY"
        private const val FRONT_CAMERA = "FRONT_CAMERA"
        private const val CHARGER = "CHARGER"
        private const val CAMERA = "CAMERA"
        private const val TOUCH_SCREEN = "TOUCH_SCREEN"

        @JvmStatic
        fun getBundle(
            params: TestParams,
            testId: TestId
        ): Bundle = Bundle().apply {
            // Args is stored under DATA_KEY, the only key that toArgs reads back in onAttach.
            putParcelable(DATA_KEY, Args(params, testId))
        }

        /**
         * The assertion throws if the arguments were not built by getBundle.
         */
        private fun Bundle.toArgs(): Args =
            getParcelable(DATA_KEY)!!
    }
}
