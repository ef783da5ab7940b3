package com.example.miaoyingx.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The font-size slider of the readers: five steps (14, 16, 18, 20 and 22) on a line and a knob
 * that the screen's touch handler moves (move, setCenter) and snaps to a step (adJustCenter).
 */
public class SliderFont extends View {
    private static final int STEPS = 5;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int parentWidth;
    private float center = -1;

    public SliderFont(Context context) {
        this(context, null);
    }

    public SliderFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#999999"));
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        knobPaint.setColor(Color.parseColor("#47B3FE"));
    }

    /** The width the steps are spread over (the slider's own width until this is set). */
    public void setParentWidth(int width) {
        parentWidth = width;
    }

    private float width() {
        return parentWidth > 0 ? parentWidth : getWidth();
    }

    private float margin() {
        return width() / 10f;
    }

    /** The x of step i. */
    private float stepX(int i) {
        return margin() + i * (width() - 2 * margin()) / (STEPS - 1);
    }

    /** Moves the knob by dx, kept between the first and the last step. */
    public void move(float dx) {
        setCenter((center < 0 ? stepX(1) : center) + dx);
    }

    public void setCenter(float x) {
        center = Math.max(stepX(0), Math.min(stepX(STEPS - 1), x));
    }

    /** Snaps the knob to the step nearest x and gives that step's index. */
    public int adJustCenter(float x) {
        int best = 0;
        for (int i = 1; i < STEPS; i++) {
            if (Math.abs(stepX(i) - x) < Math.abs(stepX(best) - x)) {
                best = i;
            }
        }
        center = stepX(best);
        return best;
    }

    /** The font size of step index: 14, 16, 18, 20, 22. */
    public float getFontSize(int index) {
        return 14 + 2 * index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(stepX(0), y, stepX(STEPS - 1), y, linePaint);
        for (int i = 0; i < STEPS; i++) {
            canvas.drawLine(stepX(i), y - 10, stepX(i), y + 10, linePaint);
        }
        canvas.drawCircle(center < 0 ? stepX(1) : center, y, Math.min(getHeight() / 3f, 30), knobPaint);
    }
}
