/*
 * Lists content links in a card: the constructor inflates the layout and finds the header and the
 * item holder, and initialize adds one clickable row per ContentReference. A row click stores its
 * reference id in the caller's Bundle, navigates the activity to TopicViewFragment and logs a
 * click event.
 */
package com.velnenor.support.views.card;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.cs.indevice.datamodel.card.ContentReference;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.fragment.TopicViewFragment;
import com.velnenor.support.util.ClickDelayHelper;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;

import java.util.List;

/**
 * A card view displaying a list of links.
 */
public class LinksCardView extends FrameLayout {

    /**
     * Shared by every row's click listener, so its click() result gates clicks across the whole
     * card, not per row.
     */
    private final ClickDelayHelper mClickDelayHelper;
    private final View mRelatedListHeader;
    private final LinearLayout mLinearLayout;

    public LinksCardView(Context context) {
        this(context, null);
    }

    public LinksCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.card_view_list, this);
        mClickDelayHelper = new ClickDelayHelper();
        mLinearLayout = findViewById(R.id.card_list_item_holder);
        mRelatedListHeader = findViewById(R.id.card_list_header);
    }

    /**
     * Optionally hide this card's header, and populate the card with links.
     *
     * @param linkedTopicList the links to be shown in this card.
     * @param headerShown     whether or not to show the header of the card.
     * @param args            the arguments to be handled by the snacksize.
     */
    public void initialize(final AbstractNavigateActivity activity, List<ContentReference>
            linkedTopicList, final boolean headerShown, final Bundle args) {
        // The header is only ever hidden here; a later call with headerShown true does not make it
        // visible again.
        if (!headerShown) {
            mRelatedListHeader.setVisibility(GONE);
        }

        // Rows are appended to whatever the holder already contains, so calling initialize twice
        // lists the links twice; an empty list adds no rows but still sets the padding.
        for (final ContentReference link : linkedTopicList) {
            View linkedView = inflate(activity, R.layout.card_view_link_list_item, null);
            TextView linkText = linkedView.findViewById(R.id.tv_text);
            linkText.setText(InDeviceUtils.fromHtml(link.getDisplayName()));
            linkedView.setOnClickListener(view -> {
                if (mClickDelayHelper.click()) {
                    final String topicViewId = link.getReferenceId();
                    // Every row captures the same args Bundle, so each click overwrites the keys
                    // written by an earlier click and changes the caller's Bundle.
                    args.putString("topic_view_id", topicViewId);
                    args.putString("navigate_from_where", "LinksCardView");
                    activity.navigateToFragment(TopicViewFragment.FRAGMENT_ID, args);
                    FirebaseHelper.getInstance().logEvent(
                            "Click",
                            "Snacksize",
                            null,
                            topicViewId);
                }
            });

            mLinearLayout.addView(linkedView);
        }
        // getDimension returns pixels, and Math.round turns a value such as 12.6 into 13 for
        // setPadding.
        mLinearLayout.setPadding(
                0, 0, 0, Math.round(
                        getResources().getDimension(R.dimen.indevice_list_bottom_padding)));
    }
}
