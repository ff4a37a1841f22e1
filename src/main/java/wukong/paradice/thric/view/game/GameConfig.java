package wukong.paradice.thric.view.game;

import wukong.paradice.thric.R;

/**
 * Values GameLogic and GameBoardView share: board size, piece codes and the sounds by index.
 */
public class GameConfig {
    public static final int FILES = 9;
    public static final int RANKS = 10;
    /**
     * A point holds 0 when empty, else side * 8 + type: side 0 is red (moves first, at the bottom
     * of the board), side 1 black.
     */
    public static final int KING = 1, ADVISOR = 2, BISHOP = 3, KNIGHT = 4, ROOK = 5, CANNON = 6, PAWN = 7;
    /**
     * FEN letter of each type (red upper case, black lower case).
     */
    public static final String PIECE_LETTERS = " KABNRCP";

    public static final int SOUND_CLICK = 0, SOUND_CAPTURE = 1, SOUND_CHECK = 2, SOUND_WIN = 3, SOUND_LOSS = 4;
    public static final int[] SOUND_RES_ARRAY = {R.raw.click, R.raw.capture, R.raw.check, R.raw.win, R.raw.loss};
}
