/*
 * Checks the five-in-a-row board view by calling it directly rather than through touches. A fresh
 * board is built on a bare activity before each test. Moves go through play, which fails the test
 * at any move the board refuses. Results are read from the view's over, turn, count and board
 * fields and from the latest alert dialog. The tests cover a five-stone line in each of the four
 * directions, a refused occupied point, and the computer's reply once ai is set.
 */
package wukong.paradice.thric.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FiveBoardViewTest {
    private FiveBoardView board;

    @Before
    public void setUp() {
        // The null attribute set builds the view as code would, with no layout inflation.
        board = new FiveBoardView(Robolectric.buildActivity(Activity.class).setup().get(), null);
    }

    /** Plays the given points in turn, x and y pairs. */
    private void play(int... points) {
        // Arguments are read as x, y pairs, so an odd count throws on its last x.
        for (int i = 0; i < points.length; i += 2) assertTrue(board.play(points[i], points[i + 1]));
    }

    private static String lastMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void fiveInAnyDirectionWinsButFourDoesNot() {
        // Horizontal, vertical and both diagonals; for {1, -1} black runs from (2, 7) up to (6,
        // 3), never touching white's column 14.
        int[][] dirs = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};
        for (int[] d : dirs) {
            board.restart();
            for (int i = 0; i < 5; i++) {
                assertFalse("four is no win", board.over);
                play(2 + i * d[0], 7 + i * d[1]);
                // White's stones go down the far column and stop at four.
                if (i < 4) play(14, i);
            }
            assertTrue(board.over);
            assertEquals("黑方胜", lastMessage());
        }
        // Once the game is over, play refuses every point, even an empty one.
        assertFalse("no stone after the end", board.play(0, 0));
    }

    @Test
    public void occupiedPointIsRefused() {
        play(7, 7);
        // The refused move leaves black's stone in place, keeps the turn with white (2) and does
        // not add to count.
        assertFalse(board.play(7, 7));
        assertEquals(1, board.board[7][7]);
        assertEquals(2, board.turn);
        assertEquals(1, board.count);
    }

    @Test
    public void computerBlocksOpenFourAndTakesItsWinFirst() {
        // Black builds 5,7 to 7,7 while white answers at (0,0), (0,2) and (0,4), which never line
        // up; black's 8,7 then makes an open four from 5 to 8 that the computer must close at 4,7.
        play(5, 7, 0, 0, 6, 7, 0, 2, 7, 7, 0, 4);
        board.ai = true;
        play(8, 7);
        assertEquals("open four 5..8 blocked", 2, board.board[4][7]);
        assertFalse(board.over);

        board.ai = false;
        board.restart();
        // White holds (0,0) to (0,3), four in column 0, and black's stray 12,12 keeps the turns
        // even; after black's 6,7 makes an open four, the computer completes its own five at (0,4)
        // instead of blocking.
        play(3, 7, 0, 0, 4, 7, 0, 1, 5, 7, 0, 2, 12, 12, 0, 3);
        board.ai = true;
        play(6, 7);
        assertEquals(2, board.board[0][4]);
        assertTrue(board.over);
        assertEquals("电脑赢了", lastMessage());
    }
}
