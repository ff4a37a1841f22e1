/*
 * Keeps one Position as the game state and a history of {move, captured piece} pairs for retract,
 * and drives the turns. click plays the player's move, then think searches a copy of the position
 * on a new thread and posts the computer's move back through the Handler. Moves are ints packed as
 * from << 8 | to over squares r * 9 + c. mGeneration ties each search to the state it began from,
 * and stop (called by restart, retract and the view's detach) makes any pending result be ignored.
 * setCallback has to come before restart or the first tap, because both lead to callback calls.
 */
package wukong.paradice.thric.view.game;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;

import wukong.paradice.thric.R;

import static wukong.paradice.thric.view.game.GameConfig.*;

/**
 * Rules of Chinese chess and the computer player. The player taps through GameBoardView; the
 * computer searches on its own thread and its move is played on the main thread, where every
 * IGameCallback call is made.
 */
public class GameLogic {
    /**
     * Openings by the index of R.array.open_board_types: the handicaps take pieces off red, the
     * side that moves first.
     */
    private static final String[] OPEN_FENS = {
            "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR w",
            "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/R1BAKABNR w",
            "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/R1BAKAB1R w",
            "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/9/1C5C1/9/RN2K2NR w"};
    /**
     * Search depth of each level, 入门 to 宗师.
     */
    private static final int[] DEPTHS = {1, 2, 3, 4, 5};
    /**
     * Score bound for the search. A side with no legal move at ply p scores p - MATE, so a faster
     * mate ranks better for the winner.
     */
    private static final int MATE = 10000;
    /**
     * Indexed by piece type, with index 0 for empty; the king adds nothing to material.
     */
    private static final int[] VALUES = {0, 0, 120, 120, 270, 600, 285, 30};
    /**
     * DR/DC are orthogonal steps, AR/AC diagonal steps and NR/NC knight jumps, with the row and
     * column offsets at the same index.
     */
    private static final int[] DR = {-1, 1, 0, 0}, DC = {0, 0, -1, 1};
    private static final int[] AR = {-1, -1, 1, 1}, AC = {-1, 1, -1, 1};
    /**
     * Halving a knight offset with integer division gives its leg: (-2, -1) becomes (-1, 0).
     */
    private static final int[] NR = {-2, -2, 2, 2, -1, 1, -1, 1}, NC = {-1, 1, -1, 1, -2, -2, 2, 2};

    private final GameBoardView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IGameCallback mCallback;
    private int mLevel;
    /**
     * Search runs of a restart, retract or closed screen are dropped when they end.
     */
    private int mGeneration;
    private final ArrayList<int[]> mHistory = new ArrayList<>();

    final Position pos = new Position();
    boolean flipped;
    boolean over;
    volatile boolean thinking;
    int selected = -1;
    int lastMove = 0;

    GameLogic(GameBoardView view) {
        mView = view;
    }

    public void setCallback(IGameCallback callback) {
        mCallback = callback;
    }

    public void setLevel(int level) {
        // Clamps to the DEPTHS range: level 7 becomes 4 (depth 5) and -1 becomes 0.
        mLevel = Math.max(0, Math.min(level, DEPTHS.length - 1));
    }

    public void restart(boolean computerFlip, int handicapIndex) {
        restart(computerFlip, OPEN_FENS[handicapIndex]);
    }

    public void restart(boolean computerFlip, String fen) {
        // stop comes first, so a search from the old game cannot post its move into the new one.
        stop();
        flipped = computerFlip;
        pos.load(fen);
        mHistory.clear();
        selected = -1;
        lastMove = 0;
        // A loaded position whose side to move has no legal move starts as already over.
        over = !pos.hasLegalMove();
        mView.invalidate();
        // Example: computerFlip true makes the player black, and every FEN here starts with w, so
        // the computer moves first.
        if (!over && pos.sd != playerSide()) {
            think();
        }
    }

    /**
     * Takes back the last move pair (the computer's answer and the player's move before it).
     */
    public void retract() {
        stop();
        if (mHistory.isEmpty()) {
            return;
        }
        // Undoes at least one move, then goes on until it is the player's turn or the history is
        // empty. After a player move and its reply, two moves go; if only the player's move
        // stands, one goes.
        do {
            int[] undo = mHistory.remove(mHistory.size() - 1);
            pos.unmake(undo[0], undo[1]);
        } while (!mHistory.isEmpty() && pos.sd != playerSide());
        lastMove = mHistory.isEmpty() ? 0 : mHistory.get(mHistory.size() - 1)[0];
        selected = -1;
        over = false;
        mView.invalidate();
        // The computer resumes when the history ran out on its turn, as when it made the first
        // move of the game.
        if (pos.sd != playerSide()) {
            think();
        }
    }

    public String getCurrentFen() {
        return pos.fen();
    }

    int playerSide() {
        return flipped ? 1 : 0;
    }

    /**
     * A tap on board point sq: picks one of the player's pieces, or moves the picked piece there
     * when the rules allow it.
     */
    void click(int sq) {
        // Taps are ignored while a search runs, after the game ends and on the computer's turn.
        if (thinking || over || pos.sd != playerSide()) {
            return;
        }
        int p = pos.b[sq];
        // p >> 3 is the piece's side; tapping any own piece picks it and replaces an earlier pick.
        if (p != 0 && p >> 3 == pos.sd) {
            selected = sq;
            mCallback.postPlaySound(SOUND_CLICK);
        } else if (selected >= 0 && pos.isLegal(selected << 8 | sq)) {
            int mv = selected << 8 | sq;
            selected = -1;
            play(mv, false);
        }
        mView.invalidate();
    }

    void stop() {
        // Bumping the generation voids every search already started: the thread still runs to its
        // end, but its post is dropped.
        mGeneration++;
        if (thinking) {
            thinking = false;
            mCallback.postEndThink();
        }
    }

    /**
     * Plays a legal move and reports it; the computer answers when the game goes on.
     */
    private void play(int mv, boolean computer) {
        int cap = pos.make(mv);
        mHistory.add(new int[]{mv, cap});
        lastMove = mv;
        // After make, the side to move is the mover's opponent, so no legal move means the mover
        // has won; computer true therefore means the player lost.
        if (!pos.hasLegalMove()) {
            over = true;
            mCallback.postPlaySound(computer ? SOUND_LOSS : SOUND_WIN);
            mCallback.postShowMessage(computer ? R.string.game_msg_loss : R.string.game_msg_win);
        } else if (pos.inCheck(pos.sd)) {
            mCallback.postPlaySound(SOUND_CHECK);
            if (computer) {
                mCallback.postShowMessage(R.string.game_msg_check);
            }
        } else {
            mCallback.postPlaySound(cap != 0 ? SOUND_CAPTURE : SOUND_CLICK);
        }
        if (!over && !computer) {
            think();
        }
    }

    private void think() {
        thinking = true;
        mCallback.postStartThink();
        final int generation = mGeneration;
        // The search makes and unmakes moves, so it works on its own copy while the main thread
        // keeps pos for drawing and taps.
        final Position p = pos.copy();
        final int depth = DEPTHS[mLevel];
        new Thread(() -> {
            final int mv = p.best(depth);
            mHandler.post(() -> {
                // A result from before a stop is discarded here on the main thread, so it never
                // races with the game state.
                if (generation != mGeneration) {
                    return;
                }
                thinking = false;
                mCallback.postEndThink();
                // play with computer true does not call think again, so the turns alternate.
                play(mv, true);
                mView.invalidate();
            });
        }).start();
    }

    /**
     * The 90 points, row 0 on black's back rank, and the side to move.
     */
    static class Position {
        final int[] b = new int[FILES * RANKS];
        int sd;
        private int bestMove;

        Position copy() {
            Position p = new Position();
            System.arraycopy(b, 0, p.b, 0, b.length);
            p.sd = sd;
            return p;
        }

        void load(String fen) {
            Arrays.fill(b, 0);
            int r = 0, c = 0, i = 0;
            // Reads the board field up to the first space: digits skip that many empty points and
            // / starts the next row.
            for (; i < fen.length() && fen.charAt(i) != ' '; i++) {
                char ch = fen.charAt(i);
                if (ch == '/') {
                    r++;
                    c = 0;
                } else if (ch >= '1' && ch <= '9') {
                    c += ch - '0';
                } else {
                    // indexOf gives -1 for an unknown letter and 0 for the space, and both are
                    // skipped, but the letter still advances the column. Example: 'c' gives type 6
                    // plus 8, a black cannon coded 14.
                    int t = PIECE_LETTERS.indexOf(Character.toUpperCase(ch));
                    if (t > 0 && r < RANKS && c < FILES) {
                        b[r * FILES + c] = t + (Character.isLowerCase(ch) ? 8 : 0);
                    }
                    c++;
                }
            }
            // Only a 'b' right after the space makes black the side to move; anything else, or no
            // such field, means red.
            sd = i + 1 < fen.length() && fen.charAt(i + 1) == 'b' ? 1 : 0;
        }

        String fen() {
            StringBuilder s = new StringBuilder();
            for (int r = 0; r < RANKS; r++) {
                // Empty points are counted and written as one digit before the next piece or at
                // the row's end, so a row with cannons at columns 1 and 7 gives 1c5c1.
                int empty = 0;
                for (int c = 0; c < FILES; c++) {
                    int p = b[r * FILES + c];
                    if (p == 0) {
                        empty++;
                        continue;
                    }
                    if (empty > 0) {
                        s.append(empty);
                    }
                    empty = 0;
                    char ch = PIECE_LETTERS.charAt(p & 7);
                    s.append(p >> 3 == 0 ? ch : Character.toLowerCase(ch));
                }
                if (empty > 0) {
                    s.append(empty);
                }
                s.append(r < RANKS - 1 ? "/" : sd == 0 ? " w" : " b");
            }
            return s.toString();
        }

        int make(int mv) {
            // from and to fit in 8 bits each, since squares run 0 to 89. cap is what stood on the
            // target, 0 if it was empty, and unmake needs it back.
            int from = mv >> 8, to = mv & 255, cap = b[to];
            b[to] = b[from];
            b[from] = 0;
            sd ^= 1;
            return cap;
        }

        void unmake(int mv, int cap) {
            int from = mv >> 8, to = mv & 255;
            b[from] = b[to];
            b[to] = cap;
            sd ^= 1;
        }

        private static boolean on(int r, int c) {
            return r >= 0 && r < RANKS && c >= 0 && c < FILES;
        }

        private boolean palace(int r, int c) {
            // Uses the side to move, so it is right only for the mover's own palace: red's is rows
            // 7 to 9, black's rows 0 to 2, columns 3 to 5 for both.
            return c >= 3 && c <= 5 && (sd == 0 ? r >= 7 : r <= 2);
        }

        private int add(int[] mvs, int n, int from, int r, int c) {
            if (on(r, c)) {
                int q = b[r * FILES + c];
                if (q == 0 || q >> 3 != sd) {
                    mvs[n++] = from << 8 | r * FILES + c;
                }
            }
            return n;
        }

        /**
         * Moves by the pieces' rules for the side to move, its own general's safety aside.
         */
        int generate(int[] mvs) {
            int n = 0;
            for (int sq = 0; sq < b.length; sq++) {
                int p = b[sq];
                if (p == 0 || p >> 3 != sd) {
                    continue;
                }
                int r = sq / FILES, c = sq % FILES, t = p & 7;
                if (t == KING || t == ADVISOR) {
                    for (int d = 0; d < 4; d++) {
                        int nr = r + (t == KING ? DR[d] : AR[d]), nc = c + (t == KING ? DC[d] : AC[d]);
                        if (palace(nr, nc)) {
                            n = add(mvs, n, sq, nr, nc);
                        }
                    }
                } else if (t == BISHOP) {
                    for (int d = 0; d < 4; d++) {
                        int nr = r + 2 * AR[d], nc = c + 2 * AC[d];
                        // Bishops stay on their own half and need the eye, the diagonal point
                        // between, to be empty.
                        if (on(nr, nc) && (sd == 0 ? nr >= 5 : nr <= 4) && b[(r + AR[d]) * FILES + c + AC[d]] == 0) {
                            n = add(mvs, n, sq, nr, nc);
                        }
                    }
                } else if (t == KNIGHT) {
                    for (int d = 0; d < 8; d++) {
                        if (on(r + NR[d], c + NC[d]) && b[(r + NR[d] / 2) * FILES + c + NC[d] / 2] == 0) {
                            n = add(mvs, n, sq, r + NR[d], c + NC[d]);
                        }
                    }
                } else if (t == PAWN) {
                    n = add(mvs, n, sq, r + (sd == 0 ? -1 : 1), c);
                    // A pawn across the river (red at row 4 or less) may also step sideways; add
                    // drops targets off the board.
                    if (sd == 0 ? r <= 4 : r >= 5) {
                        n = add(mvs, n, sq, r, c - 1);
                        n = add(mvs, n, sq, r, c + 1);
                    }
                } else {
                    for (int d = 0; d < 4; d++) {
                        int nr = r + DR[d], nc = c + DC[d];
                        // Rook and cannon: every empty point along the ray is a move. The rook
                        // then captures the first piece met, while the cannon jumps it as a screen
                        // and captures the next piece beyond.
                        while (on(nr, nc) && b[nr * FILES + nc] == 0) {
                            mvs[n++] = sq << 8 | nr * FILES + nc;
                            nr += DR[d];
                            nc += DC[d];
                        }
                        if (t == CANNON) {
                            do {
                                nr += DR[d];
                                nc += DC[d];
                            } while (on(nr, nc) && b[nr * FILES + nc] == 0);
                        }
                        n = add(mvs, n, sq, nr, nc);
                    }
                }
            }
            return n;
        }

        /**
         * Whether side s's general is attacked or faces the other general.
         */
        boolean inCheck(int s) {
            int k = 0;
            while (k < b.length && b[k] != s * 8 + KING) {
                k++;
            }
            // A side without its general counts as in check, which makes positions where it was
            // taken illegal.
            if (k == b.length) {
                return true;
            }
            int r = k / FILES, c = k % FILES, o = (1 - s) * 8;
            // Along each line, the first piece gives check if it is an enemy rook or the other
            // general; the piece after it gives check if it is an enemy cannon.
            for (int d = 0; d < 4; d++) {
                int nr = r + DR[d], nc = c + DC[d];
                while (on(nr, nc) && b[nr * FILES + nc] == 0) {
                    nr += DR[d];
                    nc += DC[d];
                }
                if (!on(nr, nc)) {
                    continue;
                }
                int q = b[nr * FILES + nc];
                if (q == o + ROOK || q == o + KING) {
                    return true;
                }
                do {
                    nr += DR[d];
                    nc += DC[d];
                } while (on(nr, nc) && b[nr * FILES + nc] == 0);
                if (on(nr, nc) && b[nr * FILES + nc] == o + CANNON) {
                    return true;
                }
            }
            for (int d = 0; d < 8; d++) {
                // hr, hc is where an enemy knight would stand to reach the general, and its leg is
                // the point next to the knight, not next to the general.
                int hr = r - NR[d], hc = c - NC[d];
                if (on(hr, hc) && b[hr * FILES + hc] == o + KNIGHT && b[(hr + NR[d] / 2) * FILES + hc + NC[d] / 2] == 0) {
                    return true;
                }
            }
            // An enemy pawn checks from the point in front of the general toward the enemy, or
            // from either side in the same row; c > 0 and c < 8 keep k ± 1 on that row.
            int pr = s == 0 ? r - 1 : r + 1;
            return on(pr, c) && b[pr * FILES + c] == o + PAWN
                    || c > 0 && b[k - 1] == o + PAWN || c < FILES - 1 && b[k + 1] == o + PAWN;
        }

        boolean isLegal(int mv) {
            int[] mvs = new int[160];
            for (int i = generate(mvs) - 1; i >= 0; i--) {
                if (mvs[i] == mv) {
                    int cap = make(mv);
                    // After make, sd is the opponent, so sd ^ 1 is the mover, whose general must
                    // not be in check.
                    boolean legal = !inCheck(sd ^ 1);
                    unmake(mv, cap);
                    return legal;
                }
            }
            return false;
        }

        /**
         * The moves of the side to move that leave its own general safe.
         */
        int legalMoves(int[] mvs) {
            int[] all = new int[160];
            int n = 0;
            for (int i = generate(all) - 1; i >= 0; i--) {
                int cap = make(all[i]);
                if (!inCheck(sd ^ 1)) {
                    mvs[n++] = all[i];
                }
                unmake(all[i], cap);
            }
            return n;
        }

        boolean hasLegalMove() {
            return legalMoves(new int[160]) > 0;
        }

        /**
         * Material and simple positional values, from the side to move's view.
         */
        int evaluate() {
            int v = 0;
            for (int sq = 0; sq < b.length; sq++) {
                int p = b[sq], t = p & 7;
                if (p == 0) {
                    continue;
                }
                // mid is the distance from the nearer edge file (column 4 gives 4, column 0 gives
                // 0), and ahead counts rows advanced from the piece's own back rank.
                int r = sq / FILES, mid = 4 - Math.abs(sq % FILES - 4);
                int ahead = p >> 3 == 0 ? 9 - r : r;
                int s = VALUES[t];
                if (t == PAWN && ahead >= 5) {
                    // Example: a red pawn at row 3, column 4 has ahead 6 and mid 4, scoring 30 +
                    // 40 + 24 + 8 = 102; on the last rank the advance bonus is dropped.
                    s += 40 + mid * 6 + (ahead < 9 ? (ahead - 5) * 8 : 0);
                } else if (t == KNIGHT) {
                    s += mid * 6 + Math.min(ahead, 6) * 4;
                } else if (t == ROOK || t == CANNON) {
                    s += mid * 3;
                }
                v += p >> 3 == sd ? s : -s;
            }
            return v;
        }

        /**
         * Alpha-beta search to the given depth; returns the best legal move, 0 when none.
         */
        int best(int depth) {
            bestMove = 0;
            search(depth, -MATE, MATE, 0);
            return bestMove;
        }

        /**
         * Below depth 0 only captures are searched, so that a line never stops halfway through an
         * exchange.
         */
        private int search(int depth, int alpha, int beta, int ply) {
            // At depth 0 or below, the static score stands in when no capture beats it, and it
            // cuts off at once when it already reaches beta.
            if (depth <= 0) {
                int v = evaluate();
                if (v >= beta) {
                    return v;
                }
                alpha = Math.max(alpha, v);
            }
            int[] mvs = new int[160], keys = new int[160];
            int n = generate(mvs);
            // captures first, the most valuable victim by the least valuable attacker first
            for (int i = 0; i < n; i++) {
                // Captures get keys above 0 and quiet moves 0, and insertion sort keeps the keys
                // descending. Example: a pawn taking a rook keys 600 * 8 - 30 + 5000 = 9770, and a
                // rook taking a pawn keys 240 - 600 + 5000 = 4640.
                int mv = mvs[i], cap = b[mv & 255], key = cap == 0 ? 0 : VALUES[cap & 7] * 8 - VALUES[b[mv >> 8] & 7] + 5000;
                int j = i;
                for (; j > 0 && keys[j - 1] < key; j--) {
                    keys[j] = keys[j - 1];
                    mvs[j] = mvs[j - 1];
                }
                keys[j] = key;
                mvs[j] = mv;
            }
            boolean moved = false;
            // Below depth 0 the loop stops at the first quiet move, since the sorted keys put
            // every capture before it.
            for (int i = 0; i < n && (depth > 0 || keys[i] > 0); i++) {
                int cap = make(mvs[i]);
                // Moves that leave the mover's own general in check are undone and skipped.
                if (inCheck(sd ^ 1)) {
                    unmake(mvs[i], cap);
                    continue;
                }
                moved = true;
                // Negamax: the child's score is from the opponent's view, so it is negated with
                // the window swapped.
                int v = -search(depth - 1, -beta, -alpha, ply + 1);
                unmake(mvs[i], cap);
                if (v > alpha) {
                    alpha = v;
                    if (ply == 0) {
                        bestMove = mvs[i];
                    }
                    if (alpha >= beta) {
                        break;
                    }
                }
            }
            // No legal move at a depth above 0 means the side to move has lost and scores ply -
            // MATE; in the capture-only search, having no capture just keeps the stand-pat alpha.
            return moved || depth <= 0 ? alpha : ply - MATE;
        }
    }
}
