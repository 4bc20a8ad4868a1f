/*
 * Declares a column of SQLite type REAL, with any extra constraint text appended after the type by
 * SQLiteField.
 */
package com.velnenor.diagnostics.persistence.sqlite;

/**
 * A double field
 */
public class DoubleField extends SQLiteField {

    public DoubleField(String name) {
        super(name);
    }

    public DoubleField(String name, String definitionExtra) {
        super(name, definitionExtra);
    }

    @Override
    protected final String getType() {
        return "REAL";
    }
}
