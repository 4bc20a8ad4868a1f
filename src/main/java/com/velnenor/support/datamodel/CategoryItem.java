/*
 * Describes one category: its names, image and link, an isEmpty flag, an appView number and a list
 * of per-source URLs.
 */
package com.velnenor.support.datamodel;

import java.util.Collections;
import java.util.List;

public class CategoryItem {
    public String categoryName;
    public String imageUrl;
    public String categoryLocalizedName;
    public String url;
    public boolean isEmpty;
    public int appView;
    private List<UrlBySourceItem> urlBySource;

    /**
     * Returns an immutable empty list when urlBySource was never set, so callers can iterate
     * without checking for null.
     */
    public List<UrlBySourceItem> getUrlBySourceList() {
        if (urlBySource == null) {
            return Collections.emptyList();
        } else {
            return urlBySource;
        }
    }
}
