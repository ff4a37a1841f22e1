package wukong.paradice.thric.view.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wukong.paradice.thric.view.chess.pieces.PiecesID;

/** Each kind's rule, through Pieces.move on the starting board (red below, black above). */
@RunWith(RobolectricTestRunner.class)
public class PiecesRuleTest {

    private Board board;

    @Before
    public void setUp() {
        board = Board.getInstance(RuntimeEnvironment.getApplication(), 900, 1000);
        board.init();
    }

    /** Moves the piece along the points {x, y, x, y, ...} and tells which steps it took. */
    private String walk(PiecesID id, int... xy) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < xy.length; i += 2) {
            sb.append(board.getPieces(id.ordinal()).move(xy[i], xy[i + 1]) ? 'y' : 'n');
        }
        return sb.toString();
    }

    @Test
    public void generalAndAdvisorsStayInThePalace() {
        // diagonal, then off to the palace's edge and out of it
        assertEquals("nyyn", walk(PiecesID.HongShuai, 3, 8, 4, 8, 3, 8, 2, 8));
        // out of the palace, straight, diagonal, out again
        assertEquals("nynyn", walk(PiecesID.HongShiRight, 6, 8, 4, 8, 4, 7, 5, 7, 6, 6));
        // black's palace is rows 0 to 2
        assertEquals("yyyyn", walk(PiecesID.HeiShiLeft, 4, 1) + walk(PiecesID.HeiJiang, 3, 0, 3, 1, 3, 2, 3, 3));
    }

    @Test
    public void elephantStaysHomeAndHorseAndElephantAreBlocked() {
        // the leg at (2,9) holds the elephant
        assertEquals("ny", walk(PiecesID.HongMaLeft, 3, 8, 2, 7));
        // black's horse: the leg at (2,3) holds a soldier, the one at (3,2) is free
        assertEquals("yny", walk(PiecesID.HeiMaLeft, 2, 2, 3, 4, 4, 1));
        // across the river refused; then the cannon fills the eye at (1,6)
        assertEquals("yyn", walk(PiecesID.HongXiangLeft, 4, 7, 2, 5, 0, 3));
        assertEquals("y", walk(PiecesID.HongPaoLeft, 1, 6));
        assertEquals("nyy", walk(PiecesID.HongXiangLeft, 0, 7, 4, 7, 2, 9));
        // black's elephant may not cross to take the soldier at (4,6)
        assertEquals("yyn", walk(PiecesID.HeiXiangLeft, 4, 2, 2, 4, 4, 6));
    }

    @Test
    public void chariotAndCannonNeedOpenLinesAndTheCannonOneScreenToTake() {
        // through its own soldier, off the line, open line
        assertEquals("nny", walk(PiecesID.HongCheLeft, 0, 5, 1, 8, 0, 7));
        // onto a piece without a screen, then over black's cannon onto its horse
        assertEquals("ny", walk(PiecesID.HongPaoLeft, 1, 2, 1, 0));
        assertNull(board.getPieces(PiecesID.HeiMaLeft.ordinal()));
        assertSame(board.getPieces(PiecesID.HongPaoLeft.ordinal()), board.getBoard()[1][0].getPieces());
        assertNull(board.getBoard()[1][7].getPieces());
        // a screen but nothing to take
        assertEquals("n", walk(PiecesID.HongPaoLeft, 1, 5));
        // black's chariot takes the cannon along the open row
        assertEquals("y", walk(PiecesID.HeiCheLeft, 1, 0));
        assertNull(board.getPieces(PiecesID.HongPaoLeft.ordinal()));
    }

    @Test
    public void soldiersGoForwardAndSidewaysOnlyOverTheRiver() {
        // sideways and back refused at home; over the river sideways, never back
        assertEquals("nnyyyn", walk(PiecesID.HongBingOne, 1, 6, 0, 7, 0, 5, 0, 4, 1, 4, 1, 5));
        assertEquals("nyyy", walk(PiecesID.HeiZuOne, 1, 3, 0, 4, 0, 5, 1, 5));
    }

    @Test
    public void aLonePieceBetweenTheGeneralsKeepsToTheirFile() {
        // the central soldier takes black's, stays on the file, may not step off it
        assertEquals("yyyny", walk(PiecesID.HongBingThree, 4, 5, 4, 4, 4, 3, 3, 3, 4, 2));
        // with black's advisor between them as well, it may
        assertEquals("yy", walk(PiecesID.HeiShiLeft, 4, 1) + walk(PiecesID.HongBingThree, 3, 2));
    }
}
