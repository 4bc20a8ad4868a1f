/*
 * Gathers the content-provider authority, query URIs and column names used to read stamina and
 * prediction values. As interface fields they are implicitly public, static and final. The URIs
 * are therefore parsed once, when the interface is first initialized, and shared by every reader.
 */
package com.velnenor.support.fragment;

import android.net.Uri;

//Interface contains some constants for stamina URIs.
public interface Stamina {
    String AUTHORITY = "com.velnenor.superstamina.xperiapowerservice.provider";
    Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
    /**
     * withAppendedPath appends its path as already-encoded text, so these literals must not
     * contain characters that would need escaping.
     */
    Uri CONTENT_URI_STAMINA_PREDICTION_HIGH = Uri.withAppendedPath(CONTENT_URI, "/stamina/estimates/prediction_high");
    Uri CONTENT_URI_STAMINA_PREDICTION_MIDDLE = Uri.withAppendedPath(CONTENT_URI, "/stamina/estimates/prediction_middle");
    Uri CONTENT_URI_STAMINA_PREDICTION_LOW = Uri.withAppendedPath(CONTENT_URI, "/stamina/estimates/prediction_low");
    Uri CONTENT_URI_PREDICT_PREDICTION_HIGH = Uri.withAppendedPath(CONTENT_URI, "/predict/estimates/prediction_high");
    Uri CONTENT_URI_PREDICT_PREDICTION_MIDDLE = Uri.withAppendedPath(CONTENT_URI, "/predict/estimates/prediction_middle");
    Uri CONTENT_URI_PREDICT_PREDICTION_LOW = Uri.withAppendedPath(CONTENT_URI, "/predict/estimates/prediction_low");
    Uri CONTENT_URI_STAMINA_ACTIVE_STATE = Uri.withAppendedPath(CONTENT_URI, "/runtime/active_state");
    Uri STAMINA_LEVEL_URI = Uri.withAppendedPath(CONTENT_URI, "stamina/active_level");
    Uri STAMINA_ENABLED_URI = Uri.withAppendedPath(CONTENT_URI, "stamina/enabled");
    /**
     * These are column names for rows read through the URIs above. The level is read from the
     * column named value, not from a name matching its URI.
     */
    String TIME_COLUMN = "time";
    String STAMINA_LEVEL_COLUMN = "value";
    String STAMINA_ENABLED_COLUMN = "enabled";
}
