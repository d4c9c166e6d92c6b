/*
 * Copies a chosen set of shapes and their points from the app's shape store into a fresh SQLite
 * file in the app's files directory. The store is opened read-only. exportDatabase creates the
 * MapShapes and MapPoints tables in the new file and copies the rows whose ShapeId is in the given
 * list. It then hands the new file's Uri to the callback with the FILE_DB type. Both databases are
 * closed whether the copy succeeds or throws, and the outcome is reported both by the return value
 * and through the callback.
 */
package app.export;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import java.io.File;

public abstract class ShapeDatabaseExporter {
    /**
     * Receives the outcome of exportDatabase and of DocumentFileIo.writeToUri; the message passed
     * to onError is the exception's message and may be null.
     */
    public interface ExportCallback {
        void onExported(Uri uri, DocumentFileIo.ExportFileType fileType);

        void onError(String message);
    }

    /**
     * Joins ids with commas for an SQL IN list, e.g. {3, 7, 9} gives "3,7,9". An empty array gives
     * an empty string, which is why callers check the length before using it.
     */
    private static String joinIds(long[] ids) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            builder.append(ids[i]);
            if (i < ids.length - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public static boolean exportDatabase(Context context, long[] ids, String fileName, final ExportCallback exportCallback) {
        SQLiteDatabase database = null;
        SQLiteDatabase exportDb = null;
        try {
            database = SQLiteDatabase.openDatabase(context.getDatabasePath("planimeter_store").getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // A file left by an earlier export with the same name is deleted so
            // openOrCreateDatabase starts from an empty database instead of adding to old rows.
            File exportFile = new File(context.getFilesDir(), fileName);
            if (exportFile.exists()) {
                exportFile.delete();
            }
            exportDb = SQLiteDatabase.openOrCreateDatabase(exportFile.getPath(), null);
            // The table is created even when no ids are given, so an empty id list still yields a
            // file with both tables and no rows.
            exportDb.execSQL("CREATE TABLE IF NOT EXISTS MapShapes (ShapeId INTEGER PRIMARY KEY, Type INTEGER NOT NULL, Area REAL NOT NULL, Length REAL NOT NULL, Name TEXT NOT NULL, Color INTEGER NOT NULL, Visible INTEGER NOT NULL);");
            if (ids != null && ids.length > 0) {
                Cursor cursor = database.rawQuery("SELECT ShapeId, Type, Area, Length, Name, Color, Visible FROM MapShapes WHERE ShapeId IN (" + joinIds(ids) + ")", null);
                while (cursor.moveToNext()) {
                    // Each row keeps its original ShapeId, so shape ids in the exported file match
                    // the source store.
                    int shapeId = cursor.getInt(cursor.getColumnIndex("ShapeId"));
                    int type = cursor.getInt(cursor.getColumnIndex("Type"));
                    exportDb.execSQL("INSERT INTO MapShapes (ShapeId, Type, Area, Length, Name, Color, Visible) VALUES (?, ?, ?, ?, ?, ?, ?);", new Object[]{shapeId, type, cursor.getDouble(cursor.getColumnIndex("Area")), cursor.getDouble(cursor.getColumnIndex("Length")), cursor.getString(cursor.getColumnIndex("Name")), cursor.getInt(cursor.getColumnIndex("Color")), cursor.getInt(cursor.getColumnIndex("Visible"))});
                }
                cursor.close();
            }
            // Points are selected by the same id list as the shapes and keep their own Id and
            // ShapeId.
            exportDb.execSQL("CREATE TABLE IF NOT EXISTS MapPoints (Id INTEGER PRIMARY KEY, ShapeId INTEGER NOT NULL, Latitude REAL NOT NULL, Longitude REAL NOT NULL, FOREIGN KEY(ShapeId) REFERENCES MapShapes(ShapeId) ON DELETE CASCADE);");
            if (ids != null && ids.length > 0) {
                Cursor cursor2 = database.rawQuery("SELECT Id, ShapeId, Latitude, Longitude FROM MapPoints WHERE ShapeId IN (" + joinIds(ids) + ")", null);
                while (cursor2.moveToNext()) {
                    exportDb.execSQL("INSERT INTO MapPoints (Id, ShapeId, Latitude, Longitude) VALUES (?, ?, ?, ?);", new Object[]{cursor2.getInt(cursor2.getColumnIndex("Id")), cursor2.getInt(cursor2.getColumnIndex("ShapeId")), cursor2.getDouble(cursor2.getColumnIndex("Latitude")), cursor2.getDouble(cursor2.getColumnIndex("Longitude"))});
                }
                cursor2.close();
            }
            Log.d("DatabaseExporter", "Data exported: " + exportFile.getPath());
            if (exportCallback != null) {
                // The callback runs before the databases are closed, and it receives a file Uri to
                // this private copy rather than to a document the user picked.
                exportCallback.onExported(Uri.fromFile(exportFile), DocumentFileIo.ExportFileType.FILE_DB);
            }
            if (database != null) {
                database.close();
            }
            exportDb.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (exportCallback != null) {
                exportCallback.onError(e.getMessage());
            }
            if (database != null) {
                database.close();
            }
            if (exportDb != null) {
                exportDb.close();
            }
            return false;
        } catch (Throwable th) {
            if (database != null) {
                database.close();
            }
            if (exportDb != null) {
                exportDb.close();
            }
            throw th;
        }
    }
}
