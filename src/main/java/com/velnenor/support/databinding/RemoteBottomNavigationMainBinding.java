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
 * A view binding class for the remote_bottom_navigation_main.xml layout file.
 */
public final class RemoteBottomNavigationMainBinding implements ViewBinding {
    /**
     * The top view of remote_bottom_navigation_main. It is separate from the three action views
     * found below it.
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
     * Called only from bind once every action view has been found, so no field is null.
     */
    private RemoteBottomNavigationMainBinding(@NonNull LinearLayout rootView,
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
    public static RemoteBottomNavigationMainBinding inflate(@NonNull LayoutInflater inflater) {
        // The root view is inflated with no parent, so it has no parent layout params and is not
        // attached.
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
    public static RemoteBottomNavigationMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attach false lets the inflater build layout params without adding the
        // view. Adding is handled below.
        @NonNull final View rootView = inflater.inflate(R.layout.remote_bottom_navigation_main, root, false);
        if (attachToRoot) {
            // A true attachToRoot with a null root throws NullPointerException here.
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
    public static RemoteBottomNavigationMainBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // The same three action ids as in remote_bottom_navigation_contact_us. Lookups stop at the
        // first missing one, and id records it for the message.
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

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new RemoteBottomNavigationMainBinding((LinearLayout) rootView, actionContactUs,
                    actionMain, actionTests);
        }
        // The message shows the resource name, not the numeric id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
