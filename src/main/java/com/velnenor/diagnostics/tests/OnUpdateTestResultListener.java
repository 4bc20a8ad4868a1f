package com.velnenor.diagnostics.tests;

import com.velnenor.diagnostics.content.TestParams;

/**
 * Listener used to update details of the current test.
 */
public interface OnUpdateTestResultListener {
    /**
     * Called to update saved params of the current test.
     * @param testParams the {@link TestParams} to log.
     */
    void onUpdateResult(TestParams testParams);
}
