package wukong.paradice.thric.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wukong.paradice.thric.MainActivity;
import wukong.paradice.thric.R;
import wukong.paradice.thric.ui.BrainsFragment;
import wukong.paradice.thric.ui.second.BrainsActivity;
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment brains = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BrainsFragment) brains = f;
        }
        brains.getView().findViewById(R.id.qib2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BrainsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
