package com.velnenor.support.fragment;

/**
 * Interface for listening to click actions
 */
public interface Action {

    /**
     * Execute the action
     */
    void execute();
}
