/*
 * Robolectric tests of the book screens against the bundled database: the home grid and its tap
 * targets, the two ranking lists, and the HTML cleanup on the detail page. Expected books come
 * from SQLdm.queryBookList and are compared with the adapters' items and the book each started
 * screen receives.
 */
package book.reader.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import book.reader.show.activty.ArticleDetailActivity;
import book.reader.show.activty.MoreActivity;
import book.reader.show.adapter.HomeAdapter;
import book.reader.show.entity.DataModel;
import book.reader.show.util.SQLdm;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class BookTest extends HostedTest {

    /**
     * The book handed to the current screen, read from its Serializable model extra.
     */
    private DataModel shownBook() {
        return (DataModel) host.current().getIntent().getSerializableExtra("model");
    }

    @Test
    public void homeGridShowsRowsFourToFiftyOneAndItsTapsOpenTheirPages() {
        List<DataModel> books = SQLdm.queryBookList();
        // At least 160 rows keeps every index used below, up to 151, inside the list.
        assertTrue(books.size() >= 160);
        launch(MainActivity.class, null);
        HomeAdapter grid = (HomeAdapter) ((RecyclerView) host.current().findViewById(R.id.list)).getAdapter();
        // 48 items starting at row 4 end at row 51, the last index checked.
        assertEquals(48, grid.getItemCount());
        assertEquals(books.get(4).getTitle(), grid.getItem(0).getTitle());
        assertEquals(books.get(51).getTitle(), grid.getItem(47).getTitle());

        // Each pair is a label to tap and the list index of the book it should open; the taps for
        // indexes 0 and 1 reach books outside the grid's range.
        String[][] taps = {{books.get(4).getTitle(), "4"}, {"开始阅读", "0"}, {books.get(1).getTitle(), "1"}, {"阿尔贝·加缪", "1"}};
        for (String[] tap : taps) {
            host.tap(tap[0]);
            assertEquals(books.get(Integer.parseInt(tap[1])).getId(), shownBook().getId());
            host.tap("back");
        }
        // This ranking entry must open the list with type 1, the index of the same title in the
        // next test.
        host.tap("热门榜");
        assertEquals(1, host.current().getIntent().getIntExtra("type", -1));
    }

    @Test
    public void eachRankingShowsItsSliceAndOpensTheDetail() {
        List<DataModel> books = SQLdm.queryBookList();
        String[] titles = {"点击榜", "热门榜"};
        // Half-open index ranges: type 0 runs from row 53 to row 149, giving 97 items, and type 1
        // runs from row 151 to the end.
        int[][] slices = {{53, 150}, {151, books.size()}};
        for (int type = 0; type < 2; type++) {
            launch(MoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("type", type));
            assertEquals(titles[type], title());
            HomeAdapter list = (HomeAdapter) ((RecyclerView) host.current().findViewById(R.id.list)).getAdapter();
            assertEquals(slices[type][1] - slices[type][0], list.getItemCount());
            assertEquals(books.get(slices[type][0]).getTitle(), list.getItem(0).getTitle());
            host.tap(list.getItem(0).getTitle());
            assertEquals(books.get(slices[type][0]).getId(), shownBook().getId());
            // One back leaves the detail page and the second leaves the list.
            host.tap("back").tap("back");
        }
    }

    @Test
    public void detailPageCleansTheBookContent() {
        DataModel model = new DataModel().setTitle("测试之书").setContent("<div class=\"single-content\">"
                + "<img src=\"a.png\" style=\"width:20px\"><a href=\"http://x\">链接</a><p>正文 展开全部</p>"
                + "<div class=\"reply-read\">回复可见</div></div>");
        ArticleDetailActivity.showDetail(RuntimeEnvironment.getApplication(), model);
        launch(ArticleDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals("测试之书", title());
        // A dialog must have been shown, and it must be closed by the time the content is in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String html = shadowOf((WebView) host.current().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // Images become full width with auto height, and link text survives while its href is
        // removed.
        assertTrue(html.contains("width=\"100%\"") && html.contains("height=\"auto\"") && html.contains("链接"));
        for (String gone : new String[]{"style=", "href", "reply-read", "回复可见", "展开全部"}) {
            assertFalse(gone, html.contains(gone));
        }
        host.tap("back");
        assertTrue(host.current() == null);
    }
}
