/*
 * Shows idiom entries from the local database as a four-column button grid and opens the guessing
 * screen for the tapped entry. startJump starts the screen with an int extra, init wires the back
 * button, grid and adapter, and loadData then fills the adapter in two posted steps on the top
 * bar. The adapter starts empty and only receives the list after the query and a further delay.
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
import wukong.paradice.thric.adapter.BtnAdapter;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.space.GridSpaceItemDecoration;
import wukong.paradice.thric.util.SQLdm;

public class IdiomActivity extends AdActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_back)
    QMUIAlphaImageButton qibBack;
    private BtnAdapter adapter1;
    /**
     * Set in init from the "type" extra, with -1 when the extra is absent.
     */
    private int type = -1;
    private List<DataModel> data = new ArrayList<>();

    public static void startJump(Context context, int type) {
        Intent intent = new Intent(context, IdiomActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return wukong.paradice.thric.R.layout.activity_idiom;
    }

    @Override
    protected void init() {
        qibBack.setOnClickListener(v -> {
            finish();
        });
        // The span count of 4 has to match the first argument of GridSpaceItemDecoration below so
        // that spacing is worked out per column; both gaps are converted from dp (12 and 20) to
        // pixels for the current screen.
        rv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rv.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(mActivity, 12), QMUIDisplayHelper.dp2px(mActivity, 20)));
        type = getIntent().getIntExtra("type", -1);
        adapter1 = new BtnAdapter();
        rv.setAdapter(adapter1);
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            // The adapter position becomes the index argument, with a fixed 0 before it; with four
            // columns, position 5 is the second button of the second row.
            GuessIdiomActivity.start(mActivity, 0,position);
        });
        loadData();
    }

    private void loadData() {
        // post runs the query on the main thread after init has returned; the list then reaches
        // the adapter 500 ms later through setNewInstance, which replaces whatever the adapter
        // held.
        topBar.post(() -> {
            data = SQLdm.queryIdiom();
            topBar.postDelayed(() -> adapter1.setNewInstance(data), 500);
        });
    }

}
