/*
 * Pairs a URL with its infoSource; CategoryItem returns a list of these.
 */
package com.velnenor.support.datamodel;

public class UrlBySourceItem {
    public String url;
    public String infoSource;
}
