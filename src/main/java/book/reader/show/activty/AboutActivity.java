/*
 * About screen that titles the top bar, wires its left back button to finish, and shows the
 * version name from BuildConfig prefixed with "V".
 */
package book.reader.show.activty;

import android.widget.TextView;

import book.reader.show.BuildConfig;
import book.reader.show.R;
import book.reader.show.base.BaseActivity;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
        // With VERSION_NAME "1.4" this shows "V1.4".
        version.setText("V" + BuildConfig.VERSION_NAME);
    }
}
