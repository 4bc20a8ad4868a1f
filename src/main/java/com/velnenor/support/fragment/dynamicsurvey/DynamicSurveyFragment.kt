/*
 * Shows the first page of a dynamic survey and hands the chosen answers to a follow-up fragment.
 * onCreateView binds the views and subscribes to six view-model streams. onResume then requests
 * the questions. The observers fill the question list, the privacy card, the offline card and the
 * texts kept for the next screen. Tapping next reads the questions back from the adapter and
 * checks the mandatory ones, then either shows an alert that rebuilds the adapter or serializes
 * the answers to JSON and navigates. onResume and showError share questionsLoaded, so a failed
 * load is repeated.
 */
package com.velnenor.support.fragment.dynamicsurvey

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.fragment.AbstractTitleFragment
import com.velnenor.support.server.communication.data.dynamicsurvey.AnswerItem
import com.velnenor.support.server.communication.data.dynamicsurvey.EndDesc
import com.velnenor.support.server.communication.data.dynamicsurvey.IntroDesc
import com.velnenor.support.server.communication.data.dynamicsurvey.Question
import com.velnenor.support.server.communication.data.dynamicsurvey.SelectedAnswer
import com.velnenor.support.server.communication.data.dynamicsurvey.SurveyItem
import com.velnenor.support.service.LogEventJob
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.views.TestWizardView
import com.velnenor.support.views.card.OfflineCardView
import java.util.Locale
import javax.inject.Inject

/**
 * The fragment is the click listener for the next button and is also handed to the offline card in
 * showError.
 */
class DynamicSurveyFragment : AbstractTitleFragment(), View.OnClickListener {
    lateinit var mContext: Context

    @Inject
    lateinit var viewModelFactory: DynamicSurveyViewModel.DynamicSurveyViewModelFactory
    /**
     * The factory is injected in onAttach, so inject must run before this delegate is first read,
     * which happens in setupObservers during onCreateView.
     */
    private val viewModel: DynamicSurveyViewModel by viewModels { viewModelFactory }

    private var surveyId = 0
    private var rvQuestions: RecyclerView? = null
    private var btnNext: Button? = null
    private var buttonContainer: LinearLayout? = null
    private var surveyAdapter: SurveyAdapter? = null
    private var progressBar: ProgressBar? = null
    private var surveyContainer: RelativeLayout? = null
    private var offlineCard: OfflineCardView? = null
    /**
     * Read from the arguments in onCreate and copied to shared preferences by getSurveyId when
     * true.
     */
    private var fromPushNotification = false
    private var questionsLoaded = false
    private var privacyPolicyCard: TestWizardView? = null
    private val abstractNavigateActivity: AbstractNavigateActivity? by lazy {
        activity as? AbstractNavigateActivity
    }

    /**
     * These texts and ids are filled by showEndDescription and setupSurveyItems and copied into
     * the bundle by goToSubSurvey; any stream that has not emitted leaves its values empty.
     */
    private var topText = ""
    private var midText = ""
    private var subText = ""
    private var surveyName = ""
    private var languageInfo = ""
    private var regionInfo = ""
    private var questionGroupId = ""
    /**
     * Overwritten by each single-choice question in goToSubSurvey and never reset, so it carries
     * over to later questions and later submits.
     */
    private var destinationGroupId = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to come before any use of viewModelFactory.
        inject(this)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps fields such as surveyId, questionsLoaded and the collected
        // texts across configuration changes, while views are bound again in onCreateView.
        retainInstance = true
        // requireArguments throws if the fragment was created without arguments.
        fromPushNotification =
            requireArguments().getBoolean(EXTRA_FROM_NOTIFICATION)
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Relies on the menu containing R.id.search; findItem would return null and this access
        // would throw otherwise.
        menu.findItem(R.id.search).isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_dynamic_survey, container, false)
        bindView(view)
        setOnClickListeners()
        setupObservers()
        // surveyId must be set here, before onResume calls loadData and before any logEvent uses
        // it.
        surveyId = getSurveyId()
        if (InDeviceUtils.isInDarkMode(context)) {
            btnNext!!.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_white,
                ),
            )
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // The questions are requested on the first resume only; a recreated view gets them again
        // from the view model.
        if (!questionsLoaded) {
            questionsLoaded = true
            loadData()
        }
        hideBottomNavigation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nullifyObjects()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btn_next) {
            // An empty list means there is nothing to submit, so only a toast is shown.
            val questionList = surveyAdapter!!.getSelectedAnswers()
            if (questionList.isNotEmpty()) {
                if (checkMandatoryAnswered(questionList)) {
                    logEvent(SUBMIT_SURVEY_EVENT)
                    goToSubSurvey(surveyId, questionList)
                } else {
                    showMandatoryAlert(questionList)
                }
            } else {
                Toast.makeText(
                    context, getString(R.string.send_feedback_toast_empty),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }

    override fun getTitle(): String {
        return getString(R.string.dynamic_survey_title)
    }

    /**
     * The id arrives as a string argument; a missing key gives 0, and a non-numeric string makes
     * toInt throw NumberFormatException.
     */
    fun getSurveyId(): Int {
        if (fromPushNotification) {
            mSharedPrefs
                .edit()
                .putBoolean(EXTRA_FROM_NOTIFICATION, fromPushNotification)
                .apply()
        }
        return requireArguments().getString(SURVEY_ID)?.toInt() ?: 0
    }

    override fun loadData() {
        val language = Locale.getDefault().language
        val country = Locale.getDefault().country
        // The locale is sent as language and country joined by an underscore, e.g. en and US give
        // "en_US"; an empty country gives "en_".
        viewModel.getSurveyQuestions(surveyId, "${language}_$country")
    }

    private fun bindView(view: View) {
        rvQuestions = view.findViewById(R.id.rvQuestions)
        btnNext = view.findViewById(R.id.btn_next)
        progressBar = view.findViewById(R.id.progress_bar)
        buttonContainer = view.findViewById(R.id.btn_survey_container)
        surveyContainer = view.findViewById(R.id.rl_survey_container)
        offlineCard = view.findViewById(R.id.offline_card)
        privacyPolicyCard = view.findViewById(R.id.privacyPolicyCard)
    }

    private fun setOnClickListeners() {
        btnNext!!.setOnClickListener(this)
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner ties each subscription to the current view, so a
        // recreated view subscribes again and receives the latest values.
        viewModel.surveyItemsLiveData.observe(viewLifecycleOwner, ::setupSurveyItems)
        viewModel.surveyQuestionsLiveData.observe(viewLifecycleOwner, ::setupSurveyQuestions)
        viewModel.progressIndicatorLiveData.observe(viewLifecycleOwner, ::showLoadingIndicator)
        viewModel.errorLiveData.observe(viewLifecycleOwner, ::showError)
        viewModel.introDescription.observe(viewLifecycleOwner, ::showIntroDescription)
        viewModel.endDescription.observe(viewLifecycleOwner, ::showEndDescription)
    }

    private fun showIntroDescription(introItem: IntroDesc) {
        // The two-character sequence backslash-n in the message text is turned into a real line
        // break.
        privacyPolicyCard!!.showPrivacyCard((introItem.messageBodyText.replace("\\n", "\n")),
            introItem.buttonText) {
                goToUrl(introItem.buttonUrl) {}
        }
    }

    private fun showEndDescription(endItem: EndDesc) {
        // Empty server texts fall back to string resources; subText has no fallback and may stay
        // empty.
        topText = endItem.topText.ifEmpty {
            requireContext().getString(R.string.send_feedback_thanks)
        }
        midText = endItem.midText.ifEmpty {
            requireContext().getString(R.string.survey_question)
        }
        subText = endItem.subText
    }

    private fun setupRecyclerAdapter(questionList: List<Question>) {
        // Built with false here; showMandatoryAlert rebuilds it from the same questions with true.
        surveyAdapter = SurveyAdapter(requireContext(), questionList, false)
        rvQuestions!!.layoutManager = LinearLayoutManager(rvQuestions!!.context)
        rvQuestions!!.isNestedScrollingEnabled = false
        rvQuestions!!.addItemDecoration(
            DividerItemDecoration(
                rvQuestions!!.context,
                DividerItemDecoration.VERTICAL,
            ),
        )
        rvQuestions!!.adapter = surveyAdapter
    }

    private fun goToSubSurvey(surveyId: Int, questionList: List<Question>) {
        val selectedAnswersList = mutableListOf<SelectedAnswer>()
        for (question in questionList) {
            val answerText = question.answerText
            // A type 4 question with non-empty text sends that text; every other case sends the
            // ids of the selected options joined by commas, e.g. selected ids 3 and 7 give "3,7",
            // and no selection gives an empty string.
            var answer =
                if (question.questionType == 4 && answerText != null && answerText.isNotEmpty()) {
                    question.answerText
                } else {
                    getAnswersAsCommaSeparatedList(
                        question.answerOptionList.filter {
                            it.isSelected
                        },
                    )
                }
            // Only type 1 questions set the destination, from the destination ids of the selected
            // options; other questions reuse whatever value was last set.
            if (question.questionType == 1) {
                val singleChoiceList = question.answerOptionList.filter { it.isSelected }
                destinationGroupId = getAnswersForSingleChoice(singleChoiceList)
            }
            val selectedAnswer = SelectedAnswer(
                questionId = question.questionId,
                answerId = answer,
                destinationQuestionGroupId = destinationGroupId)
            selectedAnswersList.add(selectedAnswer)
        }
        // The array is put into the bundle as its JSON string.
        val selectedAnswers = convertToJsonArray(selectedAnswersList)

        val bundle = Bundle().apply {
            putString(SURVEY_ID, surveyId.toString())
            putString(SELECTED_ANSWERS, selectedAnswers.toString())
            putString(TOP_TEXT, topText)
            putString(MID_TEXT, midText)
            putString(SUB_TEXT, subText)
            putString(SURVEY_NAME, surveyName)
            putString(REGION_INFO, regionInfo)
            putString(LANGUAGE_INFO, languageInfo)
            putString(QUESTION_GROUP_ID, questionGroupId)
            putString(DESTINATION_ID, destinationGroupId)
        }
        // Navigation happens only when the host activity is an AbstractNavigateActivity; otherwise
        // the submit does nothing further.
        abstractNavigateActivity?.navigateToFragment(DynamicSurveySubFragment.fragmentId,
            bundle)
    }

    private fun getAnswersAsCommaSeparatedList(
        answerList: List<AnswerItem>,
    ): String {
        // joinToString on an empty list returns an empty string.
        return answerList.map { it.answerId }.joinToString(",")
    }

    private fun getAnswersForSingleChoice(
        answerList: List<AnswerItem>,
    ): String {
        return answerList.map { it.destinationGroupId }.joinToString(",")
    }

    private fun setupSurveyQuestions(questionList: List<Question>?) {
        // The spinner is hidden on every emission; a null list is routed to the error path instead
        // of the question list.
        progressBar!!.visibility = View.GONE
        questionList?.let {
            surveyContainer!!.visibility = View.VISIBLE
            buttonContainer!!.visibility = View.VISIBLE
            offlineCard!!.visibility = View.GONE
            setupRecyclerAdapter(it)
            logEvent(OPEN_SURVEY_EVENT)
        } ?: run {
            // A bare Throwable is enough because showError only checks for non-null.
            showError(Throwable())
        }
    }

    /**
     * A null item is ignored and the previously stored values are kept.
     */
    private fun setupSurveyItems(surveyItem: SurveyItem?) {
        if (surveyItem != null) {
            surveyName = surveyItem.surveyName
            regionInfo = surveyItem.regionInfo
            languageInfo = surveyItem.languageInfo
            questionGroupId = surveyItem.questionGroupId
        }
    }

    /**
     * Once a mandatory question fails, the flag is false and the guard skips every later question,
     * so the result stays false. A mandatory question with options passes only if at least one is
     * selected; one with an empty option list passes unless it is type 4 with empty text. Example:
     * if the second of three questions is mandatory and neither of its two options is selected,
     * the result is false and the third is never examined.
     */
    fun checkMandatoryAnswered(questionList: List<Question>): Boolean {
        var allMandatoryAnswered = true
        for ((i, _) in questionList.withIndex()) {
            if (allMandatoryAnswered && questionList[i].isMandatory) {
                if (questionList[i].questionType == 4) {
                    if (questionList[i].answerText.isNullOrEmpty()) {
                        allMandatoryAnswered = false
                        continue
                    }
                }
                for (j in questionList[i].answerOptionList.indices) {
                    if (questionList[i].answerOptionList[j].isSelected) {
                        allMandatoryAnswered = true
                        break
                    } else {
                        allMandatoryAnswered = false
                    }
                }
            }
        }
        return allMandatoryAnswered
    }

    fun showMandatoryAlert(
        questionList: List<Question>,
    ) {
        // Uses the context saved in onAttach.
        MaterialAlertDialogBuilder(mContext, R.style.AlertDialogTheme)
            .setTitle(getString(R.string.miit_dialog_title))
            .setMessage(getString(R.string.dynamic_survey_popup_title))
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                // Swapping in a new adapter built with true re-renders the same questions, keeping
                // their current answers.
                surveyAdapter = SurveyAdapter(requireContext(), questionList, true)
                rvQuestions!!.adapter = surveyAdapter
                surveyAdapter!!.notifyDataSetChanged()
            }
            .setCancelable(false)
            .show()
    }

    private fun logEvent(eventName: String) {
        // Each event is scheduled with the current surveyId, so it must be called after
        // onCreateView has set it.
        LogEventJob.scheduleLogEventJob(
            context,
            eventName = eventName,
            surveyId = surveyId,
        )
    }

    /**
     * Only ever shows the spinner; setupSurveyQuestions and showError are what hide it.
     */
    private fun showLoadingIndicator(status: Boolean) {
        if (status) {
            progressBar!!.visibility = View.VISIBLE
        }
    }

    private fun showError(throwable: Throwable?) {
        throwable?.let {
            // A failed load runs again on the next resume, e.g. back from the Wi-Fi or data
            // settings that the offline card opens.
            questionsLoaded = false
            progressBar!!.visibility = View.GONE
            // mConnectable decides which prompt the offline card shows: a retry button when
            // connected, otherwise a prompt to enable Wi-Fi or data.
            if (mConnectable.isConnected) {
                offlineCard!!.showTryAgain()
            } else {
                offlineCard!!.showEnableWiFiOrData()
            }
            offlineCard!!.setListener(this@DynamicSurveyFragment)
            offlineCard!!.visibility = View.VISIBLE
        }
    }

    /**
     * Called from onDestroyView so the retained fragment holds no views of a destroyed layout;
     * every reference is bound again, or rebuilt for the adapter, when a new view emits.
     */
    fun nullifyObjects() {
        rvQuestions = null
        btnNext = null
        progressBar = null
        buttonContainer = null
        offlineCard = null
        surveyContainer = null
        surveyAdapter = null
        privacyPolicyCard = null
    }

    fun convertToJsonArray(selectedList: List<SelectedAnswer>): JsonArray {
        val array = JsonArray()
        for (selectedAnswer in selectedList) {
            val obj = JsonObject()
            // A JsonIOException only drops that one answer; the loop goes on with the rest.
            try {
                obj.addProperty("question_id", selectedAnswer.questionId)
                obj.addProperty("answer_id", selectedAnswer.answerId)
                obj.addProperty(
                    "destination_question_group_id",
                    selectedAnswer.destinationQuestionGroupId,
                )
                array.add(obj)
            } catch (e: JsonIOException) {
                e.printStackTrace()
            }
        }
        return array
    }

    companion object {
        /**
         * The class name serves as the identifier used to navigate to this fragment.
         */
        @JvmStatic
        val fragmentId: String =
            DynamicSurveyFragment::class.java.name

        //Bundle argument key elements
        const val SURVEY_ID = "surveyId"
        /**
         * Keys shared with the sub-survey fragment through the bundle built in goToSubSurvey.
         */
        const val SELECTED_ANSWERS = "selectedAnswers"
        const val TOP_TEXT = "top_text"
        const val MID_TEXT = "mid_text"
        const val SUB_TEXT = "sub_text"
        const val COMPLETED_SURVEY_ID = "completed_survey_id"
        const val SURVEY_NAME = "survey_name"
        const val REGION_INFO = "region_info"
        const val LANGUAGE_INFO = "language_info"
        const val QUESTION_GROUP_ID = "question_group_id"
        const val DESTINATION_ID = "destination_id"

        /**
         * Used both as the argument key read in onCreate and as the shared-preferences key written
         * in getSurveyId.
         */
        const val EXTRA_FROM_NOTIFICATION = "from_notification"
        /**
         * Event names passed to logEvent when the questions appear and when answers are submitted.
         */
        const val OPEN_SURVEY_EVENT = "open_survey"
        const val SUBMIT_SURVEY_EVENT = "submit_survey"
    }
}
