package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

/**
 * A view binding class for the registration_carousal_dialog.xml layout file.
 */
public final class RegistrationCarousalDialogBinding implements ViewBinding {
    /**
     * The top view of registration_carousal_dialog. getRoot returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnOk;

    @NonNull
    public final AppCompatTextView lblCarousalDialogDescription;

    @NonNull
    public final LinearLayout linearButtonLayout;

    /**
     * Reached only from bind after all four lookups succeed, so no field is null.
     */
    private RegistrationCarousalDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
            @NonNull AppCompatTextView lblCarousalDialogDescription,
            @NonNull LinearLayout linearButtonLayout) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.lblCarousalDialogDescription = lblCarousalDialogDescription;
        this.linearButtonLayout = linearButtonLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The entry point of the viewbinding feature.
     * @param inflater The layout inflater.
     * @return The corresponding binding object.
     */
    @NonNull
    public static RegistrationCarousalDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root view has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * A binding methods that is called in the traditional way(inflating and binding the layout in
     * one go).
     * @param inflater The layout inflater.
     * @param root The layout parent.
     * @param attachToRoot Whether or not to attach the layout to the parent.
     * @return The corresponding binding object.
     */
    @NonNull
    public static RegistrationCarousalDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root while attach is false lets the inflater derive layout params from that
        // parent without adding the view.
        @NonNull final View rootView = inflater.inflate(R.layout.registration_carousal_dialog, root, false);
        if (attachToRoot) {
            // attachToRoot set to true requires a non-null root; a null root throws
            // NullPointerException here.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * A binding method that should be used if the layout is manually inflated and only needs to
     * bind the views in it.
     * @param rootView The already available inflated layout.
     * @return The corresponding binding object.
     */
    @NonNull
    public static RegistrationCarousalDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Any break leaves id pointing at the first view that was not found. The buttons are
        // checked before the description and the button row.
        missingId: {
            id = R.id.btnCancel;
            // A view under btnCancel that is not an AppCompatButton fails this assignment with
            // ClassCastException rather than being reported as missing.
            final AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            final AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, R.id.btnOk);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.lblCarousalDialogDescription;
            final AppCompatTextView lblCarousalDialogDescription = ViewBindings.findChildViewById(rootView, R.id.lblCarousalDialogDescription);
            if (lblCarousalDialogDescription == null) {
                break missingId;
            }

            id = R.id.linearButtonLayout;
            final LinearLayout linearButtonLayout = ViewBindings.findChildViewById(rootView, R.id.linearButtonLayout);
            if (linearButtonLayout == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new RegistrationCarousalDialogBinding((ConstraintLayout) rootView, btnCancel,
                    btnOk, lblCarousalDialogDescription, linearButtonLayout);
        }
        // The exception message names the missing view in package:id/name form.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
