package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

/**
 * A view binding class for the notification_expanded.xml layout file.
 */
public final class NotificationExpandedBinding implements ViewBinding {
    /**
     * The top view of notification_expanded. getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageviewExpanded;

    @NonNull
    public final TextView textviewExpandedBody;

    @NonNull
    public final TextView textviewExpandedTitle;

    /**
     * Only bind constructs this, after every lookup has returned a view, so each field is
     * non-null.
     */
    private NotificationExpandedBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageviewExpanded, @NonNull TextView textviewExpandedBody,
            @NonNull TextView textviewExpandedTitle) {
        this.rootView = rootView;
        this.imageviewExpanded = imageviewExpanded;
        this.textviewExpandedBody = textviewExpandedBody;
        this.textviewExpandedTitle = textviewExpandedTitle;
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
    public static NotificationExpandedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view is built without parent layout params and stays
        // unattached.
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
    public static NotificationExpandedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root is passed only so the inflater can create fitting layout params. Attaching is left
        // to the branch below.
        @NonNull final View rootView = inflater.inflate(R.layout.notification_expanded, root, false);
        if (attachToRoot) {
            // attachToRoot set to true requires a non-null root; otherwise addView is called on
            // null.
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
    public static NotificationExpandedBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Lookups stop at the first missing view. id then names that view for the exception after
        // the block.
        missingId: {
            id = R.id.imageview_expanded;
            final ImageView imageviewExpanded = ViewBindings.findChildViewById(rootView, R.id.imageview_expanded);
            if (imageviewExpanded == null) {
                break missingId;
            }

            id = R.id.textview_expanded_body;
            final TextView textviewExpandedBody = ViewBindings.findChildViewById(rootView, R.id.textview_expanded_body);
            if (textviewExpandedBody == null) {
                break missingId;
            }

            id = R.id.textview_expanded_title;
            final TextView textviewExpandedTitle = ViewBindings.findChildViewById(rootView, R.id.textview_expanded_title);
            if (textviewExpandedTitle == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; any other root type fails this cast with
            // ClassCastException.
            return new NotificationExpandedBinding((LinearLayout) rootView, imageviewExpanded,
                    textviewExpandedBody, textviewExpandedTitle);
        }
        // The exception text carries the resource name, not the numeric id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
