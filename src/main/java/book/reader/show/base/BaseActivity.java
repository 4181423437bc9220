/*
 * Abstract base for activities that sets the status bar text colour, plays slide transitions,
 * inflates and binds the layout, then calls init. Subclasses provide the layout id and init, and
 * can override hooks for the status bar text colour, for setup before the content view is set, and
 * for returning from the system permission page. It offers shared loading and tip dialogs: tips
 * close themselves after TIP_DURATION. Any remaining dialogs are cancelled, and an EventBus
 * registration is undone, in onDestroy.
 */
package book.reader.show.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import book.reader.show.R;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Both fields point at this activity and are set in onCreate, so they are null before
     * super.onCreate finishes.
     */
    protected BaseActivity activity;
    protected Context mContext;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    /**
     * Milliseconds a tip stays up; BaseFragment uses it too.
     */
    public static final int TIP_DURATION = 1000;


    /**
     * 是否黑色字体
     */
    protected boolean isStatusTextBlack(){
        return true;
    }

    /**
     * UI设置前初始值
     */
    protected void setContentViewBefore(){}

    protected abstract int getContentViewId();
    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled before setContentView, following isStatusTextBlack(), which
        // defaults to dark text.
        if (isStatusTextBlack()){
            QMUIStatusBarHelper.setStatusBarLightMode(this);   //设置状态栏字体为深色
        }else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);  //设置状态栏字体为浅色
        }
        mContext = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        // The order matters: ButterKnife can only bind after setContentView has inflated the
        // views, and init runs last so subclasses see bound fields.
        setContentViewBefore();
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        init();
    }

    protected void turnSystemPermissionBack(){
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从系统权限设置页返回
        if (requestCode == XXPermissions.REQUEST_CODE){
            // XXPermissions' request code marks a return from the settings page; the default hook
            // only prints a log line.
            turnSystemPermissionBack();
        }
    }

    /**
     * Checking isRegistered first makes repeated calls harmless. Subclasses must call this
     * themselves, since onDestroy only unregisters.
     */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Dialogs are cancelled and their references cleared so nothing points at the destroyed
        // window.
        if (null != tipDialog) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (null != loadingDialog) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The back animation replaces the default exit transition and has to follow
        // super.finish().
        overridePendingTransition(R.anim.back_enter,R.anim.back_exit);
    }


    protected void showLoading(String msg) {
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    /**
     * Same as showLoading except that the dialog is built with create(false).
     */
    protected void showLoadingC(String msg) {
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create(false);
        loadingDialog.show();
    }

    /**
     * Only dismisses; the reference is kept until onDestroy cancels it.
     */
    protected void hideLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    protected void showErrorTip(View view, String errorTip) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(errorTip)
                .create();
        tipDialog.show();
        // The timer posts on the given view and closes whichever tip is current when it fires: a
        // second tip shown 600 ms after the first is closed about 400 ms later by the first timer.
        view.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    protected void showSuccessTip(View view, String successTip) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(successTip)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    protected void showNormalTip(View view, String normalTip) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(normalTip)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    protected void showNoIconTip(View view, String normalTip) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                .setTipWord(normalTip)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    private void dismissTip() {
        // isShowing guards against a tip that is already closed.
        if (null != tipDialog && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

}
