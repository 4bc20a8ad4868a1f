/*
 * Plain read-only holder with no setters. Both values start as null, and the getters return them
 * unchanged.
 */
package com.velnenor.cs.indevice.datamodel.card;

/**
 * A link from one card composition to another topic view: the text shown for the link and the
 * topic view id it opens.
 */
public class ContentReference {

    private String displayName;
    private String referenceId;

    public String getDisplayName() {
        return displayName;
    }

    public String getReferenceId() {
        return referenceId;
    }
}
