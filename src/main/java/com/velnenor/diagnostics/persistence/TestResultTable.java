/*
 * Declares the testResult table schema: getFieldDeclarations returns a required test name, a
 * completion time defaulting to 0 and a success flag defaulting to false stored as 0, to which
 * Table adds the _id key before building CREATE TABLE.
 */
package com.velnenor.diagnostics.persistence;

import com.velnenor.diagnostics.persistence.sqlite.BooleanField;
import com.velnenor.diagnostics.persistence.sqlite.LongField;
import com.velnenor.diagnostics.persistence.sqlite.SQLiteField;
import com.velnenor.diagnostics.persistence.sqlite.StringField;
import com.velnenor.diagnostics.persistence.sqlite.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * A sqlite table definition for storing and querying simple test results.
 */
public class TestResultTable extends Table {
    public static final String TABLE_NAME = "testResult";
    public static final String FIELD_NAME_TEST_NAME = "testName";
    public static final String FIELD_NAME_TEST_COMPLETION_TIME = "testCompletedAt";
    public static final String FIELD_NAME_TEST_SUCCESSFUL = "testSuccessful";

    public TestResultTable() {
        super(TABLE_NAME);
    }

    @Override
    protected List<SQLiteField> getFieldDeclarations() {
        // A fresh mutable list is needed on every call because Table inserts the id field at its
        // front.
        List<SQLiteField> fields = new ArrayList<>();
        fields.add(new StringField(FIELD_NAME_TEST_NAME, "NOT NULL"));
        fields.add(new LongField(FIELD_NAME_TEST_COMPLETION_TIME, "DEFAULT 0 NOT NULL"));
        fields.add(new BooleanField(FIELD_NAME_TEST_SUCCESSFUL,
                "DEFAULT " + BooleanField.asString(false) + " NOT NULL"));
        return fields;
    }
}
