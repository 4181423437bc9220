/*
 * Reads an asset whole into memory and decodes it as UTF-8. Any read failure prints its stack
 * trace and yields an empty string.
 */
package book.reader.show.util;

import book.reader.show.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ThisUtils {

    /** The text of an asset, or an empty string when it cannot be read. */
    public static String getStringFromAssets(String fileName) {
        try (InputStream in = App.getContext().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The bytes are collected before decoding, so a multi-byte character split across two
            // buffer reads is still decoded whole.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
