/*
 * Shows a feed ad and two buttons. A click records the button's id in clickFun and shows a video
 * ad. When the ad closes, fragmentAdClose opens the idiom or brains screen for that id and resets
 * clickFun to -1.
 */
package wukong.paradice.thric.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import wudong.small.inn.R;

import wukong.paradice.thric.ad.AdFragment;
import wukong.paradice.thric.adapter.FunnyAdapter;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.ui.second.BrainsActivity;
import wukong.paradice.thric.ui.second.IdiomActivity;

public class BrainsFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private FunnyAdapter funnyAdapter;
    private List<DataModel> data;
    private String des;
    /**
     * A value of -1 means nothing is pending; otherwise it holds the id of qib1 or qib2.
     */
    private int clickFun = -1;

    @Override
    protected int getLayoutId() {
        return wukong.paradice.thric.R.layout.fragment_brains;
    }

    @Override
    protected void init() {
        showFeedAd(flFeed);
    }

    @OnClick({R.id.qib1, R.id.qib2})
    public void onClick(View v) {
        // The view id is stored, not acted on, so navigation waits until the ad closes.
        clickFun = v.getId();
        showVideoAd();
    }

    // Opens the screen for the button clicked before the video ad.
    @Override
    protected void fragmentAdClose() {
        flFeed.post(() -> {
            if (clickFun != -1) {
                // Any other id matches no case and opens nothing, yet is still reset below.
                switch (clickFun) {
                    case R.id.qib1:
                        IdiomActivity.startJump(mContext, 0);
                        break;
                    case R.id.qib2:
                        BrainsActivity.startJump(mContext, 0);
                        break;
                }
            }
            // Reset after every close, so a later ad close cannot reopen the same screen.
            clickFun = -1;
        });
    }
}
