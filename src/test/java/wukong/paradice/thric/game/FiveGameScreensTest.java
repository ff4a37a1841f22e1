/*
 * Drives the five-in-a-row screens as a user would. The menu activity's two buttons must start the
 * two-player and versus-computer activities, whose boards are then played through synthetic
 * touches. open clicks a button and idles the main looper so the started intent can be read. tap
 * turns a cell into a down and up touch at the cell's centre. The test ends by accepting the win
 * dialog and checking that the board has been cleared.
 */
package wukong.paradice.thric.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import wukong.paradice.thric.R;
import wukong.paradice.thric.ui.second.FiveActivity;

@RunWith(RobolectricTestRunner.class)
public class FiveGameScreensTest {

    private static Intent open(FiveActivity menu, int button) {
        menu.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    private static void tap(FiveBoardView board, int x, int y) {
        // Adding .5 cell aims at the cell centre, e.g. with a 40 px cell, x = 7 lands at 300 px.
        float cell = board.getWidth() / (float) FiveBoardView.SIZE;
        // Down and up share one down time because they form a single gesture.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            board.dispatchTouchEvent(MotionEvent.obtain(t, t, action, (x + .5f) * cell, (y + .5f) * cell, 0));
        }
    }

    @Test
    public void menuOpensBothGamesAndTheyArePlayable() {
        FiveActivity menu = Robolectric.buildActivity(FiveActivity.class).setup().get();
        Intent fight = open(menu, R.id.qib1);
        assertEquals(FightGameActivity.class.getName(), fight.getComponent().getClassName());
        Intent single = open(menu, R.id.qib2);
        assertEquals(SingleGameActivity.class.getName(), single.getComponent().getClassName());

        FiveBoardView board = Robolectric.buildActivity(SingleGameActivity.class, single).setup().get()
                .findViewById(R.id.five_board);
        tap(board, 7, 7);
        // One player tap plus the computer's answer makes two stones.
        assertEquals("the computer answers", 2, board.count);

        FightGameActivity game = Robolectric.buildActivity(FightGameActivity.class, fight).setup().get();
        // The two-player screen's board has no id, so it is taken as the first child of the
        // content frame.
        board = (FiveBoardView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // Black taps along row 7 and white along row 8; white stops at four, so black's fifth tap
        // wins.
        for (int i = 0; i < 5; i++) {
            tap(board, i, 7);
            if (i < 4) tap(board, i, 8);
        }
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("黑方胜", dialog.getMessage().toString());
        // Pressing the dialog's positive button restarts the game, and idling runs the posted
        // click work before count and the first winning point are checked for zero.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, board.count);
        assertEquals(0, board.board[0][7]);
    }
}
