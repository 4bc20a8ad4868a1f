package com.velnenor.support.server.listener;

/**
 * Interface for a callback to be invoked when a search suggestion has been selected.
 */
public interface OnSearchSuggestionListener {

    /**
     * Called when a suggestion selected
     *
     * @param selection Selected suggestion
     */
    void onSearchSuggestion(String selection);
}
