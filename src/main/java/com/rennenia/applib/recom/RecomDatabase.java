/*
 * Reads and writes the app recommendation tables through AppsDatabaseHelper, opening a fresh
 * helper in each call and closing it before returning. loadAppConcepts builds one RecomAppRecord
 * per ExaAppPackages row and fills its concepts map with phrase-to-relevance pairs from
 * ExaAppConcepts. getUserAppPackages and getUserConceptWeights together turn the UserConcepts
 * table into summed phrase weights for a list of packages. insertRows writes rows into any named
 * table, and the other two lookups read single values from ExaAppPackages.
 */
package com.rennenia.applib.recom;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import sqlite.SqliteHelperBase;
import database.AppsDatabaseHelper;

public abstract class RecomDatabase {

    /**
     * Runs one ExaAppConcepts query per package row while the outer cursor is still open, so the
     * number of queries grows with the number of apps; an app with no concept rows is still added,
     * with an empty concepts map.
     */
    public static List loadAppConcepts(Context context) {
        SqliteHelperBase dbh = new AppsDatabaseHelper(context);
        SQLiteDatabase db = dbh.getReadableDatabase();
        List result = new LinkedList();

        String query = "SELECT AppId FROM ExaAppPackages;";
        Cursor all_idc = db.rawQuery(query, null);
        while (all_idc.moveToNext()) {
            RecomAppRecord r = new RecomAppRecord(all_idc.getInt(0));
            // appId is an int, so concatenating it into the SQL text adds only digits.
            String q2 = "SELECT Phrase, Relevance FROM ExaAppConcepts WHERE AppId=" + r.appId;
            Cursor c = db.rawQuery(q2, null);
            while (c.moveToNext()) {
                r.concepts.put(c.getString(0), c.getFloat(1));
            }
            c.close();
            result.add(r);
        }

        all_idc.close();
        dbh.close();
        return result;
    }

    public static int getMaxAppId(Context context) {
        SqliteHelperBase dbh = new AppsDatabaseHelper(context);
        SQLiteDatabase db = dbh.getReadableDatabase();
        String query = "SELECT MAX(AppId) FROM ExaAppPackages;";
        Cursor all_idc = db.rawQuery(query, null);
        // The aggregate query is read from its first row, and maxId is left at 0 only when the
        // cursor comes back empty.
        all_idc.moveToFirst();
        int maxId = 0;
        if (all_idc.getCount() > 0) {
            maxId = all_idc.getInt(0);
        }
        all_idc.close();
        dbh.close();
        db.close();
        return maxId;
    }

    public static String getAppPackage(Context context, int appId) {
        SqliteHelperBase dbh = new AppsDatabaseHelper(context);
        SQLiteDatabase db = dbh.getReadableDatabase();
        String query = "SELECT AppPackage FROM ExaAppPackages WHERE AppId=" + appId + ";";
        Cursor c = db.rawQuery(query, null);
        // Callers must pass an AppId that exists in ExaAppPackages, because the value is read from
        // the first row without checking that one was found.
        c.moveToFirst();
        String result = c.getString(0);
        c.close();
        dbh.close();
        return result;
    }

    public static HashMap getUserConceptWeights(Context context, List user_apps) {
        SqliteHelperBase dbh = new AppsDatabaseHelper(context);
        SQLiteDatabase db = dbh.getReadableDatabase();
        HashMap weights = new HashMap();
        Iterator user_appsI = user_apps.iterator();
        while (user_appsI.hasNext()) {
            String appPackage = (String) user_appsI.next();
            Cursor c = db.rawQuery("SELECT Phrase, Relevance FROM UserConcepts WHERE AppPackage=?", new String[]{appPackage});
            // Sums the relevance of each phrase over all given packages
            while (c.moveToNext()) {
                // Worked example: package A with ("music", 0.5) and package B with ("music", 0.25)
                // leave music mapped to 0.75, and a phrase seen only once keeps its own relevance.
                Float f = (Float) weights.get(c.getString(0));
                float f_rel = ((f == null) ? c.getFloat(1) : (f + c.getFloat(1)));
                weights.put(c.getString(0), f_rel);
            }

            c.close();
        }

        dbh.close();
        return weights;
    }

    public static void insertRows(Context context, String dbTableName, ContentValues[] values) {
        // A null array writes nothing and never opens the database; otherwise each row is inserted
        // on its own, with no transaction around the loop.
        if (values != null) {
            SqliteHelperBase dbh = new AppsDatabaseHelper(context);
            SQLiteDatabase db = dbh.getWritableDatabase();
            for (ContentValues row : values) {
                db.insert(dbTableName, null, row);
            }

            dbh.close();
        }
    }

    public static List getUserAppPackages(Context context) {
        SqliteHelperBase dbh = new AppsDatabaseHelper(context);
        SQLiteDatabase db = dbh.getReadableDatabase();
        // GROUP BY collapses repeated rows, so each package appears once in the returned list.
        String query = "SELECT AppPackage FROM UserConcepts GROUP BY AppPackage";
        Cursor c = db.rawQuery(query, null);
        List packages = new LinkedList();

        while (c.moveToNext()) {
            packages.add(c.getString(0));
        }

        c.close();
        dbh.close();
        return packages;
    }
}
