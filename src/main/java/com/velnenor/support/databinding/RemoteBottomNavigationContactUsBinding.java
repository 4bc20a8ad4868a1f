package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

/**
 * A view binding class for the remote_bottom_navigation_contact_us.xml layout file.
 */
public final class RemoteBottomNavigationContactUsBinding implements ViewBinding {
    /**
     * The top view of remote_bottom_navigation_contact_us. It is separate from the three action
     * views found below it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout actionContactUs;

    @NonNull
    public final LinearLayout actionMain;

    @NonNull
    public final LinearLayout actionTests;

    /**
     * Only bind calls this, after all three action views have been found, so each field is
     * non-null.
     */
    private RemoteBottomNavigationContactUsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout actionContactUs, @NonNull LinearLayout actionMain,
            @NonNull LinearLayout actionTests) {
        this.rootView = rootView;
        this.actionContactUs = actionContactUs;
        this.actionMain = actionMain;
        this.actionTests = actionTests;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The entry point of the viewbinding feature.
     * @param inflater The layout inflater.
     * @return The corresponding binding object.
     */
    @NonNull
    public static RemoteBottomNavigationContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view has no parent layout params and stays unattached.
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
    public static RemoteBottomNavigationContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies only layout params for the root view. Adding it to root happens below when
        // requested.
        @NonNull final View rootView = inflater.inflate(R.layout.remote_bottom_navigation_contact_us, root, false);
        if (attachToRoot) {
            // When attachToRoot is true, root must be non-null or this throws
            // NullPointerException.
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
    public static RemoteBottomNavigationContactUsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // This layout uses the same three action ids as remote_bottom_navigation_main. Each must
        // be a LinearLayout below the root, and the first missing one is reported.
        missingId: {
            id = R.id.action_contact_us;
            final LinearLayout actionContactUs = ViewBindings.findChildViewById(rootView, R.id.action_contact_us);
            if (actionContactUs == null) {
                break missingId;
            }

            id = R.id.action_main;
            final LinearLayout actionMain = ViewBindings.findChildViewById(rootView, R.id.action_main);
            if (actionMain == null) {
                break missingId;
            }

            id = R.id.action_tests;
            final LinearLayout actionTests = ViewBindings.findChildViewById(rootView, R.id.action_tests);
            if (actionTests == null) {
                break missingId;
            }

            // If rootView is not a LinearLayout, this cast throws ClassCastException.
            return new RemoteBottomNavigationContactUsBinding((LinearLayout) rootView,
                    actionContactUs, actionMain, actionTests);
        }
        // The missing id is reported by its resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
