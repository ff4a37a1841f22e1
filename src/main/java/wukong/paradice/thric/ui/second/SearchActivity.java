/*
 * Shows the results of a search for a title string as a two-column image grid and opens a
 * full-screen preview with close and download buttons for the tapped image. startJump passes only
 * the "title" extra; init puts it in the top bar followed by a fixed suffix, and loadData runs
 * SQLdm.queryDataJingSearch with it. The preview needs WRITE_EXTERNAL_STORAGE, and without it a
 * dialog offers to open XXPermissions' permission screen.
 */
package wukong.paradice.thric.ui.second;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

import wudong.small.inn.R;

import wukong.paradice.thric.ad.AdActivity;
import wukong.paradice.thric.adapter.ImageAdapter;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.space.GridSpaceItemDecoration;
import wukong.paradice.thric.util.SQLdm;

public class SearchActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ImageAdapter adapter1;
    private List<DataModel> data = new ArrayList<>();
    private int type;
    private String title;

    public static void startJump(Context context, String title) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return wukong.paradice.thric.R.layout.activity_search;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        rv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mActivity, 12), QMUIDisplayHelper.dp2px(mActivity, 20)));
        title = getIntent().getStringExtra("title");
        // startJump puts no "type" extra, so a launch through it leaves -1 here.
        type = getIntent().getIntExtra("type", -1);
        // A missing title extra is null, and string concatenation turns it into the text "null"
        // before the suffix.
        topBar.setTitle(title + "搜索结果");
        adapter1 = new ImageAdapter();
        rv.setAdapter(adapter1);
        // Here the whole item is the click target, not a child view as in ImageActivity.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            if (XXPermissions.isGranted(mActivity, Permission.WRITE_EXTERNAL_STORAGE)) {
                ImagePreview.getInstance()
                        .setContext(mActivity)
                        .setImage(adapter1.getItem(position).getPath())
                        .setShowCloseButton(true)
                        .setShowDownButton(true)
                        .start();
            } else {
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("使用该功能需要以下权限：")
                        .setMessage("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容")
                        .addAction("否", (dialog, index) -> dialog.dismiss())
                        .addAction("是", (dialog, index) -> {
                            // The preview is not opened after this; once the permission is
                            // granted, the user has to tap the item again.
                            XXPermissions.startPermissionActivity(mActivity, new String[]{Permission.WRITE_EXTERNAL_STORAGE});
                            dialog.dismiss();
                        })
                        .show();
            }

        });
        // With an empty result list from setNewInstance the adapter shows this layout in place of
        // an empty grid.
        adapter1.setEmptyView(wukong.paradice.thric.R.layout.empty_view);
        loadData();
    }

    private void loadData() {
        // The search runs on the main thread after init returns, and the results reach the adapter
        // 500 ms later.
        topBar.post(() -> {
            data = SQLdm.queryDataJingSearch(title);
            topBar.postDelayed(() -> adapter1.setNewInstance(data), 500);
        });
    }
}
