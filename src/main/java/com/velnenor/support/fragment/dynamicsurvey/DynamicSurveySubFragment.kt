/*
 * Shows a follow-up page of a dynamic survey: it takes the answers picked on an earlier page from
 * its arguments, asks DynamicSurveyViewModel for the follow-up questions and then moves on to
 * ThankYouFragment. Control runs from onResume through loadData to the view model, and the results
 * come back through the LiveData observers set in setupObservers. A reply with exactly one
 * question goes straight to ThankYouFragment with the incoming answers. A longer list is shown
 * through SurveyAdapter, and showing it also submits the incoming answers along with device,
 * carrier and time zone details. The submit button checks mandatory questions and then passes this
 * page's answers on as a JSON array; the flags questionsLoaded, subSurveySubmitted and
 * sentToThankYou stop loading, submitting and navigating from repeating, and failures reset the
 * first two.
 */
package com.velnenor.support.fragment.dynamicsurvey

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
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
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velnenor.diagnostics.utilities.Utilities
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.fragment.AbstractTitleFragment
import com.velnenor.support.server.communication.data.dynamicsurvey.AnswerItem
import com.velnenor.support.server.communication.data.dynamicsurvey.Question
import com.velnenor.support.server.communication.data.dynamicsurvey.SelectedAnswer
import com.velnenor.support.server.communication.data.dynamicsurvey.SubSurveyRequest
import com.velnenor.support.server.communication.data.dynamicsurvey.SubmitRequest
import com.velnenor.support.service.LogEventJob
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.views.card.OfflineCardView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

class DynamicSurveySubFragment : AbstractTitleFragment(), View.OnClickListener {

    /**
     * Argument keys are shared with the bundles built for ThankYouFragment, so both pages read the
     * same names; SUBMIT_SURVEY_EVENT and OPEN_SURVEY_EVENT are the event names passed to
     * logEvent. fragmentId is the class name, used as a navigation id in the same way as
     * ThankYouFragment.fragmentId.
     */
    companion object {
        @JvmStatic
        val fragmentId: String = DynamicSurveySubFragment::class.java.name
        const val SURVEY_ID: String = "surveyId"
        const val SELECTED_ANSWERS: String = "selectedAnswers"
        const val TOP_TEXT: String = "top_text"
        const val MID_TEXT: String = "mid_text"
        const val SUB_TEXT: String = "sub_text"
        const val SUBMIT_SURVEY_EVENT: String = "submit_survey"
        const val OPEN_SURVEY_EVENT: String = "open_survey"
        const val SURVEY_NAME: String = "survey_name"
        const val LANGUAGE_INFO: String = "language_info"
        const val REGION_INFO: String = "region_info"
        const val QUESTION_GROUP_ID: String = "question_group_id"
        const val DESTINATION_ID: String = "destination_id"
        const val COMPLETED_SURVEY_ID: String = "completed_survey_id"
    }

    @Inject
    lateinit var viewModelFactory: DynamicSurveyViewModel.DynamicSurveyViewModelFactory

    /**
     * The view model is built by the injected factory, so inject(this) in onAttach must run before
     * the first access to viewModel.
     */
    private val viewModel: DynamicSurveyViewModel by viewModels { viewModelFactory }
    private val abstractNavigateActivity: AbstractNavigateActivity? by lazy { activity as? AbstractNavigateActivity }
    lateinit var mContext: Context
    private var surveyId = 0
    private var language = ""

    private var offlineCard: OfflineCardView? = null
    private var progressBar: ProgressBar? = null
    private var surveyContainer: RelativeLayout? = null
    private var rvQuestions: RecyclerView? = null
    private var btnSubmit: Button? = null
    private var buttonContainer: LinearLayout? = null

    private var surveyAdapter: SurveyAdapter? = null
    /**
     * Raw JSON array text from the SELECTED_ANSWERS argument. loadData parses it, and it is
     * forwarded unchanged when the reply has a single question.
     */
    private var selectedMainAnswerArray = ""
    private var imei = ""
    private var topText = ""
    private var midText = ""
    private var subText = ""
    private var surveyName = ""
    private var languageInfo = ""
    private var regionInfo = ""
    /**
     * destinationQuestionGroupId is sent as DESTINATION_ID after this page is answered, while
     * questionGroupId is sent with the submit request and as DESTINATION_ID on the single-question
     * path.
     */
    private var destinationQuestionGroupId = ""
    private var questionGroupId = ""
    private var questionGroupIdFromSub = ""
    private var modelName = ""
    private var timezone = ""
    private var mcc = ""
    private var mnc = ""
    /**
     * These flags live on the fragment instance, which retainInstance keeps across view
     * re-creation, so they still guard against repeats after the view is rebuilt.
     */
    private var questionsLoaded = false
    private var subSurveySubmitted = false
    private var sentToThankYou = false
    /**
     * Set by loadData and reused by setupRecyclerAdapter for the submit request, so it must be
     * parsed before the question list arrives.
     */
    var answerListAsJsonArray: JsonArray? = null
    var answerList: List<SelectedAnswer>? = null

    /**
     * Index constants for splitting strings: the first 3 characters of the SIM operator are taken
     * as mcc, and an offset such as "+0530" is cut into "+05" (0 to 3) and "30" (3 to 5).
     */
    val mccLength = 3
    val offsetHourStart = 0
    val offsetMinuteStart = 3
    val offsetEnd = 5

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its flags and parsed arguments, when the activity is
        // re-created; only the views are rebuilt and nulled again in onDestroyView.
        retainInstance = true
        // A missing surveyId becomes 0; a non-numeric string throws NumberFormatException here.
        surveyId = requireArguments().getString(SURVEY_ID)?.toInt() ?: 0
        selectedMainAnswerArray = requireArguments().getString(SELECTED_ANSWERS) ?: ""
        // Device locale as language_country, for example "en_US". It is used only for the question
        // request, while the submit request sends languageInfo from the arguments.
        language = Locale.getDefault().language + "_" + Locale.getDefault().country
        topText = requireArguments().getString(TOP_TEXT) ?: ""
        midText = requireArguments().getString(MID_TEXT) ?: ""
        subText = requireArguments().getString(SUB_TEXT) ?: ""
        surveyName = requireArguments().getString(SURVEY_NAME) ?: ""
        languageInfo = requireArguments().getString(LANGUAGE_INFO) ?: ""
        regionInfo = requireArguments().getString(REGION_INFO) ?: ""
        questionGroupId = requireArguments().getString(QUESTION_GROUP_ID) ?: ""
        destinationQuestionGroupId = requireArguments().getString(DESTINATION_ID) ?: ""

        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.search).isVisible = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_dynamic_survey_sub_page, container, false)
        bindView(view)
        setOnClickListeners()
        setupObservers()
        // In dark mode the submit button text is forced to the white text color.
        if (InDeviceUtils.isInDarkMode(context)) {
            btnSubmit!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_white))
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Loads only once per instance; showError clears questionsLoaded, so the next resume after
        // a failure loads again.
        if (!questionsLoaded) {
            questionsLoaded = true
            loadData()
        }
        hideBottomNavigation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references because the retained instance outlives its view. Any !! access
        // to them after this point throws until onCreateView binds them again.
        nulifyObjects()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btn_submit) {
            // An empty list shows a toast. Otherwise every mandatory question must pass
            // checkMandatoryAnswered before the submit event is logged and navigation starts; if
            // one fails, the alert redraws the list.
            val questionList: MutableList<Question> = surveyAdapter!!.getSelectedAnswers()
            if (questionList.isNotEmpty()) {
                if (checkMandatoryAnswered(questionList)) {
                    logEvent(SUBMIT_SURVEY_EVENT)
                    goToThankYou(questionList)
                } else
                    showMandatoryAlert(questionList)
            } else {
                Toast.makeText(context, getString(R.string.send_feedback_toast_empty), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getTitle(): String {
        return getString(R.string.dynamic_survey_title)
    }

    override fun loadData() {
        // The SELECTED_ANSWERS argument must parse as a JSON array. onResume runs this only the
        // first time, so the questions are not fetched again after each resume.
        answerListAsJsonArray = JsonParser().parse(selectedMainAnswerArray).asJsonArray
        viewModel.getSubSurveyQuestions(SubSurveyRequest(surveyId, language, answerListAsJsonArray!!))
    }

    private fun showSubmitResponse(isSuccess: Boolean) {
        if (isSuccess) {
            progressBar!!.visibility = View.GONE
        } else {
            subSurveySubmitted = false
            // Clearing subSurveySubmitted lets the next displayed question list send the request
            // again, and showError also clears questionsLoaded so the next resume reloads.
            showError(Throwable())
        }
    }

    private fun bindView(view: View) {
        rvQuestions = view.findViewById(R.id.rvQuestions)
        btnSubmit = view.findViewById(R.id.btn_submit)
        progressBar = view.findViewById(R.id.progress_bar)
        buttonContainer = view.findViewById(R.id.btn_survey_container)
        surveyContainer = view.findViewById(R.id.rl_survey_container)
        offlineCard = view.findViewById(R.id.offline_card)
    }

    private fun setOnClickListeners() {
        btnSubmit!!.setOnClickListener(this)
    }

    private fun setupObservers() {
        // All four observers are tied to viewLifecycleOwner. After the view is rebuilt, LiveData
        // sends the latest value to the new observer, so setupSurveyQuestions can run again for
        // the same list; sentToThankYou and subSurveySubmitted stop the navigation and the submit
        // from repeating.
        viewModel.subSurveyQuestionsLiveData.observe(viewLifecycleOwner, this::setupSurveyQuestions)
        viewModel.progressIndicatorLiveData.observe(viewLifecycleOwner, this::showLoadingIndicator)
        viewModel.errorLiveData.observe(viewLifecycleOwner, this::showError)
        viewModel.submitSurveyLiveData.observe(viewLifecycleOwner, this::showSubmitResponse)
    }

    private fun setupRecyclerAdapter(questionList: List<Question>) {
        surveyAdapter = SurveyAdapter(requireContext(), questionList, false)
        rvQuestions!!.layoutManager = LinearLayoutManager(rvQuestions?.context)
        rvQuestions?.isNestedScrollingEnabled = false
        rvQuestions?.addItemDecoration(DividerItemDecoration(rvQuestions!!.context, DividerItemDecoration.VERTICAL))
        rvQuestions?.adapter = surveyAdapter
        imei = Utilities.getImei(context)
        modelName = Uri.encode(Build.MODEL)
        val tManager = requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkOperator = tManager.simOperator
        if (networkOperator != null && networkOperator.isNotEmpty()) {
            // The SIM operator is split into a 3-digit mcc and the remaining mnc, for example
            // "12345" gives mcc "123" and mnc "45". With no SIM operator both stay empty.
            mcc = networkOperator.substring(0, mccLength)
            mnc = networkOperator.substring(mccLength)
        }
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
        val sdf = SimpleDateFormat("ZZZ", Locale.getDefault())
        // The formatter has no time zone of its own, so it prints the offset of the default time
        // zone at this instant, for example "+0530". That becomes "GMT +05:30" and then "GMT
        // +05:30 Asia/Kolkata" once the zone id is appended.
        val offset = sdf.format(cal.time)
        val hour: String = offset.substring(offsetHourStart, offsetMinuteStart)
        val minute: String = offset.substring(offsetMinuteStart, offsetEnd)
        val gmtStatic = "GMT $hour:$minute"
        timezone = gmtStatic + " " + TimeZone.getDefault().id

        // The submit request goes out the first time the question list is shown. It carries the
        // answers this fragment received in its arguments, not the ones picked on this page.
        if (!subSurveySubmitted) {
            subSurveySubmitted = true
            viewModel.submitSurvey(SubmitRequest(surveyName, regionInfo, languageInfo, questionGroupId, imei, modelName, mcc, mnc, timezone, answerListAsJsonArray!!))
        }
    }

    private fun goToThankYou(questionList: List<Question>) {
        val selectedAnswers: MutableList<SelectedAnswer> = mutableListOf()
        for (question in questionList) {
            // Get answers based on the question type
            val answerText = if (question.questionType == 4 && !question.answerText.isNullOrEmpty()) {
                question.answerText // Use the answerText for question type 4 if available
            } else {
                getAnswersAsCommaSeparatedList(question.answerOptionList.filter { it.isSelected }) // Use selected options for other types
            }

            // Create a SelectedAnswer object for each question
            selectedAnswers.add(
                SelectedAnswer(
                    questionId = question.questionId,
                    answerId = answerText // Free text or comma separated ids of the selected options
                )
            )
        }

        // Each entry becomes {"question_id": ..., "answer_id": ...}; its string form is what
        // ThankYouFragment receives as SELECTED_ANSWERS.
        val answerJsonArray = convertToJsonArray(selectedAnswers)

        val bundle = Bundle()
        bundle.putString(SURVEY_ID, surveyId.toString())
        bundle.putString(SURVEY_NAME, surveyName)
        bundle.putString(REGION_INFO, regionInfo)
        bundle.putString(LANGUAGE_INFO, languageInfo)
        // After this page is answered, navigation carries destinationQuestionGroupId, whereas the
        // single-question path carries questionGroupId.
        bundle.putString(DESTINATION_ID, destinationQuestionGroupId)
        bundle.putString(SELECTED_ANSWERS, answerJsonArray.toString())
        bundle.putString(TOP_TEXT, topText)
        bundle.putString(MID_TEXT, midText)
        bundle.putString(SUB_TEXT, subText)

        abstractNavigateActivity?.navigateToFragment(ThankYouFragment.fragmentId, bundle)
    }

    private fun getAnswersAsCommaSeparatedList(answerList: List<AnswerItem>): String {
        return answerList.map { it.answerId.toString() }.joinToString(",")
    }

    private fun setupSurveyQuestions(questionList: List<Question>?) {
        progressBar!!.visibility = View.GONE
        // Exactly one question skips this page. The incoming answers and questionGroupId go
        // straight to ThankYouFragment, and no submit request is sent from this fragment. Two or
        // more questions are displayed, and a null or empty list is treated as an error.
        if (questionList != null && questionList.size == 1) {
            if (sentToThankYou) return
            sentToThankYou = true
            logEvent(OPEN_SURVEY_EVENT)
            val bundle = Bundle()
            bundle.putString(SURVEY_ID, surveyId.toString())
            bundle.putString(SURVEY_NAME, surveyName)
            bundle.putString(REGION_INFO, regionInfo)
            bundle.putString(LANGUAGE_INFO, languageInfo)
            bundle.putString(DESTINATION_ID, questionGroupId)
            bundle.putString(SELECTED_ANSWERS, selectedMainAnswerArray)
            bundle.putString(TOP_TEXT, topText)
            bundle.putString(MID_TEXT, midText)
            bundle.putString(SUB_TEXT, subText)

            abstractNavigateActivity?.navigateToFragment(ThankYouFragment.fragmentId, bundle)

        } else if (!questionList.isNullOrEmpty()) {
            surveyContainer!!.visibility = View.VISIBLE
            offlineCard!!.visibility = View.GONE
            setupRecyclerAdapter(questionList)
            logEvent(OPEN_SURVEY_EVENT)
        } else {
            showError(Throwable())
        }
    }

    private fun logEvent(eventName: String) {
        // Schedules a background log job tagged with the current surveyId.
        LogEventJob.scheduleLogEventJob(context, eventName = eventName, surveyId = surveyId)
    }

    private fun showLoadingIndicator(status: Boolean) {
        if (status) {
            // The indicator is only shown here. It is hidden by setupSurveyQuestions, by a
            // successful submit, or by showError.
            progressBar!!.visibility = View.VISIBLE
        }
    }

    private fun showError(throwable: Throwable?) {
        if (throwable != null) {
            // A failed load runs again on the next resume, e.g. back from the Wi-Fi or data
            // settings that the offline card opens.
            questionsLoaded = false
            progressBar!!.visibility = View.GONE

            // The offline card offers a retry when a connection exists, and a prompt to turn on
            // Wi-Fi or data when none does.
            if (mConnectable.isConnected) {
                offlineCard!!.showTryAgain()
            } else {
                offlineCard!!.showEnableWiFiOrData()
            }

            offlineCard!!.setListener(this)
            offlineCard!!.visibility = View.VISIBLE
        }
    }

    //Question type : 4 is subjective; other type is objective.
    fun checkMandatoryAnswered(questionList: MutableList<Question>): Boolean {
        // Returns false as soon as a question fails; the check at the top of each pass turns the
        // failure from the previous pass into an immediate return. A mandatory question passes
        // when at least one option is selected or it has no options, and a type 4 question also
        // needs non-empty answerText. Non-mandatory questions never change the result. For
        // example, a mandatory type 1 question with no option selected sets checkStatus to false,
        // and the next pass or the final return yields false.
        var checkStatus = true
        for (i in questionList.indices) {
            if (!checkStatus)
                return false
            if (questionList[i].isMandatory) {
                if (questionList[i].questionType == 4) {
                    if (questionList[i].answerText == null || questionList[i].answerText!!.isEmpty()) {
                        checkStatus = false
                        continue
                    }
                }
                for (j in questionList[i].answerOptionList.indices) {
                    if (questionList[i].answerOptionList[j].isSelected) {
                        checkStatus = true
                        break
                    } else checkStatus = false
                }
            }
        }
        return checkStatus
    }

    fun showMandatoryAlert(questionList: MutableList<Question>) {
        // The dialog cannot be cancelled, so it closes only through OK. OK rebuilds the adapter
        // over the same question list, with the same selections and the third argument set to
        // true, and attaches it to the list.
        MaterialAlertDialogBuilder(mContext, R.style.AlertDialogTheme)
            .setTitle(getString(R.string.miit_dialog_title))
            .setMessage(getString(R.string.dynamic_survey_popup_title))
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                surveyAdapter = SurveyAdapter(requireContext(), questionList, true)
                rvQuestions!!.adapter = surveyAdapter
                surveyAdapter?.notifyDataSetChanged()
            }
            .setCancelable(false)
            .show()
    }

    //How answer array should be sent to sub: List<QuestionId, AnswerId>
    fun convertToJsonArray(selectedList: List<SelectedAnswer>): JsonArray {
        // An entry whose properties throw JsonIOException is printed and left out, so the array
        // can be shorter than selectedList.
        val jsonArray = JsonArray()
        for (item in selectedList) {
            val jsonObject = JsonObject()
            try {
                jsonObject.addProperty("question_id", item.questionId)
                jsonObject.addProperty("answer_id", item.answerId)
                jsonArray.add(jsonObject)
            } catch (e: JsonIOException) {
                e.printStackTrace()
            }
        }
        return jsonArray
    }

    fun convertToArrayList(selectedAnswerList: String): List<SelectedAnswer> {
        // Parses a JSON array into SelectedAnswer objects, stores them in answerList and returns a
        // list with the same contents.
        val gson = GsonBuilder().create()
        val selectedAnswers: Array<SelectedAnswer> = gson.fromJson(selectedAnswerList, Array<SelectedAnswer>::class.java)
        answerList = selectedAnswers.toList()
        return selectedAnswers.toList()
    }

    fun nulifyObjects() {
        // Only views and the adapter are cleared; flags, arguments and answerListAsJsonArray stay
        // on the retained instance.
        offlineCard = null
        progressBar = null
        surveyContainer = null
        rvQuestions = null
        btnSubmit = null
        buttonContainer = null
        surveyAdapter = null
    }
}
