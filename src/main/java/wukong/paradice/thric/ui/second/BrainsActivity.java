/*
 * Shows a four-column grid of brain-teaser levels taken from database rows 150 to 249, and loads
 * it again on every resume so pass states stay current. Tapping a level whose type is "1" opens
 * GuessBrainsActivity at that position; any other level shows an error tip.
 */
package wukong.paradice.thric.ui.second;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import wudong.small.inn.R;

import wukong.paradice.thric.ad.AdActivity;
import wukong.paradice.thric.adapter.PassAdapter;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.space.GridSpaceItemDecoration;
import wukong.paradice.thric.util.SQLdm;

public class BrainsActivity extends AdActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_back)
    QMUIAlphaImageButton qibBack;

    private PassAdapter adapter1;

    private int type = -1;
    private List<DataModel> data = new ArrayList<>();

    public static void startJump(Context context, int type) {
        Intent intent = new Intent(context, BrainsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return wukong.paradice.thric.R.layout.activity_brans;
    }

    @Override
    protected void init() {
        qibBack.setOnClickListener(v -> finish());
        rv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // Four spans match the layout manager, with 12 dp and 20 dp gaps between items.
        rv.addItemDecoration(new GridSpaceItemDecoration(
                4,
                QMUIDisplayHelper.dp2px(mActivity, 12),
                QMUIDisplayHelper.dp2px(mActivity, 20)));
        type = getIntent().getIntExtra("type", -1);
        adapter1 = new PassAdapter();
        rv.setAdapter(adapter1);
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            if (adapter1.getItem(position).getType().equals("1")) {
                // position counts within the 100-item sublist, so the first level shown is 0, not
                // 150.
                GuessBrainsActivity.Companion.show(mActivity, 0, position);
            } else {
                showErrorTip(rv, "未通关");
            }
        });
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Posting to topBar puts the query on the view's queue. subList(150, 250) needs at least 250
     * rows or it throws, and the adapter gets the list 500 ms later.
     */
    private void loadData() {
        topBar.post(() -> {
            data = SQLdm.queryBrains().subList(150, 250);
            topBar.postDelayed(() -> {
                adapter1.setNewInstance(data);
            }, 500);
        });
    }
}
