/*
 * Builds a permission alert dialog from arguments stored by newInstance: a description, a dialog
 * type and a request code. The rationale type shows one OK button. The informative type shows a
 * cancel button and a continue button that opens this app's settings page. Every way of closing
 * the dialog reaches onClose, which reports once to a PermissionRequester found as the target
 * fragment or the hosting activity. After a rationale it asks PermissionUtil to request
 * permissions. After an informative dialog it passes a final result of false.
 */
package com.velnenor.support.fragment;

import static androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT;
import static androidx.core.text.HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE;
import static androidx.core.text.HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV;
import static androidx.core.text.HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING;
import static androidx.core.text.HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM;
import static androidx.core.text.HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.velnenor.support.R;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.util.PermissionRequester;
import com.velnenor.support.util.PermissionUtil;
import com.velnenor.support.util.PermissionsRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Creates a permission dialog shown within permission requests, either as a rationale before
 * the request or as an informative dialog leading to the application settings.<br>
 *
 * <p>Any fragments or activities wishing to support this dialog must implement
 * {@link com.velnenor.support.util.PermissionRequester}.
 *
 * @see com.velnenor.support.util.PermissionUtil
 */
public class PermissionDialogFragment extends DialogFragment {

    /**
     * Dialog type values kept in the arguments under sArgType; onCreateDialog and onClose both
     * branch on them.
     */
    public static final int TYPE_RATIONALE = 1;
    public static final int TYPE_INFORMATIVE = 2;

    /**
     * Bundle keys for newInstance arguments; the permission description is stored under "body" and
     * read back into mPermission.
     */
    private static final String sArgPermissionDesc = "body";
    private static final String sArgType = "type";
    private static final String sArgRequestCode = "code";

    /**
     * Filled from the arguments in onCreateDialog, so onClose reports the right type and request
     * code only after the dialog has been created.
     */
    private int mType;
    private int mRequestCode;
    private String mPermission;
    /**
     * Set after the first callback so that a button click followed by the dismissal it causes
     * reports only once.
     */
    private boolean mHaveSentCloseCallback;

    /**
     * Source retention means the IntDef is only checked at build time, so an unlisted value can
     * still arrive at runtime and reach the default branch of the switch.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_RATIONALE, TYPE_INFORMATIVE})
    public @interface DialogType {
    }

    /**
     * Empty public constructor lets the fragment framework recreate the dialog, which then reads
     * its state back from the arguments.
     */
    public PermissionDialogFragment() {
    }

    /**
     * Stores all three values in the arguments Bundle rather than in fields, so they survive
     * recreation of the fragment.
     */
    public static PermissionDialogFragment newInstance(String name, @DialogType int type, int requestCode) {
        Bundle args = new Bundle();
        args.putString(sArgPermissionDesc, name);
        args.putInt(sArgType, type);
        args.putInt(sArgRequestCode, requestCode);
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on every dismissal, including back press or touch outside, so closing without a button
     * still sends the callback.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onClose();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are expected to come from newInstance; a missing type key yields 0, which
        // makes the switch below throw.
        Bundle args = getArguments();
        mPermission = args.getString(sArgPermissionDesc);
        mType = args.getInt(sArgType);
        mRequestCode = args.getInt(sArgRequestCode);
        AlertDialog.Builder builder;
        // The Material builder is used on Android S and later, and the AppCompat builder on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new MaterialAlertDialogBuilder(getActivity());
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        // The builder's themed context is used for inflation so the custom view matches the dialog
        // theme.
        Context builderContext = builder.getContext();
        // Product name substituted into both rationale strings.
        String product = getString(R.string.support_text);

        // Inflated with no parent; the dialog supplies the layout once setView attaches the view.
        View dialogView = LayoutInflater.from(builderContext).inflate(R.layout.dialog_alert, null);
        TextView scrollableBody = dialogView.findViewById(R.id.alert_dialog_scrollable_body);
        String alertDialogBodyTitle = null;
        String alertDialogBody = null;

        switch (mType) {
            case TYPE_RATIONALE:
                alertDialogBodyTitle = getString(R.string.runtimepermission_strings_somc_dialog1_title_txt, product);
                alertDialogBody = getString(R.string.runtimepermission_strings_somc_dialog1_body1_txt, product);
                // The OK button calls onClose, which then issues the actual permission request for
                // mRequestCode.
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> onClose());
                scrollableBody.setVisibility(View.GONE);

                FirebaseHelper.getInstance().logView(getActivity(), "Support Permission Dialog, rationale");
                break;
            case TYPE_INFORMATIVE:
                String positiveText;
                String negativeText;
                // MLC variant of the runtime permission dialog
                if (mRequestCode == 118 && CTA.getInstance(requireActivity()).shouldShowCTADialog()) {
                    alertDialogBodyTitle = getString(R.string.runtime_permission_mlc_title_txt);
                    alertDialogBody = getString(R.string.runtime_permission_mlc_body1_txt);
                    positiveText = getString(R.string.runtime_permission_mlc_continue_btn_txt);
                    negativeText = getString(R.string.baidu_cancel_button);
                    scrollableBody.setVisibility(View.GONE);
                }
                else {
                    // The permission description is inserted into both the title and the
                    // description format strings.
                    alertDialogBodyTitle = String.format(getString(R.string.test_permission_request_title), mPermission);
                    alertDialogBody = String.format(getString(R.string.test_permission_request_description), mPermission);
                    positiveText = getString(R.string.runtimepermission_strings_somc_dialog2_continue_btn_txt);
                    negativeText = getString(android.R.string.cancel);
                    scrollableBody.setVisibility(View.GONE);
                }

                // Cancel only reports the final result of false, without opening settings.
                builder.setNegativeButton(negativeText, (dialog, which) -> onClose());
                builder.setPositiveButton(positiveText,
                        (dialog, which) -> {
                            // onClose runs first, while the fragment is still added, so the
                            // requester gets its result before settings is launched.
                            onClose();
                            // Targets this app's own package, so settings opens this app's details
                            // page.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
                            InDeviceUtils.launchIntent(getActivity(), intent);
                        });
                FirebaseHelper.getInstance().logView(getActivity(), "Support Permission dialog, informative");
                break;
            default:
                // Reached for any type other than the two constants, for example 0 when the
                // arguments lack the type key.
                throw new IllegalArgumentException("Type must be TYPE_RATIONALE or TYPE_INFORMATIVE");
        }

        TextView body1 = dialogView.findViewById(R.id.alert_dialog_body1);
        // With these flags, block elements such as paragraphs, list items and headings are
        // separated by a single line break.
        int spanFlags = FROM_HTML_MODE_COMPACT | FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                | FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | FROM_HTML_SEPARATOR_LINE_BREAK_DIV | FROM_HTML_SEPARATOR_LINE_BREAK_HEADING;

        // body1 carries the title text chosen above, and body2 carries the body text.
        body1.setText(HtmlCompat.fromHtml(alertDialogBodyTitle, spanFlags));

        TextView body2 = dialogView.findViewById(R.id.alert_dialog_body2);

        body2.setText(HtmlCompat.fromHtml(alertDialogBody, spanFlags));

        builder.setView(dialogView);

        return builder.create();
    }

    private void onClose() {
        // Does nothing when the fragment is detached. The flag is set even when no requester is
        // found, so a later dismissal will not retry.
        if (isAdded() && !mHaveSentCloseCallback) {
            PermissionRequester pr = null;
            // A target fragment takes priority over the hosting activity when both implement
            // PermissionRequester.
            if (getTargetFragment() instanceof PermissionRequester) {
                pr = (PermissionRequester) getTargetFragment();
            } else if (getActivity() instanceof PermissionRequester) {
                pr = (PermissionRequester) getActivity();
            }
            if (pr != null) {
                if (mType == TYPE_RATIONALE) {
                    PermissionUtil.requestPermissionsPostRationale(mRequestCode, pr);
                } else if (mType == TYPE_INFORMATIVE) {
                    // Looks up the stored request for this code and reports it with false.
                    pr.onRequestPermissionsFinalResult(PermissionsRequest.getRequest(mRequestCode), false);
                }
            }
            mHaveSentCloseCallback = true;
        }
    }

}
