package com.velnenor.support.server.listener;

/**
 * Interface definition for a callback to be invoked when an item is selected.
 */
public interface OnSearchActionsListener {

    /**
     * Called when an item is selected.
     *
     * @param id ID of the selected item
     */
    void onItemClicked(String id);

    /**
     * Called when the list has been scrolled.
     */
    void onScroll();
}
