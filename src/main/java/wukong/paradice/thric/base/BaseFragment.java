/*
 * Shared base for fragments. Each time a view is made, onCreateView inflates getLayoutId, binds
 * ButterKnife views and calls init, while initKotlinWidget runs only for the first view. Like
 * BaseActivity, it keeps one loading dialog and one timed tip and passes request code 1025 results
 * to turnSystemPermissionBack. On destroy it unregisters from EventBus and cancels both dialogs.
 */
package wukong.paradice.thric.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    //view是否第一次创建
    private boolean isFirst = true;

    protected FragmentActivity mActivity;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;
    protected Context mContext;

    @Override
    protected View onCreateView() {
        // Activity and context are cached anew on each view creation, for use by subclasses and
        // the dialogs.
        mActivity = getActivity();
        mContext = getContext();
        View view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        // init runs after binding, so bound fields are ready; it runs again for every new view.
        init();
        return view;
    }

    /**
     * view 第一次创建时调用 initKotlinWidget
     */
    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (isFirst) {
            initKotlinWidget();
            isFirst = false;
        }
    }

    /** 系统权限设置完毕后回调
     * | 请求码为 1025 时触发
     */
    protected void turnSystemPermissionBack(){
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes stop at super.
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }

    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected void init() {

    }

    protected void initKotlinWidget() {

    }

    /**
     * 设置事件订阅
     */
    protected void registerEventBus() {
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard keeps a second call from registering twice, which EventBus
            // rejects with an exception.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Dialogs still held are cancelled and released so they do not outlive the fragment.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    protected void showLoading(String message) {
        // An earlier loading dialog is dismissed first, so hideLoading closes the only one shown.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void showLoadingC(String message) {
        // Same as showLoading, except the dialog is built with create(false).
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create(false);
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            // Dismissal keeps the reference, and onDestroy cancels it later.
            loadingDialog.dismiss();
        }
    }

    protected void showErrorTip(View view, String text) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(text)
                .create();
        tipDialog.show();
        // The dismiss acts on whichever tip is current when it fires.
        view.postDelayed(() -> dismissTip(), BaseActivity.TIP_DURATION);
    }

    protected void showSuccessTip(View view, String text) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(text)
                .create();
        tipDialog.show();
        // After 1000 ms the posted dismiss runs; the view must be non-null to post it.
        view.postDelayed(() -> dismissTip(), BaseActivity.TIP_DURATION);
    }

    protected void showNormalTip(View view, String text) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(text)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), BaseActivity.TIP_DURATION);
    }

    private void dismissTip() {
        // A tip that is already closed is left alone, so a posted dismiss that runs after another
        // dismissal does nothing.
        if (tipDialog != null && tipDialog.isShowing())
            tipDialog.dismiss();
    }

}
