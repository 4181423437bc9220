/*
 * Home screen fragment: init loads the book list from SQLdm, fills a four-column grid with entries
 * 4 to 51, and shows entry 1 in a header card. A click on a header view, a menu button or a grid
 * cell only records what was tapped, in mItem or mView, and then calls showVideoAd. The actual
 * navigation happens later in fragmentAdClose, which reads those fields, opens the detail or more
 * screen, and clears both. The loaded list must hold at least 52 entries, because the header and
 * the sublist index into it directly.
 */
package book.reader.show.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import book.reader.show.R;
import book.reader.show.activty.ArticleDetailActivity;
import book.reader.show.activty.MoreActivity;
import book.reader.show.ad.AdFragment;
import book.reader.show.adapter.HomeAdapter;
import book.reader.show.decoration.GridSpaceItemDecoration;
import book.reader.show.entity.DataModel;
import book.reader.show.util.SQLdm;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

public class HomeFrament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.img_bg)
    ImageView img;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.miaoshu)
    TextView miaoshu;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.type1)
    TextView type1;

    private HomeAdapter mAdapter;
    private List<DataModel> mDataModels;
    /**
     * Grid item tapped before the ad. fragmentAdClose checks it before mView and resets it to null
     * afterwards.
     */
    private DataModel mItem;
    /**
     * Non-grid view tapped before the ad; it is used only when mItem is null.
     */
    private View mView;


    @Override
    protected void init() {
        topbar.setTitle("首页");
        // Must run before initList and initView, which both read mDataModels; a list shorter than
        // 52 entries makes them throw IndexOutOfBoundsException.
        mDataModels = SQLdm.queryBookList();
        initList();
        initView();
    }

    private void initView() {

        // The background image comes from a fixed remote address and does not depend on the loaded
        // data.
        Glide.with(getContext())
                .load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fp9.itc.cn%2Fq_70" +
                        "%2Fimages03%2F20210102%2F80fed31d63124c76b5b1a717e91080c4.jpeg&refer=http%3A%2F%2Fp9" +
                        ".itc.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1647003300&t=c48035ffd56e5420841e696762b8960a")
                .placeholder(R.mipmap.default_icon)
                .into(img);
        // The header card shows entry 1, and the same entry opens when any header text or image is
        // clicked.
        Glide.with(getContext())
                .load(mDataModels.get(1).getImg())
                .placeholder(R.mipmap.default_icon)
                .into(img1);
        title.setText(mDataModels.get(1).getTitle());
        miaoshu.setText(mDataModels.get(1).getMiaoshu());
        // The author label is a fixed string, not taken from the entry.
        name.setText("阿尔贝·加缪");
    }

    @OnClick({R.id.reader, R.id.menu1, R.id.menu2, R.id.img1, R.id.type2, R.id.title, R.id.type1, R.id.miaoshu,
            R.id.name})
    public void onClick(View view) {
        // Navigation is deferred: the tapped view is kept until fragmentAdClose reads it.
        mView = view;
        showVideoAd();
    }

    private void initList() {
        // subList(4, 52) is a view of 48 entries at indexes 4 to 51, giving 12 full rows of 4.
        mAdapter = new HomeAdapter(mDataModels.subList(4, 52));
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Four spans, with two dp spacings converted to pixels for the current screen density.
        list.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(getContext(), 24), QMUIDisplayHelper.dp2px(getContext(), 15)));
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter holds the sublist, so position 0 here is entry 4 of the full list.
            mItem = mAdapter.getItem(position);
            showVideoAd();
        });
    }

    @Override
    protected void fragmentAdClose() {
        // Posted to the top bar's message queue, so the dispatch runs on the main thread after the
        // current callback returns.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // A stored grid item takes precedence over a stored view; if neither is set,
                // nothing opens.
                if (mItem != null) {
                    ArticleDetailActivity.showDetail(getContext(), mItem);
                } else if (mView != null) {
                    switch (mView.getId()) {
                        case R.id.img1:
                        case R.id.type2:
                        case R.id.title:
                        case R.id.type1:
                        case R.id.miaoshu:
                        case R.id.name:
                            ArticleDetailActivity.showDetail(getContext(), mDataModels.get(1));
                            break;
                        case R.id.menu1:
                            startActivityTo(0);
                            break;
                        case R.id.menu2:
                            startActivityTo(1);
                            break;
                        // The reader button is the only path that opens entry 0.
                        case R.id.reader:
                            ArticleDetailActivity.showDetail(getContext(), mDataModels.get(0));
                            break;
                        default:
                            break;
                    }
                }
                // Both are cleared after every close, so a later close with no new tap opens
                // nothing.
                mItem = null;
                mView = null;
            }
        });
    }

    private void startActivityTo(int index) {
        Intent intent = new Intent(getContext(), MoreActivity.class);
        // The "type" extra carries 0 for menu1 and 1 for menu2.
        intent.putExtra("type", index);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

}
