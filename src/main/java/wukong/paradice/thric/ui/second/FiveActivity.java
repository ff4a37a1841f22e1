/*
 * Shows a video ad on every button press and acts only after the ad closes. The pressed button's
 * id is kept in clickFun, then used to open the fight game or the single game, or to close the
 * screen.
 */
package wukong.paradice.thric.ui.second;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import wudong.small.inn.R;

import wukong.paradice.thric.ad.AdActivity;
import wukong.paradice.thric.game.FightGameActivity;
import wukong.paradice.thric.game.SingleGameActivity;

public class FiveActivity extends AdActivity {
    @BindView(R.id.qib_back)
    QMUIAlphaImageButton qibBack;
    /**
     * -1 means no action is waiting.
     */
    private int clickFun = -1;

    @Override
    protected int getContentViewId() {
        return wukong.paradice.thric.R.layout.activity_five;
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.qib1,R.id.qib2,R.id.qib_back})
    public void onClick(View view) {
        clickFun = view.getId();
        showVideoAd();
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        if (clickFun != -1) {
            switch (clickFun) {
                case R.id.qib1:
                    startActivity(new Intent(mContext, FightGameActivity.class));
                    break;
                case R.id.qib2:
                    startActivity(new Intent(mContext, SingleGameActivity.class));
                    break;
                case R.id.qib_back:
                    finish();
                    break;
            }
        }
        // Reset after each dispatch, so an ad that closes later without a new press does nothing.
        clickFun = -1;
    }
}
