/*
 * Maps an int row type, as returned by ListItemType.getTypeIntFromItem, to the holder class that
 * sets up the shared row binding for that layout.
 */
package com.velnenor.support.views.list;

import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;

public class ListItemFactory {
    public static BaseHolder createHolderFromType(int type,
            ListItemIconHeaderBodyIconBinding binding) {
        if (type == ListItemType.TITLE_ONLY.mType) {
            return new TitleListItemHolder(binding);
        } else if (type == ListItemType.TITLE_AND_BODY.mType) {
            return new TitleBodyListItemHolder(binding);
        } else if (type == ListItemType.TITLE_BODY_LEFT_ICON.mType) {
            return new TitleBodyLeftIconListItemHolder(binding);
        } else if (type == ListItemType.TITLE_BODY_LEFT_RIGHT_ICON.mType) {
            return new TitleBodyIconsListItemHolder(binding);
        } else if (type == ListItemType.BODY_ONLY.mType) {
            return new BodyListItemHolder(binding);
        } else if (type == ListItemType.TITLE_LEFT_ICON.mType) {
            return new TitleLeftIconListItemHolder(binding);
        } else {
            return new TitleBodyAvatarListItemHolder(binding);
        }
    }
}
