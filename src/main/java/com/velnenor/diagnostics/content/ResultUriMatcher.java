package com.velnenor.diagnostics.content;

import android.content.UriMatcher;

public class ResultUriMatcher extends UriMatcher {

    /**
     * URIs matching test results.
     */
    public static final int MATCH_TEST_RESULTS = 0;

    /**
     * URIs matching unique test results, see
     * {@link ResultContentProvider#UNIQUE_TEST_RESULTS_URI}.
     */
    public static final int MATCH_UNIQUE_TEST_RESULTS = 1;

    public ResultUriMatcher() {
        // Unknown URIs return NO_MATCH, which must stay distinct from the two match codes.
        super(NO_MATCH);
        String authority = ResultContentProvider.AUTHORITY;
        addURI(authority, ResultContentProvider.TEST_RESULTS, MATCH_TEST_RESULTS);
        addURI(authority, ResultContentProvider.TEST_RESULTS + "/"
                + ResultContentProvider.UNIQUE_PATH, MATCH_UNIQUE_TEST_RESULTS);
    }
}
