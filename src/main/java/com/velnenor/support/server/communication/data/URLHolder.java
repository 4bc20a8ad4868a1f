/*
 * Exposes two URL strings through read-only getters. The package-private fields have no setters,
 * so values arrive by direct field access.
 */
package com.velnenor.support.server.communication.data;

/**
 * The contact URLs of the market (ContactUsApi.getUrls). A URL the body left out reads as null.
 */
public class URLHolder {

    String forumUrl;
    String repairUrl;

    public String getForumUrl() {
        return forumUrl;
    }

    public String getRepairUrl() {
        return repairUrl;
    }
}
