/*
 * Adds a topicViewId to the base request and appends it after the base output in both the debug
 * text and the query string.
 */
package com.velnenor.cs.indevice.datamodel.protocol;

/**
 * This class describes a request for topic view cards
 */
public class TopicViewRequest extends BasicRequest {

    private String topicViewId;

    public String getTopicViewId() {
        return topicViewId;
    }

    public void setTopicViewId(String topicViewId) {
        this.topicViewId = topicViewId;
    }

    @Override
    public String toString() {
        String lineSeparator = System.getProperty("line.separator");
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append(lineSeparator);
        sb.append("topicViewId=").append(topicViewId);
        return sb.toString();
    }

    /**
     * Example: a base string "androidVersion=5.1" with id "t1" gives
     * "androidVersion=5.1&topicViewId=t1"; the id is appended even when unset, as "null".
     */
    @Override
    public String toRequestParameterString() {
        StringBuilder rv = new StringBuilder();
        rv.append(super.toRequestParameterString()).append("&topicViewId=").append(topicViewId);
        return rv.toString();
    }
}
