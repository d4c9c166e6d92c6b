/*
 * Moves an export file that already exists locally into a document the user picks in the system
 * file dialog. launchCreateDocument starts the create-document picker, but only when the local
 * file exists. Once the caller has the chosen Uri, writeToUri streams the local file into it. On
 * success it deletes the local copy and reports the result through the exporter's callback.
 */
package app.export;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

public abstract class DocumentFileIo {

    /**
     * Tags which kind of file an export produced; the value is passed back to
     * ExportCallback.onExported.
     */
    public enum ExportFileType {
        FILE_DB(0),
        FILE_XML(1);

        private int code;

        ExportFileType(int code) {
            this.code = code;
        }
    }

    /**
     * When the file is absent nothing happens: no picker opens and the launcher gets no result.
     * fileName only pre-fills a title the user can still edit.
     */
    public static void launchCreateDocument(Context context, String fileName, File file, ActivityResultLauncher<Intent> launcher) {
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/x-sqlite3");
            intent.putExtra(Intent.EXTRA_TITLE, fileName);
            launcher.launch(intent);
        }
    }

    public static void writeToUri(Context context, File file, Uri uri, ShapeDatabaseExporter.ExportCallback exportCallback, ExportFileType fileType) {
        try (FileInputStream inputStream = new FileInputStream(file);
             OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int bytesRead = inputStream.read(buffer);
                // read returns -1 at end of stream, and a return of 0 ends the copy here too.
                if (bytesRead <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, bytesRead);
            }
            // Closing before the delete, so that a write failure reported at close keeps the file.
            outputStream.close();
            if (file.exists()) {
                file.delete();
            }
            if (exportCallback != null) {
                exportCallback.onExported(uri, fileType);
            }
        } catch (Exception e) {
            // On any failure the local file stays in place, and onError receives the exception's
            // message, which may be null.
            e.printStackTrace();
            if (exportCallback != null) {
                exportCallback.onError(e.getMessage());
            }
        }
    }
}
