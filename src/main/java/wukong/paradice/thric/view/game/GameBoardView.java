/*
 * Maps between GameLogic's square numbers and pixels. onSizeChanged fits the 9 x 10 intersections
 * into the view, onDraw paints lines, river text, pieces and highlight frames from GameLogic's
 * fields, and onTouchEvent turns a tap into a square for GameLogic.click. When the logic is
 * flipped, every square is mirrored through the centre both when drawing and when tapping.
 */
package wukong.paradice.thric.view.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import static wukong.paradice.thric.view.game.GameConfig.FILES;
import static wukong.paradice.thric.view.game.GameConfig.RANKS;

/**
 * Draws the board and pieces of its GameLogic and passes the player's taps to it. The player's
 * side is always at the bottom.
 */
public class GameBoardView extends View {
    /**
     * One colour scheme per entry of R.array.layout_piece_style: board, lines, piece face, red,
     * black, marks.
     */
    private static final int[][] THEMES = {
            {0xFFEED4A0, 0xFF5D3A1A, 0xFFFBEBC8, 0xFFC62828, 0xFF212121, 0xFF2E7D32},
            {0xFFE8F0F8, 0xFF1F3F7A, 0xFFFFFFFF, 0xFFB71C1C, 0xFF1A237E, 0xFFFF8F00},
            {0xFF37474F, 0xFFCFD8DC, 0xFFECEFF1, 0xFFD32F2F, 0xFF263238, 0xFFFFEB3B}};
    /**
     * Index 0 of each string is a space for the empty code. A piece's type (code & 7) picks its
     * character, and its side (code >> 3) picks the string.
     */
    private static final String[] NAMES = {" 帅仕相马车炮兵", " 将士象马车炮卒"};

    private final GameLogic mGameLogic = new GameLogic(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] mTheme = THEMES[0];
    private float mCell, mLeft, mTop;

    public GameBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public GameLogic getGameLogic() {
        return mGameLogic;
    }

    public void setPieceTheme(int theme) {
        mTheme = THEMES[theme];
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Pieces sit on intersections, so 8 and 9 gaps are centred. Example: 900 x 1200 gives cell
        // 100, left 50 and top 150.
        mCell = Math.min(w / (float) FILES, h / (float) RANKS);
        mLeft = (w - mCell * (FILES - 1)) / 2;
        mTop = (h - mCell * (RANKS - 1)) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mTheme[0]);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(mTheme[1]);
        for (int r = 0; r < RANKS; r++) {
            line(canvas, r, 0, r, FILES - 1);
        }
        for (int c = 0; c < FILES; c++) {
            boolean side = c == 0 || c == FILES - 1;
            // The two edge files run the full height, and the inner files break at the river
            // between rows 4 and 5.
            line(canvas, 0, c, side ? RANKS - 1 : 4, c);
            line(canvas, side ? 0 : 5, c, RANKS - 1, c);
        }
        line(canvas, 0, 3, 2, 5);
        line(canvas, 0, 5, 2, 3);
        line(canvas, 7, 3, 9, 5);
        line(canvas, 7, 5, 9, 3);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mCell * 0.5f);
        canvas.drawText("楚 河          汉 界", mLeft + mCell * 4, mTop + mCell * 4.5f - textMiddle(), mPaint);

        int[] b = mGameLogic.pos.b;
        for (int sq = 0; sq < b.length; sq++) {
            if (b[sq] != 0) {
                float x = x(sq), y = y(sq);
                // Offset 3 picks the red colour for side 0 and the black colour for side 1.
                int color = mTheme[3 + (b[sq] >> 3)];
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mTheme[2]);
                canvas.drawCircle(x, y, mCell * 0.45f, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(color);
                canvas.drawCircle(x, y, mCell * 0.4f, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setTextSize(mCell * 0.55f);
                canvas.drawText(NAMES[b[sq] >> 3].substring(b[sq] & 7, (b[sq] & 7) + 1), x, y - textMiddle(), mPaint);
            }
        }
        // the picked piece and both ends of the last move are framed
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(mTheme[5]);
        int last = mGameLogic.lastMove;
        // lastMove packs from << 8 | to. A value of 0 means no move yet and selected -1 means no
        // pick, and the sq >= 0 test skips both.
        for (int sq : new int[]{mGameLogic.selected, last == 0 ? -1 : last >> 8, last == 0 ? -1 : last & 255}) {
            if (sq >= 0) {
                float half = mCell * 0.48f;
                canvas.drawRect(x(sq) - half, y(sq) - half, x(sq) + half, y(sq) + half, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // mCell stays 0 until onSizeChanged runs, and taps before that are ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN && mCell > 0) {
            // Rounding snaps the tap to the nearest intersection, so a touch up to half a cell off
            // still counts.
            int c = Math.round((event.getX() - mLeft) / mCell), r = Math.round((event.getY() - mTop) / mCell);
            if (r >= 0 && r < RANKS && c >= 0 && c < FILES) {
                int sq = r * FILES + c;
                // Mirroring to 89 - sq undoes the flipped drawing, so a tap at the top-left point
                // then means square 89.
                mGameLogic.click(mGameLogic.flipped ? FILES * RANKS - 1 - sq : sq);
            }
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // a search still running when the screen closes is dropped
        mGameLogic.stop();
    }

    private float x(int sq) {
        return mLeft + mCell * (mGameLogic.flipped ? FILES - 1 - sq % FILES : sq % FILES);
    }

    private float y(int sq) {
        return mTop + mCell * (mGameLogic.flipped ? RANKS - 1 - sq / FILES : sq / FILES);
    }

    private float textMiddle() {
        // Half the sum of ascent (negative) and descent. Subtracting it from a y centres the text
        // vertically on that y.
        return (mPaint.ascent() + mPaint.descent()) / 2;
    }

    private void line(Canvas canvas, int r1, int c1, int r2, int c2) {
        canvas.drawLine(mLeft + c1 * mCell, mTop + r1 * mCell, mLeft + c2 * mCell, mTop + r2 * mCell, mPaint);
    }
}
