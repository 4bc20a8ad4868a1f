package com.velnenor.support.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract fragment containing scrollable behavior.
 * It needs to be extended itself to make the scrollable behavior possible.
 *
 */
public abstract class AbstractScrollableFragment extends AbstractTitleFragment {

    /**
     * Bundle key for the scroll offset kept across recreation.
     */
    protected static final String SCROLL_POSITION = "state_scroll_position";
    protected int mScrollY;

    /**
     * Abstract method that should return the view's scroll position
     *
     * @return The vertical scroll offset.
     */
    abstract int getScrollY();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without saved state, the offset stays 0.
        if (savedInstanceState != null) {
            mScrollY = savedInstanceState.getInt(SCROLL_POSITION, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(SCROLL_POSITION, mScrollY);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        // Captured while the view still exists. onSaveInstanceState writes this cached value and
        // does not query the view.
        mScrollY = getScrollY();

        super.onPause();
    }

}
