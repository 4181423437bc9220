package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for the media picker library's contract (com.quexin.pickmedialib, which no registry
 * here serves): opens the system's picker for the requested kind of media, several items when max
 * is over one, and returns the picked items with their file paths. A content item with no file
 * path of its own is copied into the app's cache.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {
    private Context mContext;
    private PickerMediaParameter mParameter = new PickerMediaParameter();

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        mContext = context.getApplicationContext();
        mParameter = input;
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(input.mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.max > 1);
    }

    @Override
    public PickerMediaResutl parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && items.size() < mParameter.max; i++) {
                    items.add(new MediaModel(path(clip.getItemAt(i).getUri())));
                }
            } else if (intent.getData() != null) {
                items.add(new MediaModel(path(intent.getData())));
            }
        }
        return new PickerMediaResutl(mParameter.requestCode, items);
    }

    private String path(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = mContext.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // no data column: copied below
        }
        File copy = new File(mContext.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = mContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (java.io.IOException e) {
            return uri.toString();
        }
        return copy.getPath();
    }
}
