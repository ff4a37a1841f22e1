/*
 * Runs MainActivity under Robolectric and checks the tab and row counts and the privacy dialog.
 * Agreeing closes the dialog and a second start shows none, while disagreeing finishes the
 * activity.
 */
package wukong.paradice.thric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Idling the main looper lets work posted during start-up run before anything is asserted.
     */
    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void startShowsEveryTabAndTheJokesOnce() {
        MainActivity activity = start();
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        assertEquals(8, tabs.getTabCount());
        RecyclerView rows = activity.findViewById(R.id.rv);
        assertEquals(40, rows.getAdapter().getItemCount());

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.yes).performClick();
        assertFalse(privacy.isShowing());
        assertFalse(activity.isFinishing());

        // Clears Robolectric's record of the last dialog, so a null below means the second start
        // showed none, because the earlier agreement was remembered.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeClosesTheApp() {
        MainActivity activity = start();
        // Clicks the dialog's R.id.no button, which finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(activity.isFinishing());
    }
}
