/*
 * On a background thread, reads the newest testCompletedAt from the testResult table and resets
 * the database when that time is earlier than the device's last boot, so only results recorded
 * since the current boot are kept.
 */
package com.velnenor.diagnostics.tests;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import com.velnenor.diagnostics.persistence.AiddaDBHelper;

/**
 * Checks the state of the test table after a boot.
 */
public class ResetTestDBAfterBootAsyncTask extends AsyncTask<Context, Void, Void> {

    private static final String[] PROJECTION = {"testCompletedAt"};
    private static final String SORT_ORDER = "testCompletedAt DESC";
    /**
     * Only the newest row is needed, so the query sorts descending and takes one.
     */
    private static final String LIMIT = "1";

    @Override
    protected Void doInBackground(Context... params) {
        Context context = params[0];
        // Boot moment in wall-clock millis: e.g. now 1,000,000 with 200,000 elapsed since boot
        // gives 800,000.
        long bootUptimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime();

        AiddaDBHelper aiddaDBHelper = null;
        try {
            aiddaDBHelper = AiddaDBHelper.getInstance(context);
        } catch (Exception e) {
            Log.e("CLIENT", "Error in ResetTestDBAfterBootAsyncTask", e);
        }
        if (aiddaDBHelper != null) {
            Cursor queryResultCursor = aiddaDBHelper.query(
                    "testResult", PROJECTION, null, null, null, SORT_ORDER, LIMIT);
            // Stays 0 when the table is empty or the read fails, which is earlier than any boot
            // time and so forces a reset.
            long lastTestCompletedAt = 0;
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    try {
                        lastTestCompletedAt = queryResultCursor.getLong(
                                queryResultCursor.getColumnIndexOrThrow("testCompletedAt"));
                    } catch (Exception e) {
                        Log.e("CLIENT", "Error when finding last entry in test result database", e);
                    }

                }
                queryResultCursor.close();
            }

            if (lastTestCompletedAt < bootUptimeMillis) {
                aiddaDBHelper.resetDatabase();
            }
        }

        return null;
    }
}
