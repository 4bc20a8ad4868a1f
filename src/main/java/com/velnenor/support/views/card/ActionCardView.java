/*
 * Inflates a card with a header image, title and body into this RelativeLayout, then fills those
 * views for a given DeviceCard. Both constructors end in setContentView(), which inflates the
 * layout and stores the three child views in public fields, so initialize() can use them on any
 * instance. initialize() picks text and image by card: online help hides the image and sets title
 * and body, and diagnostics sets image, title and body and makes the card visible. Contact support
 * and try-this-first change nothing, and any other card hides all three child views.
 */
package com.velnenor.support.views.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.support.R;

/**
 * ActionCardView class provide single action card view
 */
public class ActionCardView extends RelativeLayout {

    public ImageView mImageView;
    public TextView mTitleView;
    public TextView mBodyView;


    public ActionCardView(Context context) {
        this(context, null);
    }

    public ActionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs during construction, so the three view fields are set before initialize() can be
        // called.
        setContentView();
    }

    protected void setContentView() {
        inflate(getContext(), R.layout.card_view_action, this);
        mImageView = findViewById(R.id.header_image);
        mTitleView = findViewById(R.id.card_header);
        mBodyView = findViewById(R.id.card_body);
    }

    /**
     * Initializes the view with card object data
     * @param deviceCard DeviceCard card
     */
    public void initialize(final DeviceCard deviceCard) {

        switch (deviceCard) {
            case LAUNCH_ONLINE_HELP:
                mImageView.setVisibility(GONE);
                mTitleView.setText(R.string.launch_online_support_title);
                mBodyView.setText(R.string.launch_online_support_body);
                break;
            case LAUNCH_CONTACT_SUPPORT:
            // Both cases fall through to a bare break, so the views keep whatever the layout or an
            // earlier initialize() gave them.
            case LAUNCH_TRY_THIS_FIRST:
                break;
            case LAUNCH_DIAGNOSTICS:
                mImageView.setImageResource(R.drawable.diagnostics);
                mTitleView.setText(R.string.diagnostics);
                mBodyView.setText(R.string.launch_diagnostics_body);
                // Only this case sets the card itself to VISIBLE; the other cases never change the
                // card's own visibility.
                setVisibility(View.VISIBLE);
                break;
            // Hides the three child views but leaves the card's own visibility as it was.
            default:
                mTitleView.setVisibility(View.GONE);
                mImageView.setVisibility(View.GONE);
                mBodyView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void invalidate() {
        // Keeps the header image drawable set by initialize().
        super.invalidate();
    }
}
