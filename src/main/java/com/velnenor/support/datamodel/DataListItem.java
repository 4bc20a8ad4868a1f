/*
 * A mutable holder for one list row: header, title, two subtitles, body, bottom button text, left
 * and right icons and a clickable flag. Each value is set and read through plain accessors with no
 * checks. After the no-argument constructor every string and icon is null and clickable is false,
 * so readers must expect null for any part the caller did not set.
 */
package com.velnenor.support.datamodel;

import android.graphics.drawable.Drawable;

public class DataListItem {

    private String mHeader, mTitle, mSubTitleClickable, mSubTitle, mButtonBottomText, mBody;
    private Drawable mIconLeft, mIconRight;
    private boolean mClickable;

    public DataListItem() {
    }

    public boolean isClickable() {
        return mClickable;
    }

    public void setClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String header) {
        mHeader = header;
    }

    public Drawable getIconLeft() {
        return mIconLeft;
    }

    public void setIconLeft(Drawable iconLeft) {
        this.mIconLeft = iconLeft;
    }

    public Drawable getIconRight() {
        return mIconRight;
    }

    public void setIconRight(Drawable iconRight) {
        mIconRight = iconRight;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * The clickable subtitle is stored separately from mSubTitle, and neither is tied to the
     * mClickable flag. Each one must be set on its own.
     */
    public String getSubTitleClickable() {
        return mSubTitleClickable;
    }

    public void setSubTitleClickable(String subTitleClickable) {
        mSubTitleClickable = subTitleClickable;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    /**
     * Returns the stored button text from mButtonBottomText, not a view, and returns null when
     * setBottomButton was never called.
     */
    public String getBottomButton() {
        return mButtonBottomText;
    }

    public void setBottomButton(String buttonBottomText) {
        mButtonBottomText = buttonBottomText;
    }
}
