/*
 * Lists each .txt file found under external storage and lets the user either open one in a text
 * viewer or add it to the app's saved list. initView starts a background thread that walks the
 * storage tree into dataList. The thread then hands the list to the adapter on the UI thread and
 * hides the loading indicator. Ad banners come from the AdActivity base class.
 */
package book.reader.show.activty;

import android.os.Environment;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import book.reader.show.R;
import book.reader.show.ad.AdActivity;
import book.reader.show.adapter.CheckFileAdapter;
import book.reader.show.entity.DocumentModel;
import book.reader.show.entity.TxtModel;
import book.reader.show.util.FileUtils;
import book.reader.show.util.OpenFileUtil;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TxtFileActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    private int mType;
    private CheckFileAdapter mAdapter;
    /**
     * Filled only by the scan thread; the UI side reads it only after the scan is done, when it is
     * handed to the adapter.
     */
    private List<DocumentModel> dataList;
    private File sdCard;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_txt;
    }



    @Override
    protected void init() {
        mType = getIntent().getIntExtra("type", 3);
        topbar.setTitle("小说查看");
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        initView();

        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void initView() {
        sdCard = Environment.getExternalStorageDirectory();
        showLoading("加载中");
        dataList = new ArrayList<>();
        mAdapter = new CheckFileAdapter();
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(mAdapter);
        // Tapping a row opens that file through OpenFileUtil without saving anything.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DocumentModel item = mAdapter.getItem(position);
            OpenFileUtil.openTextFile(activity,new File(item.getPath()));
        });
        // The adapter's own click callback instead saves the file's title and path as a TxtModel
        // record and closes the screen.
        mAdapter.setListener(new CheckFileAdapter.Listener() {
            @Override
            public void click(DocumentModel model) {
                TxtModel entity = new TxtModel();
                entity.setTitle(model.getTitle());
                entity.setPath(model.getPath());
                entity.save();
                finish();
            }
        });
        // Scan external storage for .txt files in the background
        new Thread(new Runnable() {
            @Override
            public void run() {
                dataList.clear();
                getAllFiles(sdCard, "txt", 3);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        mAdapter.setNewInstance(dataList);
                    }
                });

            }
        }).start();
    }

    /**
     * Walks the tree depth-first, descending into each subfolder as it is met and appending
     * matches in listing order. A folder whose listFiles returns null is skipped. The suffix test
     * is case-sensitive, so "a.txt" matches but "a.TXT" does not. fileType is stored as given,
     * which is 3 at the one call site.
     */
    private void getAllFiles(File dir, String type, int fileType) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    getAllFiles(files[i], type, fileType);
                } else {
                    if (files[i].getName().endsWith("." + type)) {
                        DocumentModel fileInfo = new DocumentModel(files[i].getName(), files[i].getPath(), fileType,
                                FileUtils.getFileLastModifiedTime(files[i]));
                        dataList.add(fileInfo);
                    }
                }
            }
        }
    }
}
