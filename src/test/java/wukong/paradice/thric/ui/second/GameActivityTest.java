/*
 * Plays Chinese chess against the computer on GameActivity and checks its settings screen.
 * Positions are read as FEN strings from the board's game logic. Taps are built from screen rows
 * and columns. awaitTurn polls the FEN's side-to-move suffix while draining the main looper,
 * because the computer's reply is not in place when the tap returns. One test moves, retracts, and
 * checks that the position survives destroying and rebuilding the activity through the
 * PREF_LAST_FEN preference. The other changes sound, who moves first, handicap and piece style,
 * then checks the stored preferences and what the game does after it resumes.
 */
package wukong.paradice.thric.ui.second;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import wukong.paradice.thric.R;
import wukong.paradice.thric.util.SpUtil;
import wukong.paradice.thric.view.game.GameBoardView;
import wukong.paradice.thric.view.game.GameConfig;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * The starting position in FEN, listing the ranks from black's side down to red's. Digits
     * count empty points, upper case is red, and the trailing " w" means red is to move.
     */
    private static final String START = "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR w";

    private static ActivityController<GameActivity> open() {
        return Robolectric.buildActivity(GameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)).setup();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Taps the point drawn at screen row r and column c (the player's side at the bottom).
     */
    private static void tap(GameBoardView board, int r, int c) {
        // Assumes square cells centred on the board: the cell is the smaller of width/9 and
        // height/10, and the 8x9 gaps between points are centred. For a 480x800 board the cell is
        // 53.3, x starts at (480-426.7)/2 = 26.7 and y starts at (800-480)/2 = 160.
        float cell = Math.min(board.getWidth() / 9f, board.getHeight() / 10f);
        float x = (board.getWidth() - cell * 8) / 2 + c * cell, y = (board.getHeight() - cell * 9) / 2 + r * cell;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same time and place make a tap, not a drag.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            board.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
    }

    /**
     * Tries up to 300 rounds of 10 ms, about three seconds, idling the main looper each round so
     * posted work runs. It returns the FEN whether or not the turn arrived, so callers assert on
     * the result.
     */
    private static String awaitTurn(GameBoardView board, String side) throws InterruptedException {
        for (int i = 0; i < 300 && !board.getGameLogic().getCurrentFen().endsWith(side); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return board.getGameLogic().getCurrentFen();
    }

    /**
     * Finds the first view in the latest dialog whose text holds item, climbs its parents to the
     * enclosing QMUI menu item, and clicks that item.
     */
    private static void pick(String item) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!(view instanceof QMUIDialogMenuItemView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    @Test
    public void playRetractCloseAndResume() throws InterruptedException {
        ActivityController<GameActivity> controller = open();
        GameBoardView board = controller.get().findViewById(R.id.game_board);
        assertEquals(START, board.getGameLogic().getCurrentFen());
        // Moves red's right cannon, on row 7 and column 7, to the centre column. In the FEN this
        // shows as "/1C2C4/".
        tap(board, 7, 7);
        tap(board, 7, 4);
        String answered = awaitTurn(board, " w");
        // The reply must have changed black's first four ranks, which proves the computer moved.
        assertTrue(answered, answered.contains("/1C2C4/") && !answered.startsWith("rnbakabnr/9/1c5c1/p1p1p1p1p/"));

        // Retract restores START, so it undoes both red's move and the computer's reply.
        click(controller.get().findViewById(R.id.menu_retract));
        assertEquals(START, board.getGameLogic().getCurrentFen());

        // Red's left horse jumps from row 9, column 1 to row 7, column 2.
        tap(board, 9, 1);
        tap(board, 7, 2);
        String played = awaitTurn(board, " w");
        // Destroying the activity must store the current FEN under PREF_LAST_FEN, and a freshly
        // built activity starts from that FEN rather than from START.
        controller.pause().stop().destroy();
        assertEquals(played, SpUtil.INSTANCE.getSp().getString("PREF_LAST_FEN", ""));
        board = open().get().findViewById(R.id.game_board);
        assertEquals(played, board.getGameLogic().getCurrentFen());
    }

    @Test
    public void settingsAreStoredAndAppliedOnReturn() throws Exception {
        ActivityController<GameActivity> controller = open();
        GameActivity game = controller.get();
        GameBoardView board = game.findViewById(R.id.game_board);
        // mSoundPool is private, so reflection reads it and the Robolectric shadow can then report
        // which sounds were played.
        Field poolField = GameActivity.class.getDeclaredField("mSoundPool");
        poolField.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) poolField.get(game));
        // Touching red's bottom-left chariot selects it, and that must play the click sound.
        tap(board, 9, 0);
        assertTrue(pool.wasResourcePlayed(GameConfig.SOUND_RES_ARRAY[GameConfig.SOUND_CLICK]));

        click(game.findViewById(R.id.topbar_right_btn));
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(GameSetActivity.class.getName(), intent.getComponent().getClassName());
        // The game screen is paused while settings is in front, so resume() below exercises its
        // return path.
        controller.pause();
        GameSetActivity set = Robolectric.buildActivity(GameSetActivity.class, intent).setup().get();
        // As the asserts show, check1 and check3 turn sound off and make the computer move first;
        // view2 and view4 open menus whose items are picked by text.
        click(set.findViewById(R.id.check1));
        click(set.findViewById(R.id.check3));
        click(set.findViewById(R.id.view2));
        pick("让九子");
        click(set.findViewById(R.id.view4));
        pick("墨玉");
        SharedPreferences sp = SpUtil.INSTANCE.getSp();
        assertFalse(sp.getBoolean(set.getString(R.string.pref_sound_key), true));
        assertTrue(sp.getBoolean(set.getString(R.string.pref_who_first_key), false));
        // Both choices are stored as strings, not ints.
        assertEquals("3", sp.getString(set.getString(R.string.pref_handicap_key), ""));
        assertEquals("2", sp.getString(set.getString(R.string.pref_piece_style_key), ""));
        assertTrue(((TextView) set.findViewById(R.id.tv3)).getText().toString().endsWith("让九子"));
        assertTrue(((TextView) set.findViewById(R.id.tv6)).getText().toString().endsWith("墨玉"));

        // sound goes off at once; the computer takes red, moves first and gives the handicap at
        // the next restart
        controller.resume();
        // Drops earlier plays so the last loop sees only sounds made after the new settings.
        pool.clearPlayed();
        click(game.findViewById(R.id.menu_restart));
        // " b" means the computer, now red, has moved and it is black's turn.
        String fen = awaitTurn(board, " b");
        assertTrue(fen, fen.endsWith(" b"));
        // Counts the upper-case letters in the placement field, which are red's pieces: 16 at the
        // start, minus the nine given up by 让九子, leaves 7.
        assertEquals(7, fen.substring(0, fen.indexOf(' ')).chars().filter(Character::isUpperCase).count());
        // The player now holds black at the bottom, and with sound off even this tap must play
        // nothing.
        tap(board, 9, 8);
        for (int res : GameConfig.SOUND_RES_ARRAY) {
            assertTrue(pool.getResourcePlaybacks(res).isEmpty());
        }
    }
}
