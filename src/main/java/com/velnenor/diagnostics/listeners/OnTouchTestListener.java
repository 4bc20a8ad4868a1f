package com.velnenor.diagnostics.listeners;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * An interface to be implemented when interested in notifications from the touch test view.
 */
public interface OnTouchTestListener {
    /**
     * Fired when a complete grid is filled.
     */
    void onAutoCompleted();

    /**
     * Fired when a short finger touch is detected.
     */
    void onActionDown();

    /**
     * Fired when a finger is lifted after being clicked.
     */
    void onActionUp();

    /**
     * Fired directly after view is drawn and ready.
     */
    void isReady();

    /**
     * Fired when a new set of rectangles has become traced (lit up).
     *
     * @param tracedRectangles rectangles that has just been traced
     * @param rectangleSize side length of the rectangles in tracedRectangles.
     */
    void onTracedRects(ArrayList<Rect> tracedRectangles, Point rectangleSize);
}
