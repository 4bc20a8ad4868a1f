package com.velnenor.diagnostics.persistence.sqlite;

/**
 * Represents a field definition for SQLite
 */
public abstract class SQLiteField {

    private final String mName;
    private final String mDefinition;

    /**
     * definition is raw SQL appended after the type, e.g. "NOT NULL".
     */
    protected SQLiteField(String name, String definition) {
        mName = name;
        mDefinition = definition;
    }

    protected SQLiteField(String name) {
        this(name, "");
    }

    /**
     * Returns the field name
     * @return the name
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns the definition for the field, that is its type followed by its specification,
     * for example "VARCHAR NOT NULL"
     * @return the field definition
     */
    public String getDefinition() {
        // With the one-argument constructor this ends in a trailing space, e.g. "VARCHAR ", which
        // SQLite accepts.
        return getType() + " " + mDefinition;
    }

    /**
     * Returns the field type
     * @return the field type
     */
    protected abstract String getType();

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((mName == null) ? 0 : mName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Fields of different subclasses never compare equal, even when they share a name.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SQLiteField other = (SQLiteField) obj;
        if (mName == null) {
            if (other.mName != null) {
                return false;
            }
        } else if (!mName.equalsIgnoreCase(other.mName)) {
            return false;
        }
        return true;
    }

    /**
     * Table joins fields through toString, so this must render a full column clause, e.g.
     * "testName VARCHAR NOT NULL".
     */
    @Override public String toString() {
        return getName() + " " + getDefinition();
    }
}
