/*
 * Declares a REAL column, the same SQLite type DoubleField uses, followed by optional constraint
 * text.
 */
package com.velnenor.diagnostics.persistence.sqlite;

/**
 * A float field
 */
public class FloatField extends SQLiteField {

    public FloatField(String name) {
        super(name);
    }

    public FloatField(String name, String definitionExtra) {
        super(name, definitionExtra);
    }

    @Override
    protected final String getType() {
        return "REAL";
    }
}
