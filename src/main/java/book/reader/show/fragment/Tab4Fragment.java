/*
 * Quotes tab that only sets its title; the list is bound but never filled, and ad close does
 * nothing.
 */
package book.reader.show.fragment;

import androidx.recyclerview.widget.RecyclerView;

import book.reader.show.R;
import book.reader.show.ad.AdFragment;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected void init() {
        topbar.setTitle("语录");

    }

    @Override
    protected void fragmentAdClose() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }
}
