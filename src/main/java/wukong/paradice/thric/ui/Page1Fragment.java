/*
 * Page with a search box, a banner built from BtnModel types, a two-column image grid from SQLdm
 * and a feed ad. Each of three actions stores pending state and shows a video ad: a search sets
 * inputStr and clickFun, a banner tap sets type, and a download tap sets clickModel. When the ad
 * closes, fragmentAdClose previews the image, opens ImageActivity for the type or opens
 * SearchActivity for the query. It checks them in that order and then clears all three.
 */
package wukong.paradice.thric.ui;

import android.Manifest;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import wukong.paradice.thric.R;
import wukong.paradice.thric.ad.AdFragment;
import wukong.paradice.thric.adapter.ImageAdapter;
import wukong.paradice.thric.adapter.ImageTitleAdapter;
import wukong.paradice.thric.model.BtnModel;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.space.GridSpaceItemDecoration;
import wukong.paradice.thric.ui.second.ImageActivity;
import wukong.paradice.thric.ui.second.SearchActivity;
import wukong.paradice.thric.util.SQLdm;

public class Page1Fragment extends AdFragment {
    @BindView(wudong.small.inn.R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.search)
    EditText search;
    @BindView(wudong.small.inn.R.id.rv)
    RecyclerView rv;
    @BindView(R.id.banner)
    Banner banner;


    private ImageAdapter adapter1;
    private List<DataModel> data = new ArrayList<>();
    /**
     * inputStr holds the last submitted query; type holds the banner title waiting for the ad to
     * close.
     */
    private String inputStr, type;
    /**
     * Set to 1 only by a search submission; -1 means no search is pending.
     */
    private int clickFun = -1;
    /**
     * Row whose download button was tapped; its path is previewed after the ad.
     */
    private DataModel clickModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page1;
    }

    @Override
    protected void init() {
        search.setOnKeyListener((v1, keyCode, event) -> {
            // Key listeners fire for both press and release. Checking ACTION_DOWN handles Enter
            // once per press.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                inputStr = search.getText().toString();
                // Empty input shows a toast and starts no ad.
                if (TextUtils.isEmpty(inputStr)) {
                    showToast("未输入关键词");
                } else {
                    clickFun = 1;
                    showVideoAd();
                    QMUIKeyboardHelper.hideKeyboard(search);
                }
            }
            // Returning false lets the EditText still process the key itself.
            return false;
        });

        banner.setAdapter(new ImageTitleAdapter(BtnModel.getType()));
        banner.setLoopTime(4000);
        banner.setBannerGalleryEffect(40, 12);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The banner hands back the BtnModel at that position, as supplied by
                // BtnModel.getType().
                BtnModel model = (BtnModel) data;
                type = model.title;
                showVideoAd();
            }
        });
        rv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Both spacing values are given in dp and converted to pixels for the current screen
        // density.
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mActivity, 12), QMUIDisplayHelper.dp2px(mActivity, 20)));
        adapter1 = new ImageAdapter();
        rv.setAdapter(adapter1);
        adapter1.addChildClickViewIds(R.id.download);
        adapter1.setOnItemChildClickListener((adapter, view, position) -> {
            // Only a tap made while write permission is held starts the ad. Otherwise a dialog
            // explains the need, and "是" opens the permission screen. The tap is not remembered,
            // so the user must tap again after granting.
            if (XXPermissions.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                clickModel = adapter1.getItem(position);
                showVideoAd();
            }else {
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("使用该功能需要以下权限：")
                        .setMessage("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容")
                        .addAction("否", (dialog, index) -> dialog.dismiss())
                        .addAction("是", (dialog, index) -> {
                            XXPermissions.startPermissionActivity(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            dialog.dismiss();
                        })
                        .show();
            }
        });
        loadData();
        showFeedAd(flFeed);
    }

    // Runs the pending preview, banner or search action once the video ad has closed.
    @Override
    protected void fragmentAdClose() {
        flFeed.post(() -> {
            // clickModel is checked first. If several actions are pending, the preview wins, and
            // the others are cleared without running.
            if (clickModel != null) {
                ImagePreview.getInstance()
                        .setContext(requireContext())
                        .setImage(clickModel.getPath())
                        .setShowCloseButton(true)
                        .setShowDownButton(true)
                        .start();
            } else if (type != null) {
                ImageActivity.startJump(mContext, type);
            } else if (clickFun != -1) {
                SearchActivity.startJump(mContext, inputStr);
            }
            clickModel = null;
            type = null;
            clickFun = -1;
        });
    }

    private void loadData() {
        // The query runs inside the post on the main thread, not a worker thread. subList(70, 120)
        // keeps 50 rows and needs at least 120. The adapter is filled 500 ms later.
        flFeed.post(() -> {
            data = SQLdm.queryDataJing("游戏").subList(70, 120);
            flFeed.postDelayed(() -> {
                adapter1.setNewInstance(data);
            }, 500);
        });
    }
}
