/*
 * Shows a reading shelf: a header for one featured book taken from the SQLdm list, and a
 * three-column grid of TxtModel rows stored with LitePal. Taps on the header or on a grid cell
 * only record what was tapped and call showVideoAd. fragmentAdClose later acts on that record and
 * then clears it. Grid position 0 is a seeded import entry that requests storage permission and
 * opens TxtFileActivity. Other cells open their file, and a long press on them can delete the row
 * after confirmation. Each onResume reloads every row into the adapter.
 */
package book.reader.show.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import book.reader.show.R;
import book.reader.show.activty.ArticleDetailActivity;
import book.reader.show.activty.TxtFileActivity;
import book.reader.show.ad.AdFragment;
import book.reader.show.adapter.Tab2Adapter;
import book.reader.show.decoration.GridSpaceItemDecoration;
import book.reader.show.entity.DataModel;
import book.reader.show.entity.TxtModel;
import book.reader.show.util.MyPermissionsUtils;
import book.reader.show.util.OpenFileUtil;
import book.reader.show.util.SQLdm;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.util.List;

import org.litepal.LitePal;

public class Tab2Frament extends AdFragment {


    @BindView(R.id.img)
    QMUIRadiusImageView2 img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.miaoshu)
    TextView miaoshu;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Created in loadData; onResume's initData uses it, so init must have run before the first
     * onResume.
     */
    private Tab2Adapter mTab2Adapter;
    /**
     * Row picked by the last long press; showDeleteDialog removes this row.
     */
    private TxtModel deleteItem;
    private List<DataModel> mDataModels;
    /**
     * Header view whose tap is waiting for fragmentAdClose; null when no header tap is pending.
     */
    private View mView;
    private TxtModel mItem;
    /**
     * Grid position waiting for fragmentAdClose; -1 means no grid tap is pending.
     */
    private int mClickPos=-1;


    @Override
    protected void init() {
        // initView and fragmentAdClose both read index 3, so this list must hold at least four
        // entries or get(3) throws IndexOutOfBoundsException.
        mDataModels = SQLdm.queryBookList();
        topbar.setTitle("阅读器");
        initView();
        initList();
    }

    private void initView() {
        Glide.with(getContext())
                .load(mDataModels.get(3).getImg())
                .placeholder(R.mipmap.default_icon)
                .into(img);
        title.setText(mDataModels.get(3).getTitle());
        miaoshu.setText(mDataModels.get(3).getMiaoshu());
        name.setText("伍绮诗");
    }

    @OnClick({R.id.img, R.id.title, R.id.miaoshu, R.id.name})
    public void onClick(View view) {
        mView=view;
        showVideoAd();
    }

    private void initList() {

        // Seeds only when the table is empty, so the entry is not duplicated on later launches;
        // the saved row has an image and no path.
        List<TxtModel> all = LitePal.findAll(TxtModel.class);
        // Seed the import entry that always sits at position 0
        if (all==null||all.size()==0){
            TxtModel m=new TxtModel();
            m.setImg(R.mipmap.input_icon);
            m.save();
        }
        loadData();

    }



    private void loadData() {
        // Starts with no data; rows arrive through setNewInstance in initData when the fragment
        // resumes.
        mTab2Adapter = new Tab2Adapter(null);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 24), QMUIDisplayHelper.dp2px(getContext(), 20)));
        list.setAdapter(mTab2Adapter);

        // Stores the position and item instead of acting now; fragmentAdClose opens the file or
        // requests permission later.
        mTab2Adapter.setOnItemClickListener((adapter, view, position) -> {
           mClickPos=position;
            mItem  = mTab2Adapter.getItem(position);
            showVideoAd();

        });
        // Returns true for every position, including 0, so the long press is consumed even when no
        // dialog appears.
        mTab2Adapter.setOnItemLongClickListener((adapter, view, position) -> {
            deleteItem = mTab2Adapter.getItem(position);
            // Position 0 is the import entry, so it is never offered for deletion.
            if (position!=0) {
                showDeleteDialog();
            }
            return true;
        });
    }

    private void showDeleteDialog() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("提示:")                //标题
                .setMessage("确定要删除吗？")           //消息内容
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {     //按钮1，取消按钮
                        dialog.dismiss();
                    }
                })
                .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {     //按钮2，确定按钮
                        // Removes the row from the adapter before deleting it by id, so the grid
                        // drops it even if the database call fails.
                        mTab2Adapter.remove(deleteItem);
                        mTab2Adapter.notifyDataSetChanged();
                        LitePal.delete(TxtModel.class,deleteItem.getId());
                        Toast.makeText(getActivity(),"删除成功",Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Replaces the adapter's list with a fresh query, so rows changed while the fragment was
     * paused appear.
     */
    private void initData() {
        List<TxtModel> all = LitePal.findAll(TxtModel.class);
        mTab2Adapter.setNewInstance(all);
    }

    @Override
    protected void fragmentAdClose() {
        // Posting to the topbar's queue runs the action on the UI thread after the current
        // callback returns.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // A pending grid tap is checked first; the header branch runs only when no grid
                // item is waiting.
                if (mClickPos!=-1&&mItem!=null){
                    if (mClickPos == 0) {
                        getPermission();
                    }else {
                        // Builds the File from the stored path; the seeded entry at 0 never
                        // reaches this branch.
                        File file=new File(mItem.getPath());
                        OpenFileUtil.openTextFile(requireActivity(), file);
                    }

                }else {
                    if (mView!=null){
                        // All four header views lead to the same detail screen for the model at
                        // index 3.
                        switch (mView.getId()){
                            case R.id.img:
                            case R.id.title:
                            case R.id.miaoshu:
                            case R.id.name:
                                ArticleDetailActivity.showDetail(getContext(), mDataModels.get(3));
                                break;
                        }
                    }
                }
                // Clearing all three fields means a later call with no new tap does nothing.
                mClickPos=-1;
                mItem=null;
                mView=null;
            }
        });

    }

    private void getPermission() {
        // TxtFileActivity starts only inside havePermission, so the screen does not open unless
        // the listener is called.
        MyPermissionsUtils.requestPermissionsTurn(requireActivity(), new MyPermissionsUtils.HavePermissionListener() {
            @Override
            public void havePermission() {
                startActivity(new Intent(getContext(),TxtFileActivity.class));
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }
}
