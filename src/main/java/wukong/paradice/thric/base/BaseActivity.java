/*
 * Shared base for activities. onCreate sets the status bar mode and a slide-in transition, then
 * runs setContentViewBefore, sets the layout from getContentViewId, binds ButterKnife views and
 * calls init. Each activity keeps at most one loading dialog and one timed tip at a time. It
 * routes results for request code 1025 to turnSystemPermissionBack, and on destroy it leaves
 * EventBus and cancels both dialogs.
 */
package wukong.paradice.thric.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import wukong.paradice.thric.R;

public abstract class BaseActivity extends QMUIActivity {
    /**
     * Milliseconds a tip stays up before its posted dismiss runs; BaseFragment uses the same
     * value.
     */
    public static final int TIP_DURATION = 1000;

    protected Context mContext;
    public BaseActivity mActivity;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏模式
        if (isStatusTextBlack()) {
            // Light mode gives dark status bar text, which is the default because
            // isStatusTextBlack returns true; subclasses return false to get light text.
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        mContext = this;
        mActivity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentViewBefore();
        setContentView(getContentViewId());
        // Binding must follow setContentView because ButterKnife looks up views in the layout that
        // has been set; init runs afterwards so its fields are already filled.
        ButterKnife.bind(this);
        init();
    }

    /**
     * 系统权限设置完毕后回调
     * | 请求码为 1025 时触发
     */
    protected void turnSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    protected boolean isStatusTextBlack() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches the hook; results with any other code go no further than
        // super.
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }

    protected void setContentViewBefore() {
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    /**
     * 设置事件订阅
     */
    protected void registerEventBus() {
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check makes repeated calls harmless, since EventBus throws when the
            // same subscriber registers twice.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        //取消EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering before super.onDestroy stops events from reaching a destroyed
            // activity; the check also covers subclasses that never called registerEventBus.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Dialogs still held are cancelled and cleared so none stays attached to the destroyed
        // window.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish so the back animations replace the default exit.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    protected void showLoading(String message) {
        // An earlier loading dialog is dismissed first, so hideLoading closes the only one shown.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void showLoadingC(String message) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create(false);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            // The dialog is dismissed but kept in loadingDialog, and onDestroy still cancels it.
            loadingDialog.dismiss();
        }
    }

    public void showErrorTip(View view, String text) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(text)
                .create();
        tipDialog.show();
        // The dismiss is posted on the given view after TIP_DURATION. If a second tip opens 600 ms
        // after the first, the first timer closes it 400 ms later.
        view.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    protected void showSuccessTip(View view, String text) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(text)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    protected void showNormalTip(View view, String text) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(text)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    protected void showNoIconTip(View view,String text) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                .setTipWord(text)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    private void dismissTip() {
        if (tipDialog != null && tipDialog.isShowing())
            tipDialog.dismiss();
    }

}
