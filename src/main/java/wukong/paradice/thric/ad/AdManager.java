package wukong.paradice.thric.ad;

import android.app.Activity;

/**
 * Plain stand-in for the ad network, which is not part of this build. No ad is loaded or shown:
 * a video ad that a screen asks for counts as closed at once, so AdActivity.adCloseCallBack and
 * AdFragment.fragmentAdClose run straight away, and banner and feed containers stay empty.
 */
public class AdManager {
    private static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Returns this manager for chaining. The activity is not kept, since no ad is shown in it.
     */
    public AdManager setActivity(Activity activity) {
        return this;
    }

    /**
     * Loads nothing: the full-screen video never appears.
     */
    public void loadFullVideoAd(boolean show) {
    }
}
