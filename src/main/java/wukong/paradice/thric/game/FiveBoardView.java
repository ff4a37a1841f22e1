package wukong.paradice.thric.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * 五子棋 board: 15 x 15 points, black first, five or more in a row wins. With ai set the
 * computer plays white and answers every black stone at once.
 */
public class FiveBoardView extends View {
    public static final int SIZE = 15;
    private static final int[][] DIRS = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};

    /** 0 free, 1 black, 2 white. */
    final int[][] board = new int[SIZE][SIZE];
    int turn = 1;
    int count;
    boolean over;
    boolean ai;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FiveBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void restart() {
        for (int[] row : board) Arrays.fill(row, 0);
        turn = 1;
        count = 0;
        over = false;
        invalidate();
    }

    /**
     * Places the current colour on (x, y); false when the point is taken or the game is over.
     */
    boolean play(int x, int y) {
        if (over || board[x][y] != 0) return false;
        board[x][y] = turn;
        count++;
        invalidate();
        if (value(x, y, turn) == 99) {
            end(ai ? (turn == 1 ? "你赢了" : "电脑赢了") : (turn == 1 ? "黑方胜" : "白方胜"));
        } else if (count == SIZE * SIZE) {
            end("平局");
        } else {
            turn = 3 - turn;
            if (ai && turn == 2) {
                int[] m = bestMove();
                play(m[0], m[1]);
            }
        }
        return true;
    }

    /**
     * Best line colour c gets through (x, y): 99 for five or more, else 3 per stone plus its free
     * ends.
     */
    private int value(int x, int y, int c) {
        int best = 0;
        for (int[] d : DIRS) {
            int n = 1, open = 0;
            for (int s = -1; s <= 1; s += 2) {
                int i = x + s * d[0], j = y + s * d[1];
                for (; in(i, j) && board[i][j] == c; i += s * d[0], j += s * d[1]) n++;
                if (in(i, j) && board[i][j] == 0) open++;
            }
            best = Math.max(best, n >= 5 ? 99 : 3 * n + open);
        }
        return best;
    }

    /**
     * The free point with the strongest line for either side, the mover's own line first on a tie:
     * its winning point, else the block of the opponent's five, else the longer line.
     */
    int[] bestMove() {
        int best = -1;
        int[] move = null;
        for (int x = 0; x < SIZE; x++) {
            for (int y = 0; y < SIZE; y++) {
                if (board[x][y] != 0) continue;
                int k = Math.max(2 * value(x, y, turn) + 1, 2 * value(x, y, 3 - turn));
                if (k > best) {
                    best = k;
                    move = new int[]{x, y};
                }
            }
        }
        return move;
    }

    private static boolean in(int x, int y) {
        return x >= 0 && y >= 0 && x < SIZE && y < SIZE;
    }

    private void end(String message) {
        over = true;
        new AlertDialog.Builder(getContext()).setMessage(message).setCancelable(false)
                .setPositiveButton("再来一局", (dialog, which) -> restart())
                .setNegativeButton("返回", (dialog, which) -> ((Activity) getContext()).finish())
                .show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = getWidth() / (float) SIZE;
            int x = (int) Math.floor(event.getX() / cell), y = (int) Math.floor(event.getY() / cell);
            if (in(x, y)) play(x, y);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) SIZE, half = cell / 2;
        canvas.drawColor(0xFFDEB887);
        paint.setColor(Color.BLACK);
        for (int i = 0; i < SIZE; i++) {
            float p = half + i * cell;
            canvas.drawLine(half, p, getWidth() - half, p, paint);
            canvas.drawLine(p, half, p, getWidth() - half, paint);
        }
        for (int x = 0; x < SIZE; x++) {
            for (int y = 0; y < SIZE; y++) {
                if (board[x][y] == 0) continue;
                paint.setColor(board[x][y] == 1 ? Color.BLACK : Color.WHITE);
                canvas.drawCircle(half + x * cell, half + y * cell, half * 0.9f, paint);
            }
        }
    }
}
