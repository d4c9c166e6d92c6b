/*
 * Keeps shapes and their points in a SQLite database, with one row per shape in MapShapes and one
 * row per point in MapPoints, linked by ShapeId. A single instance opens the database through a
 * nested open helper, built from the context passed on the first call. Reads build shape objects
 * from the shape rows, then load each shape's points with a second query. Each write ends by
 * running every listener that is a Runnable. Replacing a shape deletes it, then reinserts the rows
 * it supplies.
 */
package shapes.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import mapshape.MapShape;
import mapshape.ShapePoint;

import java.util.ArrayList;

public class ShapeStore {
    private static ShapeStore instance = null;

    /**
     * Untyped list: notifyListeners runs only the entries that are Runnable and skips the rest,
     * and a null or empty list means nothing runs.
     */
    private ArrayList listeners;

    private RecordSource[] sources = new RecordSource[0];

    private DbHelper helper;

    private class DbHelper extends SQLiteOpenHelper {
        public DbHelper(Context context) {
            // Database file name and schema version 1. onCreate below builds both tables when the
            // database is first created.
            super(context, "planimeter_store", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            String command =
                "CREATE TABLE MapShapes (" +
                    "ShapeId INTEGER PRIMARY KEY, " +
                    "Type INTEGER NOT NULL, " +
                    "Area REAL NOT NULL, " +
                    "Length REAL NOT NULL, " +
                    "Name TEXT NOT NULL, " +
                    "Color INTEGER NOT NULL, " +
                    "Visible INTEGER NOT NULL" +
                ")";

            db.execSQL(command);

            command =
                "CREATE TABLE MapPoints (" +
                    "Id INTEGER PRIMARY KEY, " +
                    "ShapeId INTEGER NOT NULL, " +
                    "Latitude REAL NOT NULL, " +
                    "Longitude REAL NOT NULL, " +
                    "FOREIGN KEY(ShapeId) REFERENCES MapShapes(ShapeId) ON DELETE CASCADE" +
                ")";

            db.execSQL(command);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        }
    }

    //region Utility Methods

    private void insertRecords(RecordSource source) {
        SQLiteDatabase db = helper.getWritableDatabase();

        // Rows are inserted one at a time, in the order the source returns them, and listeners are
        // notified once after the whole batch.
        for (Record record : source.getRecords()) {
            db.insert(record.getTable(), null, record.getValues());
        }

        notifyListeners();
    }

    private void notifyListeners() {
        if (listeners == null || listeners.size() == 0) {
            return;
        }

        for (Object listener : listeners) {
            if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        }
    }

    //endregion

    //region Singleton Methods

    private ShapeStore(Context context) {
        helper = new DbHelper(context);
    }

    /**
     * The context is used only on the first call. Later calls return the same store, whatever
     * context they pass.
     */
    public static ShapeStore getInstance(Context context) {
        if (instance == null) {
            instance = new ShapeStore(context);
        }

        return instance;
    }

    //endregion

    //region CRUD Methods

    public ArrayList getShapes() {
        return queryShapes(true, true);
    }

    public ArrayList queryShapes(boolean showRoutes, boolean showAreas) {
        StringBuilder filter = new StringBuilder();
        String where;

        // Worked case: both flags false gives ROUTE_FILTER, then " AND ", then AREA_FILTER. Only
        // one flag false gives just that filter. Both true leaves the filter text empty.
        if (!showRoutes) {
            filter.append(MapShape.ROUTE_FILTER);
        }

        if (!showAreas) {
            if (!showRoutes) {
                filter.append(" AND ");
            }

            filter.append(MapShape.AREA_FILTER);
        }

        where = filter.toString();

        SQLiteDatabase db = helper.getReadableDatabase();
        // Rows come back ordered by ShapeId, highest first, and the returned list keeps that
        // order.
        Cursor c = db.query("MapShapes", null, where, null, null, null, "ShapeId DESC");

        ArrayList shapes = new ArrayList();

        if (c != null) {
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                shapes.add(MapShape.fromCursor(c));
            }

            c.close();
        }

        // Points load with one query per shape, after the shape cursor is closed. If a point
        // cursor is null, setPoints is skipped for that shape.
        for (MapShape shape : (ArrayList<MapShape>) shapes) {
            c = db.rawQuery(
                "SELECT * FROM MapPoints WHERE ShapeId = ?", new String[] { String.valueOf(shape.getShapeId()) }
            );

            if (c != null) {
                // Sized to the row count so the list does not need to grow while it fills.
                ArrayList points = new ArrayList(c.getCount());

                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    points.add(ShapePoint.fromCursor(c));
                }

                c.close();

                shape.setPoints(points);
            }
        }

        return shapes;
    }

    public void deleteShape(MapShape shape) {
        SQLiteDatabase db = helper.getWritableDatabase();

        // SQLite leaves foreign keys off on each connection by default, so this enables the
        // cascade that drops the shape's MapPoints rows.
        db.execSQL("PRAGMA foreign_keys=ON;");

        db.delete("MapShapes", "ShapeId = ?", new String[] { String.valueOf(shape.getShapeId()) });

        notifyListeners();
    }

    public void updateVisible(MapShape shape) {
        SQLiteDatabase db = helper.getWritableDatabase();

        db.execSQL("PRAGMA foreign_keys=ON;");

        ContentValues values = new ContentValues();
        values.put("Visible", shape.getVisible());

        String whereClause = "ShapeId = ?";

        // Only the Visible column is written. The shape's other columns and its points are left
        // unchanged.
        db.update("MapShapes", values, whereClause, new String[] { String.valueOf(shape.getShapeId()) });

        notifyListeners();
    }

    public void setAllVisible(int visibility) {
        SQLiteDatabase db = helper.getWritableDatabase();

        db.execSQL("PRAGMA foreign_keys=ON;");

        ContentValues values = new ContentValues();

        values.put("Visible", visibility);

        // An empty where clause updates every shape
        db.update("MapShapes", values, "", null);

        notifyListeners();
    }

    public void replaceShape(MapShape shape) {
        // The shape itself supplies the rows to insert, acting as a RecordSource. Listeners run
        // twice, once after the delete and again after the insert.
        deleteShape(shape);
        insertRecords(shape);
    }

    //endregion

}
