/*
 * Holds a survey URL and a show flag. Both are volatile, so a read on one thread sees the latest
 * write from another.
 */
package com.velnenor.support.datamodel;

import android.webkit.URLUtil;

public class Survey {

    private volatile boolean show;
    private volatile String surveyUrl;

    public boolean isShow() {
        // Also requires a valid URL, so show true with a null or malformed URL still returns
        // false.
        return show && URLUtil.isValidUrl(surveyUrl);
    }

    public void hide() {
        show = false;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }
}
