/*
 * A bar that fills a percentage of its width from the left edge. onSizeChanged caches the view
 * size, setProgress stores the percentage and requests a redraw, and onDraw paints the filled
 * rectangle.
 */
package wukong.paradice.thric.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    private int progress;
    private Paint mPaint = null;
    private int mWidth;
    private int mHeight;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(10f);
        mPaint.setColor(Color.RED);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer math: width 300 at progress 40 gives 300 × 40 / 100 = 120 px. Values are not
        // clamped, so anything above 100 draws past the right edge.
        canvas.drawRect(0, 0, mWidth * progress / 100, mHeight, mPaint);
        super.onDraw(canvas);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate schedules onDraw so the new progress is shown.
        invalidate();
    }

    public void setColor(int color) {
        // Does not request a redraw, so the new color appears only on the next draw.
        mPaint.setColor(color);
    }


}
