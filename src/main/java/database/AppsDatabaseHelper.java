/*
 * Names the apps database, version 1, and supplies the statements that create its three tables.
 */
package database;

import android.content.Context;

import sqlite.SqliteHelperBase;

/**
 * The apps database: the known apps, the concepts that describe each one, and the concepts found
 * in the packages the user has installed.
 */
public class AppsDatabaseHelper extends SqliteHelperBase {

    public AppsDatabaseHelper(Context context) {
        super(context, "apps_database", 1);
    }

    @Override
    protected String[] getCreateStatements() {
        // ExaAppConcepts shares AppId with ExaAppPackages, while UserConcepts is keyed by package
        // name instead; neither concept table has a primary key, so duplicate rows are allowed.
        return new String[]{
                "CREATE TABLE ExaAppPackages (AppId INTEGER PRIMARY KEY, AppPackage TEXT NOT NULL)",
                "CREATE TABLE ExaAppConcepts (AppId INTEGER NOT NULL, Phrase TEXT NOT NULL, Relevance REAL NOT NULL)",
                "CREATE TABLE UserConcepts (AppPackage TEXT NOT NULL, Phrase TEXT NOT NULL, Relevance REAL NOT NULL)"
        };
    }
}
