/*
 * Read-only pair of a list style and its items. The item list is returned by reference and may be
 * null.
 */
package com.velnenor.cs.indevice.datamodel.card.content;

import java.util.List;

/**
 * A numbered or bulleted list of items within authored content.
 */
public class ContentList {

    private ListType listType;
    private List<ListItem> listItems;

    public ListType getListType() {
        return listType;
    }

    public List<ListItem> getListItems() {
        return listItems;
    }
}
