/*
 * Formats a file's modification time for display in the default locale.
 */
package book.reader.show.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /** The file's modification time, as yyyy-MM-dd HH:mm. */
    public static String getFileLastModifiedTime(File file) {
        // A missing file reports lastModified 0, so it formats as the epoch in the local time
        // zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified()));
    }
}
