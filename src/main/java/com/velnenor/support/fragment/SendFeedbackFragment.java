/*
 * Screen for sending feedback: the user picks helpful yes or no, types text, and may attach a
 * screenshot whose file path comes in the fragment arguments. The send menu item leads to
 * sendFeedbackCta. If the EULA still has to be shown, it records a pending send in mSendPressed
 * and opens the personal-data dialog. After that dialog is accepted, close pops the back stack and
 * sendDeferredFeedback retries the send. Otherwise sendFeedbackCta checks the
 * "ctaUseWifiAndMobileData" grant, asking for it if missing. sendFeedback then validates the input
 * and schedules FeedbackJob, plus device-facts and battery jobs when a screenshot is included.
 */
package com.velnenor.support.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velnenor.diagnostics.report.DeviceFactsOrigin;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.databinding.FragmentSendFeedbackBinding;
import com.velnenor.support.service.BatteryJob;
import com.velnenor.support.service.DeviceFactsJob;
import com.velnenor.support.service.FeedbackJob;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.util.SnackbarFunctionsKt;
import com.velnenor.support.util.SurveyUtils;
import com.squareup.picasso.Picasso;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SendFeedbackFragment extends AbstractTitleFragment {
    public static final String FRAGMENT_ID = SendFeedbackFragment.class.getCanonicalName();
    /**
     * Argument key for the screenshot file path. It is read both to preview the image and, at send
     * time, to decide whether a screenshot is attached.
     */
    public static final String KEY_SCREENSHOT = "KEY_SCREENSHOT";
    /**
     * Static, so one value is shared by every instance. The send menu item sets it to true each
     * time.
     */
    public static boolean IS_DEVICE_FACT = true;
    /**
     * 15000 ms, that is 15 seconds. It is passed as the delay to FeedbackJob and BatteryJob only
     * in the screenshot branch of sendFeedback.
     */
    private static final long FEEDBACK_DELAY = 15000L; // milliseconds
    private static final String KEY_ACCEPT_AFTER_SEND = "KEY_ACCEPT_AFTER_SEND";
    @Inject
    Picasso mPicasso;
    @Inject
    protected SharedPreferences mSharedPrefs;
    private FragmentSendFeedbackBinding fragmentBinding;

    /**
     * Throws with a clear message instead of returning null. This happens before onCreateView has
     * inflated the binding, or after onDestroyView has cleared it.
     */
    private FragmentSendFeedbackBinding getBinding() {
        if (fragmentBinding == null) {
            throw new NullPointerException("Binding is accessed after onDestroyView()");
        }

        return fragmentBinding;
    }


    /**
     * True once send was pressed while the EULA was pending. It is kept across recreation through
     * KEY_ACCEPT_AFTER_SEND. It makes sendDeferredFeedback resend and stops sendFeedback from
     * navigating back.
     */
    private boolean mSendPressed;

    /**
     * Analytics event name logged on send. It starts at the "yes" value and is switched only by
     * the radio-group listener.
     */
    private String SUPPORT_APP_HELPFUL = "support_app_helpful_selected_yes";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs right after attach, so mPicasso and mSharedPrefs are set before
        // onViewCreated loads the screenshot and reads the EULA state.
        inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        fragmentBinding = FragmentSendFeedbackBinding.inflate(inflater, container, false);

        hideBottomNavigation();

        // Without saved state the field keeps its default of false.
        if (savedInstanceState != null) {
            mSendPressed = savedInstanceState.getBoolean(KEY_ACCEPT_AFTER_SEND, false);
        }

        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().headerText.setText(getString(R.string.send_feedback_description));

        Bundle arguments = getArguments();
        if (arguments != null) {
            String screenshotPath = arguments.getString(KEY_SCREENSHOT);
            // The preview is loaded only when a path was passed. Without one the image view is
            // left as laid out.
            if (screenshotPath != null) {
                mPicasso.load(new File(screenshotPath))
                        .into(getBinding().sendFeedbackScreenshot);
            }
        }

        setIncludeScreenshotTextBasedOnPersonalDataCurrentAgreement();
        // This only installs the listener. It does not react to the button already checked, so
        // SUPPORT_APP_HELPFUL changes only on a later selection.
        onRadioSelected();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseHelper.getInstance().logView(getActivity(), "Send feedback");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written before super so the flag is in the bundle that onCreateView reads back.
        outState.putBoolean(KEY_ACCEPT_AFTER_SEND, mSendPressed);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Undoes the hideBottomNavigation call made in onCreateView.
        showBottomNavigation();

        super.onDestroyView();
        if (isAdded()) {
            if (fragmentBinding != null) {
                this.fragmentBinding = null;
            }
        }
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.appbar_send_feedback);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first drops items added by the activity or other fragments, so only
        // feedback_menu's items remain.
        menu.clear();
        inflater.inflate(R.menu.feedback_menu, menu);
    }

    public void onRadioSelected() {

        getBinding().radioGroupHelpful.setOnCheckedChangeListener((group, checkedId) -> {
            int selectedId = group.getCheckedRadioButtonId();
            // Choosing "no" shows the second text field. Once shown, sendFeedback requires that
            // field to be non-empty.
            if (selectedId == R.id.radio_helpful_no) {
                getBinding().editTextFeedbackNo.setVisibility(View.VISIBLE);
                SUPPORT_APP_HELPFUL = "support_app_helpful_selected_no";
            } else {
                getBinding().editTextFeedbackNo.setVisibility(View.GONE);
                SUPPORT_APP_HELPFUL = "support_app_helpful_selected_yes";
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AbstractNavigateActivity activity = getBaseActivity();

        if (activity != null) {
            // The send item is consumed only when a base activity exists. Otherwise super handles
            // it.
            if ((item.getItemId() == R.id.send_feedback)) {
                IS_DEVICE_FACT = true;
                FirebaseHelper.getInstance().logEvent(SUPPORT_APP_HELPFUL);
                FirebaseHelper.getInstance().logEvent("Click", "Send feedback");
                sendFeedbackCta(activity);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when the fragment has no context, for example once it is detached.
     */
    private void sendDeviceFacts(String positiveDeviceFacts, String negativeDeviceFacts) {
        DeviceFactsOrigin deviceFactsOrigin =
                DeviceFactsOrigin.getFeedbackOrigin(positiveDeviceFacts, negativeDeviceFacts);
        if (getContext() != null) {
            DeviceFactsJob.scheduleDeviceFacts(
                    getContext(),
                    deviceFactsOrigin
            );
        }
    }

    private void sendFeedback(FragmentActivity activity) {
        String positiveFeedback = getBinding().editText.getText().toString();
        String negativeFeedback = getBinding().editTextFeedbackNo.getText().toString();

        // Example: positive text "ok", "no" selected, reason left empty. The field is shown and
        // empty, so a toast appears and nothing is scheduled. isShown also needs the view's
        // ancestors to be visible.
        if (TextUtils.isEmpty(positiveFeedback)
                || (getBinding().editTextFeedbackNo.isShown() && TextUtils.isEmpty(negativeFeedback))) {
            Toast.makeText(activity, R.string.send_feedback_toast_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        String screenshotPath = null;
        if (getArguments() != null) {
            screenshotPath = getArguments().getString(SendFeedbackFragment.KEY_SCREENSHOT);
        }
        // Both a non-empty path and a ticked checkbox are needed. In every other case, feedback is
        // sent right away, with no screenshot, device facts or battery stats.
        if (!TextUtils.isEmpty(screenshotPath) && getBinding().checkBoxScreenshot.isChecked()) {
            sendDeviceFacts(positiveFeedback, negativeFeedback);

            FeedbackJob.scheduleFeedback(
                    activity.getApplicationContext(),
                    positiveFeedback,
                    negativeFeedback,
                    screenshotPath,
                    FEEDBACK_DELAY
            );
            // Battery stats are skipped on CTA devices.
            if (!InDeviceUtils.isCTADevice(activity.getApplicationContext())) {
                // Also schedule battery stats, with the same delay, when a screenshot is included.
                BatteryJob.scheduleBatteryStats(activity, FEEDBACK_DELAY);
            }
        } else {
            FeedbackJob.scheduleFeedback(activity.getApplicationContext(), positiveFeedback, negativeFeedback);
        }

        Toast.makeText(activity, R.string.send_feedback_thanks_v2, Toast.LENGTH_SHORT).show();
        // The logged "screenshot" flag follows only the checkbox, so it can say "yes" even when no
        // screenshot path was given.
        FirebaseHelper.getInstance().logEvent(
                "feedback_sent",
                positiveFeedback,
                null,
                "screenshot: " + (getBinding().checkBoxScreenshot.isChecked() ? "yes" : "no")
        );
        // A deferred send runs after close has already popped this fragment, so navigating back
        // again is skipped.
        if (!mSendPressed) {
            activity.onBackPressed();
        }
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is dismissed for the window of the given view. The view must be non-null.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void sendFeedbackCta(AbstractNavigateActivity activity) {
        // Only the main text is checked here. The "no"-reason field is checked later in
        // sendFeedback.
        if (!TextUtils.isEmpty(getBinding().editText.getText().toString())) {
            CTA cta = CTA.getInstance(activity);

            if (activity.shouldShowEula()) {
                // Records the pending send so it can be replayed after the privacy dialog is
                // accepted.
                mSendPressed = true;
                hideKeyboardFrom(activity.getApplicationContext(), getBinding().editText);
                showPersonalDataDialog();
            } else if (cta.getGrant("ctaUseWifiAndMobileData")) {
                sendFeedback(activity);
                SurveyUtils.hideSurvey(mSharedPrefs);
            } else {
                // On grant, the send uses the activity handed to the callback. On refusal, the
                // keyboard is hidden and a CTA snackbar is shown instead.
                cta.requestPermission(activity, "ctaUseWifiAndMobileData", (granted, callActivity) -> {
                    if (granted) {
                        sendFeedback(callActivity);
                        SurveyUtils.hideSurvey(mSharedPrefs);
                    } else {
                        InDeviceUtils.hideKeyboard(activity);
                        SnackbarFunctionsKt.showCtaSnackbar((AbstractNavigateActivity) callActivity, "ctaUseWifiAndMobileData");
                    }
                });
            }
        } else {
            Toast.makeText(activity, R.string.send_feedback_toast_empty, Toast.LENGTH_SHORT).show();
        }
    }

    private void setIncludeScreenshotTextBasedOnPersonalDataCurrentAgreement() {
        // Before acceptance, the checkbox shows the privacy-policy wording rather than the
        // screenshot-and-log wording.
        if (EulaUtils.hasAcceptedEula(getContext(), mSharedPrefs)) {
            getBinding().checkBoxScreenshot.setText(R.string.send_feedback_screenshot_and_log);
        } else {
            getBinding().checkBoxScreenshot.setText(R.string.privacy_policy_tickbox_text);
        }
    }

    @Override
    protected void afterPrivacyPolicyAccepted() {
        AbstractNavigateActivity activity = getBaseActivity();
        if (activity != null) {
            close(activity, true);
        }
    }

    /**
     * With an empty back stack the activity simply finishes, and sendDeferredFeedback is not
     * reached on that path. The pop also needs the fragment to still be added.
     */
    private void close(AbstractNavigateActivity activity, boolean backStackIsNotEmpty) {
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Fragment is in backstack, pop and show bottom navigation again
            if (isAdded() && backStackIsNotEmpty) {
                sendDeferredFeedback(activity);
                fragmentManager.popBackStack();
                showBottomNavigation();
            }
        } else {
            activity.finish();
        }
    }

    private void sendDeferredFeedback(AbstractNavigateActivity activity) {
        // A zero-delay timer observed on the main thread posts the retry. sendFeedbackCta
        // therefore runs after the current call, which has already popped the back stack. The
        // subscription goes into mCompositeDisposables.
        if (mSendPressed && !activity.shouldShowEula()) {
            Disposable disposable =
                    Flowable.timer(0, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(t -> sendFeedbackCta(activity));
            mCompositeDisposables.add(disposable);
        }
    }
}
