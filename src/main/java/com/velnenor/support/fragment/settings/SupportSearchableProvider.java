/*
 * Answers platform search queries about this app with a single raw indexable row, plus empty
 * result sets for XML resources and non-indexable keys. queryRawData builds that row from
 * localized title and subtitle strings, the app's package name, fixed class and action strings,
 * and an icon resource id. Each value goes into a numbered column of INDEXABLES_RAW_COLUMNS.
 */
package com.velnenor.support.fragment.settings;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.velnenor.support.R;
import com.velnenor.support.util.InDeviceLog;
import com.velnenor.support.util.searchindex.SearchIndexablesContract;
import com.velnenor.support.util.searchindex.SearchIndexablesProvider;

import java.util.Objects;

/**
 * A class that provides back data that can be searched by the platform search.
 */
public class SupportSearchableProvider extends SearchIndexablesProvider {

    @Override
    public Cursor queryRawData(String[] projection) {
        // Created before the try block, so a failure while filling the row still returns a cursor
        // with the expected columns instead of throwing.
        MatrixCursor cursor = new MatrixCursor(SearchIndexablesContract.INDEXABLES_RAW_COLUMNS);
        // Throws NullPointerException when no context is attached. This happens outside the try
        // block, so it is not caught below.
        Context context = Objects.requireNonNull(getContext());
        String packageName = context.getApplicationInfo().packageName;
        try {
            String title = context.getResources().getString(
                    R.string.support_text);
            String subtitle = context.getResources().getString(
                    R.string.eula_subtitle);
            // Each value is placed by column position in INDEXABLES_RAW_COLUMNS, so reordering
            // that array moves every value into a different column. The icon is added as an int
            // resource id rather than a string.
            cursor.newRow()
                    .add(cursor.getColumnName(1),
                            title)
                    .add(cursor.getColumnName(12),
                            "support")
                    .add(cursor.getColumnName(7),
                            "com.velnenor.support.InQAppSupport")
                    .add(cursor.getColumnName(9),
                            "android.intent.action.MAIN")
                    .add(cursor.getColumnName(10),
                            packageName)
                    .add(cursor.getColumnName(11),
                            "com.velnenor.support.InQAppSupport")
                    .add(cursor.getColumnName(6),
                            subtitle)
                    .add(cursor.getColumnName(8),
                            R.drawable.ic_support_search_settings_icon);
        } catch (Exception e) {
            // Failures are only logged at verbose level. The cursor is then returned with no row,
            // or with a partly filled one if newRow had already run.
            InDeviceLog.v("SearchIndexableProvider : " + e.getMessage());
        }

        return cursor;
    }

    @Override
    public Cursor queryXmlResources(String[] projection) {
        // No XML resources are offered. The cursor is empty but carries the columns the contract
        // expects.
        return new MatrixCursor(SearchIndexablesContract.INDEXABLES_XML_RES_COLUMNS);
    }

    @Override
    public Cursor queryNonIndexableKeys(String[] projection) {
        // Returns no keys, so nothing is excluded from search results.
        return new MatrixCursor(SearchIndexablesContract.NON_INDEXABLES_KEYS_COLUMNS);
    }

    @Override
    public boolean onCreate() {
        // Needs no setup, and returning true reports to the platform that the provider loaded
        // successfully.
        return true;
    }
}
