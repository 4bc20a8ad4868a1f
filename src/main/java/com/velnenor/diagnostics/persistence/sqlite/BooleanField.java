/*
 * Declares a BOOLEAN column and converts values: asString stores true as "1" and false as "0", and
 * fromString accepts "1" or "true" in any case.
 */
package com.velnenor.diagnostics.persistence.sqlite;

/**
 * A boolean field
 */
public class BooleanField extends SQLiteField {

    public BooleanField(String name) {
        super(name);
    }

    public BooleanField(String name, String definitionExtra) {
        super(name, definitionExtra);
    }

    @Override
    protected final String getType() {
        return "BOOLEAN";
    }

    public static String asString(boolean value) {
        return String.valueOf(value ? 1 : 0);
    }

    public static boolean fromString(String value) {
        return "1".equals(value) || Boolean.parseBoolean(value);
    }
}
