package com.velnenor.diagnostics.persistence.sqlite;

/**
 * An index to create in the database
 */
public class SQLiteIndex {

    private final String mName;
    private final String mDefinition;

    /**
     * Creates a new instance
     * @param name the name of this index
     * @param definition the column(s) of this index
     */
    public SQLiteIndex(String name, String definition) {
        mName = name;
        mDefinition = definition;
    }

    /**
     * Returns the SQL for creating this index
     * @param table the table on which to create this index
     * @return the SQL for creating this index
     */
    public String getCreationSql(Table table) {
        // E.g. name "byName" and definition "testName" on testResult give "create index if not
        // exists byName on testResult (testName)". Thanks to "if not exists", every
        // createIfNotExists call can rerun it.
        return String.format(
                "create index if not exists %s on %s (%s)", mName, table.getName(), mDefinition);
    }

    /**
     * Returns the name of this index
     * @return the name
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns the SQL definition this index
     * @return the definition
     */
    public String getDefinition() {
        return mDefinition;
    }
}
