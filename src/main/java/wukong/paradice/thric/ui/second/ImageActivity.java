/*
 * Lists the images of one category in a two-column grid titled with that category and opens a
 * full-screen preview with close and download buttons from each item's download view. startJump
 * passes the category as the "type" string, init wires the top bar, grid and adapter, and loadData
 * queries SQLdm.queryDataType with it. The preview needs MANAGE_EXTERNAL_STORAGE: when it is
 * granted the preview opens at once, otherwise a dialog explains the need and, on confirmation,
 * MyPermissionsUtils requests the permission and opens the preview from its callback.
 */
package wukong.paradice.thric.ui.second;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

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

import wukong.paradice.thric.R;
import wukong.paradice.thric.ad.AdActivity;
import wukong.paradice.thric.adapter.ImageAdapter;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.space.GridSpaceItemDecoration;
import wukong.paradice.thric.util.MyPermissionsUtils;
import wukong.paradice.thric.util.SQLdm;

public class ImageActivity extends AdActivity {
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(wudong.small.inn.R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private ImageAdapter adapter1;
    private List<DataModel> data = new ArrayList<>();
    /**
     * Replaced in init by the "type" extra, which is null when the extra is missing; the same
     * value serves as title and as the query key.
     */
    private String type = "";

    public static void startJump(Context context, String type) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_image;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        rv1.setLayoutManager(new GridLayoutManager(mActivity,2));
        rv1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mActivity, 10), QMUIDisplayHelper.dp2px(mActivity, 10)));
        type = getIntent().getStringExtra("type");
        topBar.setTitle(type);
        adapter1 = new ImageAdapter();
        rv1.setAdapter(adapter1);
        // Only taps on the R.id.download child reach the child listener below; taps elsewhere on
        // an item are not handled here.
        adapter1.addChildClickViewIds(R.id.download);
        adapter1.setOnItemChildClickListener((adapter, view, position) -> {
            if (XXPermissions.isGranted(mActivity,Permission.MANAGE_EXTERNAL_STORAGE)) {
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
                            // position is captured by the lambda and getItem runs inside the
                            // callback, so the item is looked up only when the permission flow
                            // calls back.
                            MyPermissionsUtils.requestPermissionsTurn(mActivity,
                                    () -> ImagePreview.getInstance()
                                            .setContext(mActivity)
                                            .setImage(adapter1.getItem(position).getPath())
                                            .setShowCloseButton(true)
                                            .setShowDownButton(true)
                                            .start(), new String[]{Permission.MANAGE_EXTERNAL_STORAGE});
                            // The dialog closes right after the request starts, without waiting
                            // for its result.
                            dialog.dismiss();
                        })
                        .show();
            }
        });
        loadData();
    }

    private void loadData() {
        // The query runs on the main thread after init returns, and the adapter gets the list 500
        // ms later; setNewInstance replaces any earlier content.
        rv1.post(() -> {
            data = SQLdm.queryDataType(type);
            rv1.postDelayed(() -> adapter1.setNewInstance(data), 500);
        });
    }

}
