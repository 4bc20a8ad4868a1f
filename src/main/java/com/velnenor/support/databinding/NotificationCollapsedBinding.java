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
 * A view binding class for the notification_collapsed.xml layout file.
 */
public final class NotificationCollapsedBinding implements ViewBinding {
    /**
     * The top view of notification_collapsed. getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageviewCollapsed;

    @NonNull
    public final TextView textviewCollapsedBody;

    @NonNull
    public final TextView textviewCollapsedTitle;

    /**
     * Reached only from bind after all three lookups succeed, so none of these fields is null.
     */
    private NotificationCollapsedBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageviewCollapsed, @NonNull TextView textviewCollapsedBody,
            @NonNull TextView textviewCollapsedTitle) {
        this.rootView = rootView;
        this.imageviewCollapsed = imageviewCollapsed;
        this.textviewCollapsedBody = textviewCollapsedBody;
        this.textviewCollapsedTitle = textviewCollapsedTitle;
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
    public static NotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
        // The root view is inflated with no parent, so it has no parent layout params and is not
        // attached anywhere.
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
    public static NotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Giving root with attach false lets the inflater size the root view for that parent
        // without adding it. The view is added below only when attachToRoot asks for it.
        @NonNull final View rootView = inflater.inflate(R.layout.notification_collapsed, root, false);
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
    public static NotificationCollapsedBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Each break exits with id still set to the view that was not found. The image is checked
        // first, then the body, then the title.
        missingId: {
            id = R.id.imageview_collapsed;
            final ImageView imageviewCollapsed = ViewBindings.findChildViewById(rootView, R.id.imageview_collapsed);
            if (imageviewCollapsed == null) {
                break missingId;
            }

            id = R.id.textview_collapsed_body;
            final TextView textviewCollapsedBody = ViewBindings.findChildViewById(rootView, R.id.textview_collapsed_body);
            if (textviewCollapsedBody == null) {
                break missingId;
            }

            id = R.id.textview_collapsed_title;
            final TextView textviewCollapsedTitle = ViewBindings.findChildViewById(rootView, R.id.textview_collapsed_title);
            if (textviewCollapsedTitle == null) {
                break missingId;
            }

            // If rootView is not a LinearLayout, this cast throws ClassCastException.
            return new NotificationCollapsedBinding((LinearLayout) rootView, imageviewCollapsed,
                    textviewCollapsedBody, textviewCollapsedTitle);
        }
        // The message ends with the missing id in package:id/name form.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
