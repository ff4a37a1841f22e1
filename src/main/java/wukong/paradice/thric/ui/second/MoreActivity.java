/*
 * Shows a vertical list of articles taken from SQLdm.queryGameWay under a title from the "type"
 * extra and opens DetailActivity for the tapped entry. It reuses the activity_image layout, so the
 * bound views match ImageActivity's. Loading follows the same posted, delayed pattern as the other
 * screens.
 */
package wukong.paradice.thric.ui.second;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import wukong.paradice.thric.R;
import wukong.paradice.thric.ad.AdActivity;
import wukong.paradice.thric.adapter.ArticleAdapter;
import wukong.paradice.thric.common.DetailActivity;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.util.SQLdm;

public class MoreActivity extends AdActivity {
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(wudong.small.inn.R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private ArticleAdapter adapter1;
    private List<DataModel> data = new ArrayList<>();
    private String type = "";

    public static void startJump(Context context, String type) {
        Intent intent = new Intent(context, MoreActivity.class);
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
        rv1.setLayoutManager(new LinearLayoutManager(mActivity));
        type = getIntent().getStringExtra("type");
        topBar.setTitle(type);
        adapter1 = new ArticleAdapter();
        rv1.setAdapter(adapter1);
        // The tapped DataModel itself goes to DetailActivity, fetched through adapter1 at click
        // time.
        adapter1.setOnItemClickListener((adapter, view, pos) -> DetailActivity.showDetail(mContext, adapter1.getItem(pos)));
        loadData();
    }

    private void loadData() {
        rv1.post(() -> {
            // subList(70, 150) keeps the 80 rows at indexes 70 to 149; the query has to return at
            // least 150 rows, or subList throws IndexOutOfBoundsException inside the posted
            // runnable.
            data = SQLdm.queryGameWay().subList(70,150);
            rv1.postDelayed(() -> adapter1.setNewInstance(data), 500);
        });
    }

}
