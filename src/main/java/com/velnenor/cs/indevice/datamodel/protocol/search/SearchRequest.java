package com.velnenor.cs.indevice.datamodel.protocol.search;

import com.velnenor.cs.indevice.datamodel.protocol.BasicRequest;

/**
 * This class describes a search request
 */
public class SearchRequest extends BasicRequest {

    /**
     * The exclude field and the title-only flag are not written by toRequestParameterString; only
     * the query and the base fields are.
     */
    private String searchQuery, exclude;

    /**
     * the deprecated titles only flag
     */
    @Deprecated
    private boolean mTitleOnly;

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    /**
     * @return the exclude parameter
     */
    public String getExclude() {
        return exclude;
    }

    public void setExclude(String exclude) {
        this.exclude = exclude;
    }

    /**
     * <p>
     * A titles only flag, requesting titles only as search result.
     * </p>
     * 
     * @return the titles only flag
     */
    public boolean isTitleOnly() {
        return mTitleOnly;
    }

    /**
     * <p>
     * Sets the titles only flag for this request. The titles only flag can be set to get titles
     * only as the search result.
     * </p>
     * 
     * @param titleOnly whether to set this flag or not
     */
    public void setTitleOnly(boolean titleOnly) {
        mTitleOnly = titleOnly;
    }

    @Override
    public String toRequestParameterString() {
        StringBuilder rv = new StringBuilder();
        // The query comes first. If every base value is empty, the string ends with "&". A null
        // query is written as "q=null".
        rv.append("q=").append(searchQuery).append("&").append(super.toRequestParameterString());
        return rv.toString();
    }

    /**
     * Prints the parameter string of a sample request.
     */
    public static void main(String[] args) {
        // Prints "q=wifi&androidVersion=5.1&commercialName=d5555". The unset values are skipped
        // and the base trailing "&" is removed.
        SearchRequest request = new SearchRequest();
        request.setSearchQuery("wifi");
        request.setAndroidVersion("5.1");
        request.setCommercialName("d5555");

        System.out.println(request.toRequestParameterString());
    }

}
