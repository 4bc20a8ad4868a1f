/*
 * Shows an info dialog whose title and body depend on whether the device is a tablet. It offers a
 * cancel button and a button that opens a QR dialog. The id from the arguments is passed through
 * to a new QRDialogFragment. The view binding is created in onCreateDialog, used by the text and
 * click setup, and cleared in onDestroyView.
 */
package com.velnenor.support.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.velnenor.support.R;
import com.velnenor.support.databinding.ListItemQrDialogBinding;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;

/**
 * Builds Qr Info Dialog
 */
public class QrInfoDialogFragment extends DialogFragment {

    private static final String KEY_ID = "id";

    /**
     * Starts empty and is filled by setTextOnItems before the builder reads it as the title.
     */
    private String mTitle = "";

    private ListItemQrDialogBinding binding;

    public static QrInfoDialogFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(KEY_ID, id);
        QrInfoDialogFragment fragment = new QrInfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new MaterialAlertDialogBuilder(getActivity());
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        Context builderContext = builder.getContext();

        // The binding must exist before setTextOnItems and setClickListener, which both use its
        // views.
        binding = ListItemQrDialogBinding.inflate(LayoutInflater.from(getContext()));

        // Must run before setTitle because it is what assigns mTitle.
        setTextOnItems(InDeviceUtils.isTablet(builderContext));
        // The id is captured by the open-QR click lambda and handed on to the next dialog.
        setClickListener(getArguments().getString(KEY_ID));

        builder.setTitle(mTitle);
        builder.setView(binding.getRoot());

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the binding releases the view references once the view is destroyed.
        if (binding != null) {
            binding = null;
        }
    }

    private void setClickListener(String id) {
        // Skips listener setup if the binding is not available.
        if (binding == null) {
            return;
        }

        binding.cancelAction.setOnClickListener(view -> {
            if (isAdded()) {
                dismiss();
            }
        });

        binding.openQrDialogButton.setOnClickListener(view -> {
            Log.e("QR_DIALOG", "Working :: " + isAdded());

            // dismiss and getParentFragmentManager need an attached fragment, so a click after
            // detachment does nothing.
            if (!isAdded()) {
                return;
            }

            dismiss();
            // This dialog closes first, then the QR dialog opens through the same parent manager
            // with no tag.
            QRDialogFragment.newInstance(id).show(getParentFragmentManager(),
                    null);
            FirebaseHelper.getInstance().logEvent("Click", "View as QR code");
        });
    }

    private void setTextOnItems(boolean isTablet) {
        // Tablets get the ID strings and other devices the IMEI strings.
        if (isTablet) {
            mTitle = getString(R.string.device_info_idid);
            binding.body.setText(getString(R.string.idid_dialog_body));
        } else {
            mTitle = getString(R.string.device_info_imei);
            binding.body.setText(getString(R.string.imei_dialog_body));
        }
    }
}
