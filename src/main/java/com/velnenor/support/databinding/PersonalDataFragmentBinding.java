/*
 * Turns the personal data fragment layout into one object with a typed, non-null field for each
 * view. Inflate builds the view tree and hands it to bind, which looks up every required child by
 * id in a fixed order. If any lookup fails, bind throws a NullPointerException naming the first
 * missing id, and nothing is built. The root is a NestedScrollView, and it is stored twice: as
 * rootView and as scrollview1.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.card.OfflineCardView;

/**
 * A view binding class for the personal_data_fragment.xml layout file.
 */
public final class PersonalDataFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the same object as scrollview1 because bind passes the one root
     * view into both parameters.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout constraintPushNotification;

    @NonNull
    public final ConstraintLayout constraintUI;

    @NonNull
    public final Guideline guideEnd;

    @NonNull
    public final Guideline guideStart;

    @NonNull
    public final Guideline guideTop;

    @NonNull
    public final TextView lblDataUploadMoreInfo;

    @NonNull
    public final AppCompatTextView lblDataUploadTitle;

    @NonNull
    public final TextView lblNotificationUploadMoreInfo;

    @NonNull
    public final AppCompatTextView lblNotificationUploadTitle;

    /**
     * This is the app's own card view type; bind only checks that a view with this id exists and
     * can be assigned to the type.
     */
    @NonNull
    public final OfflineCardView offlineCard;

    /**
     * Not found by id: bind fills it by casting the root itself, so it is always the same instance
     * as rootView.
     */
    @NonNull
    public final NestedScrollView scrollview1;

    @NonNull
    public final SwitchCompat switchDataUpload;

    @NonNull
    public final SwitchCompat switchNotificationStatus;

    /**
     * Private, so bind is the only way in, and every field is non-null once an instance exists.
     */
    private PersonalDataFragmentBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout constraintPushNotification,
            @NonNull ConstraintLayout constraintUI, @NonNull Guideline guideEnd,
            @NonNull Guideline guideStart, @NonNull Guideline guideTop,
            @NonNull TextView lblDataUploadMoreInfo,
            @NonNull AppCompatTextView lblDataUploadTitle,
            @NonNull TextView lblNotificationUploadMoreInfo,
            @NonNull AppCompatTextView lblNotificationUploadTitle,
            @NonNull OfflineCardView offlineCard, @NonNull NestedScrollView scrollview1,
            @NonNull SwitchCompat switchDataUpload, @NonNull SwitchCompat switchNotificationStatus) {
        this.rootView = rootView;
        this.constraintPushNotification = constraintPushNotification;
        this.constraintUI = constraintUI;
        this.guideEnd = guideEnd;
        this.guideStart = guideStart;
        this.guideTop = guideTop;
        this.lblDataUploadMoreInfo = lblDataUploadMoreInfo;
        this.lblDataUploadTitle = lblDataUploadTitle;
        this.lblNotificationUploadMoreInfo = lblNotificationUploadMoreInfo;
        this.lblNotificationUploadTitle = lblNotificationUploadTitle;
        this.offlineCard = offlineCard;
        this.scrollview1 = scrollview1;
        this.switchDataUpload = switchDataUpload;
        this.switchNotificationStatus = switchNotificationStatus;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * The entry point of the viewbinding feature.
     * @param inflater The layout inflater.
     * @return The corresponding binding object.
     */
    @NonNull
    public static PersonalDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root has no parent, and any layout
        // params that depend on a parent are not resolved until the caller adds it somewhere.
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
    public static PersonalDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attach set to false even when the caller wants attaching, so the inflater
        // returns the layout root itself and not the parent. The parent is still passed so its
        // layout params apply to the root.
        @NonNull final View rootView = inflater.inflate(R.layout.personal_data_fragment, root, false);
        // Attaching needs a parent: with attachToRoot true and root null, the addView call throws
        // a NullPointerException before bind runs.
        if (attachToRoot) {
            root.addView(rootView);
        }
        // Both inflate paths end here, so a layout missing any required view fails at inflation
        // time, not later when a field is used.
        return bind(rootView);
    }

    /**
     * A binding method that should be used if the layout is manually inflated and only needs to
     * bind the views in it.
     * @param rootView The already available inflated layout.
     * @return The corresponding binding object.
     */
    @NonNull
    public static PersonalDataFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Labeled block: a failed lookup breaks out past the return to the throw below, with id
        // still holding the id that failed.
        missingId: {
            // Lookups run in this order, and the first missing view decides the message: if
            // guideEnd and offline_card are both absent, the message names guideEnd, because the
            // later lookup never runs.
            id = R.id.constraintPushNotification;
            // Assigning the generic result to a declared type checks it, so a view with the right
            // id but the wrong class throws ClassCastException instead of the missing-view error.
            final ConstraintLayout constraintPushNotification = ViewBindings.findChildViewById(rootView, R.id.constraintPushNotification);
            if (constraintPushNotification == null) {
                break missingId;
            }

            id = R.id.constraintUI;
            final ConstraintLayout constraintUI = ViewBindings.findChildViewById(rootView, R.id.constraintUI);
            if (constraintUI == null) {
                break missingId;
            }

            id = R.id.guideEnd;
            final Guideline guideEnd = ViewBindings.findChildViewById(rootView, R.id.guideEnd);
            if (guideEnd == null) {
                break missingId;
            }

            id = R.id.guideStart;
            final Guideline guideStart = ViewBindings.findChildViewById(rootView, R.id.guideStart);
            if (guideStart == null) {
                break missingId;
            }

            id = R.id.guideTop;
            final Guideline guideTop = ViewBindings.findChildViewById(rootView, R.id.guideTop);
            if (guideTop == null) {
                break missingId;
            }

            id = R.id.lblDataUploadMoreInfo;
            final TextView lblDataUploadMoreInfo = ViewBindings.findChildViewById(rootView, R.id.lblDataUploadMoreInfo);
            if (lblDataUploadMoreInfo == null) {
                break missingId;
            }

            id = R.id.lblDataUploadTitle;
            final AppCompatTextView lblDataUploadTitle = ViewBindings.findChildViewById(rootView, R.id.lblDataUploadTitle);
            if (lblDataUploadTitle == null) {
                break missingId;
            }

            id = R.id.lblNotificationUploadMoreInfo;
            final TextView lblNotificationUploadMoreInfo = ViewBindings.findChildViewById(rootView, R.id.lblNotificationUploadMoreInfo);
            if (lblNotificationUploadMoreInfo == null) {
                break missingId;
            }

            id = R.id.lblNotificationUploadTitle;
            final AppCompatTextView lblNotificationUploadTitle = ViewBindings.findChildViewById(rootView, R.id.lblNotificationUploadTitle);
            if (lblNotificationUploadTitle == null) {
                break missingId;
            }

            id = R.id.offline_card;
            final OfflineCardView offlineCard = ViewBindings.findChildViewById(rootView, R.id.offline_card);
            if (offlineCard == null) {
                break missingId;
            }

            // Cast, not looked up: if the inflated root is not a NestedScrollView this throws
            // ClassCastException, even when every child id is present.
            final NestedScrollView scrollview1 = (NestedScrollView) rootView;

            id = R.id.switchDataUpload;
            final SwitchCompat switchDataUpload = ViewBindings.findChildViewById(rootView, R.id.switchDataUpload);
            if (switchDataUpload == null) {
                break missingId;
            }

            id = R.id.switchNotificationStatus;
            final SwitchCompat switchNotificationStatus = ViewBindings.findChildViewById(rootView, R.id.switchNotificationStatus);
            if (switchNotificationStatus == null) {
                break missingId;
            }

            // The same root is passed again as rootView, so getRoot and scrollview1 refer to one
            // view.
            return new PersonalDataFragmentBinding((NestedScrollView) rootView,
                    constraintPushNotification, constraintUI, guideEnd, guideStart, guideTop,
                    lblDataUploadMoreInfo, lblDataUploadTitle, lblNotificationUploadMoreInfo,
                    lblNotificationUploadTitle, offlineCard, scrollview1, switchDataUpload,
                    switchNotificationStatus);
        }
        // Reached only through a break, so id is the failed lookup; getResourceName gives the full
        // package, type and entry form, such as a name ending in id/guideEnd.
        final String missingId = rootView.getResources().getResourceName(id);
        // The message appends that name to a fixed prefix, so the error shows the resource name,
        // not its number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
