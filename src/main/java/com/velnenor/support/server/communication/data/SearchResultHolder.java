/*
 * Holds search results grouped by source, each with its documents; both list getters return empty
 * lists instead of null, so callers can loop without checks.
 */
package com.velnenor.support.server.communication.data;

import java.util.Collections;
import java.util.List;

public class SearchResultHolder {

    int responseCode;
    List<Result> result;
    String message;

    public List<Result> getResult() {
        return result == null ? Collections.<Result>emptyList() : result;
    }

    /**
     * Every field here is public except version, which only code in this package can read.
     */
    public static class Document {
        public String body;
        public long modifiedDate;
        public int priority;
        public String title;
        String version;
        public String uniqueId;
        public String documentId;
         public String url;
    }

    public static class Result {
        int found;
        int start;
        List<Document> documents;
        public String infoSource;
        public List<Document> getDocuments() {
            return documents == null ? Collections.<Document>emptyList() : documents;
        }

    }
}
