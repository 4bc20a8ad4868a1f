/*
 * Runs a two-stage GPS check: the screen first searches for satellites and then, after the user
 * taps Next, searches for a location fix, and each stage runs under a timer set to the test
 * timeout. mTestStep holds the current stage, and updateUI redraws the screen and switches
 * keep-screen-on for that stage. resume requests GPS updates through a LocationTestListener that
 * calls back onLocationEnabled or onLocationDisabled, and pause and tearDown undo this. A finished
 * step stops the timer, shows a Done button and sets the automatic result that getFinalAutoResult
 * reports.
 */
package com.velnenor.diagnostics.tests.impl;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.velnenor.diagnostics.tests.AbstractTest;
import com.velnenor.diagnostics.tests.LocationTestListener;
import com.velnenor.diagnostics.tests.TestData;
import com.velnenor.diagnostics.tests.TestResultCode;
import com.velnenor.diagnostics.tests.TestSubName;
import com.velnenor.support.R;
import com.velnenor.support.databinding.TestPhoneBinding;
import com.velnenor.support.util.InDeviceLog;

import java.util.EnumSet;
import java.util.Set;

/**
 * Subclasses supply addListener and removeListener; this class calls the first after GPS updates
 * are requested and the second when the test pauses, ends or is torn down.
 */
public abstract class AbstractLocationTest extends AbstractTest
        implements LocationTestListener.OnEnabledOrDisabledListener {
    /**
     * Current stage of the test; bindView starts it at SEARCHING_SATELLITES, and updateUI,
     * onTimeout, isScanning and getFinalAutoResult all read it.
     */
    protected TestStep mTestStep;
    protected LocationManager mLocationManager;
    /**
     * The GPS listener currently registered; each setupLocationListener call replaces it, and it
     * stays registered through pause so that tearDown can remove it.
     */
    private LocationTestListener mLocationListener;
    /**
     * Kept so a repeated disable event does not stack a second dialog, and so onLocationEnabled
     * can dismiss the one showing.
     */
    private AlertDialog gpsWarningDialog;
    /**
     * Steps at which the test counts as finished; in any other step getFinalAutoResult reports NS.
     */
    private Set<TestStep> mCompletionSteps;
    private View mTestDoneView;
    private Button mTestDoneButton;
    private ImageView mAnimatorImageView;
    private LottieAnimationView mAnimationView;

    protected AbstractLocationTest(TestPhoneBinding binding, Activity activity, TestData data) {
        super(activity, binding, data);
        // May be null, so isLocationProviderEnabled and removeLocationUpdates check it before use.
        mLocationManager = (LocationManager) mParentActivity.getSystemService(Context.LOCATION_SERVICE);
        mCompletionSteps = EnumSet.of(TestStep.SUCCESS, TestStep.NO_SATELLITES_FOUND, TestStep.NO_LOCATION_FOUND);
    }

    @Override
    public void bindView(View legacyView, View modernView) {
        super.bindView(legacyView, modernView);

        mEvaluationButtonBar.setVisibility(View.GONE);
        mNextButtonBar.setVisibility(View.GONE);

        // Every bind starts at the satellite search, so the next resume treats the test as
        // scanning and starts the timer.
        mTestStep = TestStep.SEARCHING_SATELLITES;

        mTestDoneView = legacyView.findViewById(R.id.testDoneButtonBar);
        mTestDoneButton = legacyView.findViewById(R.id.buttonTestDone);
        mAnimatorImageView = legacyView.findViewById(R.id.testTypeImage);
        // The static result image stays hidden while the looping animation plays; updateView shows
        // it once a stage ends.
        mAnimatorImageView.setVisibility(View.GONE);
        mAnimationView = legacyView.findViewById(R.id.animation_view);

        mTextHolder.setVisibility(View.GONE);
    }

    @Override
    public void resume() {
        // GPS updates are requested first, or the warning is shown if GPS is off; the timer
        // restarts only in the two scanning steps, so a finished screen or the SATELLITES_FOUND
        // screen gets no new timeout.
        setupLocationListener();
        if (isScanning()) {
            resumeTestThatWasPaused();
        }
        super.resume();
    }


    @Override
    public void pause() {
        // Only the subclass listener and the timer stop here; the GPS request stays registered
        // until tearDown, or until the next setupLocationListener replaces it.
        removeListener();
        stopTimer();
        super.pause();
    }

    @Override
    public void tearDown() {
        super.tearDown();
        stopTimer();
        removeLocationUpdates();
    }


    @Override
    public void onLocationEnabled() {
        // The dialog from onLocationDisabled is dismissed before resume requests updates again and
        // restarts the timer.
        if (gpsWarningDialog != null && gpsWarningDialog.isShowing()) {
            gpsWarningDialog.dismiss();
        }
        resume();
    }

    @Override
    public void onLocationDisabled() {
        // The dialog is shown before pausing, and pause stops the timer, so the test cannot time
        // out while the user decides.
        showWarningDialog(mParentActivity);
        pause();
    }

    @Override
    protected void onTimeout() {
        stopTimer();
        // Only the two scanning steps map to a failure step; in any other step the step is kept
        // and the screen is just redrawn. Example: a timeout during FINDING_LOCATION gives
        // NO_LOCATION_FOUND, which shows the failure screen and sets FAIL.
        if (mTestStep == TestStep.SEARCHING_SATELLITES) {
            mTestStep = TestStep.NO_SATELLITES_FOUND;
        } else if (mTestStep == TestStep.FINDING_LOCATION) {
            mTestStep = TestStep.NO_LOCATION_FOUND;
        }
        updateUI();
    }

    private void resumeTestThatWasPaused() {
        // The start time is reset to now and the timer started again with the full test timeout,
        // instead of continuing from the earlier start.
        mTestStartTime = System.currentTimeMillis();
        startTimer(mTestStartTime, mTestData.getTestTimeout());
        updateUI();
    }

    @Override
    protected TestResultCode getFinalAutoResult() {
        // Example: left at SATELLITES_FOUND, mAutoResult is already OK from showSatellitesFoundUI,
        // but that step is not a completion step, so NS is returned.
        if (mCompletionSteps.contains(mTestStep)) {
            return mAutoResult;
        } else {
            return TestResultCode.NS;
        }
    }

    @Override
    protected TestResultCode getFinalManualResult() {
        return TestResultCode.NA;
    }

    protected void updateUI() {
        // Scanning steps keep the screen on while the animation runs; each result step releases
        // it.
        switch (mTestStep) {
            case SEARCHING_SATELLITES:
                mTestScreenConfigurator.requestKeepScreenOn();
                showFindSatellitesUI();
                break;
            case SATELLITES_FOUND:
                mTestScreenConfigurator.releaseKeepScreenOn();
                showSatellitesFoundUI();
                break;
            case NO_SATELLITES_FOUND:
                mTestScreenConfigurator.releaseKeepScreenOn();
                showNoSatellitesFoundUI();
                break;
            case FINDING_LOCATION:
                mTestScreenConfigurator.requestKeepScreenOn();
                showFindLocationUI();
                break;
            case NO_LOCATION_FOUND:
                mTestScreenConfigurator.releaseKeepScreenOn();
                showLocationNotFoundUI();
                break;
            case SUCCESS:
                mTestScreenConfigurator.releaseKeepScreenOn();
                showSuccessUI();
                break;
            default:
                //ignore
        }
    }

    private void forceFailStepIfNecessary() {
        if (mTestStep == TestStep.SATELLITES_FOUND && debugConfig.shouldFailGpsSatelliteStep()) {
            debugConfig.logFail(AbstractLocationTest.class);
            mTestStep = TestStep.NO_SATELLITES_FOUND;
        } else if (mTestStep == TestStep.SUCCESS && debugConfig.shouldFailGpsFindLocationStep()) {
            debugConfig.logFail(AbstractLocationTest.class);
            mTestStep = TestStep.NO_LOCATION_FOUND;
        }
    }

    private void showFindSatellitesUI() {
        mTextHeader.setText(R.string.test_gps_test_title_step_1);
        mTextHeader.setVisibility(View.VISIBLE);

        mTextBody.setText(R.string.test_gps_test_sub_title_step_1);
        mTextHolder.setVisibility(View.VISIBLE);

        mTestDoneView.setVisibility(View.GONE);

        animate(R.raw.find_satellites);
    }

    private void showFindLocationUI() {
        // The timer was stopped in showSatellitesFoundUI, so the location search starts its own
        // timer with the full timeout.
        mTestStartTime = System.currentTimeMillis();
        startTimer(mTestStartTime, mTestData.getTestTimeout());

        mTextHeader.setText(R.string.test_gps_test_title_step_2);
        mTextBody.setText(R.string.test_gps_test_sub_title_step_2);
        mNextButtonBar.setVisibility(View.GONE);

        mProgressText.setVisibility(View.GONE);

        animate(R.raw.find_location);
    }

    private void animate(int animationId) {
        mAnimatorImageView.setVisibility(View.GONE);

        // Cancelling first stops the previous looping animation before the new raw resource loads;
        // INFINITE repeat keeps it playing until updateView or endTest hides it.
        mAnimationView.cancelAnimation();
        mAnimationView.setAnimation(animationId);
        mAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        mAnimationView.playAnimation();
        mAnimationView.setVisibility(View.VISIBLE);
    }

    private void showSuccessUI() {
        updateView(R.string.test_gps_test_title_step_2_passed, R.string.test_gps_test_sub_title_step_2_passed, R.drawable.ic_location_found);

        // endTest stops the timer, hides the animation and removes the listener for every final
        // step; the result is set after it.
        endTest();

        mAutoResult = TestResultCode.OK;
    }

    private void showNoSatellitesFoundUI() {
        updateView(R.string.test_gps_test_title_step_1_failed, R.string.test_gps_test_sub_title_step_1_failed, R.drawable.ic_no_satellites);

        endTest();

        mAutoResult = TestResultCode.FAIL;
        logSubTestStatus(TestSubName.GPS_SEARCH);
    }

    /**
     * Shared finish for SUCCESS, NO_SATELLITES_FOUND and NO_LOCATION_FOUND; the Done button hands
     * control to mCompletionListener.onTestDone.
     */
    private void endTest() {
        stopTimer();

        mAnimationView.setVisibility(View.GONE);

        mTestDoneView.setVisibility(View.VISIBLE);
        mTestDoneButton.setVisibility(View.VISIBLE);
        mTestDoneButton.setOnClickListener(view -> mCompletionListener.onTestDone());

        mButtonBarHolder.setVisibility(View.VISIBLE);

        // Only the subclass listener is removed here; the GPS request itself is removed in
        // tearDown.
        removeListener();
    }

    private void showLocationNotFoundUI() {
        updateView(R.string.test_gps_test_title_step_2_failed, R.string.test_gps_test_sub_title_step_2_failed, R.drawable.ic_no_location);

        endTest();

        mAutoResult = TestResultCode.FAIL;
    }

    private void showSatellitesFoundUI() {
        updateView(R.string.test_gps_test_title_step_1_passed, R.string.test_gps_test_sub_title_step_1_passed, R.drawable.ic_gps_satellites_found);

        mNextButton.setVisibility(View.VISIBLE);
        mNextButtonBar.setVisibility(View.VISIBLE);
        // The Next button, not a location event, moves the test into FINDING_LOCATION, and
        // updateUI then restarts the timer through showFindLocationUI.
        mNextButton.setOnClickListener(view -> {
            mTestStep = TestStep.FINDING_LOCATION;
            updateUI();
        });
        mAutoResult = TestResultCode.OK;
        logSubTestStatus(TestSubName.GPS_SEARCH);
        // With the timer stopped, no timeout fires while the screen waits for the user to tap
        // Next.
        stopTimer();
    }

    /**
     * Swaps the looping animation for a static result image, along with the matching header and
     * body text.
     */
    private void updateView(int textHeader, int textBody, int drawable) {
        mAnimationView.setVisibility(View.GONE);

        mTextHeader.setText(textHeader);
        mTextBody.setText(textBody);
        mAnimatorImageView.setImageResource(drawable);
        mAnimatorImageView.setVisibility(View.VISIBLE);
    }

    private boolean isLocationProviderEnabled() {
        // Only the GPS provider counts; if GPS itself is off, the warning is shown even when other
        // location providers are on.
        return mLocationManager != null && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void showWarningDialog(Context context) {
        // Prevents stacked dialogs when disable events or resume calls repeat.
        if (gpsWarningDialog != null && gpsWarningDialog.isShowing()) {
            return;
        }
        // setCancelable(false) means back or an outside touch cannot dismiss the dialog, so the
        // user must pick Settings or Ignore.
        gpsWarningDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.request_location_header)
                .setMessage(R.string.request_location_info)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.settings), (dialogInterface, id) -> {
                    // Each button acts only when mClickDelayHelper.click() returns true; Settings
                    // stops the timer and opens the system location settings screen.
                    if (mClickDelayHelper.click()) {
                        stopTimer();
                        dialogInterface.cancel();
                        Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        mParentActivity.startActivity(viewIntent);
                    }
                })
                .setNegativeButton(context.getString(R.string.ignore), (dialogInterface, id) -> {
                    if (mClickDelayHelper.click()) {
                        dialogInterface.cancel();
                        // Ignoring the warning ends the test through the timeout callback instead
                        // of the Done button path.
                        mCompletionListener.onTestTimeout();
                    }
                })
                .create();
        gpsWarningDialog.show();
    }

    /**
     * Called from tearDown: removes the subclass listener, then the GPS request; a
     * SecurityException is logged instead of thrown.
     */
    private void removeLocationUpdates() {
        if (mLocationManager != null) {
            removeListener();
            try {
                if (mLocationListener != null) {
                    mLocationManager.removeUpdates(mLocationListener);
                }
            } catch (SecurityException e) {
                InDeviceLog.e("Failed to stop location updates.", e);
            }
        }
    }

    private boolean isScanning() {
        // SATELLITES_FOUND is not a scanning step, because the timer stays stopped there while
        // waiting for Next.
        return (mTestStep == TestStep.SEARCHING_SATELLITES || mTestStep == TestStep.FINDING_LOCATION);
    }

    private void setupLocationListener() {
        if (!isLocationProviderEnabled()) {
            showWarningDialog(mParentActivity);
        } else {
            try {
                // Keep no more than one listener registered; the latest one stays active.
                if (mLocationListener != null) {
                    mLocationManager.removeUpdates(mLocationListener);
                }
                mLocationListener = new LocationTestListener(this);
                // Asks for GPS updates at most every 5000 ms with a minimum distance of 0; if the
                // request throws, addListener is skipped.
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 0, mLocationListener);
                addListener();
            } catch (SecurityException e) {
                InDeviceLog.e("Failed to start location updates.", e);
            }
        }
    }

    /**
     * Called only after GPS updates were requested without an exception.
     */
    protected abstract void addListener();

    /**
     * Called from pause, endTest and removeLocationUpdates, so it can run more than once in one
     * test.
     */
    protected abstract void removeListener();

    @Override
    public int getTestContentViewResourceId() {
        return R.layout.test_default;
    }

    /**
     * Listed in test order: the satellite search, its found or not-found outcome, then the
     * location search and its not-found or SUCCESS outcome.
     */
    protected enum TestStep {
        SEARCHING_SATELLITES,
        SATELLITES_FOUND,
        NO_SATELLITES_FOUND,
        FINDING_LOCATION,
        NO_LOCATION_FOUND,
        SUCCESS
    }
}
