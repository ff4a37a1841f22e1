/*
 * Checks that an action which waits on a video ad runs at once when no ad is available. The back
 * button finishes FiveActivity, and FiveFragment's first button starts SingleGameActivity.
 */
package wukong.paradice.thric.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wukong.paradice.thric.common.ScreenSupport.page;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wukong.paradice.thric.R;
import wukong.paradice.thric.game.SingleGameActivity;
import wukong.paradice.thric.ui.FiveFragment;
import wukong.paradice.thric.ui.second.FiveActivity;

/**
 * No ad network: the action that waits on a video ad goes on at once.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {

    @Test
    public void activityBackWaitsOnNoAd() {
        FiveActivity menu = Robolectric.buildActivity(FiveActivity.class).setup().get();
        menu.findViewById(R.id.qib_back).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void fragmentButtonOpensItsScreenAtOnce() {
        // Page index 6 of MainActivity's 0..7 holds FiveFragment.
        FiveFragment five = page(6, FiveFragment.class);
        five.getView().findViewById(R.id.qib1).performClick();
        // Runs any posted start before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SingleGameActivity.class.getName(),
                shadowOf(five.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
