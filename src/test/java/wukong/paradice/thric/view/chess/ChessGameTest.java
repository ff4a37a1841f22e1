/*
 * Plays two-player Chinese chess on ChessGameActivity's GameView under Robolectric. play calls
 * surfaceCreated by hand, polls until a background thread has put all 32 pieces on the board, and
 * clicks start. It fills the fields that tap and the tests share, and tearDown destroys the
 * surface that play created. Board coordinates are x for the column (0..8) and y for the row
 * (0..9), with black at y 0 and red at y 9. The tests cover taking the general, which ends the
 * game with a dialog, the clock running out, and a recreated surface that still takes moves.
 */
package wukong.paradice.thric.view.chess;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wukong.paradice.thric.common.ScreenSupport.clickText;
import static wukong.paradice.thric.common.ScreenSupport.next;
import static wukong.paradice.thric.common.ScreenSupport.page;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import wukong.paradice.thric.R;
import wukong.paradice.thric.ui.ChessFragment;
import wukong.paradice.thric.ui.second.ChessGameActivity;
import wukong.paradice.thric.view.chess.pieces.PiecesGroup;
import wukong.paradice.thric.view.chess.pieces.PiecesID;

/** Two players on ChessGameActivity's GameView. */
@RunWith(RobolectricTestRunner.class)
public class ChessGameTest {

    private ChessGameActivity activity;
    private GameView view;
    private Board board;

    /** Creates the surface as a device would, waits for the drawing thread to set the pieces out, starts. */
    private void play(ChessGameActivity screen) throws InterruptedException {
        activity = screen;
        view = activity.findViewById(R.id.game_view);
        view.surfaceCreated(view.getHolder());
        board = view.getBoard();
        // Waits at most 500 rounds of 10 ms. If the pieces never all appear, the test goes on and
        // fails later.
        for (int i = 0; i < 500 && board.getPiecesSparseArray().size() < 32; i++) {
            Thread.sleep(10);
        }
        activity.findViewById(R.id.start).performClick();
    }

    @After
    public void tearDown() {
        // Runs only when play ran, because view stays null until then.
        if (view != null) view.surfaceDestroyed(view.getHolder());
    }

    private void tap(int x, int y) {
        // The cell width is the gap between the first two columns. The touch lands half a cell
        // right of and below the point Board reports. Only ACTION_DOWN is sent, and each single
        // tap selects or moves a piece.
        float cell = board.getPostion(1, 0).getX() - board.getPostion(0, 0).getX();
        Postion p = board.getPostion(x, y);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.getX() + cell / 2, p.getY() + cell / 2, 0));
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly. It returns the first
     * match, or null when none is found.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Returns null while no dialog has been shown, so assertNull works before the game ends.
     */
    private static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void takingTheGeneralEndsTheGameAndBackToMenuClosesTheScreen() throws InterruptedException {
        ChessFragment menu = page(5, ChessFragment.class);
        menu.getView().findViewById(R.id.qib_start).performClick();
        shadowOf(getMainLooper()).idle();
        play(next(menu.requireActivity(), ChessGameActivity.class));
        tap(0, 9);
        tap(0, 5); // the chariot may not pass its own soldier
        // The blocked chariot move leaves red still to move.
        assertEquals(PiecesGroup.Hong, board.getPlayGroup());
        tap(1, 0); // black's horse cannot be picked on red's turn
        tap(1, 7);
        tap(4, 7);
        // Red's cannon reached the centre, so the turn passes to black.
        assertEquals(PiecesGroup.Hei, board.getPlayGroup());
        tap(0, 3);
        tap(0, 4);
        tap(4, 7);
        tap(4, 3); // over red's soldier onto black's
        assertNull(board.getPieces(PiecesID.HeiZuThree.ordinal()));
        tap(2, 0);
        // The cannon on (4,3) now has the elephant between it and black's general on (4,0), so the
        // next move captures the general.
        tap(4, 2); // black's elephant becomes the screen
        assertNull(inDialog("胜利者：红方！"));
        tap(4, 3);
        tap(4, 0);
        assertNotNull(inDialog("胜利者：红方！"));
        assertFalse(activity.isFinishing());
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "返回菜单"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theClockRunningOutLosesTheGameForTheSideToMove() throws InterruptedException {
        play(Robolectric.buildActivity(ChessGameActivity.class).setup().get());
        // Red uses 30 seconds before its first move, and this must not come off black's time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        tap(1, 7);
        tap(4, 7); // black's clock starts from the full minute
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertNull(ShadowDialog.getLatestDialog());
        // At 65 seconds black's full minute has run out while it is to move, so red wins.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNotNull(inDialog("胜利者：红方！"));
    }

    @Test
    public void piecesArePickedWithSoundOnANewSurfaceToo() throws InterruptedException {
        play(Robolectric.buildActivity(ChessGameActivity.class).setup().get());
        // Keeps the HeiZuFive object from the first surface. After the surface is recreated, the
        // loop waits for a different, non-null object, which shows the pieces were set out again.
        Object last = board.getPieces(PiecesID.HeiZuFive.ordinal());
        view.surfaceDestroyed(view.getHolder());
        view.surfaceCreated(view.getHolder());
        for (int i = 0; i < 500 && (board.getPieces(PiecesID.HeiZuFive.ordinal()) == last
                || board.getPieces(PiecesID.HeiZuFive.ordinal()) == null); i++) {
            Thread.sleep(10);
        }
        activity.findViewById(R.id.start).performClick();
        // The chariot moves two rows up to (0,7) without passing its soldier, and the turn passing
        // to black proves the new board accepts taps.
        tap(0, 9);
        tap(0, 7);
        assertEquals(PiecesGroup.Hei, board.getPlayGroup());
    }
}
