/*
 * Read-only holder pairing a media kind with its URL. The kind decides how the URL is resolved,
 * and either value may be null.
 */
package com.velnenor.cs.indevice.datamodel.card.content;

/**
 * The media of a card. For IMAGE the URL is relative to the image base URL; for YOUTUBE and VIDEO
 * it is the full address of the video.
 */
public class Media {

    public enum ContentType {
        IMAGE,
        YOUTUBE,
        VIDEO
    }

    private ContentType contentType;
    private String mediaUrl;

    public ContentType getContentType() {
        return contentType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }
}
