/*
 * An immutable title, category and package name. The constructor takes them as title, category,
 * packageName, and since all are Strings a swap still compiles.
 */
package com.velnenor.support.datamodel;

public class TopicSubItem {
    private final String mTitle;
    private final String mPackageName;
    private final String mCategory;

    public TopicSubItem(final String title, final String category, final String packageName) {
        mTitle = title;
        mCategory = category;
        mPackageName = packageName;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getTitle() {
        return mTitle;
    }
}
