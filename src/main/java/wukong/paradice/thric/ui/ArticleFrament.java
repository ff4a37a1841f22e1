/*
 * Shows a list of rows loaded from SQLdm under a feed ad in flFeed. Tapping a row or the "more"
 * text does not navigate at once: it stores the target in model or clickPos and shows a video ad.
 * fragmentAdClose then opens the detail screen or the more-list screen and clears both fields.
 * Rows are queried on a worker thread and handed to the adapter on the UI thread.
 */
package wukong.paradice.thric.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import java.util.List;

import wudong.small.inn.R;

import wukong.paradice.thric.ad.AdFragment;
import wukong.paradice.thric.adapter.ArticleAdapter;
import wukong.paradice.thric.common.DetailActivity;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.ui.second.MoreActivity;
import wukong.paradice.thric.util.SQLdm;

public class ArticleFrament extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(wukong.paradice.thric.R.id.qtv_more)
    QMUIAlphaTextView qtvMore;

    private ArticleAdapter adapter1;
    private List<DataModel> data;
    /**
     * A value of -1 means no "more" request is pending; the click handler sets it to 1.
     */
    private int clickPos = -1;
    /**
     * The row tapped while its video ad plays. fragmentAdClose checks it before clickPos, so a
     * pending row wins.
     */
    private DataModel model;

    @Override
    protected int getLayoutId() {
        return wukong.paradice.thric.R.layout.fragment_article;
    }

    @Override
    protected void init() {
        showFeedAd(flFeed);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter1 = new ArticleAdapter();
        rv.setAdapter(adapter1);
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            model = adapter1.getItem(position);
            showVideoAd();
        });

        qtvMore.setOnClickListener(v -> {
            clickPos = 1;
            showVideoAd();
        });
        loadData();
    }

    // Runs the action picked before the video ad, once the ad has closed.
    @Override
    protected void fragmentAdClose() {
        // Posting through flFeed runs the navigation on the UI thread's queue, after the ad-close
        // callback returns.
        flFeed.post(() -> {
            if (model != null) {
                DetailActivity.showDetail(mContext, model);
            } else if (clickPos != -1) {
                MoreActivity.startJump(mContext, "更多");
            }
            // Both are cleared so that a later ad close reopens neither screen.
            model = null;
            clickPos = -1;
        });
    }

    private void loadData() {
        // The database query runs on a new thread so it stays off the main thread. runOnUiThread
        // brings the result back, because the adapter may only be changed on the UI thread.
        flFeed.post(() -> new Thread(() -> {
            // subList(20, 70) keeps 50 rows, indices 20 to 69. The query must return at least 70
            // rows, or subList throws IndexOutOfBoundsException.
            data = SQLdm.queryGameWay().subList(20, 70);
            mActivity.runOnUiThread(() -> {
                adapter1.setNewInstance(data);
            });
        }).start());
    }
}
