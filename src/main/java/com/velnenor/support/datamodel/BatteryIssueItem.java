/*
 * Holds a battery issue's title, body and click action in final fields, each with a getter.
 */
package com.velnenor.support.datamodel;

import android.widget.Switch;

import com.velnenor.support.fragment.ClickAction;

public class BatteryIssueItem {
    public final String mTitle;
    public final String mBody;
    public final ClickAction mClickAction;

    /**
     * Always null, because the only constructor assigns null to it and the field is final.
     */
    public final Switch mSwitchItem;

    public BatteryIssueItem(final String title, final String body, final ClickAction clickAction) {
        this.mTitle = title;
        this.mBody = body;
        this.mClickAction = clickAction;
        this.mSwitchItem = null;
    }


    public String getTitle() {
        return mTitle;
    }

    public String getBody() {
        return mBody;
    }

    public ClickAction getClickAction() {
        return mClickAction;
    }
}
