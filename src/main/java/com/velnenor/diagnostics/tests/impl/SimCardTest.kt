/*
 * Runs a SIM card check for one slot and shows the outcome through three screens kept in testStep:
 * info, testing and evaluation. If airplane mode is on, the info screen asks the user to turn it
 * off, and a receiver moves the test on when the mode changes. The testing screen polls the SIM
 * state on a Handler until it settles or times out. It then maps the state to a result, title and
 * body and shows the evaluation screen. bindView must run before resume, because updateUI uses the
 * views it caches.
 */
package com.velnenor.diagnostics.tests.impl

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.velnenor.diagnostics.tests.AbstractTest
import com.velnenor.diagnostics.tests.Misc
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestId
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.diagnostics.utilities.Utilities
import com.velnenor.support.R
import com.velnenor.support.databinding.TestPhoneBinding
import com.velnenor.support.util.InDeviceUtils

/**
 * Detail codes passed to setResultDetails, one for each outcome branch below.
 */
private const val RESULT_SIM_UNKNOWN_STATE : String = "SIM_UNKNOWN_STATE"
private const val RESULT_SIM_DISABLED : String = "SIM_DISABLED"
private const val RESULT_SIM_PIN_REQUIRED : String = "SIM_PIN_REQUIRED"
private const val RESULT_NETWORK_LOCKED : String = "NETWORK_LOCKED"
private const val RESULT_PASSED : String = "PASSED"
private const val RESULT_NO_SIM : String = "NO_SIM"
private const val RESULT_SIM_IO_ERROR : String = "SIM_IO_ERROR"

/**
 * testStep, titleRef, body and hasTestPassed are written by the state handlers and read by the
 * display methods.
 */
class SimCardTest (binding: TestPhoneBinding, parent : Activity, testData : TestData) : AbstractTest(parent, binding, testData){

    /**
     * Guards registration so that repeated resume or pause calls register or unregister the
     * receiver only once.
     */
    private var airplaneReceiverRegistered = false
    private lateinit var animationView: LottieAnimationView

    /**
     * Set only by setSimStateReady; it picks the OK result and the passed image.
     */
    private var hasTestPassed : Boolean = false;
    /**
     * titleRef and body are filled by one setSimState* handler and shown only on the evaluation
     * screen.
     */
    private var titleRef: Int=0
    private var body:String = ""
    private lateinit var testDoneButtonBar : LinearLayout
    private val airplaneReceiver = AirPlaneModeBroadcastReceiver()
    private val resources: Resources = parent.resources
    private var testStep: TestStep= TestStep.INFO
    private lateinit var imageView: ImageView
    /**
     * Non-null only while polling; runTest creates it and removeCallBacksFromHandlers clears it.
     */
    private var testHandler : Handler? = null
    /**
     * Slot configuration that supplies the slot index and every slot-specific string.
     */
    private val testData: SimCardTestData

    init {
        val testId = testData.testId
        // For SIM_CARD, SLOT_1 is used if the device has a secondary IMEI, otherwise DEFAULT. Any
        // other test id uses the eSIM slot if one is detected, otherwise SLOT_2.
        this.testData = when (testId) {
            TestId.SIM_CARD -> {
                if (Utilities.hasSecondaryImei(getContext())) SimCardTestData.SLOT_1 else SimCardTestData.DEFAULT
            }
            else -> if (InDeviceUtils.isESimSlotDetected(getContext(), SimCardTestData.SLOT_E_SIM.getSlotIndex()!!)) {
                SimCardTestData.SLOT_E_SIM
            } else {
                SimCardTestData.SLOT_2
            }
        }
        // Sets the first screen: info if airplane mode is on now, otherwise testing straight away.
        testStep = if (isAirplaneModeOn(parent)) TestStep.INFO else TestStep.TESTING
    }

    /**
     * Caches the views that the display methods use; these lateinit fields must be set before the
     * first updateUI.
     */
    override fun bindView(rootView: View, testView: View) {
        super.bindView(rootView, testView)
        imageView = rootView.findViewById(R.id.testTypeImage)
        testDoneButtonBar = rootView.findViewById(R.id.testDoneButtonBar)
        mDoneButton.setOnClickListener (this)
        animationView = rootView.findViewById(R.id.animation_view)
    }

    /**
     * Stops the receiver and the polling, so nothing updates views while the test is paused.
     */
    override fun pause() {
        super.pause()
        unregisterAirplaneReceiver()
        removeCallBacksFromHandlers()
    }

    /**
     * Redraws the current step. If that step is testing, displayTestUI starts polling again with a
     * new start time.
     */
    override fun resume() {
        super.resume()
        registerAirplaneReceiver()
        updateUI()
    }

    override fun getFinalManualResult(): TestResultCode {
        return TestResultCode.NA
    }

    /**
     * OK only when mAutoResult.isOkOrFail() holds and the READY branch ran; a FAIL auto result
     * gives FAIL, and anything else gives NS.
     */
    override fun getFinalAutoResult(): TestResultCode {
        return if(mAutoResult.isOkOrFail())  {
            if (hasTestPassed) {
                TestResultCode.OK
            } else {
                TestResultCode.FAIL
            }
        } else {
            TestResultCode.NS
        }
    }

    /**
     * Clicks are ignored unless resumed. The done button stamps mTestStartTime and tells the
     * completion listener.
     */
    override fun handleClick(view: View) {
        if (mIsResumed) {
            super.handleClick(view)
            if (view.id == R.id.buttonTestDone) {
                mTestStartTime = System.currentTimeMillis()
                mCompletionListener.onTestDone()
            }
        }
    }

    override fun getTestContentViewResourceId(): Int {
        return R.layout.test_default
    }

    private fun removeCallBacksFromHandlers(){
        if (testHandler!=null)  {
            // Dropping queued runs and nulling the handler ends the polling chain, because the
            // runnable reschedules only through testHandler?.
            testHandler?.removeCallbacksAndMessages(null)
            testHandler = null
       }
    }

     private fun registerAirplaneReceiver() {
        // From API 34 the registration passes an explicit export flag; older versions use the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (!airplaneReceiverRegistered) {
                val test = IntentFilter(ACTION_INTENT_AIRPLANE_MODE)
                getContext().registerReceiver(airplaneReceiver, test, Context.RECEIVER_EXPORTED)
            }
        } else {
            if(!airplaneReceiverRegistered)
            getContext().registerReceiver(
                airplaneReceiver,
                IntentFilter(ACTION_INTENT_AIRPLANE_MODE)
            )
        }
         // Set after either branch; since both branches skip when already registered, repeat calls
         // register once.
         airplaneReceiverRegistered = true

    }

    private fun unregisterAirplaneReceiver() {
        if(airplaneReceiverRegistered) {
            // Skipped when not registered, because Android throws when unregistering a receiver
            // that is not registered.
            getContext().unregisterReceiver(airplaneReceiver)
            airplaneReceiverRegistered = false
        }
    }


    /**
     * Hides the static image and restarts the SIM animation so that it loops while polling.
     */
    private fun startAnimation() {
        imageView.visibility = View.GONE
        animationView.cancelAnimation()
        animationView.setAnimation(R.raw.sim_card)
        animationView.playAnimation()
        animationView.visibility = View.VISIBLE
        animationView.repeatCount = LottieDrawable.INFINITE
    }

    /**
     * Shows the title and body left by the state handler, with the passed icon only when
     * hasTestPassed is true.
     */
    private fun displayEvaluationUI() {
        animationView.cancelAnimation()
        animationView.visibility = View.GONE
        testStep = TestStep.EVAL
        setSimViewText(titleRef, body)
        if (hasTestPassed)
            imageView.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_sim_passed,
                    null
                )
            )
        else
            imageView.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_sim_card,
                    null
                )
            )
        imageView.visibility = View.VISIBLE
        testDoneButtonBar.visibility = View.VISIBLE

        mEvaluationButtonBar.visibility = View.GONE
        mDoneButton.visibility = View.VISIBLE
    }

    /**
     * No done or evaluation buttons are shown, so this screen changes only when the airplane-mode
     * receiver reports a change.
     */
    private fun displayInfoUI(){

        mEvaluationButtonBar.visibility = View.GONE
        mDoneButton.visibility = View.GONE
        imageView.setImageResource(R.drawable.ic_sim_card_airplane)
        mEvaluationButtonBar.visibility=View.GONE
        val infoBody = getContext().getString(
            R.string.test_sim_card_introduction_sub_title_turn_off_flight_mode
        )
        setSimViewText(
            R.string.test_sim_card_introduction_title_turn_off_flight_mode,
            infoBody
        )
    }

    private fun displayTestUI(){
        mEvaluationButtonBar.visibility = View.GONE
        animationView.visibility = View.VISIBLE
        mTextHeader.setText(
            if (InDeviceUtils.isESimSlotDetected(getContext(), SimCardTestData.SLOT_E_SIM.getSlotIndex()!!)) {
                R.string.test_esim_card_test_ongoing_title
            } else {
                R.string.test_sim_card_test_ongoing_title
            }
        )
        mTextBody.setText(getProgressBodyText())
        startAnimation()
        // Polling starts after the views are set up; each resume into testing starts a new polling
        // run.
        runTest()
    }

    private fun showSimState(){
        startSimStateOreoAndAbove()
    }

    // Polls the SIM state until it leaves UNKNOWN/NOT_READY or the timeout expires
    private fun runTest() {
        val startTime : Long = System.currentTimeMillis()
        // With a 500 ms delay and a 9000 ms timeout, a SIM stuck in NOT_READY is checked at about
        // 0, 500 … 9000 ms. The run at about 9500 ms then sees the timeout and evaluates the stuck
        // state anyway.
        val checkState = object : Runnable {
            override fun run() {
                val timedOut = (System.currentTimeMillis() - startTime) > SIM_STATE_CHECK_TIMEOUT
                if (isSimStateUnknownOrNotReady(getSimState()) && !timedOut) {
                    testHandler?.postDelayed(this, CHECK_STATE_DELAY.toLong())
                } else {
                    showSimState()
                }
            }
        }
        // Handler() binds to the calling thread's looper, so the first check runs on a later loop
        // pass, not inside this call.
        testHandler = Handler()
        testHandler!!.post(checkState)
    }

    private fun getProgressBodyText(): String {
        val subscriptionInfo = getSubscriptionInfo()
        // The name is inserted only if the slot has an active subscription and this slot defines a
        // named string; otherwise the plain string is used.
        if(subscriptionInfo != null && testData.getTestProgressWithName() != null)
            return getContext().getString(
                testData.getTestProgressWithName()!!,
                subscriptionInfo.displayName.toString())
        return getContext().getString(testData.getTestProgressWithoutName())
    }

    private fun getTestPassedBodyText(): String {
        val subscriptionInfo = getSubscriptionInfo()
        if(subscriptionInfo != null && testData.getTestPassedWithName() != null)
            return getContext().getString(
                testData.getTestPassedWithName()!!,
                subscriptionInfo.displayName.toString())
        return getContext().getString(testData.getTestPassedWithoutName())
    }

    /**
     * Null when the slot index is null or the slot has no active subscription.
     */
    private fun getSubscriptionInfo() : SubscriptionInfo? {
        return testData.getSlotIndex()?.let { slotIndex ->
            (this.getContext().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager)
                .getActiveSubscriptionInfoForSimSlotIndex(slotIndex)
        }
    }

    /**
     * Stores the raw state as misc data. It then stops polling and the receiver before switching
     * to evaluation, so a later airplane-mode broadcast cannot pull the screen back.
     */
    private fun evalSimTest(simState: Int) {
        val misc = ArrayList<Misc>()
        misc.add(Misc(getContext().getString(R.string.sim_state), simState))
        setMiscData(misc)
        removeCallBacksFromHandlers()
        unregisterAirplaneReceiver()
        testStep = TestStep.EVAL
        updateUI()
    }

    /**
     * Each failing handler sets FAIL, a detail code, a fixed title and a body string taken from
     * the slot data.
     */
    private fun setSimStateAbsent() {
        setAutoResult(TestResultCode.FAIL)
        setResultDetails(RESULT_NO_SIM)
        titleRef = R.string.test_sim_card_no_sim_detected_title
        body = getContext().getString(testData.getNotDetected())
    }

    private fun setSimStateIOError() {
        setAutoResult(TestResultCode.FAIL)
        setResultDetails(RESULT_SIM_IO_ERROR)
        titleRef = R.string.test_sim_card_sim_present_but_faulty_title
        body = getContext().getString(testData.getDefective())
    }

    private fun setSimStateLockedRestricted() {
        setAutoResult(TestResultCode.FAIL)
        setResultDetails(RESULT_NETWORK_LOCKED)
        titleRef = R.string.test_sim_card_sim_restricted_title
        body = getContext().getString(testData.getRestricted())
    }

    private fun setSimStatePermDisabled() {
        setAutoResult(TestResultCode.FAIL)
        setResultDetails(RESULT_SIM_DISABLED)
        titleRef = R.string.test_sim_card_sim_disabled_title
        body = getContext().getString(testData.getDisabled())
    }

    private fun setSimStatePinPuk() {
        setAutoResult(TestResultCode.FAIL)
        setResultDetails(RESULT_SIM_PIN_REQUIRED)
        titleRef = R.string.test_sim_card_sim_locked_title
        body = getContext().getString(testData.getLocked())
    }

    /**
     * The only path that sets hasTestPassed, which later turns the final auto result into OK.
     */
    private fun setSimStateReady() {
        titleRef = R.string.test_passed
        setResultDetails(RESULT_PASSED)
        body = getTestPassedBodyText()
        hasTestPassed = true
        setAutoResult(TestResultCode.OK)
    }

    private fun setSimStateUnknownNotReady() {
        setAutoResult(TestResultCode.FAIL)
        setResultDetails(RESULT_SIM_UNKNOWN_STATE)
        // As on the testing screen, the title depends on whether an eSIM slot is detected, not on
        // the slot under test.
        titleRef = if (InDeviceUtils.isESimSlotDetected(getContext(), SimCardTestData.SLOT_E_SIM.getSlotIndex()!!)) {
            R.string.second_sim_test_title
        } else {
            R.string.test_sim_card_sim_not_responding_title
        }
        body = getContext().getString(testData.getDefective())
    }

    /**
     * headerText is a string resource; titleText is already-resolved text placed in the body view.
     */
    private fun setSimViewText(headerText: Int, titleText: String) {
        mTextHeader.setText(headerText)
        mTextBody.text = titleText
    }

    private inner class AirPlaneModeBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra is true when airplane mode is on; a missing extra counts as off, which
            // leads to testing.
            val planeModeState: Boolean = intent.getBooleanExtra("state", false)
            // Stops any polling in progress, so that entering testing starts a new run.
            removeCallBacksFromHandlers()
            testStep = if (planeModeState) TestStep.INFO else TestStep.TESTING
            updateUI()
        }
    }

    private fun getSimState() : Int {
        val manager = getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A null slot index reads the device's default SIM state; otherwise the state of that slot
        // is read.
        return if (testData.getSlotIndex() == null)
            manager.simState
        else
            manager.getSimState(testData.getSlotIndex()!!)
    }

    private fun isSimStateUnknownOrNotReady(simState: Int): Boolean {
        return simState == (TelephonyManager.SIM_STATE_UNKNOWN) ||
                (simState == TelephonyManager.SIM_STATE_NOT_READY);
    }

    private fun startSimStateOreoAndAbove() {
        val simState = getSimState()

        // PIN and PUK share the locked branch, NETWORK_LOCKED and CARD_RESTRICTED share the
        // restricted branch, and any unlisted state counts as no SIM.
        when (simState) {
            TelephonyManager.SIM_STATE_ABSENT            -> setSimStateAbsent()
            TelephonyManager.SIM_STATE_PUK_REQUIRED      -> setSimStatePinPuk()
            TelephonyManager.SIM_STATE_PIN_REQUIRED      -> setSimStatePinPuk()
            TelephonyManager.SIM_STATE_NETWORK_LOCKED    -> setSimStateLockedRestricted()
            TelephonyManager.SIM_STATE_PERM_DISABLED     -> setSimStatePermDisabled()
            TelephonyManager.SIM_STATE_READY             -> setSimStateReady()
            TelephonyManager.SIM_STATE_NOT_READY,
            TelephonyManager.SIM_STATE_UNKNOWN           -> setSimStateUnknownNotReady()
            TelephonyManager.SIM_STATE_CARD_IO_ERROR     -> setSimStateIOError()
            TelephonyManager.SIM_STATE_CARD_RESTRICTED   -> setSimStateLockedRestricted()
            else -> setSimStateAbsent()
        }
        // The raw state is recorded even when it fell to the no-SIM default.
        evalSimTest(simState)
    }

    private fun startSimStatePreOreo(){
        val simState = getSimState()

        // Shorter mapping: NOT_READY, PERM_DISABLED, CARD_IO_ERROR and CARD_RESTRICTED all fall to
        // the no-SIM default here.
        when (simState) {
            TelephonyManager.SIM_STATE_ABSENT            -> setSimStateAbsent()
            TelephonyManager.SIM_STATE_PUK_REQUIRED      -> setSimStatePinPuk()
            TelephonyManager.SIM_STATE_PIN_REQUIRED      -> setSimStatePinPuk()
            TelephonyManager.SIM_STATE_NETWORK_LOCKED    -> setSimStateLockedRestricted()
            TelephonyManager.SIM_STATE_READY             -> setSimStateReady()
            TelephonyManager.SIM_STATE_UNKNOWN           -> setSimStateUnknownNotReady()
            else -> setSimStateAbsent()
        }
        evalSimTest(simState)
    }

    /**
     * The only dispatcher from testStep to a screen; resume, the receiver and evalSimTest all go
     * through it.
     */
    private fun updateUI() {
        when (testStep){
            TestStep.INFO-> {
                displayInfoUI()
            }
            TestStep.TESTING-> {
                displayTestUI()
            }
            TestStep.EVAL-> {
                displayEvaluationUI()
            }
        }
    }

    private fun isAirplaneModeOn(context: Context): Boolean {
        // A missing setting reads as 0, which means airplane mode is off.
        return Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    }

    companion object {
        private const val ACTION_INTENT_AIRPLANE_MODE = "android.intent.action.AIRPLANE_MODE"
        /**
         * Both values are in milliseconds: the polling interval and the total time to wait for a
         * settled state.
         */
        private const val CHECK_STATE_DELAY = 500
        private const val SIM_STATE_CHECK_TIMEOUT = 9000

    }

    override fun showPreTestInstructions(): Boolean {
        return true
    }
}
