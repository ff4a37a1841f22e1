/*
 * Shows a four-column grid of buttons filled from rows returned by SQLdm.queryFunny. Tapping a
 * button opens AskFunnyActivity with that button's position. startJump passes a type extra that
 * init reads into the type field. Loading is deferred: init attaches an empty adapter, then
 * loadData posts the query until the top bar has been laid out and fills the adapter half a second
 * later.
 */
package wukong.paradice.thric.ui.second;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class FunnyActivity extends AdActivity {


    @BindView(R.id.qib_back)
    QMUIAlphaImageButton qibBack;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private int type = -1;
    private List<DataModel> data = new ArrayList<>();
    private BtnAdapter adapter1;

    /**
     * init reads the type extra back with a default of -1, so an intent that lacks the extra
     * leaves type at -1.
     */
    public static void startJump(Context mContext, int type) {

        Intent intent = new Intent(mContext, FunnyActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);

    }

    @Override
    protected int getContentViewId() {
        return wukong.paradice.thric.R.layout.activity_funny;
    }

    @Override
    protected void init() {

        qibBack.setOnClickListener(v -> finish());
        rv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // The spacing arguments, 12 and 20, are converted from dp so the gaps scale with screen
        // density. The first argument must match the grid's span count of 4.
        rv.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(mActivity, 12), QMUIDisplayHelper.dp2px(mActivity, 20)));
        type = getIntent().getIntExtra("type", -1);
        adapter1 = new BtnAdapter();
        rv.setAdapter(adapter1);
        // The first argument is always 0. position is the index within the sublist, not within the
        // full query result.
        adapter1.setOnItemClickListener((adapter, view, position) -> AskFunnyActivity.Companion.show(mContext,0,position));
        loadData();
    }

    private void loadData() {
        topBar.post(() -> {
            // subList(5,45) keeps the items at indexes 5 through 44, which is 40 rows. The result
            // is a view backed by the query's list.
            data = SQLdm.queryFunny().subList(5,45);
            // The 500 ms delayed post runs on the main thread, so setNewInstance updates the
            // adapter from the UI thread.
            topBar.postDelayed(() -> adapter1.setNewInstance(data),500);

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
