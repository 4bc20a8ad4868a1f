/*
 * Compound view showing a title, a progress bar and a usage text, filled from XML attributes or
 * through the setters. Progress is also kept in a field so it can be saved into a Bundle alongside
 * the superclass state and put back on the bar after the view is recreated.
 */
package com.velnenor.support.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnenor.support.R;

public class UsageView extends RelativeLayout {
    private ProgressBar mProgressBar;
    private TextView mTitleTextView;
    private TextView mUsageTextView;
    private static final String KEY_PROGRESS = "progress";
    private static final String KEY_PARCELABLE = "parcelable";
    private static final int DEFAULT_PROGRESS = 0;

    private int mProgress;

    public UsageView(Context context) {
        super(context);
        initViews(context);
    }

    public UsageView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Both attribute constructors funnel into the four-argument one, which inflates the views
        // and then reads the styled attributes.
        this(context, attrs, defStyleAttr, 0);
    }

    public UsageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public UsageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        TypedArray attributes = context.obtainStyledAttributes(
                attrs, R.styleable.UsageView, defStyleAttr, defStyleAttr);
        // The finally block recycles the TypedArray even if applying an attribute throws.
        try {
            initAttr(attributes);
        } finally {
            attributes.recycle();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PROGRESS, mProgress);
        // The superclass state is nested under its own key so restore can unwrap it before handing
        // it back.
        bundle.putParcelable(KEY_PARCELABLE, super.onSaveInstanceState());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle b = (Bundle) state;
            // The saved value is used only while progress is still 0, so progress already set, for
            // example 40 from XML, is kept over a saved 70.
            if (mProgress == DEFAULT_PROGRESS) {
                mProgress = b.getInt(KEY_PROGRESS);
            }
            // Posting defers the update until this restore pass, including the bar's own state
            // restore, has finished, so the bar ends up showing mProgress.
            mProgressBar.post(() -> setProgress(mProgress));
            // The superclass must receive its own saved state; View rejects a Bundle, which is not
            // an AbsSavedState, with an exception.
            state = b.getParcelable(KEY_PARCELABLE);
        }
        super.onRestoreInstanceState(state);
    }

    /*
     * Inflate the layout and find the title, progress and usage views.
     */
    private void initViews(Context context) {
        // Inflating into this view as root returns this view, so both lookup styles below search
        // the same tree.
        View view = View.inflate(context, R.layout.data_usage_view, this);
        mTitleTextView = (TextView) view.findViewById(R.id.title_text);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mUsageTextView = (TextView) view.findViewById(R.id.usage_text);
    }

    private void initAttr(TypedArray attributes) {
        // Indices are positions in the UsageView styleable array; absent or null values leave
        // progress, title and usage as inflated.
        if (attributes.hasValue(0)) {
            setProgress(attributes.getInteger(0, 0));
        }
        String title = attributes.getString(1);
        if (title != null) {
            setTitle(title);
        }
        String usage = attributes.getString(2);
        if (usage != null) {
            setUsage(usage);
        }
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public void setProgress(int progress) {
        // The field is updated together with the bar so onSaveInstanceState saves the value
        // currently shown.
        mProgress = progress;
        mProgressBar.setProgress(progress);
    }

    public void setUsage(String usage) {
        mUsageTextView.setText(usage);
    }
}
