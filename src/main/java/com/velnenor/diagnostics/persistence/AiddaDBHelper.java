/*
 * Wraps one SQLite database named "aidda" behind a process-wide singleton whose schema version
 * comes from an integer resource. onCreate builds every table in mTables, and onUpgrade, like the
 * public resetDatabase, drops and recreates them, so an upgrade discards stored rows. The query,
 * insert, delete and transaction methods each fetch a database into mDatabase and log
 * SQLiteException instead of throwing. close also clears the singleton so the next getInstance
 * builds a new helper.
 */
package com.velnenor.diagnostics.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.velnenor.diagnostics.persistence.sqlite.Table;
import com.velnenor.support.R;

/**
 * Helper class for persistence database used by Aidda.
 */
public final class AiddaDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "aidda";

    private static final String LOG_TAG = "CLIENT";

    private static AiddaDBHelper sInstance;

    private final Table[] mTables = new Table[] {
            new TestResultTable(),
    };

    private SQLiteDatabase mDatabase;

    private AiddaDBHelper(Context context) {
        // Raising the databaseVersion resource above the stored version triggers onUpgrade, which
        // wipes all tables.
        super(context, DB_NAME, null, context.getResources().getInteger(R.integer.databaseVersion));
    }

    /**
     * Synchronized so concurrent first calls share one helper; the first Context passed is kept
     * and later ones are ignored.
     */
    public static synchronized AiddaDBHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AiddaDBHelper(context);
        }
        return sInstance;
    }

    @Override
    public void close() {
        super.close();
        // Clearing sInstance here means a later getInstance builds a fresh helper rather than
        // handing out this closed one.
        onClose();
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    private static synchronized void onClose() {
        sInstance = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            for (Table table : mTables) {
                table.createIfNotExists(db);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db,
            int oldVersion, int newVersion) {
        resetDatabase(db);
    }

    /**
     * Resets the database by dropping and recreating tables
     */
    public void resetDatabase() {
        try {
            mDatabase = getWritableDatabase();
            resetDatabase(mDatabase);
        } catch (SQLiteException e) {
            Log.e(LOG_TAG, "Error in resetDatabase", e);
        }
    }

    /**
     * One transaction covers every table, so a failure rolls back all drops and creates; dropping
     * first makes the columns match the current declarations.
     */
    private void resetDatabase(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            for (Table table : mTables) {
                table.drop(db);
                table.createIfNotExists(db);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Allows for the querying of the Aidda database by using elements passed in as parameters.
     */
    public Cursor query(String tableName, String[] columnsToReturn,
                        String whereClause, String[] whereClauseArgs, String groupBy,
                        String sortBy, String limit) {
        // Stays null when opening or querying fails, so callers must check for null before
        // reading.
        Cursor cursor = null;
        try {
            mDatabase = getReadableDatabase();
            cursor = mDatabase.query(tableName, columnsToReturn, whereClause, whereClauseArgs,
                    groupBy, null, sortBy, limit);
        } catch (SQLiteException e) {
            Log.e(LOG_TAG, "Error in database query", e);
        }
        return cursor;
    }

    public long insert(String tableName, ContentValues contentValues) {
        // SQLite's insert returns -1 on failure, and the same -1 is kept when an exception is
        // caught, so callers see one failure value.
        long rowId = -1;

        try {
            mDatabase = getWritableDatabase();
            rowId = mDatabase.insert(tableName, null, contentValues);
        } catch (SQLiteException e) {
            Log.e(LOG_TAG, "Error in resetDatabase", e);
        }

        return rowId;
    }

    /**
     * Removes a row, or a set of rows from the Aidda database.
     */
    public int delete(String tableName, String whereClause, String[] whereArgs) {
        int rowsAffected = 0;
        try {
            mDatabase = getWritableDatabase();
            rowsAffected = mDatabase.delete(tableName, whereClause, whereArgs);
        } catch (SQLiteException e) {
            Log.e(LOG_TAG, "Error in resetDatabase", e);
        }
        return rowsAffected;
    }

    /**
     * Begins a transaction on the Aidda database.
     */
    public void beginTransaction() {
        try {
            mDatabase = getWritableDatabase();
            // Work between this call and endTransaction commits only if setTransactionSuccessful
            // was called in between; otherwise it rolls back.
            mDatabase.beginTransaction();
        } catch (SQLiteException e) {
            Log.e(LOG_TAG, "Error in resetDatabase", e);
        }
    }

    /**
     * Ends the current transaction.
     * */
    public void endTransaction() {
        try {
            mDatabase = getWritableDatabase();
            mDatabase.endTransaction();
        } catch (SQLiteException e) {
            Log.e(LOG_TAG, "Error in resetDatabase", e);
        }
    }

    /**
     * Allows the changes being executed in the current transaction to commit.
     *
     * */
    public void setTransactionSuccessful() {
        try {
            mDatabase = getWritableDatabase();
            // IllegalStateException is also caught, raised for example when no transaction is
            // open, so a stray call is logged instead of thrown.
            mDatabase.setTransactionSuccessful();
        } catch (SQLiteException | IllegalStateException e) {
            Log.e(LOG_TAG, "Error in resetDatabase", e);
        }
    }
}
