/*
 * Drives GameLogic through a GameBoardView built on the Robolectric application, with a callback
 * that ignores every sound, message and thinking notice. Moves go in as two clicks on square
 * indexes row * 9 + col: the first click picks the piece and the second its target. Positions are
 * set with restart and read back with getCurrentFen, and legal moves come from pos.legalMoves.
 * After a move gives the turn to the computer, awaitComputer must run before further checks.
 */
package wukong.paradice.thric.view.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wukong.paradice.thric.R;

@RunWith(RobolectricTestRunner.class)
public class GameLogicTest {
    private static final String START = "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR w";

    private GameLogic logic;

    @Before
    public void setUp() {
        logic = new GameBoardView(RuntimeEnvironment.getApplication(), null).getGameLogic();
        logic.setCallback(new IGameCallback() {
            public void postPlaySound(int soundID) {
            }

            public void postShowMessage(String message) {
            }

            public void postShowMessage(int id) {
            }

            public void postStartThink() {
            }

            public void postEndThink() {
            }
        });
    }

    /**
     * Rows run 0 to 9 from black's back rank and columns 0 to 8, so red's cannon at (7, 7) is
     * square 70.
     */
    private void move(int fromRow, int fromCol, int toRow, int toCol) {
        logic.click(fromRow * 9 + fromCol);
        logic.click(toRow * 9 + toCol);
    }

    /**
     * Polls at most 500 times at 10 ms, about five seconds, and idles the main looper each round
     * so work posted there runs; if thinking is still set after that, the test fails.
     */
    private void awaitComputer() throws InterruptedException {
        for (int i = 0; i < 500 && logic.thinking; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertFalse(logic.thinking);
    }

    /**
     * Counts only the placement field before the first space, upper case for red and lower case
     * for black, so the start position gives 16 for each side.
     */
    private static int count(String fen, boolean red) {
        int n = 0;
        for (char ch : fen.substring(0, fen.indexOf(' ')).toCharArray()) {
            n += Character.isLetter(ch) && Character.isUpperCase(ch) == red ? 1 : 0;
        }
        return n;
    }

    @Test
    public void fenRoundTripsAndPiecesMoveByTheirRules() {
        String black = "3akab2/9/4b4/p3p3p/2c6/6R2/P3P3P/4C4/4A4/2BAK1B2 b";
        for (String fen : new String[]{START, black}) {
            // The first argument is true for the position where black moves, and each FEN must
            // come back unchanged, side to move included.
            logic.restart(fen.endsWith("b"), fen);
            assertEquals(fen, logic.getCurrentFen());
        }
        logic.restart(false, START);
        assertEquals(44, logic.pos.legalMoves(new int[160]));

        // cannon needs one screen to capture, horse leg blocked, elephant eye and river, pawns
        // before and after the river, advisor and general in the palace, rook on open lines
        logic.restart(false, "5k3/9/1p1C2p1p/9/P3P4/2B1N4/P2P5/8R/4A4/3K5 w");
        int[] mvs = new int[160], perPiece = new int[90];
        int n = logic.pos.legalMoves(mvs);
        for (int i = 0; i < n; i++) {
            // The source square sits above the low eight bits of a move, so the shift gives its
            // row * 9 + col index; perPiece[2 * 9 + 3] counts the cannon's moves.
            perPiece[mvs[i] >> 8]++;
        }
        // Each entry is row, column and expected count for every red piece. The pawn at (6, 0),
        // short of the river, only steps forward, while the one at (4, 0), across it, also steps
        // right. The ten counts sum to 43, the total checked below.
        int[][] expected = {{2, 3, 9}, {5, 4, 6}, {5, 2, 1}, {6, 0, 1}, {4, 0, 2}, {4, 4, 3}, {6, 3, 1},
                {8, 4, 3}, {9, 3, 2}, {7, 8, 15}};
        for (int[] e : expected) {
            assertEquals("piece at " + e[0] + "," + e[1], e[2], perPiece[e[0] * 9 + e[1]]);
        }
        assertEquals(43, n);
    }

    @Test
    public void movesLeavingTheGeneralExposedAreRefused() throws InterruptedException {
        // the red rook stands between the generals, a black rook watches the d file
        String fen = "4k4/9/9/9/9/9/9/3r5/4R4/4K4 w";
        logic.restart(false, fen);
        // Sliding the rook off the e file would leave the generals facing each other, and (9, 3)
        // lies on the black rook's file, so both moves are refused and the FEN stays as set.
        move(8, 4, 8, 0);
        move(9, 4, 9, 3);
        assertEquals(fen, logic.getCurrentFen());
        // A step along the file keeps the rook between the generals, so this move is played and
        // black is to move.
        move(8, 4, 7, 4);
        assertEquals("4k4/9/9/9/9/9/9/3rR4/9/4K4 b", logic.getCurrentFen());
        awaitComputer();
    }

    @Test
    public void handicapsTakePiecesOffTheSideMovingFirst() throws InterruptedException {
        int[] red = {16, 15, 14, 7};
        assertEquals(red.length, RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.open_board_types).length);
        for (int i = 0; i < red.length; i++) {
            logic.restart(false, i);
            assertEquals(red[i], count(logic.getCurrentFen(), true));
            assertEquals(16, count(logic.getCurrentFen(), false));
        }
        // flipped, the computer plays red, moves first and is the one without the pieces
        logic.restart(true, 3);
        awaitComputer();
        assertTrue(logic.getCurrentFen().endsWith(" b"));
        // Black has not moved yet, so red still has the 7 pieces of handicap 3.
        assertEquals(7, count(logic.getCurrentFen(), true));
    }

    @Test
    public void computerAnswersWithALegalMoveAtLevelZero() throws InterruptedException {
        logic.setLevel(0);
        logic.restart(false, 0);
        // Moves the cannon from square 70 to 67; the reply search starts at once, as the next
        // assertion checks.
        move(7, 7, 7, 4);
        assertTrue(logic.thinking);
        int[] legal = new int[160];
        // Black's legal moves are taken before the reply changes the position, so the reply can be
        // matched against them.
        int n = logic.pos.legalMoves(legal);
        long start = System.currentTimeMillis();
        awaitComputer();
        assertTrue(System.currentTimeMillis() - start < 1000);
        boolean found = false;
        for (int i = 0; i < n; i++) {
            found |= legal[i] == logic.lastMove;
        }
        assertTrue(found);
        assertEquals(0, logic.pos.sd);
    }
}
