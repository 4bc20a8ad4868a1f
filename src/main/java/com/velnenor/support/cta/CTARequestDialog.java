/*
 * Builds the consent dialog from fragment arguments: item names, their reason string ids, and a
 * DialogType choosing whether the user's choice can be remembered. onCreateDialog inflates one
 * layout, shows a checkbox for each known item and a text built from the reason strings, and the
 * OK button reads the checkboxes back into a grant array. That array goes to the CTAActivity when
 * setShouldNotifyCTA(true) was called and to any listener set with setRequestPermissionsListener;
 * with remembering on, the three stored consent items are also written to CTA. The notify flag
 * survives recreation through saved state; the listener does not.
 */
package com.velnenor.support.cta;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.velnenor.support.R;
import com.velnenor.support.util.FirebaseHelper;

import java.util.Arrays;

/**
 * Dialog showed when one or more permissions are requested.
 */
public class CTARequestDialog extends DialogFragment {

    // The dialog type. When adding more types, make sure to continue the parameters of the switch
    // statement with an exhaustive list of all types.
    private static final String DIALOG_TYPE_KEY = "DIALOG_TYPE_KEY";

    /**
     * Argument keys read back in onCreateDialog; the permissions and reason id arrays are
     * parallel.
     */
    private static final String PERMISSIONS_KEY = "PERMISSIONS_KEY";

    private static final String REASON_IDS_KEY = "REASON_IDS_KEY";

    /**
     * Saved-state key rather than an argument, because the notify flag is set after newInstance;
     * it is written in onSaveInstanceState and read in onCreate.
     */
    private static final String NOTIFY_CTA_KEY = "NOTIFY_CTA_KEY";

    /**
     * Held only in memory, so it is lost when the fragment is recreated.
     */
    private CTA.RequestPermissionsListener mResultListener;

    private boolean mShouldNotifyCTA = false;

    /**
     * Item names from the arguments; setResult uses them to pick which checkboxes to read and in
     * which order to report them.
     */
    private String[] mPermissions;

    /**
     * Each of the other factories ends here; storing the arrays in the arguments lets them survive
     * fragment recreation.
     */
    public static CTARequestDialog newInstance(final DialogType dialogType,
            final String[] permissions,
            final int[] reasonIds) {
        CTARequestDialog f = new CTARequestDialog();
        Bundle args = new Bundle();
        args.putSerializable(DIALOG_TYPE_KEY, dialogType);
        args.putStringArray(PERMISSIONS_KEY, permissions);
        args.putIntArray(REASON_IDS_KEY, reasonIds);
        f.setArguments(args);
        return f;
    }

    /**
     * Convenience method to create a dialog with fewer params.
     */
    public static CTARequestDialog newInstance(final DialogType dialogType,
            final String[] permissions) {

        // Fills every reason id with -1, which setReasons skips, so only the guide text is shown.
        int[] reasonIds = new int[permissions.length];
        Arrays.fill(reasonIds, -1);
        return newInstance(dialogType, permissions, reasonIds);
    }

    /**
     * Convenience method to create a dialog with fewer params.
     */
    public static CTARequestDialog newInstance(String[] permissions, int[] reasonIds) {
        return newInstance(DialogType.PERMISSIONS_REQUEST, permissions, reasonIds);
    }

    /**
     * Convenience method to create a dialog with fewer params.
     */
    public static CTARequestDialog newInstance(String[] permissions, int[] reasonIds,
            boolean persistable) {
        // persistable false picks UNPERSISTABLE_PERMISSIONS_REQUEST, which hides the remember box,
        // so no grant is ever written.
        if (persistable) {
            return newInstance(DialogType.PERMISSIONS_REQUEST, permissions, reasonIds);
        } else {
            return newInstance(DialogType.UNPERSISTABLE_PERMISSIONS_REQUEST, permissions, reasonIds);
        }
    }

    /**
     * Convenience method to create a persistable dialog for a single permission.
     */
    public static CTARequestDialog newInstance(String permission, int reasonId) {
        return newInstance(new String[]{permission}, new int[]{reasonId}, true);
    }

    /**
     * Registers a PermissionsListener to invoke when permissions have been granted or denied.
     *
     * Note that this is only intended for simple use-cases using this Dialog directly. Normally you
     * should use {@code CTA.requestPermissions(..)} to let the
     * {@link com.velnenor.support.cta.CTAActivity} handle the result.
     */
    public void setRequestPermissionsListener(final CTA.RequestPermissionsListener listener) {
        mResultListener = listener;
    }

    /**
     * Informs CTA of the final result. Set to true when using CTA.
     */
    public void setShouldNotifyCTA(final boolean bool) {
        mShouldNotifyCTA = bool;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to false when the key is missing.
            setShouldNotifyCTA(savedInstanceState.getBoolean(NOTIFY_CTA_KEY, false));
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(NOTIFY_CTA_KEY, mShouldNotifyCTA);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog dialog;
        View view = getActivity().getLayoutInflater().inflate(R.layout.disclaimer_dlg_cta, null);
        Bundle bundle = getArguments();
        mPermissions = bundle.getStringArray(PERMISSIONS_KEY);
        int[] reasonIds = bundle.getIntArray(REASON_IDS_KEY);
        DialogType dialogType = (DialogType)bundle.getSerializable(DIALOG_TYPE_KEY);
        // Both known types build the same dialog and differ only in whether answers can be
        // remembered; setCancelable(false) keeps back presses from closing it without an answer.
        switch (dialogType) {
            case UNPERSISTABLE_PERMISSIONS_REQUEST:
                dialog = createRequestPermissionsDialog(view, reasonIds, false);
                setCancelable(false);
                FirebaseHelper.getInstance().logView(getActivity(), "CTA request");
                return dialog;
            case PERMISSIONS_REQUEST:
                dialog = createRequestPermissionsDialog(view, reasonIds, true);
                setCancelable(false);
                FirebaseHelper.getInstance().logView(getActivity(), "CTA request");
                return dialog;
            default:
                // Add new dialog types above this exception to maintain switch exhaustiveness.
                throw new RuntimeException("Unknown CTARequestDialog.DialogType " + dialogType);
        }
    }

    private AlertDialog createRequestPermissionsDialog(View view, int[] reasonIds,
            boolean storePermissionDenials) {
        setReasons(view, reasonIds);
        // With true passed, every shown box starts ticked whatever the stored grants are.
        setPermissionCheckBoxes(view, true);
        CheckBox rememberSelectionCb = null;
        // Only the persistable variant shows the settings hint and the remember box, which starts
        // ticked.
        if (storePermissionDenials) {
            TextView setupMessage = view.findViewById(R.id.deny_access_message2);
            setupMessage.setVisibility(View.VISIBLE);
            setupMessage.setText(R.string.cta_dialog_go_to_settings_to_change_setup_txt);
            rememberSelectionCb = getRememberSelectionCheckbox(view);
        }
        // Copied into an effectively final local so the lambda can capture it; null means answers
        // are never stored.
        CheckBox finalRememberSelectionCb = rememberSelectionCb;
        AlertDialog retDlg =
                commonBuilder(view).setPositiveButton(
                        getResources().getString(R.string.ok),
                        (dialogInterface, i) -> setResult(view,
                                finalRememberSelectionCb != null
                                        && finalRememberSelectionCb.isChecked()))
                        .setCancelable(false)
                        .create();
        // Together with the non-cancelable builder, outside taps cannot dismiss the dialog either.
        retDlg.setCanceledOnTouchOutside(false);
        return retDlg;
    }

    private CheckBox getRememberSelectionCheckbox(final View view) {
        CheckBox rememberSelectionCb = view.findViewById(R.id.cta_remember_selection_checkbox);
        rememberSelectionCb.setChecked(true);
        rememberSelectionCb.setVisibility(View.VISIBLE);
        return rememberSelectionCb;
    }

    private AlertDialog.Builder commonBuilder(final View view) {
        // On Android 12 (S) and above the Material builder is used; both paths set the same title
        // and custom view.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new MaterialAlertDialogBuilder(getContext())
                .setTitle(getResources().getString(R.string.miit_dialog_title))
                .setView(view) :
                new AlertDialog.Builder(getContext())
                        .setTitle(getResources().getString(R.string.miit_dialog_title))
                        .setView(view);
    }

    /**
     * Makes visible only the checkboxes of the requested items; unknown names are skipped here,
     * and setResult answers them with false.
     */
    private void setPermissionCheckBoxes(final View view, final boolean showAllTicked) {
        CTA cta = CTA.getInstance(getContext());
        for (String permission : mPermissions) {
            switch (permission) {
                case "ctaUseWifiAndMobileData":
                    setPermissionCheckBox(view, R.id.cta_wifi_mobile_data_checkbox,
                            showAllTicked
                                    || cta.getGrant("ctaUseWifiAndMobileData"));
                    break;
                case "ctaReadImeiAndXperiaId":
                    setPermissionCheckBox(view, R.id.cta_read_imei_xperia_id_checkbox,
                            showAllTicked
                                    || cta.getGrant("ctaReadImeiAndXperiaId"));
                    break;
                case "ctaRetrieveLocationInfo":
                    setPermissionCheckBox(view, R.id.cta_turn_on_location_services_checkbox,
                            showAllTicked
                                    || cta.getGrant("ctaRetrieveLocationInfo"));
                    break;
                case "TURN_ON_WIFI":
                    setPermissionCheckBox(view, R.id.cta_turn_on_wifi_checkbox, showAllTicked);
                    break;
                case "TURN_ON_BLUETOOTH":
                    setPermissionCheckBox(view, R.id.cta_turn_on_bluetooth, showAllTicked);
                    break;
                case "TURN_ON_NFC":
                    setPermissionCheckBox(view, R.id.cta_turn_on_nfc, showAllTicked);
                    break;
                default:
                    // unknown permission
                    break;
            }
        }
    }

    private void setPermissionCheckBox(View view, int checkboxId, boolean isChecked) {
        CheckBox checkbox = view.findViewById(checkboxId);
        checkbox.setVisibility(View.VISIBLE);
        checkbox.setChecked(isChecked);
    }

    /**
     * Builds results parallel to mPermissions from the checkbox states. When rememberDenials is
     * set, the three consent items are stored through cta.setGrant whether ticked or not, while
     * TURN_ON items are never stored. Example: items {ctaUseWifiAndMobileData, TURN_ON_NFC}, both
     * ticked, remember on, gives results {true, true} and stores only the first.
     */
    private void setResult(final View view, final boolean rememberDenials) {
        final CTAActivity activity = (CTAActivity)getActivity();
        // When the fragment is detached, nothing is reported and no grant is stored.
        if (activity != null) {
            boolean[] results = new boolean[mPermissions.length];
            CTA cta = CTA.getInstance(activity);
            for (int i = 0; i < mPermissions.length; i++) {
                final String permission = mPermissions[i];
                switch (permission) {

                    case "ctaReadImeiAndXperiaId":
                        results[i] = getGrant(view, R.id.cta_read_imei_xperia_id_checkbox);
                        if (rememberDenials) {
                            cta.setGrant("ctaReadImeiAndXperiaId", results[i]);
                        }
                        break;
                    case "ctaUseWifiAndMobileData":
                        results[i] = getGrant(view, R.id.cta_wifi_mobile_data_checkbox);
                        if (rememberDenials) {
                            cta.setGrant("ctaUseWifiAndMobileData", results[i]);
                        }
                        break;
                    case "ctaRetrieveLocationInfo":
                        results[i] = getGrant(view, R.id.cta_turn_on_location_services_checkbox);
                        if (rememberDenials) {
                            cta.setGrant("ctaRetrieveLocationInfo", results[i]);
                        }
                        break;
                    case "TURN_ON_WIFI":
                        results[i] = getGrant(view, R.id.cta_turn_on_wifi_checkbox);
                        break;
                    case "TURN_ON_BLUETOOTH":
                        results[i] = getGrant(view, R.id.cta_turn_on_bluetooth);
                        break;
                    case "TURN_ON_NFC":
                        results[i] = getGrant(view, R.id.cta_turn_on_nfc);
                        break;
                    default:
                        results[i] = false;
                        break;
                }
            }
            // The Activity notification and the listener are independent; both may fire with the
            // same arrays.
            if (mShouldNotifyCTA) {
                activity.onRequestCTAPermissionsResult(mPermissions, results);
            }
            if (mResultListener != null) {
                mResultListener.onResult(mPermissions, results, activity);
            }
        }
    }

    private boolean getGrant(final View view, int checkboxId) {
        final CheckBox checkBox = view.findViewById(checkboxId);
        return checkBox.isChecked();
    }

    /**
     * Starts with a guide text chosen by the number of reasons, then adds one line per reason id
     * other than -1, using the platform line separator. Example: ids {-1} give only the guide
     * text.
     */
    private void setReasons(final View view, final int[] reasonIds) {
        StringBuilder reasonString = new StringBuilder();
        if (reasonIds.length > 1) {
            reasonString.append(getString(R.string.cta_dialog_body_guide_single_txt));
        } else {
            reasonString.append(getString(R.string.cta_dialog_body_guide_txt));
        }

        for (int id : reasonIds) {
            if (id != -1) {
                reasonString.append(System.getProperty("line.separator"));
                reasonString.append(view.getResources().getString(id));
            }
        }
        TextView explText = view.findViewById(R.id.deny_access_message);
        explText.setVisibility(View.VISIBLE);
        explText.setText(reasonString);
    }

    /**
     * What type of dialog to show, and any additional variations.
     */
    public enum DialogType {
        /**
         * A dialog displaying the CTA user consent permissions.
         * The states of the checkboxes is undefined and for the user to decide.
         */
        PERMISSIONS_REQUEST,
        /**
         * A dialog displaying the CTA user consent permissions.
         * The states of the checkboxes is undefined and for the user to decide.
         * In this variation, there's no way for the user to permanently deny permissions.
         */
        UNPERSISTABLE_PERMISSIONS_REQUEST,
    }
}
