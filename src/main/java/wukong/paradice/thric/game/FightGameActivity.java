package wukong.paradice.thric.game;

import wukong.paradice.thric.R;
import wukong.paradice.thric.ad.AdActivity;

/**
 * 五子棋 for two players on one device: black and white take turns on the same board.
 */
public class FightGameActivity extends AdActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fight_game;
    }

    @Override
    protected void init() {

    }
}
