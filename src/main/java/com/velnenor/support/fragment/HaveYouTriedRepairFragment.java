/*
 * Drives a screen of up to two numbered step cards, a backup step and a reset step, both inside
 * one BackupYourDataBinding. onCreateView inflates the binding and restores mBackupPressed, and
 * onViewCreated fills the cards through initSteps. The cards pick their text and visibility from
 * isBackupAvailable, isXTMInstalled, CTA and the SDK level. A tap on the backup button records
 * mBackupPressed and opens a settings or device-card screen; when the fragment resumes afterwards,
 * onResume collapses the backup card and, below Android S, reopens the reset card. The binding
 * exists only between onCreateView and onDestroyView, and getBinding throws outside that window.
 */
package com.velnenor.support.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.support.R;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.databinding.BackupYourDataBinding;
import com.velnenor.support.databinding.BackupYourDataViewTitleBinding;
import com.velnenor.support.util.ClickDelayHelper;
import com.velnenor.support.util.DeviceCardHandler;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;

import javax.inject.Inject;

public class HaveYouTriedRepairFragment extends AbstractTitleFragment {
    public static final String FRAGMENT_ID =
            HaveYouTriedRepairFragment.class.getName();
    public static final String KEY_REPAIR_URL = "KEY_REPAIR_URL";
    /**
     * Fallback action for the reset button, launched only when mPackageManager reports a receiver
     * for it.
     */
    private static final String INTENT_ACTION_BACKUP_AND_RESET_SETTINGS = "android.settings.BACKUP_AND_RESET_SETTINGS";
    /**
     * Selectors for showStep; STEP_TWO still gets the label "1" when no backup card is shown.
     */
    private static final int STEP_ONE = 1;
    private static final int STEP_TWO = 2;
    /**
     * Target of the explicit intent sent by the backup button on Android Q and later; both fields
     * are public and mutable, so they can be changed before a click.
     */
    public String backupAndResetPackageName = "com.android.settings";
    public String backupAndResetComponentName = "com.android.settings.backup.UserBackupSettingsActivity";
    private BackupYourDataBinding fragmentBinding;
    @Inject
    PackageManager mPackageManager;
    /**
     * Set by the backup button, kept across recreation through onSaveInstanceState and
     * restoreState, and read by onResume to collapse the backup card once the user comes back.
     */
    private boolean mBackupPressed;
    /**
     * Both click listeners share this one instance, so whatever gating click() applies covers the
     * two buttons together.
     */
    private ClickDelayHelper mClickDelayHelper = new ClickDelayHelper();

    /**
     * Valid only from onCreateView until onDestroyView; outside that window it throws a
     * NullPointerException with a message, instead of failing later on a null field.
     */
    private BackupYourDataBinding getBinding() {
        BackupYourDataBinding fragBinding = fragmentBinding;
        if (fragBinding == null) {
            throw new NullPointerException("Binding is accessed after onDestroyView()");
        }
        return fragBinding;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection runs on attach, before onCreateView, so injected fields such as
        // mPackageManager are set before any listener can read them.
        inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after a backup tap, including one restored from saved state. Example: with
        // backup available on SDK 30, the backup card becomes a check mark and the reset card
        // reopens with label "2"; on SDK 31 or later only the collapse happens.
        if (mBackupPressed) {
            if (isBackupAvailable(getActivity())) {
                hideStep(getBinding().backupStepLayout);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                showStep(getBinding().resetStepLayout, STEP_TWO);
            }
        }

        // Logged on every resume, whether or not backup was pressed.
        FirebaseHelper.getInstance().logView(getActivity(), "Backup and reset");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key must match the one read in restoreState.
        outState.putBoolean("mBackupPressed", mBackupPressed);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        fragmentBinding = BackupYourDataBinding.inflate(inflater, container, false);

        // Null on first creation; restoring here, before onResume, lets a recreated fragment still
        // collapse the backup card.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs the binding, so it must follow onCreateView.
        initSteps();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The binding is dropped with the view; getBinding() then throws.
        if (fragmentBinding != null) {
            fragmentBinding = null;
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        mBackupPressed = savedInstanceState.getBoolean("mBackupPressed", false);
    }

    /**
     * Fills the backup card when isBackupAvailable is true, and the reset card below Android S; on
     * S and later the reset card's title row and button are hidden.
     */
    private void initSteps() {
        boolean isBackupAvailableOnPhone = isBackupAvailable(getActivity());

        if (isBackupAvailableOnPhone) {
            getBinding().backupStepLayout.image.setText("1");
            getBinding().backupStepLayout.title.setText(R.string.backup_your_data_step_title);

            // Across all four branches, the CTA body text is chosen only when isXTMInstalled is
            // true and the SDK is R or lower. Every other case gets backup_message_android_s,
            // whatever shouldShowCTADialog returns.
            if (CTA.getInstance(getContext()).shouldShowCTADialog() && isXTMInstalled(getActivity())) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    getBinding().backupStepLayout.body.setText(R.string.backup_your_data_step_body_cta);
                } else {
                    getBinding().backupStepLayout.body.setText(R.string.backup_message_android_s);
                }
            } else if (CTA.getInstance(getContext()).shouldShowCTADialog()) {
                getBinding().backupStepLayout.body.setText(R.string.backup_message_android_s);
            } else if (isXTMInstalled(getActivity())) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    getBinding().backupStepLayout.body.setText(R.string.backup_your_data_step_body_cta);
                } else {
                    getBinding().backupStepLayout.body.setText(R.string.backup_message_android_s);
                }
            } else {
                getBinding().backupStepLayout.body.setText(R.string.backup_message_android_s);
            }
            getBinding().backupStepLayout.button.setText(R.string.backup_your_data_step_button);
            getBinding().backupStepLayout.button.setOnClickListener(getBackupClickListener());
            // Tapping the title row re-expands the card after hideStep has collapsed it.
            getBinding().backupStepLayout.titleRow.setOnClickListener(v -> showStep(getBinding().backupStepLayout, STEP_ONE));
        } else {
            // Without backup, the whole backup container is removed and the reset card takes the
            // label "1".
            getBinding().backupStep.setVisibility(View.GONE);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {

            getBinding().resetStepLayout.image.setText(isBackupAvailableOnPhone ? "2" : "1");
            getBinding().resetStepLayout.title.setText(R.string.reset_your_device_step_title);
            getBinding().resetStepLayout.body.setText(R.string.reset_your_device_step_body);

            // Each array entry is appended on its own line after a bullet: entries "A" and "B" add
            // "\n• A\n• B" to the body. An empty array leaves the body unchanged.
            String[] bulletList = getActivity().getResources().getStringArray(R.array.reset_your_device_bullet_list);
            for (String bullet : bulletList) {
                getBinding().resetStepLayout.body.append("\n\u2022 " + bullet);
            }

            getBinding().resetStepLayout.button.setText(R.string.reset_your_device_step_button);
            getBinding().resetStepLayout.button.setOnClickListener(getResetListener());
            // The reset card is the last step, so its divider is hidden while still keeping its
            // layout space.
            getBinding().resetStepLayout.stepperDivider.setVisibility(View.INVISIBLE);

            getBinding().resetStepLayout.titleRow.setOnClickListener(v -> showStep(getBinding().resetStepLayout, STEP_TWO));

        } else {
            // From Android S the reset title row and button are removed and both dividers are
            // hidden; the reset body is not touched here.
            getBinding().resetStepLayout.titleRow.setVisibility(View.GONE);
            getBinding().resetStepLayout.stepperDivider.setVisibility(View.INVISIBLE);
            getBinding().backupStepLayout.stepperDivider.setVisibility(View.INVISIBLE);
            getBinding().resetStepLayout.button.setVisibility(View.GONE);
        }
    }

    @Override
    public CharSequence getTitle() {
        // With backup available the title is backup_and_reset_title up to R and
        // backup_title_android_s from S; without backup it is factory_data_reset.
        if (isBackupAvailable(getActivity())) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                return getString(R.string.backup_and_reset_title);
            } else {
                return getString(R.string.backup_title_android_s);
            }
        } else {
            return getString(R.string.factory_data_reset);
        }
    }


    /**
     * Collapses a card into a done state. The number is cleared and a check icon drawn over it,
     * the body and button are hidden, and the title gets the secondary style; showStep undoes each
     * of these changes.
     */
    private void hideStep(BackupYourDataViewTitleBinding step) {
        step.image.setText("");

        Drawable checkIcon = getResources().getDrawable(R.drawable.ic_done_white_18px, null);
        checkIcon.setBounds(10, 10, 10, 10);

        step.image.setForeground(checkIcon);
        step.image.setForegroundGravity(Gravity.CENTER);
        step.body.setVisibility(View.GONE);
        step.button.setVisibility(View.GONE);
        step.title.setTextAppearance(R.style.body1_secondary);
    }


    /**
     * An unknown stepNumber leaves the label text as it was, but still clears the icon and shows
     * the body and button.
     */
    private void showStep(BackupYourDataViewTitleBinding step, int stepNumber) {
        step.image.setForeground(null);
        switch (stepNumber) {
            case STEP_ONE:
                step.image.setText("1");
            break;
            case STEP_TWO:
                step.image.setText(isBackupAvailable(getActivity()) ? "2" : "1");
            break;
        }
        step.body.setVisibility(View.VISIBLE);
        step.button.setVisibility(View.VISIBLE);
        step.title.setTextAppearance(android.R.style.TextAppearance_Material_Body2);
    }


    /**
     * Acts only when click() allows it and the fragment is added. The flag is set before any
     * launch so that onResume collapses the card on return. From Q an explicit activity is
     * started. Below Q the LAUNCH_XPERIA_TRANSFER device card is preferred when isXTMInstalled is
     * true, then factory-reset settings if a receiver exists; otherwise the card collapses at
     * once.
     */
    private View.OnClickListener getBackupClickListener() {
        return v -> {
            if (mClickDelayHelper.click()) {
                if (isAdded()) {
                    mBackupPressed = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.putExtra("backup_services_available", true);
                        intent.setComponent(new ComponentName(backupAndResetPackageName, backupAndResetComponentName));
                        startActivity(intent);
                    } else {
                        FragmentActivity activity = getActivity();
                        if (isXTMInstalled(activity)) {
                            DeviceCardHandler.handleDeviceCard(activity, DeviceCard.LAUNCH_XPERIA_TRANSFER, "Backup and reset");
                        } else if (DeviceCardHandler.checkIfReceiverExistsForDeviceCardLaunchAction(DeviceCard.LAUNCH_FACTORY_RESET_SETTINGS, activity)) {
                            DeviceCardHandler.handleDeviceCard(activity, DeviceCard.LAUNCH_FACTORY_RESET_SETTINGS, "Backup and reset");
                        } else {
                            hideStep(getBinding().backupStepLayout);
                        }
                    }
                    // Logged for every accepted tap, whichever branch ran.
                    FirebaseHelper.getInstance().logEvent("Click", "Backup");
                }
            }
        };
    }


    /**
     * Tries the LAUNCH_RESET_SETTINGS device card first, then the settings action if
     * mPackageManager finds a receiver, and otherwise collapses the reset card. mBackupPressed is
     * left unchanged, and the same delay gate as the backup button applies.
     */
    private View.OnClickListener getResetListener() {
        return v -> {
            if (mClickDelayHelper.click()) {
                if (isAdded()) {
                    Activity activity = getActivity();
                    Intent intent = new Intent(INTENT_ACTION_BACKUP_AND_RESET_SETTINGS);
                    if (DeviceCardHandler.checkIfReceiverExistsForDeviceCardLaunchAction(DeviceCard.LAUNCH_RESET_SETTINGS, activity)) {
                        DeviceCardHandler.handleDeviceCard(activity, DeviceCard.LAUNCH_RESET_SETTINGS, "Backup and reset");
                    } else if (InDeviceUtils.checkIfReceiverExist(intent, mPackageManager)) {
                        InDeviceUtils.launchIntent(activity, intent, activity.getString(R.string.toast_action_not_available));
                    } else {
                        hideStep(getBinding().resetStepLayout);
                    }
                    FirebaseHelper.getInstance().logEvent("Click", "Factory reset");
                }
            }
        };
    }


}
