package com.velnenor.support.server.listener;

/**
 * Interface definition for a callback to be invoked when a search is performed.
 */
public interface OnSearchListener {

    /**
     * Called when a search is performed without suggestion selected
     *
     * @param query Search query
     */
    void onSearch(String query);

    /**
     * Called when a search is performed with suggestion selected
     *
     * @param query Search query
     */
    void onSearchSelected(String query);

    /**
     * Called when a search is canceled
     */
    void onCancelSearch();
}
