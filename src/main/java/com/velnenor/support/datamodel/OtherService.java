/*
 * Describes an entry with title, icon and optional body resource ids, a click action, a
 * GAEventView string and an optional URL. The first constructor sets a URL and fixes the body at
 * 0. The second sets a body and leaves the URL null. hasUrl and hasValidUrl let callers tell which
 * kind they hold.
 */
package com.velnenor.support.datamodel;

import android.text.TextUtils;

import com.velnenor.support.fragment.ClickAction;

public class OtherService {
    private final ClickAction mAction;
    private final int mBody;
    private final int mIcon;
    private final int mTitle;
    private final String mUrl;
    private final String mGAEventView;


    public OtherService(int mTitle, int mIcon, ClickAction mAction, String mWebUrl, String mGAEventView) {
        this.mAction = mAction;
        this.mBody = 0;
        this.mIcon = mIcon;
        this.mTitle = mTitle;
        this.mUrl = mWebUrl;
        this.mGAEventView = mGAEventView;
    }

    public OtherService(int mTitle, int mBody, int mIcon, ClickAction mAction, String mGAEventView) {
        this.mAction = mAction;
        this.mBody = mBody;
        this.mIcon = mIcon;
        this.mTitle = mTitle;
        this.mUrl = null;
        this.mGAEventView = mGAEventView;
    }

    public ClickAction getAction() {
        return this.mAction;
    }

    public int getBody() {
        return this.mBody;
    }

    public String getGAEventView() {
        return mGAEventView;
    }

    public int getIcon() {
        return this.mIcon;
    }

    public int getTitle() {
        return this.mTitle;
    }

    public String getUrl() {
        return this.mUrl;
    }

    /**
     * Checks only for null, so an empty string counts as having a URL.
     */
    public boolean hasUrl() {
        return this.mUrl != null;
    }

    /**
     * False for both null and "". For example, "" gives hasUrl true but hasValidUrl false. URL
     * syntax is not checked.
     */
    public boolean hasValidUrl() {
        return !TextUtils.isEmpty(this.mUrl);
    }

}
