/*
 * Read-only holder for one list entry. Both getters return the stored value as is, which is null
 * when never set.
 */
package com.velnenor.cs.indevice.datamodel.card.content;

/**
 * One entry of a content list: its text (may hold HTML) and an optional icon path relative to the
 * image base URL.
 */
public class ListItem {

    private String body;
    private String iconUrl;

    public String getBody() {
        return body;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
