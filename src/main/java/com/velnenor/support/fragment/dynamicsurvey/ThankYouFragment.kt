/*
 * Shows the closing screen of a dynamic survey and submits the answers as soon as the fragment is
 * created. onCreate reads the survey data from the arguments and adds device details: the
 * percent-encoded model, the SIM operator codes and the time zone. It builds a SubmitRequest and
 * hands it to DynamicSurveyViewModel. The view is built later and observes the view model's
 * loading, error and result LiveData, then shows either the thank-you text or the offline card.
 * The Yes and No buttons pop the fragment back stack to a survey screen or to the notification
 * list, or finish the activity when a shared-preferences flag says the flow started from a
 * notification.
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
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.velnenor.diagnostics.utilities.Utilities
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.fragment.AbstractTitleFragment
import com.velnenor.support.fragment.notificationlist.NotificationListFragment
import com.velnenor.support.server.communication.data.dynamicsurvey.SelectedAnswer
import com.velnenor.support.server.communication.data.dynamicsurvey.SubmitRequest
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.views.card.OfflineCardView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Implements OnClickListener itself, so both buttons and the offline card send clicks to one
 * onClick that dispatches by view id.
 */
class ThankYouFragment : AbstractTitleFragment(), View.OnClickListener {

    @Inject
    lateinit var viewModelFactory: DynamicSurveyViewModel.DynamicSurveyViewModelFactory

    private val viewModel: DynamicSurveyViewModel by viewModels { viewModelFactory }

    private val abstractNavigateActivity by lazy { activity as? AbstractNavigateActivity }

    private lateinit var btnYes: Button

    private lateinit var btnNo: Button

    private var progressBar: ProgressBar? = null

    private var offlineCard: OfflineCardView? = null

    private var thankYouContainer: ConstraintLayout? = null

    private var lblTopText: TextView? = null

    private var lblMiddleText: TextView? = null

    private var lblSubText: TextView? = null

    /**
     * Answers as JSON array text; submitSurvey parses it into a JsonArray.
     */
    private var selectedAnswers: String = ""

    private var topText: String = ""

    private var midText: String = ""

    private var subText: String = ""

    private var surveyName: String = ""

    private var languageInfo: String = ""

    private var regionInfo: String = ""

    private var destinationQuestionGroupId: String = ""

    private var surveyId: Int = 0

    /**
     * The device fields below are filled in onCreate and sent with the request; mcc and mnc stay
     * empty when no SIM operator is reported.
     */
    private var imei: String = ""

    private var modelName: String = ""

    private var mcc: String = ""

    private var mnc: String = ""

    private var timezone: String = ""

    /**
     * mccLength splits the SIM operator code after its first three characters; the three offsets
     * cut a "ZZZ" offset string such as "+0530" into "+05" (0 to 3) and "30" (3 to 5).
     */
    val mccLength = 3

    val offsetHourStart = 0

    val offsetMinuteStart = 3

    val offsetEnd = 5

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so onCreate, and with it the
        // submission, does not run again on rotation.
        retainInstance = true
        // A missing survey id becomes 0; on success this value is stored as the completed survey.
        surveyId = requireArguments().getString(SURVEY_ID)?.toInt() ?: 0
        imei = Utilities.getImei(context)
        selectedAnswers = requireArguments().getString(SELECTED_ANSWERS) ?: ""
        topText = requireArguments().getString(TOP_TEXT) ?: ""
        midText = requireArguments().getString(MID_TEXT) ?: ""
        subText = requireArguments().getString(SUB_TEXT) ?: ""
        surveyName = requireArguments().getString(SURVEY_NAME) ?: ""
        languageInfo = requireArguments().getString(LANGUAGE_INFO) ?: ""
        regionInfo = requireArguments().getString(REGION_INFO) ?: ""
        destinationQuestionGroupId = requireArguments().getString(DESTINATION_ID) ?: ""
        // Percent-encodes the model, e.g. "Model X 1" becomes "Model%20X%201".
        modelName = Uri.encode(Build.MODEL)

        val telephonyManager =
            requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkOperator: String? = telephonyManager.simOperator

        // An operator string like "12345" gives mcc "123" and mnc "45"; a null or empty string
        // leaves both empty.
        if (!networkOperator.isNullOrEmpty()) {
            mcc = networkOperator.substring(0, mccLength)
            mnc = networkOperator.substring(mccLength)
        }
        // The calendar's GMT zone does not reach the formatter, which formats in its own default
        // zone, so the offset below is the device zone's offset.
        val mCalendar: Calendar =
            Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())

        //get a format like GMT +05:30
        val mSdf =
            SimpleDateFormat("ZZZ", Locale.getDefault()).format(
                mCalendar.time
            )
        // For "+0530" this yields "+05" and "30", so timezone becomes "GMT +05:30" followed by the
        // default zone id.
        val mHour =
            mSdf.substring(offsetHourStart, offsetMinuteStart)
        val mMinute =
            mSdf.substring(offsetMinuteStart, offsetEnd)
        val gmtTimezone = "GMT $mHour:$mMinute"
        timezone = gmtTimezone + " " + TimeZone.getDefault().id

        // Submission starts here, before any view exists; the result reaches the screen through
        // the observers added in onCreateView.
        val submitRequest = submitSurvey()
        viewModel.submitSurvey(submitRequest)

        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val mSearchMenuItem = menu.findItem(R.id.search)
        // Hides the search action while this screen is shown.
        mSearchMenuItem.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_thank_you, container, false)
            .also {
                // Binding has to come first, because the listeners, the observers and the text
                // assignments below all use the references it sets.
                bindView(it)
                hideBottomNavigation()
                setOnClickListeners()
                setupObservers()
                lblTopText!!.text = topText
                lblMiddleText!!.text = midText
                lblSubText!!.text = subText
                // In dark mode both buttons get white text.
                if (InDeviceUtils.isInDarkMode(context)) {
                    btnYes.setTextColor(ContextCompat.getColor(requireContext(),
                        R.color.text_color_white))
                    btnNo.setTextColor(ContextCompat.getColor(requireContext(),
                        R.color.text_color_white))
                }
            }
    }

    private fun bindView(view: View) {
        btnYes = view.findViewById(R.id.btn_yes)
        btnNo = view.findViewById(R.id.btn_No)
        progressBar = view.findViewById(R.id.progress_bar)
        offlineCard = view.findViewById(R.id.offline_card)
        thankYouContainer = view.findViewById(R.id.thank_you_container)
        lblTopText = view.findViewById(R.id.lblThankYou)
        lblMiddleText = view.findViewById(R.id.lblNewSurvey)
        lblSubText = view.findViewById(R.id.lblYesBody)
    }

    private fun setupObservers() {
        // The observers are tied to the view lifecycle, so they stop with the view and are added
        // again for the next view.
        viewModel.progressIndicatorLiveData.observe(viewLifecycleOwner, ::showLoadingIndicator)
        viewModel.errorLiveData.observe(viewLifecycleOwner, ::showError)
        viewModel.submitSurveyLiveData.observe(viewLifecycleOwner, ::showSubmitResponse)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the hideBottomNavigation call made in onCreateView.
        showBottomNavigation()
    }

    private fun setOnClickListeners() {
        btnYes.setOnClickListener(this)
        btnNo.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Clicks from any other id are ignored.
        when (view.id) {
            R.id.btn_yes -> {
                backStackAndStartNewSurvey()
            }
            R.id.btn_No -> {
                backStackAndGoToHome()
            }
        }
    }

    /**
     * Only shows the bar; showSubmitResponse and showError are what hide it.
     */
    private fun showLoadingIndicator(isShow: Boolean) {
        if (isShow)
            progressBar!!.visibility = View.VISIBLE
    }

    private fun showError(throwable: Throwable?) {
        // A null throwable changes nothing. Otherwise the thank-you content is replaced by the
        // offline card, which shows "try again" when mConnectable reports a connection and "enable
        // Wi-Fi or data" when it does not.
        throwable?.let {
            progressBar!!.visibility = View.GONE
            thankYouContainer!!.visibility = View.GONE
            if (mConnectable.isConnected) {
            offlineCard!!.showTryAgain()
            }else {
                offlineCard!!.showEnableWiFiOrData()
            }
            offlineCard!!.setListener(this)
            offlineCard!!.visibility = View.VISIBLE
        }
    }

    /**
     * selectedAnswers must be JSON array text. The parsed array is passed on with the survey and
     * device fields, in the order the constructor takes them.
     */
    private fun submitSurvey(): SubmitRequest {
        val parser = JsonParser()
        val jsonArray = parser.parse(selectedAnswers).asJsonArray
        return SubmitRequest(
            surveyName,
            regionInfo,
            languageInfo,
            destinationQuestionGroupId,
            imei,
            modelName,
            mcc,
            mnc,
            timezone,
            jsonArray
        )
    }

    /**
     * Success records surveyId under COMPLETED_SURVEY_ID in mSharedPrefs. Failure goes through
     * showError with a new Throwable, so the offline card appears just as it does for a reported
     * error.
     */
    private fun showSubmitResponse(isSuccess: Boolean) {
        if (isSuccess) {
            thankYouContainer!!.visibility = View.VISIBLE
            progressBar!!.visibility = View.GONE
            mSharedPrefs.edit().putInt(COMPLETED_SURVEY_ID, surveyId).apply()
        } else {
            showError(Throwable())
        }
    }

    override fun getTitle(): String {
        return getString(R.string.dynamic_survey_title)
    }

    var answerList: List<SelectedAnswer>? = null

    /**
     * Parses the answers with Gson into a list and also caches that list in answerList.
     */
    fun convertToArrayList(selectedAnswerList: String): List<SelectedAnswer> {
        val answers = GsonBuilder().create()
        return answers.fromJson<Array<SelectedAnswer>>(selectedAnswerList,
            Array<SelectedAnswer>::class.java).toList().also { answerList = it }
    }

    fun backStackAndGoToHome() {
        val mFragmentManager = abstractNavigateActivity?.supportFragmentManager!!
        val mPopupStackName = NotificationListFragment.fragmentId
        // When the notification flag is set, it is removed and the whole activity finishes.
        // Otherwise the back stack is popped up to and including the entry named
        // NotificationListFragment.fragmentId.
        if (mSharedPrefs.getBoolean(EXTRA_FROM_NOTIFICATION, false)) {
            mSharedPrefs.edit().remove(EXTRA_FROM_NOTIFICATION).apply()
            abstractNavigateActivity?.finish()
        } else {
            mFragmentManager.popBackStack(mPopupStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    fun backStackAndStartNewSurvey() {
        val mFragmentManager = abstractNavigateActivity?.supportFragmentManager!!
        val mPopupStackName = DynamicSurveyFragment.fragmentId
        // From a notification, the DynamicSurveySubFragment.fragmentId entry is popped
        // inclusively; the flag is not removed on this path. Otherwise, popping with flag 0 stops
        // at the DynamicSurveyFragment entry and leaves it on top.
        if (mSharedPrefs.getBoolean(EXTRA_FROM_NOTIFICATION, false)) {
            mFragmentManager.popBackStack(
                DynamicSurveySubFragment.fragmentId,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else {
            mFragmentManager.popBackStack(mPopupStackName, 0)
        }
    }

    companion object {
        /**
         * Keys for arguments and shared preferences; every argument, including the survey id, is
         * read as a string.
         */
        const val SURVEY_NAME = "survey_name"
        const val SELECTED_ANSWERS = "selectedAnswers"
        const val TOP_TEXT = "top_text"
        const val MID_TEXT = "mid_text"
        const val SUB_TEXT = "sub_text"
        const val EXTRA_FROM_NOTIFICATION = "from_notification"
        const val LANGUAGE_INFO = "language_info"
        const val REGION_INFO = "region_info"
        const val DESTINATION_ID = "destination_id"
        const val SURVEY_ID = "surveyId"
        const val COMPLETED_SURVEY_ID = "completed_survey_id"

        /**
         * The class name; the pops above use other fragments' ids of this form as back stack entry
         * names.
         */
        @JvmStatic
        val fragmentId: String = ThankYouFragment::class.java.name
    }
}
