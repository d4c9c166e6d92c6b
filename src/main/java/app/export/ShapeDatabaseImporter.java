/*
 * Merges shapes and points from a SQLite file the user picks into the app's own shape store.
 * launchImportPicker opens the document picker. importDatabase then copies the picked content to a
 * temporary file and opens both that copy and the app store. It attaches the copy to the store's
 * connection as importedDb, makes sure both target tables exist and calls mergeDatabases.
 * mergeDatabases skips shapes whose ShapeId already exists, renumbers incoming points and reports
 * counts through ImportCallback. The temporary file is deleted in a finally block whatever the
 * outcome.
 */
package app.export;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public abstract class ShapeDatabaseImporter {
    public interface ImportCallback {
        void onImported(long shapeCount, long duplicateCount);

        void onImportError(String errorMessage);
    }

    public static void importDatabase(Context context, Uri uri, ImportCallback callback) {
        File tempDbFile = new File(context.getFilesDir(), "temp_imported_db.db");
        File appDbFile = context.getDatabasePath("planimeter_store");
        try (FileInputStream input = (FileInputStream) context.getContentResolver().openInputStream(uri);
             FileOutputStream output = new FileOutputStream(tempDbFile)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int bytesRead = input.read(buffer);
                if (bytesRead <= 0) {
                    break;
                }
                output.write(buffer, 0, bytesRead);
            }
            output.flush();
            Log.d("DatabaseImporter", "File imported: " + tempDbFile.getAbsolutePath());
            SQLiteDatabase importedDb = SQLiteDatabase.openDatabase(tempDbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            SQLiteDatabase appDb = SQLiteDatabase.openDatabase(appDbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            // Attaching lets single statements in mergeDatabases read and write both files, with
            // the copy named importedDb and the app store named main.
            appDb.execSQL("ATTACH DATABASE ? AS importedDb", new Object[]{tempDbFile.getPath()});
            // Creating the tables here lets an import into a store that lacks them still succeed.
            appDb.execSQL("CREATE TABLE IF NOT EXISTS MapShapes (ShapeId INTEGER PRIMARY KEY, Type INTEGER NOT NULL, Area REAL NOT NULL, Length REAL NOT NULL, Name TEXT NOT NULL, Color INTEGER NOT NULL, Visible INTEGER NOT NULL);");
            appDb.execSQL("CREATE TABLE IF NOT EXISTS MapPoints (Id INTEGER PRIMARY KEY, ShapeId INTEGER NOT NULL, Latitude REAL NOT NULL, Longitude REAL NOT NULL, FOREIGN KEY(ShapeId) REFERENCES MapShapes(ShapeId) ON DELETE CASCADE);");
            // mergeDatabases catches its own errors, so a failed merge still reaches the close and
            // DETACH steps below.
            mergeDatabases(appDb, importedDb, callback);
            importedDb.close();
            appDb.execSQL("DETACH DATABASE importedDb");
            appDb.close();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onImportError(e.getMessage());
        } finally {
            if (tempDbFile.exists()) {
                tempDbFile.delete();
            }
        }
    }

    /**
     * Any file type can be picked. A file that is not a SQLite database with these tables fails
     * later in importDatabase, and the failure is reported through onImportError.
     */
    public static void launchImportPicker(ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        launcher.launch(intent);
    }

    /**
     * Reports two values: the imported file's total shape count, and the number of its shapes that
     * were already present and skipped. Errors are reported, not thrown.
     */
    private static void mergeDatabases(SQLiteDatabase db, SQLiteDatabase importedDb, ImportCallback callback) {
        try {
            int shapeCount;
            // The count is taken before any change, so it is the full number of shapes in the
            // picked file.
            try (Cursor cursor = importedDb.rawQuery("SELECT COUNT(*) AS Count FROM MapShapes", null)) {
                shapeCount = cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndexOrThrow("Count")) : 0;
            }
            // A shape whose ShapeId already exists is skipped, and the existing row is kept. Its
            // points are dropped from the temporary copy, so they do not join the existing shape.
            db.execSQL("DELETE FROM importedDb.MapPoints WHERE ShapeId IN (SELECT ShapeId FROM main.MapShapes)");
            // INSERT OR IGNORE skips rows whose ShapeId collides with an existing primary key
            // instead of failing the whole statement.
            db.execSQL("INSERT OR IGNORE INTO MapShapes (ShapeId, Type, Area, Length, Name, Color, Visible) SELECT ShapeId, Type, Area, Length, Name, Color, Visible FROM importedDb.MapShapes;");
            int importedShapes;
            // CHANGES() gives the rows changed by the last statement on this connection, here the
            // shapes actually inserted. For example, 10 shapes in the file with 3 already present
            // gives 7, so 3 duplicates are reported.
            try (Cursor cursor2 = db.rawQuery("SELECT CHANGES() AS ImportedCount", null)) {
                importedShapes = cursor2.moveToFirst() ? cursor2.getInt(cursor2.getColumnIndexOrThrow("ImportedCount")) : 0;
            }
            int maxId;
            // This runs before any point is copied, so the maximum covers only points that were
            // already in the store.
            try (Cursor cursor3 = db.rawQuery("SELECT MAX(Id) AS Max FROM MapPoints", null)) {
                maxId = cursor3.moveToFirst() ? cursor3.getInt(cursor3.getColumnIndexOrThrow("Max")) : 0;
            }
            // For example, with maxId 40, imported point Id 1 becomes 42 and Id 5 becomes 46.
            // Points keep their ShapeId.
            Cursor cursor4 = importedDb.rawQuery("SELECT Id, ShapeId, Latitude, Longitude FROM MapPoints", null);
            while (cursor4.moveToNext()) {
                // Point ids are shifted past the existing maximum so they cannot collide.
                db.execSQL("INSERT INTO MapPoints (Id, ShapeId, Latitude, Longitude) VALUES (?, ?, ?, ?);", new Object[]{cursor4.getInt(cursor4.getColumnIndex("Id")) + maxId + 1, cursor4.getInt(cursor4.getColumnIndex("ShapeId")), cursor4.getDouble(cursor4.getColumnIndex("Latitude")), cursor4.getDouble(cursor4.getColumnIndex("Longitude"))});
            }
            cursor4.close();
            callback.onImported(shapeCount, shapeCount - importedShapes);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onImportError(e.getMessage());
        }
    }
}
