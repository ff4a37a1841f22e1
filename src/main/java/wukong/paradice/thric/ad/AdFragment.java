package wukong.paradice.thric.ad;

import android.widget.FrameLayout;
import android.widget.Toast;

import wukong.paradice.thric.base.BaseFragment;

/**
 * Base fragment for the ad calls. The ad network is absent (see AdManager): a video ad counts as
 * closed at once and feed containers stay empty.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * No video is shown, so fragmentAdClose runs straight away, before this returns.
     */
    protected void showVideoAd() {
        fragmentAdClose();
    }

    /**
     * Runs after a video ad closes. Subclasses override it to go on with the action that waited.
     */
    protected void fragmentAdClose() {
    }

    protected void showFeedAd(FrameLayout flFeed) {
    }

    protected void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
