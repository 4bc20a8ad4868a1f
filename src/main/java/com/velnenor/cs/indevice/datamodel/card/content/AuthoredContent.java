/*
 * Read-only holder that groups the parts of one card's written content. Each getter returns its
 * field as stored, with no defaults, so callers must handle null for any part they render.
 */
package com.velnenor.cs.indevice.datamodel.card.content;

/**
 * The written part of a card: header, media, body text and an optional list, with the version of
 * the article it comes from. Every field may be null.
 */
public class AuthoredContent {

    private Header header;
    private Media media;
    private String body;
    private ContentList contentList;
    private String version;

    public Header getHeader() {
        return header;
    }

    public Media getMedia() {
        return media;
    }

    public String getBody() {
        return body;
    }

    public ContentList getContentList() {
        return contentList;
    }

    public String getVersion() {
        return version;
    }
}
