/*
 * Shows the privacy-policy consent screen and records the user's choice. onCreateView binds the
 * views, fills the agreement-state line and the linked policy text, and wires the agree and
 * decline buttons to onClick. Agreeing stores acceptance, schedules the device-facts job, may
 * start battery work and closes the screen; declining stores the refusal, stops any recorded
 * battery schedule and opens the anonymous-data dialog. The fragment registers as a back-press
 * listener in onAttach and unregisters in onDetach. The layout listener added in
 * setPersonalDataText is removed in onDestroyView before the views are unbound.
 */
package com.velnenor.support.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnenor.diagnostics.report.DeviceFactsOrigin;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.interfaces.OnBackPressedListener;
import com.velnenor.support.service.BatteryWork;
import com.velnenor.support.service.DeviceFactsJob;
import com.velnenor.support.util.ClickDelayHelper;
import com.velnenor.support.util.Colorize;
import com.velnenor.support.util.DataUsageSpanClickListener;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.util.PermissionRequester;

/**
 * Fragment that displays the privacy policy view
 */
public class PrivacyPolicyFragment extends AbstractScrollableFragment implements OnBackPressedListener,
        PermissionRequester, View.OnClickListener {

    /**
     * Tag built from the fully qualified class name.
     */
    public static final String FRAGMENT_ID = PrivacyPolicyFragment.class.getName();

    @BindView(R.id.personal_data_agree)
    View mAgreeView;

    @BindView(R.id.personal_data_decline)
    View mDeclineView;

    @BindView(R.id.personal_data_current_agreement_text_view)
    TextView mPersonalDataCurrentAgreementTextView;

    @BindView(R.id.personal_data_text_view)
    TextView mPersonalDataTextView;

    @BindView(R.id.scrollview1)
    NestedScrollView mScrollView;

    /**
     * Added to the personal-data text view's tree observer in setPersonalDataText; null before
     * that and after onDestroyView.
     */
    private TextViewAccessibilityOverlayListener mOverlayListener;

    /**
     * Created in onCreateView. onClick is only reached through listeners set in that same method,
     * so it is set by the time it is read.
     */
    private ClickDelayHelper mClickDelayHelper;
    private Unbinder mUnbinder;
    /**
     * Key under which BatteryWork records its schedule in mSharedPrefs; the agree and decline
     * branches both read it, so they act on the same record.
     */
    private String scheduleName = "DefaultBatteryEnable";

    @Override
    public CharSequence getTitle() {
        return getString(R.string.overflow_privacy_policy);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreateView, which reads mSharedPrefs through
        // setPersonalDataCurrentAgreementText. The cast that follows requires the host to be an
        // AbstractNavigateActivity, or attaching throws ClassCastException.
        inject(this);

        ((AbstractNavigateActivity) context).addOnBackPressedListeners(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.personal_data_fragment, container, false);

        // Fills the @BindView fields; the returned Unbinder is kept so onDestroyView can clear
        // them.
        mUnbinder = ButterKnife.bind(this, view);

        // Stays hidden for the life of this view; both close and onDestroyView show it again.
        hideBottomNavigation();

        // Both text setters use the bound views, so they must come after the bind call.
        setPersonalDataCurrentAgreementText();
        setPersonalDataText();

        mAgreeView.setOnClickListener(this);
        mDeclineView.setOnClickListener(this);

        mClickDelayHelper = new ClickDelayHelper();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        FirebaseHelper.getInstance()
                .logView(getActivity(), "Eula");
    }

    @Override
    public void onDestroyView() {
        showBottomNavigation();

        // The listener has to come off the observer before unbind, because unbind sets
        // mPersonalDataTextView to null.
        if (mOverlayListener != null) {
            mPersonalDataTextView.getViewTreeObserver().removeOnGlobalLayoutListener(mOverlayListener);
            mOverlayListener =  null;
        }

        // A second unbind throws IllegalStateException, so this must run exactly once per created
        // view.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Checked for null before unregistering the back-press listener that onAttach added.
        AbstractNavigateActivity activity = getBaseActivity();

        if (activity != null) {
            activity.removeOnBackPressedListeners(this);
        }

        super.onDetach();
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false when the back stack is empty, leaving the press to the activity.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
            return true;
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that arrive when there is no context, since every branch below uses one.
        if (getContext() == null) {
            return;
        }

        // A click is acted on only when the delay helper returns true for it.
        if (mClickDelayHelper.click()) {
            switch (v.getId()) {
                case R.id.personal_data_agree:
                    EulaUtils.acceptEula(v.getContext(), mSharedPrefs);

                    // Runs on every accept, whether or not battery work is started below.
                    DeviceFactsJob.scheduleDeviceFacts(getContext(), DeviceFactsOrigin.AppStartOrBrowse.INSTANCE);

                    // Battery work starts only when no schedule is recorded under scheduleName and
                    // the CTA grant for Wi-Fi and mobile data is given. If a schedule is already
                    // recorded, nothing is started again.
                    if (!BatteryWork.Companion.getSchedule(scheduleName, mSharedPrefs)) {
                        if (mCta.getGrant("ctaUseWifiAndMobileData")) {
                            BatteryWork.Companion.activateWorkManager(scheduleName, mSharedPrefs, getContext());
                        }
                    }

                    // close pops this fragment or finishes the activity; the accepted event is
                    // logged after that.
                    close();

                    FirebaseHelper.getInstance().logEvent("eula_accepted");

                    break;
                case R.id.personal_data_decline:
                    // Unlike the accept branch, the event is logged before the choice is stored.
                    FirebaseHelper.getInstance().logEvent("eula_declined");

                    EulaUtils.declineEula(v.getContext(), mSharedPrefs);

                    if (BatteryWork.Companion.getSchedule(scheduleName, mSharedPrefs)) {
                        // cancelAllWork cancels every WorkManager request of the app. The schedule
                        // record is then removed, so a later agree can start battery work again.
                        WorkManager.getInstance(getContext()).cancelAllWork();
                        BatteryWork.Companion.removeSchedule(scheduleName, mSharedPrefs);
                    }

                    showAnonymousDataDialog();

                    break;
                // Only the two buttons use this listener, so this branch shows a toast for any
                // other view.
                default:
                    Toast.makeText(getActivity(),
                            R.string.toast_action_not_available, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Empties the menu so this screen shows no options.
        menu.clear();
    }

    @Override
    int getScrollY() {
        // Supplies the scroll offset of the NestedScrollView that holds the policy text.
        return mScrollView.getScrollY();
    }

    /**
     * Pops this fragment from the back stack, or finishes the activity if the back stack is empty.
     */
    private void close() {
        FragmentManager fm = getParentFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // If the fragment is no longer added, nothing happens here even though back-stack
            // entries exist.
            if (isAdded()) {
                fm.popBackStack();
                showBottomNavigation();
            }
        } else {
            // Nothing to return to. Finish activity.
            AbstractNavigateActivity activity = getBaseActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Set the personal data text with clickable links and its accessibility overlay.
     */
    private void setPersonalDataText() {
        // LinkMovementMethod makes the link spans from buildTextViewHtml respond to taps; the
        // transparent highlight stops a tapped link from being shaded.
        mPersonalDataTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mPersonalDataTextView.setHighlightColor(Color.TRANSPARENT);

        String personalDataString;
        // US variants use a separate policy string, and the chosen string feeds both the text view
        // and the overlay.
        if (InDeviceUtils.isUsVariant(getContext())) {
            personalDataString = getString(R.string.us_privacy_policy_personal_data);
        } else {
            personalDataString = getString(R.string.privacy_policy_personal_data);
        }

        mPersonalDataTextView.setText(
                InDeviceUtils.buildTextViewHtml(
                        personalDataString,
                        new DataUsageSpanClickListener(this),
                        Colorize.getAccentColor(getContext()),
                        false));

        // The overlay frame is looked up inside the scroll view's hierarchy.
        FrameLayout layout = (FrameLayout) mScrollView.findViewById(R.id.eula_overlay);

        mOverlayListener = new TextViewAccessibilityOverlayListener(
                layout,
                R.id.personal_data_text_view,
                personalDataString);

        // A new listener is registered on each call, and onDestroyView removes only the one held
        // in mOverlayListener, so this must run once per view.
        mPersonalDataTextView.getViewTreeObserver().addOnGlobalLayoutListener(mOverlayListener);
    }

    /**
     * Set the text describing the current agreement state
     */
    private void setPersonalDataCurrentAgreementText() {
        // Three states: accepted shows the accepted subtitle, any other recorded choice shows the
        // denied subtitle, and no choice hides the line.
        if (EulaUtils.hasAcceptedEula(getContext(), mSharedPrefs)) {
            mPersonalDataCurrentAgreementTextView.setText(R.string.privacy_policy_accepted_subtitle);
        } else if (EulaUtils.hasAcceptedOrDeclinedEula(getContext(), mSharedPrefs)) {
            mPersonalDataCurrentAgreementTextView.setText(R.string.privacy_policy_denied_subtitle);
        } else {
            // Neither accepted nor declined yet, so hide the text
            mPersonalDataCurrentAgreementTextView.setVisibility(View.GONE);
        }
    }
}
