/*
 * Lists funny entries from SQLdm under a feed ad. Five click sources set clickFun to the clicked
 * view's id and show a video ad: three buttons, plus share and copy on each row. A row tap also
 * stores the row's content in des. After the ad closes, fragmentAdClose dispatches on that id and
 * then resets clickFun to -1.
 */
package wukong.paradice.thric.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import wudong.small.inn.R;

import wukong.paradice.thric.App;
import wukong.paradice.thric.ad.AdFragment;
import wukong.paradice.thric.adapter.FunnyAdapter;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.ui.second.FiveActivity;
import wukong.paradice.thric.ui.second.FunnyActivity;
import wukong.paradice.thric.ui.second.GuessShowActivity;
import wukong.paradice.thric.util.SQLdm;

public class FunnyFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;

    private FunnyAdapter funnyAdapter;
    private List<DataModel> data;
    /**
     * Content of the row whose share or copy was tapped; only the share and copy cases read it.
     */
    private String des;
    /**
     * A value of -1 means nothing is pending; otherwise it holds the id of qib1–qib3, share or
     * copy.
     */
    private int clickFun = -1;

    @Override
    protected int getLayoutId() {
        return wukong.paradice.thric.R.layout.fragment_funny;
    }

    @Override
    protected void init() {
        showFeedAd(flFeed);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        funnyAdapter = new FunnyAdapter();
        rv.setAdapter(funnyAdapter);
        // The adapter reports taps only on registered child ids. Without this call, share and copy
        // would never reach the listener below.
        funnyAdapter.addChildClickViewIds(R.id.share, R.id.copy);
        funnyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            des = funnyAdapter.getItem(position).getContent();
            // The child view's id tells share apart from copy in fragmentAdClose's switch.
            clickFun = view.getId();
            showVideoAd();
        });
        loadData();
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3})
    public void onClick(View v) {
        clickFun = v.getId();
        showVideoAd();
    }

    // Runs the action for the view clicked before the video ad.
    @Override
    protected void fragmentAdClose() {
        flFeed.post(() -> {
            if (clickFun != -1) {
                // Dispatch is by view id. An id outside the five cases does nothing but is still
                // cleared.
                switch (clickFun) {
                    case R.id.qib1:
                        FunnyActivity.startJump(mContext, 0);
                        break;
                    case R.id.qib2:
                        GuessShowActivity.startJump(mContext, 0);
                        break;
                    case R.id.qib3:
                        startActivity(new Intent(mContext, FiveActivity.class));
                        break;
                    case R.id.share:
                        App.getContext().shareString(mContext, des);
                        break;
                    case R.id.copy:
                        App.getContext().copyText(des);
                        break;
                }
            }
            clickFun = -1;
        });
    }

    private void loadData() {
        new Thread(() -> {
            // subList(5, 45) keeps 40 rows, indices 5 to 44, and needs at least 45 rows. The
            // thread starts at once, not after a post.
            data = SQLdm.queryFunny().subList(5, 45);
            // The adapter is replaced on the UI thread because this lambda runs on the worker
            // thread.
            mActivity.runOnUiThread(() -> {
                funnyAdapter.setNewInstance(data);
            });
        }).start();
    }
}
