/*
 * Runs the first-launch welcome screen, which plays an intro animation and leaves only through a
 * consent dialog or the back key. Android lifecycle callbacks drive it: onAttach injects
 * dependencies and registers for back presses, onCreateView binds views and hides the action bar
 * and bottom navigation, and onResume logs the view and starts the animation. A tap on the
 * get-started button opens the consent dialog, and its onEulaAccepted callback records the answers
 * in shared preferences. Both exits go through close(String), which builds the result Bundle that
 * the inherited close(Bundle) receives.
 */
package com.velnenor.support.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.fragment.eula.HtmlOnlineAlertDialog;
import com.velnenor.support.fragment.eula.HtmlOnlineAlertDialogData;
import com.velnenor.support.fragment.home.HomeFragment;
import com.velnenor.support.interfaces.OnBackPressedListener;
import com.velnenor.support.util.ClickDelayHelper;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;

public class WelcomeFragment extends AbstractScrollableFragment
        implements OnBackPressedListener, View.OnClickListener, HtmlOnlineAlertDialog.Callbacks {

    @BindView(R.id.eula_get_started)
    Button mGetStartedButton;
    @BindView(R.id.animationView)
    LottieAnimationView mAnimationView;
    @BindView(R.id.fragment_container)
    ScrollView mScrollView;

    /**
     * close(String) stores exactly one of these keys as a true boolean in the result Bundle, so
     * the receiver can tell how the screen ended.
     */
    public static final String KEY_NEGATIVE_ACTION = "KEY_NEGATIVE_ACTION";
    public static final String KEY_POSITIVE_ACTION = "KEY_POSITIVE_ACTION";
    public static final String KEY_BACK_ACTION = "KEY_BACK_ACTION";
    public static final String FRAGMENT_ID = WelcomeFragment.class.getName();

    private Unbinder mUnbinder;
    /**
     * Throttles repeated taps so that a quick double tap cannot open two consent dialogs;
     * onCreateView creates it before the click listener can fire.
     */
    private ClickDelayHelper mClickDelayHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AbstractNavigateActivity, or attaching throws
        // ClassCastException; onDetach removes the same listener.
        inject(this);
        ((AbstractNavigateActivity) context).addOnBackPressedListeners(this);
    }

    @Override
    int getScrollY() {
        return mScrollView.getScrollY();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.welcome, container, false);
        // The bound fields stay valid until onDestroyView calls unbind, which sets them back to
        // null.
        mUnbinder = ButterKnife.bind(this, view);
        AbstractNavigateActivity baseActivity = getBaseActivity();

        if (baseActivity != null) {
            baseActivity.getSupportActionBar().hide();
        }

        hideBottomNavigation();

        mGetStartedButton.setOnClickListener(this);

        mClickDelayHelper = new ClickDelayHelper();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseHelper.getInstance().logView(getActivity(), "Welcome");

        // This runs on every resume, so the animation restarts each time the screen returns to the
        // foreground.
        animate(getAnimationFileBasedOnScreenAspectRation());
    }

    @Override
    public void onDestroyView() {
        // Unbinding comes before super so the view fields are cleared while this view is being
        // torn down.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        AbstractNavigateActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.removeOnBackPressedListeners(this);
        }
        super.onDetach();
    }

    @Override
    public boolean onBackPressed() {
        close(KEY_BACK_ACTION);
        // Returning true reports the back press as handled after close has already left the screen
        // with KEY_BACK_ACTION.
        return true;
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // Taps that the delay helper rejects are dropped without any feedback.
        if (mClickDelayHelper.click()) {
            if (view.getId() == R.id.eula_get_started) {
                logClick("eula_show_dialog");

                // The stored EULA and privacy answers go to the dialog as its starting state, and
                // the class's simple name identifies the caller.
                showEULADialog(EulaUtils.hasAcceptedNewEula(getContext(), mSharedPrefs),
                        EulaUtils.hasAcceptedAnonymousData(mSharedPrefs),
                        WelcomeFragment.class.getSimpleName());
            } else {
                Toast.makeText(getActivity(),
                        R.string.toast_action_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the EULA consent dialog; the answer arrives in onEulaAccepted.
     */
    private void showEULADialog(boolean isEulaAccepted, boolean isPrivacyAccepted, String source) {
        HtmlOnlineAlertDialog.showDialog(getChildFragmentManager(), isEulaAccepted,
                isPrivacyAccepted, source, mConnectable);
    }

    @Override
    public void onEulaAccepted(HtmlOnlineAlertDialogData dialogData, boolean isEulaAccepted,
            boolean isPrivacyAccepted) {
        // The dialog's accept button is enabled only while the EULA box is ticked.
        EulaUtils.acceptEula(getContext(), mSharedPrefs);
        EulaUtils.acceptNewEula(getContext(), mSharedPrefs);
        // The privacy choice is saved exactly as given, so a user who unticks it records false
        // rather than leaving an earlier value.
        EulaUtils.acceptAnonymousData(getContext(), mSharedPrefs, isPrivacyAccepted);
        close(KEY_POSITIVE_ACTION);
    }

    /**
     * Leaves the welcome screen with the given KEY_*_ACTION set; the positive action goes on to
     * Home.
     */
    private void close(String action) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(action, true);
        // Only the positive path names a next fragment: with KEY_POSITIVE_ACTION the bundle also
        // carries KEY_FRAGMENT set to Home's id, while the back path carries only its flag.
        if (KEY_POSITIVE_ACTION.equals(action)) {
            bundle.putString("KEY_FRAGMENT", HomeFragment.getFragmentId());
        }
        close(bundle);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    private String getAnimationFileBasedOnScreenAspectRation() {
        // The choice depends only on dark mode: a dark theme gets welcome_animation_dark, and any
        // other theme gets welcome_animation.
        if (InDeviceUtils.isInDarkMode(getContext())) {
            return getString(R.string.welcome_animation_dark);
        }

        return getString(R.string.welcome_animation);
    }

    private void animate(String animationFile) {
        // Cancelling first keeps a resume from leaving an earlier run playing while the new file
        // loads.
        mAnimationView.cancelAnimation();

        mAnimationView.setAnimation(animationFile);
        mAnimationView.playAnimation();

        mAnimationView.post(() -> {
            // The posted fade-in can run after the fragment has been removed, so isAdded guards it
            // against working on a detached view.
            if (isAdded()) {
                mAnimationView.animate().alpha(1).start();
            }
        });
    }
}
