/*
 * Declares a VARCHAR column, which SQLite stores with text affinity, followed by optional
 * constraint text such as NOT NULL.
 */
package com.velnenor.diagnostics.persistence.sqlite;

/**
 * A string field
 */
public class StringField extends SQLiteField {

    public StringField(String name) {
        super(name);
    }

    public StringField(String name, String definitionExtra) {
        super(name, definitionExtra);
    }

    @Override
    protected final String getType() {
        return "VARCHAR";
    }
}
