/*
 * Feedback form: the top bar's back button closes the screen, and the generated binding routes the
 * submit button to onViewClick.
 */
package book.reader.show.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import book.reader.show.R;
import book.reader.show.ad.AdActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        topBar.setTitle("建议反馈");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> finish());
    }

    /**
     * Empty text only shows a prompt and keeps the screen open. Any non-empty text shows a success
     * toast, clears the field and finishes the activity, with no other handling of the content.
     */
    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    Toast.makeText(activity, "请输入您的反馈建议", Toast.LENGTH_SHORT).show();
                    return;
                }

                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                etContent.setText("");
                finish();
                break;
        }
    }
}
