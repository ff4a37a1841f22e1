package wukong.paradice.thric.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import wukong.paradice.thric.base.BaseActivity;

/**
 * Base screen for the ad calls. The ad network is absent (see AdManager): a video ad counts as
 * closed at once and banner containers stay empty.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * No video is shown, so adCloseCallBack runs straight away, before this returns.
     */
    protected void showVideoAd() {
        adCloseCallBack();
    }

    /**
     * Runs after a video ad closes. Subclasses override it to go on with the action that waited.
     */
    protected void adCloseCallBack() {
    }

    protected void showSecondPage_OneBanner(ViewGroup bannerView) {
    }

    protected void showSecondPageAd_TwoBanner(FrameLayout bannerView, FrameLayout bannerView2) {
    }

    protected void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
