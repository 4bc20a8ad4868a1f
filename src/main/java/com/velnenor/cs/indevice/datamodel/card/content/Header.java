/*
 * Read-only holder with no setters. Both getters return the stored value, which is null when never
 * set.
 */
package com.velnenor.cs.indevice.datamodel.card.content;

/**
 * Card title text (may hold HTML) and an optional icon path relative to the image base URL.
 */
public class Header {

    private String text;
    private String iconUrl;

    public String getText() {
        return text;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
