/*
 * A LinearLayout that can stop its children from getting a click. On each finger lift it asks a
 * ClickDelayHelper built with CLICK_DELAY, and it takes over the gesture when click() returns
 * false.
 */
package com.velnenor.support.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.velnenor.support.util.ClickDelayHelper;

public class ClickDelayLinearLayout extends LinearLayout {
    private static final long CLICK_DELAY = 300L;
    private final ClickDelayHelper mClickDelayHelper = new ClickDelayHelper(CLICK_DELAY);

    public ClickDelayLinearLayout(Context context) {
        this(context, null);
    }

    public ClickDelayLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickDelayLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ClickDelayLinearLayout(Context context,
                           AttributeSet attrs,
                           int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true on ACTION_UP makes this layout intercept the gesture. The touched child
        // then gets ACTION_CANCEL instead of the up event, so its click does not fire. Down and
        // move events always pass through.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !mClickDelayHelper.click()) {
            return true;
        }

        return false;
    }
}
