/*
 * Declares a column typed BIGINT; SQLite maps this name to integer affinity, and optional
 * constraint text follows it.
 */
package com.velnenor.diagnostics.persistence.sqlite;

/**
 * An integer field
 */
public class IntegerField extends SQLiteField {

    public IntegerField(String name) {
        super(name);
    }

    public IntegerField(String name, String definitionExtra) {
        super(name, definitionExtra);
    }

    @Override
    protected final String getType() {
        return "BIGINT";
    }
}
