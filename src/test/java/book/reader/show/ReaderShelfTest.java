/*
 * The reader tab and the file scan screen are driven with files written into the test's shared
 * storage and with the all-files access app-op switched on or off. Position 0 of the shelf list
 * acts as the import entry: without access it sends the user to the system settings page, and with
 * access it opens TxtFileActivity, whose list must hold every .txt file found in nested folders,
 * each with its own modified date. The last test imports one file, opens it in an outside viewer
 * through a content URI, and deletes it from the shelf.
 */
package book.reader.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import book.reader.show.activty.TxtFileActivity;
import book.reader.show.adapter.CheckFileAdapter;
import book.reader.show.entity.DocumentModel;
import book.reader.show.entity.TxtModel;
import book.reader.show.fragment.Tab2Frament;
import book.reader.show.util.FileUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class ReaderShelfTest extends HostedTest {

    /**
     * Returns the Tab2Frament list and throws AssertionError when that fragment is not among
     * MainActivity's fragments.
     */
    private RecyclerView shelf() {
        for (Fragment fragment : ((MainActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Tab2Frament) {
                return fragment.getView().findViewById(R.id.list);
            }
        }
        throw new AssertionError("no reader tab");
    }

    /**
     * Robolectric's AppOpsManager shadow holds the MANAGE_EXTERNAL_STORAGE mode for this app's uid
     * and package, and the app is expected to consult it: MODE_ALLOWED grants access, MODE_ERRORED
     * refuses it.
     */
    private void allFilesAccess(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * The file is created under the shared storage root, parent folders included, with a given
     * last-modified time in milliseconds so each file's date can be checked.
     */
    private File textFile(String path, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "第一章".getBytes("UTF-8"));
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void importOpensTheFileListOnlyWithStorageAccess() {
        allFilesAccess(false);
        launch(MainActivity.class, null).tap("阅读器");
        // performClick bypasses host.tap, so settle() is called after it to let the started
        // activity be followed.
        shelf().findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        ShadowActivity.IntentForResult settings = shadowOf(host.current()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        // The settings page must be started for a result with request code 1025; it belongs to
        // another app, so MainActivity stays current.
        assertEquals(1025, settings.requestCode);
        assertTrue(host.current() instanceof MainActivity);

        allFilesAccess(true);
        shelf().findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        assertTrue(host.current() instanceof TxtFileActivity);
    }

    @Test
    public void scanListsTextFilesInEveryFolderWithTheirOwnDates() throws Exception {
        // Keyed by bare file name, since the list's titles are names while paths are full.
        Map<String, File> files = new HashMap<>();
        // Three levels of nesting with different times (1_600_000_000_000L down to
        // 1_400_000_000_000L ms) show the scan goes into subfolders and does not reuse one date.
        files.put("a.txt", textFile("a.txt", 1_600_000_000_000L));
        files.put("b.txt", textFile("books/b.txt", 1_500_000_000_000L));
        files.put("c.txt", textFile("books/old/c.txt", 1_400_000_000_000L));
        // A non-text file beside them must be left out, so three items, not four.
        textFile("books/cover.jpg", 1_400_000_000_000L);
        launch(TxtFileActivity.class, null);

        CheckFileAdapter list = (CheckFileAdapter) ((RecyclerView) host.current().findViewById(R.id.list)).getAdapter();
        assertEquals(3, list.getItemCount());
        for (DocumentModel item : list.getData()) {
            File file = files.get(item.getTitle());
            assertEquals(file.getPath(), item.getPath());
            // Each item's date must equal FileUtils' formatting of that file's own modified time.
            assertEquals(FileUtils.getFileLastModifiedTime(file), item.getDate());
        }
    }

    @Test
    public void savedFileIsOnTheShelfOpensAsTextAndCanBeDeleted() throws Exception {
        textFile("novel.txt", 1_600_000_000_000L);
        allFilesAccess(true);
        launch(MainActivity.class, null).tap("阅读器");
        shelf().findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        host.tap("导入");
        assertTrue(host.current() instanceof MainActivity);
        // After importing, the shelf holds the import entry plus novel.txt.
        assertEquals(2, shelf().getAdapter().getItemCount());

        host.tap("novel.txt");
        // Opening a shelf book starts an outside viewer; the newest recorded outside intent is it.
        Intent view = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        // The file is shared through the app's file provider under the external root, with read
        // permission granted to the viewer.
        assertEquals("content://book.reader.show.fileprovider/external/novel.txt", view.getData().toString());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Clearing the dialog record lets the next check see whether the long press on the import
        // entry showed any dialog; it must show none.
        ShadowDialog.reset();
        shelf().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertNull(ShadowDialog.getLatestDialog());
        // Long-pressing the book offers a delete, after which only the import entry remains and
        // exactly one TxtModel row is stored.
        host.longPress("novel.txt").tap("删除");
        assertEquals(1, shelf().getAdapter().getItemCount());
        assertEquals(1, LitePal.findAll(TxtModel.class).size());
    }
}
