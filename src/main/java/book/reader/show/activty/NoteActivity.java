/*
 * Creates or edits one reading note made of text, a picked picture and a displayed day and
 * month-year, stored as a Tab3Model row through LitePal. The "pos" extra chooses the mode: 0 fills
 * the date fields from the current time, anything else loads the row given by the "id" extra.
 * Saving always inserts a new row, and in edit mode it first deletes the old one.
 */
package book.reader.show.activty;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import book.reader.show.R;
import book.reader.show.ad.AdActivity;
import book.reader.show.entity.Tab3Model;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResutl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class NoteActivity extends AdActivity {
    private static final String TAG = "TAG";
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.addimg)
    QMUIAlphaImageButton addimg;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.content)
    EditText content;
    /**
     * Only newImgList is read in this class, by save's emptiness check and as the saved image
     * list.
     */
    private List<String> oldImgList, newImgList = new ArrayList<>(), mImgList;
    private String mPerfectTime, path;
    private ActivityResultLauncher<PickerMediaParameter> mLauncher;

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void init() {
        topbar.setTitle("阅读笔记");
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(view -> save());
        initDate();
        // The launcher must be registered during init, before the activity starts; registering
        // later throws. A pick counts only when it succeeds with request code 0, and only its
        // first item's path is kept and previewed.
        mLauncher = registerForActivityResult(new PickerMediaContract(), (PickerMediaResutl result) -> {
            if (result.isPicker() && result.getRequestCode() == 0) {
                path = result.getResultData().get(0).getPath();
                Glide.with(activity).load(path).into(img);
            }
        });
        // Each tap opens the picker for a single picture with request code 0, which the result
        // callback above checks for.
        addimg.setOnClickListener(view -> mLauncher.launch(new PickerMediaParameter().picture().requestCode(0)));
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private Long id;
    private int mPos;

    private void initDate() {
        // With no "pos" extra this defaults to 0, the new-note mode.
        mPos = getIntent().getIntExtra("pos", 0);
        if (mPos == 0) {
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd");
            SimpleDateFormat sdf3 = new SimpleDateFormat("MM.yyyy");
            // "dd" shows the two-digit day, and "MM.yyyy" shows the month and year separated by a
            // dot.
            mPerfectTime = sdf1.format(currentTimeMillis);
            time.setText(sdf2.format(currentTimeMillis));
            date.setText(sdf3.format(currentTimeMillis));
        } else {
            // A missing "id" extra falls back to 1. get(0) throws if no row has that id.
            id = getIntent().getLongExtra("id", 1);
            List<Tab3Model> all = LitePal.where("id=?", id + "").find(Tab3Model.class);
            Tab3Model dataModel = all.get(0);
            time.setText(dataModel.getTime());
            date.setText(dataModel.getDate());
            content.setText(dataModel.getContent());
        }
    }

    private void save() {
        // A save needs either some text or at least one entry in newImgList; otherwise an error
        // tip is shown.
        if (!content.getText().toString().isEmpty() || newImgList.size() >= 1) {
            // 编辑时先删除旧记录，再保存新记录
            if (mPos == 1) {
                // Editing is done as delete plus insert, so the saved note gets a new row id. The
                // delete runs only when pos is exactly 1.
                LitePal.deleteAll(Tab3Model.class, "id=?", id + "");
            }
            long currentTimeMillis = System.currentTimeMillis();
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
            // The sort key is taken from the moment of saving, even when an existing note is
            // edited, while the shown day and month-year keep their displayed text.
            mPerfectTime = sdf1.format(currentTimeMillis);
            String longTime = String.valueOf(currentTimeMillis);
            Tab3Model model = new Tab3Model();
            model.setImgs(newImgList);
            // path is null unless a picture was picked on this screen, including when an existing
            // note is edited.
            model.setImg(path);
            model.setDate(date.getText().toString());
            model.setTime(time.getText().toString());
            model.setContent(content.getText().toString());
            model.setPerfectTime(mPerfectTime);
            model.setLongTime(longTime);
            model.save();
            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            showErrorTip(topbar, "请输入内容");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_note;
    }
}
