/*
 * Sorts a ListItem into one of seven row layouts, based on which of its title, message, left icon,
 * right icon and avatar are set. Each constant carries the int that ListItemFactory matches on.
 */
package com.velnenor.support.views.list;

import android.text.TextUtils;

import com.velnenor.support.fragment.list.ListItem;

public enum ListItemType {
    TITLE_ONLY(0),
    TITLE_AND_BODY(1),
    TITLE_BODY_LEFT_ICON(2),
    TITLE_BODY_LEFT_RIGHT_ICON(3),
    AVATAR(4),
    BODY_ONLY(5),
    TITLE_LEFT_ICON(6);

    public final int mType;

    ListItemType(int type) {
        mType = type;
    }

    public static int getTypeIntFromItem(ListItem item) {
        return getTypeFromItem(item).mType;
    }

    /**
     * The checks run in order and the first match wins. An avatar overrides everything. A title
     * and body with only a right icon gets TITLE_AND_BODY. BODY_ONLY is reached only when the
     * title is empty but the message is not.
     */
    public static ListItemType getTypeFromItem(ListItem item) {
        if (item.hasAvatar()) {
            return AVATAR;
        } else if (hasIcons(item) && hasTitleAndBody(item)) {
            return TITLE_BODY_LEFT_RIGHT_ICON;
        } else if (hasTitleAndBody(item)
                && item.getIconIdLeft() != ListItem.UNKNOWN) {
            return TITLE_BODY_LEFT_ICON;
        } else if (hasTitleAndBody(item)) {
            return TITLE_AND_BODY;
        } else if (!TextUtils.isEmpty(item.getMessage())) {
            return BODY_ONLY;
        } else if (item.getIconIdLeft() != ListItem.UNKNOWN) {
            return TITLE_LEFT_ICON;
        } else {
            return TITLE_ONLY;
        }
    }

    private static boolean hasIcons(ListItem item) {
        return item.getIconIdLeft() != ListItem.UNKNOWN
                && item.getIconIdRight() != ListItem.UNKNOWN;
    }

    private static boolean hasTitleAndBody(ListItem item) {
        return !TextUtils.isEmpty(item.getTitle()) && !TextUtils.isEmpty(item.getMessage());
    }
}
