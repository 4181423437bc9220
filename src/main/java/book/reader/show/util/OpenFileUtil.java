/*
 * Hands a file to another app as read-only plain text through a content URI, and shows a toast
 * instead when no app can take it.
 */
package book.reader.show.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class OpenFileUtil {

    /** Opens the file as plain text in a viewer app, through the app's FileProvider. */
    public static void openTextFile(Context context, File file) {
        // The authority must match the provider's declared authority, the package name plus
        // .fileprovider; getUriForFile throws IllegalArgumentException for a file outside the
        // provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // The read grant lets the receiving app open the URI, and NEW_TASK lets a non-activity
        // context start it.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "text/plain")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开文本的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
