package com.velnenor.diagnostics.persistence.sqlite;

/**
 * A field for creating unique constraints
 */
public class UniqueField extends SQLiteField {

    /**
     * The empty name makes toString render " UNIQUE (a, b)", so a table constraint can sit in the
     * field list. definition must include the parentheses.
     */
    public UniqueField(String definition) {
        super("", definition);
    }

    @Override
    protected final String getType() {
        return "UNIQUE";
    }
}
