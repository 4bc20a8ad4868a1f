/*
 * Pairs an identifier string with a map from string keys to CardComposition objects, through plain
 * getters and setters. The getter returns the stored map itself, so changes made through it show
 * up in this object.
 */
package com.velnenor.cs.indevice.datamodel.protocol;

import com.velnenor.cs.indevice.datamodel.card.CardComposition;

import java.util.HashMap;

public class HelpContentStack {
    private String tocId;

    private HashMap<String, CardComposition> topicViews;

    public String getTocId() {
        return tocId;
    }

    public void setTocId(String tocId) {
        this.tocId = tocId;
    }

    public HashMap<String, CardComposition> getTopicViews() {
        return topicViews;
    }

    public void setTopicViews(HashMap<String, CardComposition> topicViews) {
        this.topicViews = topicViews;
    }
}
