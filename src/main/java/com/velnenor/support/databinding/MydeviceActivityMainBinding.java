package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velnenor.support.R;

/**
 * A view binding class for the mydevice_activity_main.xml layout file.
 */
public final class MydeviceActivityMainBinding implements ViewBinding {
    /**
     * The top view of the inflated layout. getRoot returns it, and it is the same object as
     * mainRootContent.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final RelativeLayout mainRootContent;

    @NonNull
    public final CoordinatorLayout mainroot;

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
     * null.
     */
    private MydeviceActivityMainBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull BottomNavigationView bottomNav,
            @NonNull FrameLayout container, @NonNull RelativeLayout layoutContainer,
            @NonNull RelativeLayout mainRootContent, @NonNull CoordinatorLayout mainroot,
            @NonNull CoordinatorLayout root, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bottomNav = bottomNav;
        this.container = container;
        this.layoutContainer = layoutContainer;
        this.mainRootContent = mainRootContent;
        this.mainroot = mainroot;
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The entry point of the viewbinding feature.
     * @param inflater The layout inflater.
     * @return The corresponding binding object.
     */
    @NonNull
    public static MydeviceActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root view gets no layout params from a parent
        // and stays detached.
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
    public static MydeviceActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root while attach is false still lets the inflater build layout params for the
        // root view from that parent. The view is added separately below.
        @NonNull final View rootView = inflater.inflate(R.layout.mydevice_activity_main, root, false);
        if (attachToRoot) {
            // When attachToRoot is true, root must be non-null or this call throws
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
    public static MydeviceActivityMainBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // A break leaves id holding the lookup that failed. Lookups run in the order shown, so
        // only the first missing view is reported.
        missingId: {
            id = R.id.appbar;
            final AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.bottom_nav;
            final BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, R.id.bottom_nav);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.container;
            final FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.layout_container;
            final RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, R.id.layout_container);
            if (layoutContainer == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so the root itself is bound by
            // casting. This cast runs before the mainroot lookup, so a root that is not a
            // RelativeLayout throws ClassCastException even when later views are also missing.
            final RelativeLayout mainRootContent = (RelativeLayout) rootView;

            id = R.id.mainroot;
            final CoordinatorLayout mainroot = ViewBindings.findChildViewById(rootView, R.id.mainroot);
            if (mainroot == null) {
                break missingId;
            }

            id = R.id.root;
            final CoordinatorLayout root = ViewBindings.findChildViewById(rootView, R.id.root);
            if (root == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The same rootView object fills both the rootView and mainRootContent fields.
            return new MydeviceActivityMainBinding((RelativeLayout) rootView, appbar, bottomNav,
                    container, layoutContainer, mainRootContent, mainroot, root, toolbar);
        }
        // getResourceName returns the package:type/entry form, so the message shows the id's name
        // rather than its number.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
