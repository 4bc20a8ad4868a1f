/*
 * Runs a fingerprint sensor check through the Reprint library. On resume it either redraws the
 * screen for a step that already ended or checks enrollment: with no enrolled finger it shows a
 * prompt whose Next button opens the system enrollment settings, otherwise it shows the info
 * screen and starts authentication. A WeakListener passes Reprint's success or failure back, and
 * the failure reason picks the screen. Each show method sets the visible buttons and mTestStep,
 * and the two result getters turn mTestStep into a result code. mPreviousTestStep carries the step
 * across a rebinding after the learn-more page.
 */
package com.velnenor.diagnostics.tests.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationListener;
import com.github.ajalt.reprint.core.Reprint;
import com.velnenor.diagnostics.tests.AbstractTest;
import com.velnenor.diagnostics.tests.Misc;
import com.velnenor.diagnostics.tests.TestData;
import com.velnenor.diagnostics.tests.TestResultCode;
import com.velnenor.support.R;
import com.velnenor.support.databinding.TestPhoneBinding;
import com.velnenor.support.util.FirebaseHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FingerPrintTest extends AbstractTest {

    /**
     * Starts at INFO and changes only when Learn More is tapped; bindView copies it into
     * mTestStep, so a rebuilt view resumes at the step the user left.
     */
    private TestStep mPreviousTestStep = TestStep.INFO;
    private LottieAnimationView mAnimationView;
    /**
     * Reused by addAuthListener when present; pause clears it, so the next attempt builds a new
     * listener.
     */
    private AuthenticationListener mAuthenticationListener;
    private TestStep mTestStep;

    private String mErrorMessage;
    /**
     * Last reason from onFailure; showErrorMessage switches on it, including when
     * checkPreviousStep redraws a FAILED step.
     */
    private AuthenticationFailureReason mFailureReason;

    private Button testLearnMoreButton;

    public FingerPrintTest(TestPhoneBinding binding, Activity activity, TestData testData) {
        super(activity, binding, testData);
        // Reprint is initialized here, before resume calls hasFingerprintRegistered or
        // authenticate.
        Reprint.initialize(activity);
    }

    @Override
    public void bindView(View header, View rootView) {
        super.bindView(header, rootView);
        mAnimationView = rootView.findViewById(R.id.animation_view);
        mAnimationView.setVisibility(View.VISIBLE);
        mAnimationView.setAnimation(R.raw.finger_print);
        mAnimationView.setContentDescription(header.getResources()
                .getString(R.string.test_fingerprint_sensor_fingerprint_talk_back_description));
        testLearnMoreButton = header.findViewById(R.id.buttonTestLearnMore);
        testLearnMoreButton.setOnClickListener(this);
        mNextButton.setOnClickListener(this);
        mDoneButton.setOnClickListener(this);
        // mTestStep is first set here, so bindView has to run before resume or either result
        // getter reads it.
        mTestStep = mPreviousTestStep;
    }

    @Override
    public void pause() {
        super.pause();
        // Pending authentication is cancelled while paused; resume restarts it through
        // checkPreviousStep when the step is not final.
        Reprint.cancelAuthentication();
        if (mAuthenticationListener != null) {
            mAuthenticationListener = null;
        }
    }

    @Override
    public void resume() {
        super.resume();
        checkPreviousStep();
    }

    /**
     * INFO and TRY_AGAIN give NA so that the manual evaluation decides. A hardware failure goes
     * through showNonRegisteredUI, which sets SUCCESS_NOT_REGISTERED and therefore gives OK; a
     * timeout sets FAILED and gives FAIL.
     */
    @Override
    protected TestResultCode getFinalAutoResult() {
        switch (mTestStep) {
            case NOT_REGISTERED:
                return TestResultCode.NS;
            case SUCCESS:
            case SUCCESS_NOT_REGISTERED:
                return TestResultCode.OK;
            case FAILED:
                return TestResultCode.FAIL;
            case INFO:
            case TRY_AGAIN:
                return TestResultCode.NA;
            default:
                return mAutoResult;
        }
    }

    /**
     * This is the complement of the auto result: the manual code counts only while the evaluation
     * buttons are shown (INFO or TRY_AGAIN), and any code other than OK or FAIL becomes NS.
     */
    @Override
    protected TestResultCode getFinalManualResult() {
        if (mTestStep.equals(TestStep.INFO) || mTestStep.equals(TestStep.TRY_AGAIN)) {
            return mManualTestResultCode.isOkOrFail() ? mManualTestResultCode : TestResultCode.NS;
        } else {
            return TestResultCode.NA;
        }
    }

    @Override
    protected void handleClick(View view) {
        if (!mIsResumed) return;
        super.handleClick(view);
        switch (view.getId()) {
            case R.id.buttonTestDone:
                mCompletionListener.onTestDone();
                return;
            case R.id.buttonTestNext:
                // Next is visible only on the enrollment prompt; after returning, the step is
                // still NOT_REGISTERED, so resume checks enrollment again.
                FirebaseHelper.getInstance().logEvent("Click", "test_fingerprint_register");
                Intent intent = new Intent("android.settings.FINGERPRINT_ENROLL");
                mParentActivity.startActivityForResult(intent, 0);
                break;
            case R.id.buttonTestLearnMore:
                FirebaseHelper.getInstance().logEvent("fingerprint_survey");
                // The step is saved so that bindView can restore it when the view is rebuilt after
                // the learn-more page.
                mPreviousTestStep = mTestStep;
                super.navigateToLeanMorePage();
                return;
            default:
                break;
        }
    }

    /**
     * FAILED, SUCCESS and SUCCESS_NOT_REGISTERED are redrawn without authenticating again; INFO,
     * NOT_REGISTERED and TRY_AGAIN fall through to a new enrollment check and authentication.
     */
    private void checkPreviousStep() {
        switch (mTestStep) {
            case FAILED:
                showErrorMessage();
                break;
            case SUCCESS:
                showSuccessUI();
                break;
            case SUCCESS_NOT_REGISTERED:
                showNonRegisteredUI();
                break;
            default:
                checkForFingerPrint();
                break;
        }
    }

    /**
     * This is used after SENSOR_FAILED to listen for another touch without leaving the try-again
     * screen.
     */
    private void addAuthListener() {
        if (mAuthenticationListener == null) {
            mAuthenticationListener = getAuthListener();
        }
        Reprint.authenticate(mAuthenticationListener);
    }

    /**
     * Authentication starts only when a finger is enrolled; otherwise the step becomes
     * NOT_REGISTERED and Reprint is not called.
     */
    private void checkForFingerPrint() {
        if (Reprint.hasFingerprintRegistered()) {
            showInfoScreen();
            mAuthenticationListener = getAuthListener();
            Reprint.authenticate(mAuthenticationListener);
        } else {
            showNoRegisteredFingerScreen();
        }
    }

    private AuthenticationListener getAuthListener() {
        return new WeakListener(this);
    }

    /**
     * Holds the test weakly so the Reprint callback does not keep it reachable; a callback that
     * arrives after the test is collected does nothing.
     */
    private static class WeakListener implements AuthenticationListener {

        private WeakReference<FingerPrintTest> testReference;

        WeakListener(FingerPrintTest fingerPrintTest) {
            this.testReference = new WeakReference<>(fingerPrintTest);
        }

        @Override
        public void onSuccess(int moduleTag) {
            FingerPrintTest test = testReference.get();
            if (test != null) {
                test.mAnimationView.playAnimation();
                test.showSuccessUI();
            }
        }

        @Override
        public void onFailure(AuthenticationFailureReason failureReason,
                              boolean fatal,
                              CharSequence errorMessage,
                              int moduleTag,
                              int errorCode) {
            FingerPrintTest test = testReference.get();
            if (test != null) {
                // The message and reason are stored before setFailureUI because showErrorMessage
                // reads mFailureReason and the failure screens show mErrorMessage.
                test.mErrorMessage = getErrorString(failureReason);
                test.mFailureReason = failureReason;
                // Records the reason's enum name and the numeric error code as labelled entries
                // for the test's misc data.
                List<Misc> miscList = new ArrayList<>();
                miscList.add(new Misc(test.getContext().getString(R.string.finger_print_error_text),
                        failureReason.name()));
                miscList.add(new Misc(test.getContext().getString(R.string.finger_print_error_code),
                        errorCode));
                test.setMiscData(miscList);
                test.setFailureUI();
            }
        }

        private String getErrorString(AuthenticationFailureReason failureReason) {
            // Both hardware reasons share one message, as do AUTHENTICATION_FAILED and
            // NO_FINGERPRINTS_REGISTERED; UNKNOWN and any unlisted reason get the
            // could-not-process text.
            Context context = testReference.get().getContext();
            switch (failureReason) {
                case HARDWARE_UNAVAILABLE:
                case NO_HARDWARE:
                    return context.getString(R.string.test_fingerprint_error_hardware_not_available);
                case TIMEOUT:
                    return context.getString(R.string.test_fingerprint_error_timeout);
                case AUTHENTICATION_FAILED:
                case NO_FINGERPRINTS_REGISTERED:
                    return context.getString(R.string.test_fingerprint_sensor_test_failed);
                case UNKNOWN:
                    return context.getString(R.string.test_fingerprint_error_could_not_process);
                case LOCKED_OUT:
                    return context.getString(R.string.test_fingerprint_sensor_test_several_attempts_failed);
                case SENSOR_FAILED:
                    return context.getString(R.string.test_fingerprint_question_finger_moved);
                default:
                    return context.getString(R.string.test_fingerprint_error_could_not_process);
            }
        }
    }

    private void setFailureUI() {
        showErrorMessage();
    }

    /**
     * SENSOR_FAILED keeps listening on the try-again screen. TIMEOUT, UNKNOWN and LOCKED_OUT end
     * in FAILED. Every other reason, for example AUTHENTICATION_FAILED, shows the non-registered
     * screen with SUCCESS_NOT_REGISTERED and stops authentication.
     */
    private void showErrorMessage() {
        switch (mFailureReason) {
            case SENSOR_FAILED:
                showTryAgainUI();
                addAuthListener();
                break;
            case TIMEOUT:
            case UNKNOWN:
            case LOCKED_OUT:
                showFailedUI();
                break;
            default:
                showNonRegisteredUI();
                Reprint.cancelAuthentication();
                break;
        }
    }

    /**
     * The evaluation bar is hidden, so the manual result is NA and only the auto result FAIL
     * applies.
     */
    private void showFailedUI() {
        mAnimationView.cancelAnimation();
        mTextHeader.setText(R.string.test_failed);
        mTextBody.setText(mErrorMessage);
        mDoneButtonBar.setVisibility(View.VISIBLE);
        testLearnMoreButton.setVisibility(View.VISIBLE);
        mTestStep = TestStep.FAILED;
        mEvaluationButtonBar.setVisibility(View.GONE);
    }

    /**
     * The evaluation bar is shown with step INFO, so the user's OK or FAIL becomes the manual
     * result.
     */
    private void showInfoScreen() {
        mNextButtonBar.setVisibility(View.GONE);
        mDoneButtonBar.setVisibility(View.GONE);
        testLearnMoreButton.setVisibility(View.GONE);
        mTextBody.setText(R.string.test_fingerprint_question);
        mEvaluationButtonBar.setVisibility(View.VISIBLE);
        mTestStep = TestStep.INFO;
    }

    /**
     * Shows the Next bar with the register text; this step maps to auto result NS.
     */
    private void showNoRegisteredFingerScreen() {
        mTextBody.setText(R.string.test_fingerprint_sensor_intro_text);
        mNextButton.setText(R.string.test_fingerprint_sensor_button_text);
        mNextButtonBar.setVisibility(View.VISIBLE);
        testLearnMoreButton.setVisibility(View.GONE);
        mEvaluationButtonBar.setVisibility(View.GONE);
        mTestStep = TestStep.NOT_REGISTERED;
    }

    /**
     * Uses the passed header with the test-failed body text; the step maps to auto result OK.
     */
    private void showNonRegisteredUI() {
        mAnimationView.playAnimation();
        mTextHeader.setText(R.string.test_passed);
        mTextBody.setText(R.string.test_fingerprint_sensor_test_failed);
        mDoneButtonBar.setVisibility(View.VISIBLE);
        mEvaluationButtonBar.setVisibility(View.GONE);
        testLearnMoreButton.setVisibility(View.VISIBLE);
        mTestStep = TestStep.SUCCESS_NOT_REGISTERED;
    }

    /**
     * This does not touch the animation; onSuccess starts playback before calling it.
     */
    private void showSuccessUI() {
        mTextHeader.setText(R.string.test_passed);
        mTextBody.setText(R.string.test_fingerprint_sensor_test_passed_alt);
        mTextHeader.setContentDescription(mParentActivity.getString(R.string.test_fingerprint_sensor_test_passed_talk_back_description));
        mDoneButtonBar.setVisibility(View.VISIBLE);
        testLearnMoreButton.setVisibility(View.VISIBLE);
        mEvaluationButtonBar.setVisibility(View.GONE);
        mTestStep = TestStep.SUCCESS;
    }

    /**
     * The evaluation bar stays visible and the step is TRY_AGAIN, so the manual result still
     * applies while the listener waits for another touch.
     */
    private void showTryAgainUI() {
        mAnimationView.cancelAnimation();
        mTextHeader.setText(R.string.test_fingerprint_error_try_again);
        mTextBody.setText(mErrorMessage);
        mEvaluationButtonBar.setVisibility(View.VISIBLE);
        mDoneButtonBar.setVisibility(View.GONE);
        testLearnMoreButton.setVisibility(View.GONE);
        mTestStep = TestStep.TRY_AGAIN;
    }

    @Override
    public int getTestContentViewResourceId() {
        return R.layout.test_default;
    }

    enum TestStep {
        INFO, NOT_REGISTERED, SUCCESS,
        SUCCESS_NOT_REGISTERED, FAILED, TRY_AGAIN
    }
}
