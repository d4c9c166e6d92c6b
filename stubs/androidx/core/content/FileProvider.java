package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Stand-in for AndroidX's FileProvider: names a file of the app as a content URI of the given
 * authority.
 */
public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath("files").appendPath(file.getName()).build();
    }
}
