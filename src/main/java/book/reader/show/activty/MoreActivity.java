/*
 * Shows a titled four-column grid of books taken from a slice of the local book list. The slice
 * and the title depend on the "type" extra. Tapping a cell opens that book's detail screen, and
 * two banner slots are filled by the AdActivity base class.
 */
package book.reader.show.activty;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import book.reader.show.R;
import book.reader.show.ad.AdActivity;
import book.reader.show.adapter.HomeAdapter;
import book.reader.show.decoration.GridSpaceItemDecoration;
import book.reader.show.entity.DataModel;
import book.reader.show.util.SQLdm;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

public class MoreActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private HomeAdapter mAdapter;

    @Override
    protected void init() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        loadData();
        // The second banner is looked up directly because only the first banner container is a
        // bound field.
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void loadData() {
        // The whole book list is loaded, and each ranking shows a fixed index range of it.
        List<DataModel> list = SQLdm.queryBookList();
        int index = getIntent().getIntExtra("type", 0);
        // Type 0 shows indices 53 to 149 (97 books), and type 1 shows index 151 to the end.
        // subList throws unless the list holds at least 150 books for type 0, or 151 for type 1.
        switch (index) {
            case 0:
                topbar.setTitle("点击榜");
                mAdapter = new HomeAdapter(list.subList(53, 150));
                break;
            case 1:
                topbar.setTitle("热门榜");
                mAdapter = new HomeAdapter(list.subList(151, list.size()));
                break;
        }
        // Four columns. The two dp values are converted to px before being given to the spacing
        // decoration.
        this.list.setLayoutManager(new GridLayoutManager(activity, 4));
        this.list.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(activity, 24), QMUIDisplayHelper.dp2px(activity, 15)));
        this.list.setAdapter(mAdapter);
        // Uses the item at the tapped position of the adapter's slice, not of the full list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> ArticleDetailActivity.showDetail(activity, mAdapter.getItem(position)));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_more;
    }
}
