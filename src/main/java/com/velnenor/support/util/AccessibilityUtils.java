package com.velnenor.support.util;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class AccessibilityUtils {
    /**
     * Returns one accessibility overlay view for each link in the given HTML text, placed
     * over the link's position in the TextView.
     * @param txt the TextView the overlays are placed over
     * @param urlTxt HTML text containing the links
     */
    public static List<View> getOverlayViews(TextView txt, String urlTxt) {
        // An empty list is returned when the TextView has no layout yet, for example before it has
        // been measured.
        List<View> views = new ArrayList<>();
        // not sure why this can be null...
        Layout layout = txt.getLayout();
        if (layout != null) {
            CharSequence parsedHtmlText = InDeviceUtils.fromHtml(urlTxt);
            SpannableStringBuilder ssb = new SpannableStringBuilder(parsedHtmlText);
            // Identify all URLSpans, and create an overlay for each one
            int length = ssb.length();
            // Span offsets come from re-parsing urlTxt, so they only line up if txt shows that
            // same parsed text.
            for (URLSpan url : ssb.getSpans(0, length, URLSpan.class)) {
                int spanStart = ssb.getSpanStart(url);
                int spanEnd = ssb.getSpanEnd(url);
                views.add(createOverlay(txt, layout, spanStart, spanEnd,
                        parsedHtmlText.subSequence(spanStart, spanEnd).toString()));
            }
        }
        return views;
    }

    /**
     * Sets the content description and location of each overlay with URLSpan on top of
     * the TextView
     * @param title user friendly text in the overlay
     */
    private static View createOverlay(final TextView textView, Layout layout,
                                          int startInd, int endInd, String title) {
        // Only the link's first line is covered. Later lines of a wrapped link get no overlay
        // area.
        float startCoordinate = layout.getPrimaryHorizontal(startInd);
        int scrollBarStartLineInd = layout.getLineForOffset(startInd);
        int scrollBarEndIndAdjusted = endInd;
        // Steps the end back one character at a time until it sits on the start line. For example,
        // a span from 10 to 25 that wraps after offset 18 ends up with an end of 18.
        while (layout.getLineForOffset(scrollBarEndIndAdjusted) !=
                scrollBarStartLineInd) {
            // Getting a new end index, as the span can go over multiple lines.
            // Finding the index (character) for the same line as the startIndex,
            // that also starts the same line as the startIndex
            scrollBarEndIndAdjusted -= 1;
        }
        float endCoord = layout.getPrimaryHorizontal(scrollBarEndIndAdjusted);
        // overlay covers the link text on its first line
        int measuredWidth = (int) (endCoord - startCoordinate);
        int measuredHeight = layout.getLineBottom(layout.getLineForOffset(startInd)) -
                layout.getLineTop(layout.getLineForOffset(startInd));
        FrameLayout.LayoutParams lInfo = new FrameLayout.LayoutParams(measuredWidth,
                measuredHeight);

        // Casts to FrameLayout.LayoutParams, so the TextView must sit in a FrameLayout or a
        // ClassCastException is thrown.
        int xPos = (int) startCoordinate + ((FrameLayout.LayoutParams)textView.
                getLayoutParams()).getMarginEnd();

        int yPos = layout.getLineTop(layout.getLineForOffset(startInd)) +
                ((FrameLayout.LayoutParams)textView.
                        getLayoutParams()).topMargin;

        View scrollIndicator = new View(textView.getContext());
        scrollIndicator.setX(xPos);
        scrollIndicator.setY(yPos);
        scrollIndicator.setLayoutParams(lInfo);
        scrollIndicator.setContentDescription(title);
        // Reports a click action and orders the overlay after the TextView in accessibility
        // traversal.
        scrollIndicator.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host,
                                                          AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(
                        AccessibilityNodeInfo.ACTION_CLICK, null));
                info.setTraversalAfter(textView);
            }
        });
        return scrollIndicator;
    }
}
