/*
 * Declares an INTEGER column; Table uses it for _id so that PRIMARY KEY AUTOINCREMENT is accepted.
 */
package com.velnenor.diagnostics.persistence.sqlite;

/**
 * A long field
 */
public class LongField extends SQLiteField {

    public LongField(String name) {
        super(name);
    }

    public LongField(String name, String definitionExtra) {
        super(name, definitionExtra);
    }

    @Override
    protected final String getType() {
        return "INTEGER";
    }
}
