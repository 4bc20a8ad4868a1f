/*
 * Exposes the "testResult" table through a content provider at the authority com.velnenor.support.
 * onCreate obtains a shared database helper and a ResultUriMatcher. query, insert and delete first
 * check that both were set, then route by the matcher's code; the unique-results URI is readable
 * but not writable. Writes notify observers of the URI used, and query cursors register on that
 * URI so they see those changes. applyBatch wraps the standard per-operation dispatch in one
 * helper transaction.
 */
package com.velnenor.diagnostics.content;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.velnenor.diagnostics.persistence.AiddaDBHelper;

import java.util.ArrayList;

public class ResultContentProvider extends ContentProvider {

    public static final String AUTHORITY = "com.velnenor.support";

    /**
     * MIME-type of returned data
     */
    public static final String MIME_TYPE_TEST_RESULTS = "vnd.aidda.cursor.dir/results";

    /**
     * The top-level URI, relative to which other URIs are defined.
     */
    protected static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);

    /**
     * Path segment for the set of test results.
     */
    public static final String TEST_RESULTS = "Result";

    /**
     * Path segment for the set of unique test results.
     */
    public static final String UNIQUE_PATH = "Unique";

    /**
     * Content URI for test results.
     */
    public static final Uri TEST_RESULTS_URI = Uri
            .withAppendedPath(BASE_URI, TEST_RESULTS);

    /**
     * Content URI for unique test results.
     */
    public static final Uri UNIQUE_TEST_RESULTS_URI = Uri
            .withAppendedPath(TEST_RESULTS_URI, UNIQUE_PATH);

    /**
     * Both stay null if onCreate fails, which turns query, insert and delete into no-ops returning
     * null or 0.
     */
    private AiddaDBHelper mDbHelper = null;

    private UriMatcher mUriMatcher = null;

    public ResultContentProvider() {
    }

    @Override
    public final String getType(Uri uri) {
        // Returns the same MIME type for any URI, including ones the matcher does not accept.
        return MIME_TYPE_TEST_RESULTS;
    }

    @Override
    public boolean onCreate() {
        // Any exception from getting the helper or building the matcher is logged and reported as
        // a failed start by returning false.
        try {
            mDbHelper = AiddaDBHelper.getInstance(getContext());
            mUriMatcher = new ResultUriMatcher();
        } catch (Exception e) {
            Log.e("CLIENT", "Error in ResultContentProvider:onCreate", e);
            return false;
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Cursor cursor = null;
        if (mDbHelper != null && mUriMatcher != null) {
            try {
                // Codes other than the two handled fall through the switch, leaving the cursor
                // null.
                switch (mUriMatcher.match(uri)) {
                    case ResultUriMatcher.MATCH_TEST_RESULTS:
                        cursor = mDbHelper.query("testResult", projection, selection,
                                selectionArgs, null, sortOrder, null);
                        if (cursor != null) {
                            // Registering the request URI lets the cursor be notified by the
                            // notifyChange calls that insert and delete make on the same URI.
                            cursor.setNotificationUri(getContext().getContentResolver(), uri);
                        }
                        break;
                    case ResultUriMatcher.MATCH_UNIQUE_TEST_RESULTS:
                        // Differs from the plain results query only in passing "testName" as the
                        // fifth argument to the helper.
                        cursor = mDbHelper.query("testResult", projection, selection,
                                selectionArgs, "testName", sortOrder, null);
                        if (cursor != null) {
                            cursor.setNotificationUri(getContext().getContentResolver(), uri);
                        }
                        break;
                }
            } catch (Exception e) {
                // Errors are logged and swallowed, so the caller gets null, the same as for an
                // unknown URI.
                Log.e("CLIENT", "Error getting cursor", e);
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (mDbHelper != null && mUriMatcher != null) {
            // Only the plain results URI accepts inserts. The returned URI is the one passed in,
            // not a row-specific one, and the helper's insert result is not used.
            switch (mUriMatcher.match(uri)) {
                case ResultUriMatcher.MATCH_TEST_RESULTS:
                    mDbHelper.insert("testResult", values);
                    break;
                default:
                    return null;
            }
            getContext().getContentResolver().notifyChange(uri, null);
            return uri;
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Method not implemented");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int rowsDeleted = 0;
        if (mDbHelper != null && mUriMatcher != null) {
            switch (mUriMatcher.match(uri)) {
                case ResultUriMatcher.MATCH_TEST_RESULTS:
                    // The helper's count is returned; other URIs return 0 before any notification
                    // is sent.
                    rowsDeleted = mDbHelper.delete("testResult", selection,
                            selectionArgs);
                    break;
                default:
                    return 0;
            }
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsDeleted;
    }

    /**
     * This method is implemented to provide batch CRUD. All inserts, updates and deletes will be
     * included in one transaction.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        if (mDbHelper != null) {
            ContentProviderResult[] results;
            mDbHelper.beginTransaction();
            try {
                // The base applyBatch runs each operation through this provider's own insert,
                // update or delete. If any of them throws, setTransactionSuccessful is skipped and
                // the finally block ends the transaction without the success mark.
                results = super.applyBatch(operations);
                mDbHelper.setTransactionSuccessful();
            } finally {
                mDbHelper.endTransaction();
            }
            return results;
        } else {
            // Without a helper, no operation is attempted and an empty result array is returned.
            return new ContentProviderResult[0];
        }
    }
}
