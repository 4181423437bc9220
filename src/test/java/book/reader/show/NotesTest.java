/*
 * Each test saves notes through LitePal with the Tab3Model entity or the note screen, then checks
 * both the stored rows and what the screens show. notes() reads the table back newest first, and
 * note() stores a row with fixed day and month values so an edit can be told apart from a fresh
 * save. The last test opens the notes tab of MainActivity, finds its fragment to reach the list
 * and the empty view, then opens notes, cancels and confirms deletes, and watches the list and the
 * empty view.
 */
package book.reader.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import book.reader.show.activty.NoteActivity;
import book.reader.show.entity.Tab3Model;
import book.reader.show.fragment.Tab3Frament;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class NotesTest extends HostedTest {

    /**
     * Rows come back ordered by id, highest first, so get(0) is the most recently inserted note.
     */
    private List<Tab3Model> notes() {
        return LitePal.order("id desc").find(Tab3Model.class);
    }

    /**
     * The fixed time "01" and date "02.2026" differ from any day the test runs on, so a screen
     * that shows or keeps them proves it used the stored note and not today's date.
     */
    private Tab3Model note(String text) {
        Tab3Model note = new Tab3Model();
        note.setContent(text);
        note.setTime("01");
        note.setDate("02.2026");
        note.save();
        return note;
    }

    /**
     * The view with this id in the current activity must be a TextView (an EditText also passes),
     * or the cast throws.
     */
    private String text(int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    @Test
    public void newNoteIsSavedOnlyWithText() {
        launch(NoteActivity.class, null);
        Date today = new Date();
        // A new note starts on today's day and month, e.g. on 5 March 2026 time shows "05" and
        // date "03.2026".
        assertEquals(new SimpleDateFormat("dd").format(today), text(R.id.time));
        assertEquals(new SimpleDateFormat("MM.yyyy").format(today), text(R.id.date));

        // Saving with empty content must show the prompt and write no row.
        host.tap("保存");
        assertTrue(host.describe().contains("请输入内容"));
        assertEquals(0, notes().size());

        ((EditText) host.current().findViewById(R.id.content)).setText("读后感");
        host.tap("保存");
        // The note screen finishes after a good save, and since it was the only activity launched,
        // nothing is current.
        assertEquals(null, host.current());
        assertEquals("读后感", notes().get(0).getContent());
        assertEquals(new SimpleDateFormat("MM.yyyy").format(today), notes().get(0).getDate());
    }

    @Test
    public void editingReplacesTheNote() {
        Tab3Model old = note("旧笔记");
        // pos 1 with a stored id opens that note for editing; the notes tab test below shows a new
        // note is opened with pos 0.
        launch(NoteActivity.class, new Intent(RuntimeEnvironment.getApplication(), NoteActivity.class)
                .putExtra("pos", 1).putExtra("id", old.getId()));
        assertEquals("旧笔记", text(R.id.content));
        assertEquals("01", text(R.id.time));
        ((EditText) host.current().findViewById(R.id.content)).setText("新笔记");
        host.tap("保存");
        // Still one row, so the edit replaced the note instead of adding one, and its date stays
        // the stored "02.2026".
        assertEquals(1, notes().size());
        assertEquals("新笔记", notes().get(0).getContent());
        assertEquals("02.2026", notes().get(0).getDate());
    }

    @Test
    public void pickedPictureIsSavedWithTheNote() {
        launch(NoteActivity.class, null).tap("addimg");
        // Tapping the view with id name addimg must start a content picker for any image type and
        // wait for its result.
        ShadowActivity.IntentForResult picker = shadowOf(host.current()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.png");
        // The picker's answer is handed straight to the activity as a file URI in the cache dir;
        // the note must then store that URI's file path.
        shadowOf(host.current()).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ((EditText) host.current().findViewById(R.id.content)).setText("有图");
        host.tap("保存");
        assertEquals(picture.getPath(), notes().get(0).getImg());
    }

    @Test
    public void notesTabListsOpensAndDeletesNotes() {
        note("第一条");
        Tab3Model second = note("第二条");
        launch(MainActivity.class, null).tap("阅读笔记");
        RecyclerView list = null;
        View empty = null;
        // The list and empty view are read from the Tab3Frament instance; if it is not attached,
        // list stays null and the count check fails.
        for (Fragment fragment : ((MainActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Tab3Frament) {
                list = fragment.getView().findViewById(R.id.list);
                empty = fragment.getView().findViewById(R.id.empty);
            }
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());

        host.tap("第二条");
        // Tapping a row opens the note screen with that row's id.
        assertEquals(second.getId(), host.current().getIntent().getLongExtra("id", 0));
        // The top bar's right button opens a new note, so pos is 0 there.
        host.tap("back").tap("topbar_right_btn");
        assertEquals(0, host.current().getIntent().getIntExtra("pos", -1));
        host.tap("back");

        // Cancel in the confirm dialog keeps both rows and the main screen.
        host.longPress("第二条").tap("取消");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(2, notes().size());
        // Confirm deletes only the pressed note, leaving the first one as the newest row.
        host.longPress("第二条").tap("确认");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals("第一条", notes().get(0).getContent());
        ShadowDialog.reset();
        host.longPress("第一条").tap("确认");
        // Deleting the last note must empty the adapter and show the empty view instead.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
