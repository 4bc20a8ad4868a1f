package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

/**
 * A view binding class for the recycler_view.xml layout file.
 */
public final class RecyclerViewBinding implements ViewBinding {
    /**
     * The top view of recycler_view. It is a different LinearLayout from content, which is a child
     * found by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cardSubHeader;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only bind calls this, after all three views have been found, so every field is non-null.
     */
    private RecyclerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cardSubHeader,
            @NonNull LinearLayout content,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.cardSubHeader = cardSubHeader;
        this.content = content;
        this.recyclerView = recyclerView;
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
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view has no parent layout params and stays detached.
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
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout params here. The view is attached below, and only on request.
        @NonNull final View rootView = inflater.inflate(R.layout.recycler_view, root, false);
        if (attachToRoot) {
            // A true attachToRoot with a null root throws NullPointerException.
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
    public static RecyclerViewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id set to that view's id. card_sub_header is checked
        // first, then content, then recycler_view.
        missingId: {
            id = R.id.card_sub_header;
            final TextView cardSubHeader = ViewBindings.findChildViewById(rootView, R.id.card_sub_header);
            if (cardSubHeader == null) {
                break missingId;
            }

            id = R.id.content;
            // findChildViewById does not match rootView itself, so content must be a descendant
            // even though the root is also a LinearLayout.
            final LinearLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
            if (content == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            // If rootView is not a LinearLayout, this cast throws ClassCastException.
            return new RecyclerViewBinding((LinearLayout) rootView, cardSubHeader, content,
                    recyclerView);
        }
        // The missing id is reported by its resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
