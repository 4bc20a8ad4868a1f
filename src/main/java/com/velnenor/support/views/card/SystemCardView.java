/*
 * Card showing an icon, heading, value, body and status icon, filled from XML attributes at
 * construction and changeable through setters. The constructor inflates the layout and caches the
 * child views before reading attributes, because every setter writes to those cached fields.
 * Clicks on the inner clickable area are forwarded to the listener stored by setOnClickListener.
 */
package com.velnenor.support.views.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.velnenor.support.R;

/**
 * Card showing content related to the system of the device.
 */
public class SystemCardView extends CardView {

    private ImageView mIcon;
    private TextView mValue;
    private TextView mHeading;
    private TextView mBody;
    private ImageView mStatusIcon;
    /**
     * Set only through setOnClickListener; while null, clicks on the clickable area do nothing.
     */
    private OnClickListener mClickListener;

    public SystemCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);

        // Initialize the attributes, by those set in xml
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SystemCardView, 0, 0);
        // The TypedArray is recycled in finally, so it is returned even if initAttr throws.
        try {
            initAttr(a);
        } finally {
            a.recycle();
        }
    }

    /**
     * Stores the listener, which is invoked when the clickable area of the card is clicked.
     *
     * @param l the click handler
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // Does not call super, so the card itself never gets this listener; it is called only from
        // the clickable area's handler.
        this.mClickListener = l;
    }

    public void setIcon(int resId) {
        // A resource id of 0 means none and leaves the current image unchanged, which also covers
        // attributes read with the default 0.
        if (resId != 0) {
            mIcon.setImageResource(resId);
        }
    }

    public void setHeader(String heading) {
        mHeading.setText(heading);
    }

    public void setValue(String value) {
        mValue.setText(value);
    }

    public void setBody(String body) {
        mBody.setText(body);
    }

    public void setStatusIcon(int resId) {
        if (resId != 0) {
            mStatusIcon.setImageResource(resId);
        }
    }

    public void setStatusIconContentDescription(String description) {
        mStatusIcon.setContentDescription(description);
    }

    public void setStatusIconVisibility(int visibility) {
        mStatusIcon.setVisibility(visibility);
    }

    /**
     * Initialize the local fields, needed to set the values to the views.
     *
     * @param context the context used to inflate the layout
     */
    private void initViews(Context context) {
        View root = inflate(context, R.layout.card_view_system, this);
        mIcon = root.findViewById(R.id.system_icon);
        mHeading = root.findViewById(R.id.system_heading);
        mValue = root.findViewById(R.id.system_value);
        mBody = root.findViewById(R.id.system_body);
        mStatusIcon = root.findViewById(R.id.system_status_icon);

        SystemCardView cardView = this;
        // The listener receives the card rather than the inner area, so handlers see a
        // SystemCardView as the clicked view.
        root.findViewById(R.id.clickable_area).setOnClickListener(v -> {
            if (this.mClickListener != null) {
                this.mClickListener.onClick(cardView);
            }
        });
    }

    // Indices refer to the attributes of R.styleable.SystemCardView
    private void initAttr(TypedArray a) {
        // Resource and visibility attributes are guarded by hasValue and string attributes by a
        // null check, so attributes missing from XML leave the layout's own values in place.
        if (a.hasValue(2)) {
            setIcon(a.getResourceId(2, 0));
        }
        String header = a.getString(1);
        if (header != null) {
            setHeader(header);
        }
        String value = a.getString(6);
        if (value != null) {
            setValue(value);
        }
        String body = a.getString(0);
        if (body != null) {
            setBody(body);
        }
        if (a.hasValue(4)) {
            setStatusIcon(a.getResourceId(4, 0));
        }
        String statusIconDescription = a.getString(3);
        if (statusIconDescription != null) {
            setStatusIconContentDescription(statusIconDescription);
        }
        if (a.hasValue(5)) {
            setStatusIconVisibility(a.getInteger(5, View.GONE));
        }
    }
}
