/*
 * Abstract base for QMUI fragments that inflates the layout from getLayoutId, binds it with
 * ButterKnife and calls init before handing the view back. It adds a one-time initKotlinWidget
 * hook after the view exists, a hook for returning from the system permission page, and loading
 * and tip dialogs that mirror BaseActivity and use its TIP_DURATION. EventBus registration is
 * optional and is undone, with any dialogs cancelled, in onDestroy.
 */
package book.reader.show.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    protected Context mContext;
    protected FragmentActivity mActivity;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    @Override
    protected View onCreateView() {
        // Both fields are taken when the view is created, so they are unset before the first
        // onCreateView.
        mActivity = getActivity();
        mContext = getContext();
        // Inflating with a null parent means the layout's root layout params are not applied from
        // a container.
        View view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        // init runs after binding and before the view is returned, so bound fields are ready but
        // the view is not attached yet.
        init();
        return view;
    }

    protected abstract int getLayoutId();
    protected  void init(){}


    /**
     * A per-instance flag, so initKotlinWidget runs on the first onViewCreated only, even if the
     * view is later created again.
     */
    private boolean isFirst = true;
    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (isFirst){
            initKotlinWidget();
            isFirst = false;
        }
    }

    protected void initKotlinWidget(){}

    protected void turnSystemPermissionBack(){
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从系统权限设置页返回
        if (requestCode == XXPermissions.REQUEST_CODE){
            // The default hook only prints a log line; subclasses override it to recheck
            // permissions.
            turnSystemPermissionBack();
        }
    }


    protected void registerEventBus() {
        // Safe to call more than once; onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Cleanup runs after super.onDestroy and drops the references so no dialog outlives the
        // fragment.
        if (null != tipDialog) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (null != loadingDialog) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }


    protected void showLoading(String msg) {
        loadingDialog = null;
        // Dialogs are built on getActivity(), so these methods need the fragment to be attached.
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    protected void showLoadingC(String msg) {
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create(false);
        loadingDialog.show();
    }

    /**
     * Only dismisses; onDestroy later cancels and clears the dialog.
     */
    protected void hideLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    protected void showErrorTip(View view, String errorTip) {
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(errorTip)
                .create();
        tipDialog.show();
        // The delayed close acts on whichever tip is current at that moment, so overlapping tips
        // can be closed early.
        view.postDelayed(() -> dismissTip(), BaseActivity.TIP_DURATION);
    }

    protected void showSuccessTip(View view, String successTip) {
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(successTip)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), BaseActivity.TIP_DURATION);
    }

    protected void showNormalTip(View view, String normalTip) {
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(normalTip)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), BaseActivity.TIP_DURATION);
    }

    private void dismissTip() {
        // Skips a tip that is already closed or was never shown.
        if (null != tipDialog && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

}
