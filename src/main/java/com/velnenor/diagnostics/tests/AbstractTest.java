package com.velnenor.diagnostics.tests;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;

import com.velnenor.diagnostics.content.TestParams;
import com.velnenor.support.Connectable;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.databinding.TestPhoneBinding;
import com.velnenor.support.datamodel.FeedbackQuestion;
import com.velnenor.support.fragment.TestFeedBackFragment;
import com.velnenor.support.fragment.TestFragment;
import com.velnenor.support.fragment.TestFragmentArgs;
import com.velnenor.support.fragment.debug.DebugConfig;
import com.velnenor.support.fragment.testfail.XperiaTestFailFragment;
import com.velnenor.support.service.questions.FeedbackQuestionsRepository;
import com.velnenor.support.util.ClickDelayHelper;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 *
 * Base class for all tests.
 */
public abstract class AbstractTest extends BroadcastReceiver implements View.OnClickListener {

    /**
     * KEY_IMAGE_RESULT: used together with key events in camera test
     */
    public static final String KEY_IMAGE_RESULT = "imageResult";
    /**
     * KEY_IMAGE_ROTATION_CORRECTION: used together with key events in camera test
     */
    public static final String KEY_IMAGE_ROTATION_CORRECTION = "imageRotationCorrection";

    /**
     * Debounce interval handed to ClickDelayHelper; onClick only handles a click when that
     * helper's click() returns true.
     */
    private static final long MINIMUM_CLICK_DELAY = 500;

    /**
     * key(short) tag, whether its called from run all or not.
     */
    protected static boolean sRunAll = false;


    /**
     * Set true in resume() and false in pause() and tearDown(); while false, onClick drops every
     * click.
     */
    protected boolean mIsResumed;

    /**
     * Listener for handling completion of current test
     */
    public OnTestCompletionListener mCompletionListener;

    /**
     * Listener for handling updating of the test details in current test.
     */
    public OnUpdateTestResultListener mOnUpdateTestResultListener;

    /**
     * The test view, should be set by the TestXYZ that derive from this class
     */
    protected View mTestView;

    /**
     * Misc data for the test
     */
    public List<Misc> mMiscData;


    /**
     * Configures screen properties during the test.
     */
    protected TestScreenConfigurator mTestScreenConfigurator;

    /**
     * Test param.
     */
    protected String mResultDetails = "";

    /**
     * Test param.
     */
    protected String mFreeText = "";

    /**
     * Test status.
     */
    protected TestResultCode mAutoResult;

    /**
     * Status (true: accepted and clicked on accept, false: accept and did not press it)
     */
    private boolean mAcceptedCtaThisTime = false;

    /**
     * Status for fail button was pressed
     */
    private boolean mTestFailedCalled = false;

    /**
     * Test status.
     */
    protected TestResultCode mManualTestResultCode;

    /**
     * Test uid.
     */
    protected String mUID;

    protected TestData mTestData;
    private FeedbackQuestionsRepository mQuestionsRepo;
    /**
     * Set in the constructor, so it stays non-zero unless a subclass clears it. resume() then
     * counts the timeout from construction, and pause/resume does not restart the countdown.
     */
    protected long mTestStartTime;
    private TestFragmentArgs.StartedFrom mStartedFrom;

    /**
     * Compared with mNumberOfTests in updateRunAllUI to spot the last test of a run-all.
     */
    private int mCurrentTestNumber;
    private int mNumberOfTests;

    public final ClickDelayHelper mClickDelayHelper;

    /**
     * Created by startTimer on the calling thread's Looper. TimeoutTask posts to it, so onTimeout
     * runs on that thread and not on the Timer thread.
     */
    private Handler mTimeoutHandler;

    // Constructor members
    protected TestPhoneBinding binding;
    protected DebugConfig debugConfig;

    protected RelativeLayout mButtonBarHolder;
    protected LinearLayout mEvaluationButtonBar;
    protected LinearLayout mNextButtonBar;
    protected Button mNextButton;
    protected TextView mProgressText;
    protected Button mPassButton;
    protected Button mFailButton;
    protected LinearLayout mDoneButtonBar;
    protected Button mDoneButton;
    protected Button mLearnMoreButton;
    protected TextView mTextHeader;
    protected TextView mTextBody;
    protected TextView mColorText;
    protected LinearLayout mTextHolder;
    protected Activity mParentActivity;
    private Connectable mConnectable;

    private Timer mTimer;

    /**
     * Read by TimeoutTask on the Timer thread. It is set before the timer is cancelled so that a
     * task already running does not post a timeout.
     */
    private volatile boolean mTimerStopped = false;

    protected AbstractTest(Activity activity, TestPhoneBinding binding, TestData testData) {
        this.binding = binding;
        this.mParentActivity = activity;
        this.mTestData = testData;
        this.mClickDelayHelper = new ClickDelayHelper(MINIMUM_CLICK_DELAY);
        this.mTestStartTime = System.currentTimeMillis();
        mUID = UUID.randomUUID().toString();
        mAutoResult = TestResultCode.NA;
        mManualTestResultCode = TestResultCode.NA;

        // Initialise debugging flags
        debugConfig = DebugConfig.Companion.create(activity);

        // Binding views
        mButtonBarHolder = binding.buttonBarHolder;
        mEvaluationButtonBar = binding.testEvaluationButtonBar;
        mNextButtonBar = binding.testNextButtonBar;
        mNextButton = binding.buttonTestNext;
        mProgressText = binding.progressText;
        mPassButton = binding.buttonTestPassed;
        mFailButton = binding.buttonTestFailed;
        mDoneButtonBar = binding.testDoneButtonBar;
        mDoneButton = binding.buttonTestDone;
        mLearnMoreButton = binding.buttonTestLearnMore;
        mTextHolder = binding.textHolder;
        mTextHeader = binding.headerText;
        mTextBody = binding.bodyText;
        mColorText = binding.colorText;
    }

    /**
     * Binds buttons, listeners questions etc. with the view.
     *
     * @param rootView The old param what we inflate with, but we should use the view created in the fragment class instead.
     * @param testView The subclass testView
     */
    @CallSuper
    public void bindView(View rootView, View testView) {
        // Set setTestNumbers before this call. Both counts default to 0, and 0 == 0 makes
        // updateRunAllUI treat a run-all test as the last one.
        mTestView = testView;
        mPassButton.setOnClickListener(this);
        mFailButton.setOnClickListener(this);
        mDoneButton.setOnClickListener(this);
        mLearnMoreButton.setOnClickListener(this);

        updateRunAllUI();
    }

    /**
     * @return The layout for the test.
     */
    @LayoutRes
    public abstract int getTestContentViewResourceId();

    public TestData getTestData() {
        return mTestData;
    }

    // =========================================================================================
    // LIFECYCLE METHODS
    // =========================================================================================

    /**
     * The resume event is directed from the corresponding testFragment (via the Test(XXX).java) and is used (mIsResumed) to avoid processing clicks when the
     * Test is not on screen.
     */
    @CallSuper
    public void resume() {
        FirebaseHelper.getInstance().logView(mParentActivity, mTestData.getTestId().toString());
        mIsResumed = true;

        // A timeout of 0 means this test never starts a timer.
        int timeOut = mTestData.getTestTimeout();

        // Only the remaining time is scheduled. Example: timeout 30000, started at T, resumed at
        // T+12000, so it fires after 18000. Past the deadline it fires at once.
        if (timeOut != 0 && mTestStartTime != 0) {
            // Start timeout timer (unless already timed out)
            startTimer(mTestStartTime, timeOut);
            return;
        }

        // Reached only if mTestStartTime was cleared. The countdown starts now unless pre-test
        // instructions were shown and cancelled.
        if (timeOut != 0 && !showPreTestInstructions()) {
            // Start timeout timer
            mTestStartTime = System.currentTimeMillis();
            startTimer(mTestStartTime, timeOut);
        }
    }

    @CallSuper
    public void pause() {
        // mTestStartTime is kept, so the next resume() continues the same countdown.
        mIsResumed = false;
        stopTimer();
    }

    // =========================================================================================
    // OUTWARD BOUND SETTERS
    // =========================================================================================

    public void setCompletionListener(OnTestCompletionListener listener) {
        mCompletionListener = listener;
    }

    public void setConnectable(Connectable connectable) {
        mConnectable = connectable;
    }

    /**
     * Must be set before shouldShowFeedbackPage() or testFailed() runs, because both dereference
     * it.
     */
    public void setFeedbackQuestionsRepo(FeedbackQuestionsRepository questionsRepo) {
        mQuestionsRepo = questionsRepo;
    }

    public void setTestNumbers(int currentTestNumber, int numberOfTests) {
        mCurrentTestNumber = currentTestNumber;
        mNumberOfTests = numberOfTests;
    }

    public void setUpdateTestResultListener(OnUpdateTestResultListener listener) {
        mOnUpdateTestResultListener = listener;
    }

    /**
     * Sets a TestScreenConfigurator instance to configure parameters of the screen
     *
     * @param configurator
     */
    public void setScreenConfigurator(TestScreenConfigurator configurator) {
        this.mTestScreenConfigurator = configurator;
    }

    /**
     * Used by the fragments to determine whether to navigate to the TestFeedback or back to the Tests overview. This override should be used for tests which
     * intrinsically should not provide feedback, such as the Speaker test, regardless of whether run alone or from RunAll.
     *
     * @return boolean Whether the fragment should navigate to a TestFeedback screen.
     * @see TestData#getCanShowFeedbackScreen()
     */
    public boolean shouldShowFeedbackPage() {
        // If no list of feedback questions -> don't show feedback page
        final List<FeedbackQuestion> feedbackQuestions = mQuestionsRepo.getTestFeedbackQuestions(mTestData.getTestId());
        // A null or empty question list hides the feedback page.
        final boolean shouldHideFeedback = feedbackQuestions == null || feedbackQuestions.isEmpty();

        // If run all -> don't show feedback page
        // if no test failed button pressed -> don't show feedback page
        // otherwise the test data decides
        return !sRunAll && !shouldHideFeedback && mTestFailedCalled && mTestData.getCanShowFeedbackScreen();
    }

    // =========================================================================================
    // LIFECYCLE-RELATED API (sub-classes)
    // =========================================================================================

    // Override to add sub-class specific teardown code
    @CallSuper
    public void tearDown() {
        // Clicks are blocked first so that none is handled after the final result has been sent.
        mIsResumed = false;
        sendFinalResultToBackend();
    }

    // =========================================================================================
    // CLICK HANDLERS
    // =========================================================================================

    /**
     * Abstract clicklistener, handles the check on enough time is passed since last click
     * and also ensures the user cannot click before the page is fully loaded.
     */
    @Override
    public void onClick(View v) {
        // Does the view require debounce check for multiple clicks or has enough time elapsed to process a new click?
        // AND is the fragment currently being displayed?
        if (mClickDelayHelper.click() && mIsResumed) {
            handleClick(v);
        }
    }

    /**
     * Default does nothing; subclasses registered as receivers override it.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    protected Context getContext() {
        return mParentActivity;
    }

    /**
     * Default implementation which only logs the key press. Sub-classes may override but should then call super if the keypress is not explicitly
     * handled and it is necessary to use default behaviour.
     *
     * @param ctx
     * @param keyCode
     * @param event
     * @return whether the key press was handled locally; false by default.
     */
    public boolean onKeyPress(Context ctx, int keyCode, KeyEvent event) {
        Log.v("CLIENT", "Got a key press: " + keyCode);
        return false;
    }

    public boolean acceptedCTAThisTime() {
        return mAcceptedCtaThisTime;
    }

    public void setAcceptedCTAThisTime(boolean accepted) {
        mAcceptedCtaThisTime = accepted;
    }

    public void setTestStartedFrom(TestFragmentArgs.StartedFrom from) {
        mStartedFrom = from;
    }

    /**
     * Static, so the value is shared by all test instances. It affects updateRunAllUI only for
     * tests bound after this call.
     */
    public static void setRunAll(boolean runAll) {
        sRunAll = runAll;
    }

    /**
     * Must run on a thread with a Looper, because the no-argument Handler constructor throws
     * otherwise. Both callbacks hold only a weak reference, so a pending timeout does not keep the
     * test alive.
     */
    protected void startTimer(long start, int timeOut) {
        if (timeOut != 0) {
            mTimer = new Timer();
            WeakReference<AbstractTest> weakRef = new WeakReference<>(this); // Hold weak reference to AbstractTest to avoid execution after subclass destroyed
            mTimeoutHandler = new TimeoutHandler(weakRef);
            TimerTask task = new TimeoutTask(weakRef);
            // The delay is clamped to 0, so an expired deadline fires immediately.
            mTimerStopped = false;
            mTimer.schedule(task, getTimeLeft(start, timeOut));
        }
    }

    /**
     * The flag is raised first to stop a task already running from posting.
     * removeCallbacksAndMessages drops a timeout that was posted but not yet handled.
     */
    protected void stopTimer() {
        mTimerStopped = true;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }

        if (mTimeoutHandler != null) {
            mTimeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * This is called when the mTimeout has expired.
     */
    @CallSuper
    protected void onTimeout() {
        // Stopping first prevents a second timeout callback for the same test.
        stopTimer();
        if (mCompletionListener != null) {
            mCompletionListener.onTestTimeout();
        }
    }

    protected void setAutoResult(TestResultCode testResultCode) {
        mAutoResult = testResultCode;
    }

    protected void setResultDetails(String resultDetails) {
        mResultDetails = resultDetails;
    }

    protected void setFreeText(String freeText) {
        mFreeText = freeText;
    }

    protected void setMiscData(List<Misc> miscData) {
        mMiscData = miscData;
    }


    /**
     * Get the test's final automatic result, that should be send to back-end
     */
    protected abstract TestResultCode getFinalAutoResult();

    /**
     * Get the test's final manual result, that should be send to back-end
     */
    protected abstract TestResultCode getFinalManualResult();


    // Upload results if subclasses need to
    protected void sendTestResultToBackEnd(TestParams testParams) {
        // With no listener set, the result is dropped.
        if (mOnUpdateTestResultListener != null) {
            mOnUpdateTestResultListener.onUpdateResult(testParams);
        }
    }

    /**
     * Called from onClick; handles the default view click events. Sub-classes may override.
     *
     * @param v the view that was clicked.
     */
    @CallSuper
    protected void handleClick(View v) {
        // Unknown ids are ignored. Subclasses handle their own ids and call super for these.
        switch (v.getId()) {
            case R.id.buttonTestPassed:
                testPassed();
                break;
            case R.id.buttonTestFailed:
                testFailed();
                break;
            case R.id.errorButtonTestDone:
                testEnd();
                break;
            default:
                break;
        }
    }

    /**
     * Finalize data to be saved
     */
    @CallSuper
    protected void logSubTestStatus(TestSubName subName) {
        // FINALRESULT is never sent from here. The final record goes out in
        // sendFinalResultToBackend or travels to the feedback page.
        if (subName == TestSubName.FINALRESULT) {
            return;
        }

        sendTestResultToBackEnd(
                new TestParams(
                        mUID, // Session
                        subName.name(), // SubName
                        mAutoResult, // AutoResult
                        mResultDetails, // ResultDetail
                        mManualTestResultCode, // ManualResult
                        getTestData().getNumberOfSteps(), // StepCount
                        "", // Comment
                        mFreeText,
                        mMiscData,
                        getTestFileMetadata()
                )
        );
    }

    @CallSuper
    protected void testEnd() {
        // mStartedFrom must have been set via setTestStartedFrom, or this throws.
        FirebaseHelper.getInstance().logEvent("test_ended", this.getClass().getSimpleName(), mStartedFrom.getValue());
        stopTimer();
        // Ending through this path records an automatic FAIL and clears any manual result.
        mAutoResult = TestResultCode.FAIL;
        mResultDetails = "";
        mManualTestResultCode = TestResultCode.NA;

        // Sends nothing, because logSubTestStatus filters out FINALRESULT.
        logSubTestStatus(TestSubName.FINALRESULT);

        if (mCompletionListener != null) {
            mCompletionListener.onTestDone();
        }
    }

    @CallSuper
    protected void testFailed() {
        stopTimer();
        mManualTestResultCode = TestResultCode.FAIL;
        // Must be set before shouldShowFeedbackPage(), which requires it. mConnectable is only
        // consulted when the feedback page would otherwise be shown.
        mTestFailedCalled = true;

        if (shouldShowFeedbackPage() && mConnectable.isConnected()) { // If we're running as RunAll, and the feedback screen is not disabled, we should always go back to test runner overview.
            if (Build.VERSION.SDK_INT >= 36) { // Build.VERSION_CODES.BAKLAVA; workaround for Android16 in-device
                InDeviceUtils.clearFragmentPopBackStack(getContext(), TestFragment.FRAGMENT_ID);
            }
            navigateToFeedBackPage();
        } else {
            if (mCompletionListener != null) {
                mCompletionListener.onTestDone();
            }
        }

        // Runs after either branch above, so for the fingerprint test the learn-more page opens
        // after the feedback navigation or onTestDone.
        if (mTestData.getTestId() == TestId.FINGERPRINT) {
            navigateToLeanMorePage();
            FirebaseHelper.getInstance().logEvent("fingerprint_survey");
        }
    }

    @CallSuper
    protected void testPassed() {
        stopTimer();
        // Unlike testFailed, a pass never leads to the feedback page.
        mManualTestResultCode = TestResultCode.OK;

        if (mCompletionListener != null) {
            mCompletionListener.onTestDone();
        }
    }

    /**
     * Carries the current mAutoResult instead of getFinalAutoResult(). mParentActivity must be an
     * AbstractNavigateActivity for the cast to succeed.
     */
    private void navigateToFeedBackPage() {
        // navigate to feedback fragment
        final TestParams params = new TestParams(
                mUID, // Session
                TestSubName.FINALRESULT.name(), // SubName
                mAutoResult, // AutoResult
                mResultDetails, // ResultDetail
                mManualTestResultCode, // ManualResult
                getTestData().getNumberOfSteps(), // StepCount
                "", // Comment
                mFreeText, // FreeText
                mMiscData,
                getTestFileMetadata()
        );

        String fragmentId = TestFeedBackFragment.getFragmentId();
        Bundle args = TestFeedBackFragment.getBundle(params, mTestData.getTestId());
        if (mTestData.getTestId() == TestId.CHARGER) {
            FirebaseHelper.getInstance().logEvent("charging_survey");
        }
        ((AbstractNavigateActivity) mParentActivity).navigateToFragment(fragmentId, args);
    }

    /**
     * Same activity-type requirement as navigateToFeedBackPage. Passes the current mAutoResult.
     */
    protected void navigateToLeanMorePage() {
        Bundle args = XperiaTestFailFragment.getBundle(mTestData.getTestId(), mAutoResult);
        String fragmentId = XperiaTestFailFragment.getFragmentId();
        ((AbstractNavigateActivity) mParentActivity).navigateToFragment(fragmentId, args);
    }

    /**
     * Example run-all: test 3 of 5 shows progress and the "next test" label, and test 5 of 5 shows
     * the done label. The learn-more button is hidden in run-all and is never made visible here.
     */
    private void updateRunAllUI() {
        if (!sRunAll) {
            mProgressText.setVisibility(View.GONE);
            mDoneButton.setText(R.string.test_done_done);
        } else {
            mProgressText.setVisibility(View.VISIBLE);
            mDoneButton.setText(R.string.test_run_all_next_test);
            mLearnMoreButton.setVisibility(View.GONE);
        }

        if (sRunAll && mCurrentTestNumber == mNumberOfTests) {
            mProgressText.setVisibility(View.VISIBLE);
            mDoneButton.setText(R.string.test_done_done);
        }
    }

    /**
     * Null means no file metadata is attached to the result; subclasses override to supply it.
     */
    protected TestFileMetadata getTestFileMetadata() {
        return null;
    }


    /**
     * Let the test handle if it should show any Pre-Test instruction dialogs, and return boolean to indicate if
     * the test has shown cancelable instructions at this point and canceled.
     *
     * @return boolean fragment was cancelled TRUE/FALSE
     */
    public boolean showPreTestInstructions() {
        // Default false, so resume() starts the timer.
        return false;
    }

    /**
     * Uses the subclass's final results, not mAutoResult/mManualTestResultCode directly.
     */
    private void sendFinalResultToBackend() {
        TestResultCode autoResult = getFinalAutoResult();
        TestResultCode manualResult = getFinalManualResult();

        sendTestResultToBackEnd(
                new TestParams(
                        mUID, // Session
                        TestSubName.FINALRESULT.name(), // SubName
                        autoResult, // AutoResult
                        mResultDetails, // ResultDetail
                        manualResult, // ManualResult
                        getTestData().getNumberOfSteps(), // StepCount
                        "", // Comment
                        mFreeText, // FreeText
                        mMiscData,
                        getTestFileMetadata()

                )
        );
    }

    /**
     * Both values are in milliseconds. Example: start 1000, length 5000, now 4000 gives 2000. At
     * now 7000 the result is clamped to 0.
     */
    private long getTimeLeft(long start, int length) {
        long timeLeft = start + length - System.currentTimeMillis();
        return timeLeft > 0 ? timeLeft : 0;
    }

    /**
     * Bound to the Looper of the thread that created it, which is the thread that called
     * startTimer.
     */
    private static class TimeoutHandler extends Handler {
        private WeakReference<AbstractTest> mAbstractTestWeakReference;

        TimeoutHandler(WeakReference<AbstractTest> abstractTestWeakReference) {
            mAbstractTestWeakReference = abstractTestWeakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            // Notify that the timer has expired
            if (mAbstractTestWeakReference != null) {
                AbstractTest test = mAbstractTestWeakReference.get();
                if (test != null) {
                    test.onTimeout();
                }
            }
        }
    }

    /**
     * Runs on the Timer's own thread and only posts a message, so onTimeout runs on the handler's
     * thread.
     */
    private static class TimeoutTask extends TimerTask {
        private WeakReference<AbstractTest> mAbstractTestWeakReference;

        TimeoutTask(WeakReference<AbstractTest> abstractTestWeakReference) {
            mAbstractTestWeakReference = abstractTestWeakReference;
        }

        @Override
        public void run() {
            // Notify that the timer has elapsed
            if (mAbstractTestWeakReference.get() != null
                    && mAbstractTestWeakReference.get().mTimeoutHandler != null
                    && !mAbstractTestWeakReference.get().mTimerStopped) {
                // The message code is ignored by TimeoutHandler; any message means timeout.
                mAbstractTestWeakReference.get().mTimeoutHandler.sendEmptyMessage(0);
            }
        }
    }
}
