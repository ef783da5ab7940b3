package com.example.miaoyingx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The score ring of the mock-exam result: a grey circle, an arc for the right answers out of the
 * total, and a label (the total) in the middle. ReviewFinishActivity calls the setters from a
 * worker thread, so they redraw with postInvalidate().
 */
public class CompletedView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private volatile int totalProgress = 100;
    private volatile int progress;
    private volatile String count = "";

    public CompletedView(Context context) {
        this(context, null);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        ringPaint.setColor(Color.parseColor("#E6E6E6"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#47B3FE"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(22 * density);
    }

    /** The number of questions: the whole ring. */
    public void setmTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
        postInvalidate();
    }

    /** The right answers: the coloured arc. */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    /** The label in the middle of the ring. */
    public void setCount(String count) {
        this.count = count == null ? "" : count;
        postInvalidate();
    }

    public int getmTotalProgress() {
        return totalProgress;
    }

    public int getProgress() {
        return progress;
    }

    public String getCount() {
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawOval(oval, ringPaint);
        if (totalProgress > 0 && progress > 0) {
            float sweep = 360f * Math.min(progress, totalProgress) / totalProgress;
            canvas.drawArc(oval, -90, sweep, false, arcPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(count, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
