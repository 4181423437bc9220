/*
 * Reads the bundled book table into DataModel objects. queryBookList opens the database read-only
 * through databaseFile, which copies the asset into the databases folder only when no copy exists
 * yet, so later calls reuse it. Rows come back in id order, each filling five fields.
 */
package book.reader.show.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import book.reader.show.App;
import book.reader.show.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The book database that ships in assets, copied to the app's databases folder on first use.
 */
public class SQLdm {
    private static final String DB_NAME = "book.db";

    public static List<DataModel> queryBookList() {
        List<DataModel> list = new ArrayList<>();
        // try-with-resources closes the cursor and then the database, even when a read throws.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseFile().getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT id, title, img, miaoshu, content FROM datamodel ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                list.add(new DataModel().setId(cursor.getLong(0)).setTitle(cursor.getString(1))
                        .setImg(cursor.getString(2)).setMiaoshu(cursor.getString(3)).setContent(cursor.getString(4)));
            }
        }
        return list;
    }

    /**
     * synchronized so that two first calls cannot both copy into the same file at once.
     */
    private static synchronized File databaseFile() {
        File file = App.getContext().getDatabasePath(DB_NAME);
        // Only existence is checked, so a changed asset does not replace a copy already on disk.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = App.getContext().getAssets().open(DB_NAME);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // Removing the partial copy makes the next call copy again rather than open a
                // truncated file.
                file.delete();
                throw new IllegalStateException("cannot copy the book database", e);
            }
        }
        return file;
    }
}
