/*
 * Settings screen fragment: init sets the top bar title, and four entries lead to other screens.
 * All four clicks go through viewClick, which switches on the view id. The feedback and about
 * entries start their activities directly, while the two rule entries open PrivacyActivity in
 * different display modes.
 */
package book.reader.show.fragment;

import android.content.Intent;
import android.view.View;

import book.reader.show.R;
import book.reader.show.activty.AboutActivity;
import book.reader.show.activty.FeedbackActivity;
import book.reader.show.activty.PrivacyActivity;
import book.reader.show.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected void init() {
        topBar.setTitle("我的");
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.about})
    public void viewClick(View v) {
        // An id outside the four cases falls through and does nothing.
        switch (v.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // policy and layoutPrivacy differ only in the mode constant passed to showRule.
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowUserAgreement);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowPolicy);
                break;
            case R.id.about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }
}
