package wukong.paradice.thric.game;

import android.widget.FrameLayout;

import butterknife.BindView;

import wukong.paradice.thric.R;
import wukong.paradice.thric.ad.AdActivity;

/**
 * 五子棋 against the computer: the player has black, the computer answers with white.
 */
public class SingleGameActivity extends AdActivity {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_single_game;
    }

    @Override
    protected void init() {
        ((FiveBoardView) findViewById(R.id.five_board)).ai = true;
        showSecondPage_OneBanner(bannerView);
    }
}
