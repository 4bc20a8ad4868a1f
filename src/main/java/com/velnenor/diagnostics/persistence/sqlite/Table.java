package com.velnenor.diagnostics.persistence.sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.List;

/**
 * A base class for tables for sqlite helpers
 */
public abstract class Table {

    /**
     * Shared by every table and always prepended as the first column. Android cursor adapters
     * expect a column named "_id".
     */
    public static final LongField ID_FIELD = new LongField("_id", "PRIMARY KEY AUTOINCREMENT");

    private final String mName;

    public Table(String name) {
        mName = name;
    }

    /**
     * Returns the name of this table
     * @return the name
     */
    public String getName() {
        return mName;
    }

    /**
     * Creates the table in the given database
     * @param db the database
     */
    public void createIfNotExists(SQLiteDatabase db) {
        List<SQLiteField> fields = getFieldDeclarations();
        // The id column is added to the subclass's list here, so that list must not be shared or
        // immutable.
        fields.add(0, ID_FIELD);
        // E.g. "_id INTEGER PRIMARY KEY AUTOINCREMENT, testName VARCHAR NOT NULL, ...".
        String fieldsDefinition = TextUtils.join(", ", fields);
        db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s);", mName, fieldsDefinition));
        List<SQLiteIndex> extraIndices = getExtraIndices();
        // A null list from getExtraIndices means no extra indices.
        if (extraIndices != null) {
            for (SQLiteIndex index : extraIndices) {
                db.execSQL(index.getCreationSql(this));
            }
        }
    }

    /**
     * Drops this table from the given database
     * @param db the database
     */
    public void drop(SQLiteDatabase db) {
        // IF EXISTS lets a reset run on a database where this table was never created.
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", mName));
    }

    /**
     * Returns the field definitions required for this table in order of appearance
     * @return the field definitions
     */
    protected abstract List<SQLiteField> getFieldDeclarations();

    /**
     * Returns a list of extra indexes to use for this table
     * @return a list of extra indexes
     */
    protected List<SQLiteIndex> getExtraIndices() {
        return null;
    }
}
