package com.velnenor.support.persistance.tables;

import java.util.ArrayList;

/**
 * Each subclass describes one table: its CREATE statement and the SQL to run between two schema
 * versions.
 */
public abstract class AbstractTable {
    /**
     * Returns the SQL CREATE TABLE query to execute for creating this table.
     * @return The CREATE TABLE
     */
    public abstract String getCreateQuery();

    /**
     * Returns the SQL queries to execute when upgrading this table from oldVersion to newVersion.
     * @param oldVersion Old version to upgrade from
     * @param newVersion New version to upgrade to
     * @return Queries to execute for the specific upgrade.
     */
    public abstract ArrayList<String> getUpgradeQueries(int oldVersion, int newVersion);
}
