/*
 * An immutable row pairing a HelpAppClient with a package name, title, expandable flag and icon,
 * each read back through a getter.
 */
package com.velnenor.support.datamodel;

import android.graphics.drawable.Drawable;

import com.velnenor.cs.indevice.datamodel.client.HelpAppClient;

public class TopicItem {
    private final HelpAppClient mClientInfo;
    private final String mPackageName;
    private final String mTitle;
    /**
     * A boxed Boolean, so it may be null. Unboxing getExpandable() into a boolean would then throw
     * NullPointerException.
     */
    private final Boolean mIsExpandable;
    private final Drawable mIcon;

    public TopicItem(final HelpAppClient clientInfo, final String packageName, final String title, final Boolean expandable, final Drawable icon) {
        mClientInfo = clientInfo;
        mTitle = title;
        mPackageName = packageName;
        mIsExpandable = expandable;
        mIcon = icon;
    }

    public HelpAppClient getClientInfo() {
        return mClientInfo;
    }

    public Boolean getExpandable() {
        return mIsExpandable;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getTitle() {
        return mTitle;
    }
}
