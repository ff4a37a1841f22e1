/*
 * Shows a four-column grid of 100 film entries, items 100 to 199 of SQLdm.queryFilmData. A tap
 * opens GuessActivity with type 1 and the tapped position. The query is posted to the top bar, and
 * the adapter is filled 500 ms later; both steps run on the main thread.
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

public class GuessShowActivity extends AdActivity {
    @BindView(R.id.qib_back)
    QMUIAlphaImageButton qibBack;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private int type = -1;
    private List<DataModel> data = new ArrayList<>();
    private BtnAdapter adapter1;

    public static void startJump(Context context, int type) {
        Intent intent = new Intent(context, GuessShowActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return wukong.paradice.thric.R.layout.activity_guess_show;
    }

    @Override
    protected void init() {
        qibBack.setOnClickListener(v -> finish());
        rv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // Four columns, with 12 dp and 20 dp values converted to pixels for the spacing
        // decoration.
        rv.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(mActivity, 12), QMUIDisplayHelper.dp2px(mActivity, 20)));
        type = getIntent().getIntExtra("type", -1);
        adapter1 = new BtnAdapter();
        rv.setAdapter(adapter1);
        // position is the index within the shown sublist, 0 to 99, not the entry's index in the
        // full film list.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            GuessActivity.Companion.show(mContext, 1, position);
        });
        loadData();
    }

    /**
     * subList needs queryFilmData to return at least 200 entries; otherwise it throws
     * IndexOutOfBoundsException.
     */
    private void loadData() {
        topBar.post(() -> {
            data = SQLdm.queryFilmData().subList(100, 200);
            topBar.postDelayed(() -> adapter1.setNewInstance(data), 500);
        });
    }

}
