/*
 * Shows reading notes as a single-column list of Tab3Model rows, newest id first, with an empty
 * label when there are none. The top-bar add button sets mType, and tapping a note stores mItem.
 * Both then call showVideoAd, and fragmentAdClose opens NoteActivity in new or edit mode and
 * clears the state. A long press confirms and deletes a note, then re-queries the list. onResume
 * re-queries as well and relies on mAdapter having been created in init.
 */
package book.reader.show.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import book.reader.show.R;
import book.reader.show.activty.NoteActivity;
import book.reader.show.ad.AdFragment;
import book.reader.show.adapter.Tab3Adapter;
import book.reader.show.decoration.GridSpaceItemDecoration;
import book.reader.show.entity.Tab3Model;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

public class Tab3Frament extends AdFragment {


    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.empty)
    TextView empty;

    private Tab3Adapter mAdapter;
    /**
     * 1 means the add button is pending; -1 means nothing from the top bar is waiting.
     */
    private int mType = -1;
    /**
     * Note tapped last, waiting for fragmentAdClose to open it; null when none.
     */
    private Tab3Model mItem;


    @Override
    protected void init() {

        topbar.setTitle("阅读笔记");
        topbar.addRightImageButton(R.mipmap.add_icon, R.id.topbar_right_btn).setOnClickListener(view -> {
            mType = 1;
            showVideoAd();
        });

        initData();
    }

    @Override
    protected void fragmentAdClose() {

        list.post(new Runnable() {
            @Override
            public void run() {
                // The add button takes priority: if both are set, a new note is opened and the
                // tapped item is dropped.
                if (mType == 1) {
                    Intent intent = new Intent(getContext(), NoteActivity.class);
                    // pos 0 asks NoteActivity for a new note; pos 1 with an id asks for an
                    // existing one.
                    intent.putExtra("pos", 0);
                    startActivity(intent);
                } else if (mItem!=null){
                    Intent intent = new Intent(getContext(), NoteActivity.class);
                    intent.putExtra("pos", 1);
                    intent.putExtra("id", mItem.getId());
                    startActivity(intent);
                }
                // Reset so that a later call with no new tap starts nothing.
                mType = -1;
                mItem=null;
            }
        });

    }

    private void initData() {
        // Sorting by id descending puts the most recently saved note first, since ids grow with
        // each insert.
        List<Tab3Model> mModelList = LitePal.order("id desc").find(Tab3Model.class);
        mAdapter = new Tab3Adapter(mModelList);
        mAdapter.addData(mModelList);
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        list.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 30), QMUIDisplayHelper.dp2px(getContext(), 10)));
        list.setAdapter(mAdapter);
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter != null) {
                    new AlertDialog.Builder(getContext()).setMessage("确定删除吗?")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The item is read when the confirm button is pressed, using
                                    // the position captured at the long press.
                                    Tab3Model item = mAdapter.getItem(position);
                                    // Deletes by id, passing the id as a string for the id=?
                                    // placeholder.
                                    LitePal.deleteAll(Tab3Model.class, "id=?", item.getId() + "");
                                    // Re-queries instead of removing one item, so the list and the
                                    // empty label match the database after deletion.
                                    List<Tab3Model> mModelList = LitePal.order("id desc").find(Tab3Model.class);
                                    if (mModelList != null) {
                                        if (mModelList.size() > 0) {
                                            empty.setVisibility(View.GONE);
                                        } else {
                                            empty.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    mAdapter.setNewInstance(mModelList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
                // Consumed, so the same press does not also open the note.
                return true;
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
           mItem = mAdapter.getItem(position);
            showVideoAd();
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so notes saved in NoteActivity show up; if the query returns
        // null, the label is left unchanged.
        List<Tab3Model> mModelList = LitePal.order("id desc").find(Tab3Model.class);
        if (mModelList != null) {
            if (mModelList.size() > 0) {
                empty.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.VISIBLE);
            }
        }
        mAdapter.setNewInstance(mModelList);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }
}
