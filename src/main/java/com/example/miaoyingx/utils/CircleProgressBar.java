/*
 * Draws a square ring progress indicator: a full circle in the first colour, a gradient arc from
 * the top sized by currentValue over maxValue, and the percentage text centred inside. The
 * constructor reads the ring width and the two colours from styled attributes and builds the two
 * paints. onMeasure forces a square, and onDraw derives the centre and radius, then paints the
 * ring before the text. Setters store their values and call invalidate so the next draw uses them,
 * and setProgress either jumps to a value or animates up from zero.
 */
package com.example.miaoyingx.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.example.miaoyingx.R;

public class CircleProgressBar extends View {
	
	/**
	 * Progress scale: both the arc sweep and the percentage text divide currentValue by this.
	 */
	private int maxValue = 100;

	private int currentValue = 0;

	private int circleWidth;

	private int firstColor;

	private int secondColor;

	/**
	 * Gradient stops for the progress arc, replaced wholesale by setColorArray.
	 */
	private int[] colorArray = {Color.parseColor("#16DBFB"), Color.parseColor("#16DBFB")};

	private Paint textPaint;

	private Paint circlePaint;

	// 弧度大小
	private float alphaAngle;

	public CircleProgressBar(Context context) {
		this(context, null);
	}

	public CircleProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray typedArray = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.circleProgressBar, defStyle, 0);
		// Only attributes that actually carry a value are visited, so an absent attribute leaves
		// its field at the Java default of zero rather than the fallback passed to the getter.
		int n = typedArray.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = typedArray.getIndex(i);
			switch (attr) {
			// circleWidth
			case 1:
				circleWidth = typedArray.getDimensionPixelSize(attr,
						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_DIP, 6,
								getResources().getDisplayMetrics()));
				break;
			// firstColor
			case 2:
				firstColor = typedArray.getColor(attr, 0xFFCCCCCC);
				break;
			// secondColor
			case 3:
				secondColor = typedArray.getColor(attr, 0xFF0000FF);
				break;
				
			default:
				break;
			}
		}
		typedArray.recycle();
		
		circlePaint = new Paint();
		circlePaint.setAntiAlias(true);
		circlePaint.setDither(true);
		// The stroke width is set only here and in setCircleWidth, because onDraw never resets it.
		circlePaint.setStrokeWidth(circleWidth);
		
		
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setDither(true);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Sizes are taken regardless of measure mode, so a 300x200 spec yields a 200x200 view.
		int mWidth = MeasureSpec.getSize(widthMeasureSpec);
		int mHeight = MeasureSpec.getSize(heightMeasureSpec);

		int mSize = Math.min(mWidth, mHeight);
		setMeasuredDimension(mSize, mSize);
	}

	/**
	 * The radius is inset by half the stroke so the ring stays inside the view: width 200 with
	 * circleWidth 12 gives centre 100 and radius 94.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// 获取圆心
		int centre = getWidth() / 2;
		// 半径
		int radius = centre - circleWidth / 2;
		// 画圆
		drawCircle(canvas, centre, radius);
		// 画文字
		drawText(canvas, centre, radius);

	}

	/**
	 * 根据传入的参数绘制Circle
	 * 
	 * @param canvas
	 * @param centre
	 * @param radius
	 */
	private void drawCircle(Canvas canvas, int centre, int radius) {	
		//bar上的颜色
		circlePaint.setShader(null);
		// One paint serves both passes, so its shader is cleared above before the background ring
		// is drawn in the plain first colour.
		circlePaint.setColor(firstColor);
		circlePaint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(centre, centre, radius, circlePaint);

		// 用于定义的圆弧的形状和大小的界限,左上角、右下角
		RectF oval = new RectF(centre - radius, centre - radius, centre
				+ radius, centre + radius);
		// The gradient runs diagonally between corners inset by circleWidth and is mirrored past
		// them. Once the shader is set, it supplies the arc's colours rather than secondColor.
		LinearGradient linearGradient = new LinearGradient(circleWidth, circleWidth, getMeasuredWidth() - circleWidth, getMeasuredHeight() - circleWidth, colorArray, null, Shader.TileMode.MIRROR);
		circlePaint.setShader(linearGradient);
		circlePaint.setColor(secondColor);
		circlePaint.setStrokeCap(Paint.Cap.ROUND);
		// Sweep in degrees: currentValue 25 and maxValue 100 give 9000 / 100.0 = 90, a quarter
		// turn.
		alphaAngle = currentValue * 360 / (maxValue * 1.0f)*1.0f;
		//起始位置从顶部开始
		canvas.drawArc(oval, -90, alphaAngle, false, circlePaint);
	}

	private void drawText(Canvas canvas, int centre, int radius) {
		// Shows one decimal, so 37 of 100 becomes "37.0%". String.format uses the default locale,
		// so the separator may be a comma.
		String text = String.format("%.1f",currentValue*100/(maxValue * 1.0f)*1.0f) + "%";

		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(0xFF000000);
		// The size is in raw pixels and is not scaled by screen density.
		textPaint.setTextSize(40);
		textPaint.setStrokeWidth(0);

		Rect r = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), r);
		Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
		// The baseline is shifted so the font's metric box is centred: with top -38 and bottom 10,
		// the text is drawn at centre + 24 - 10 = centre + 14.
		canvas.drawText(text, centre,
				centre + (fontMetricsInt.bottom - fontMetricsInt.top) / 2
						- fontMetricsInt.bottom, textPaint);

	}

	/**
	 * 设置圆环的宽度
	 * 
	 * @param number
	 */
	public void setCircleWidth(int number) {
		// The argument is in dp and is converted to whole pixels, so 4 on a density-2 screen gives
		// 8.
		circleWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, number, getResources()
						.getDisplayMetrics());
		circlePaint.setStrokeWidth(circleWidth);
		invalidate();
	}

	/**
	 * 设置第一颜色
	 * 
	 * @param number
	 */
	public void setFirstColor(int number) {
		// onDraw reassigns the paint colour from these fields, so the stored field is what takes
		// effect.
		firstColor = number;
		circlePaint.setColor(firstColor);
		invalidate();
	}

	/**
	 * 设置第2颜色
	 * 
	 * @param number
	 */
	public void setSecondColor(int number) {
		secondColor = number;
		circlePaint.setColor(secondColor);
		invalidate();
	}
	/**
	 * 设置进度条颜色
	 *
	 * @param number
	 */
	public void setColorArray(int[] number) {
		// The array is kept and read on each draw, and LinearGradient needs at least two colours.
		colorArray = number;
		invalidate();
	}

	/**
	 * 设置进度
	 */
	public void setProgress(int number) {
		// The input is treated as a percent, scaled to maxValue, then clamped: with maxValue 100,
		// 150 becomes 100 and -5 becomes 0.
		number = number * maxValue / 100;
		if (number < 0) {
			number = 0;
		}
		if (number > 100) {
			number = 100;
		}
		this.currentValue = number;
		invalidate();

	}

	/**
	 * Applies the same scaling and clamping. With large set, currentValue animates from 0 to the
	 * target over one second; otherwise the scaled value goes to setProgress.
	 */
	public void setProgress(int number, boolean large) {
		number = number * maxValue /100;
		if (number < 0) {
			number = 0;
		}
		if (number > 100) {
			number = 100;
		}

		if (large) {
			final int finalPercent = number;
			ValueAnimator valueAnimator = ValueAnimator.ofInt(0, number);
			valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					// The overshoot interpolator pushes values past the target near the end, so
					// those frames are skipped: with a target of 80, an animated 84 is ignored.
					if (finalPercent < (Integer) animation.getAnimatedValue()) {
						return;
					}
					currentValue = (Integer) animation.getAnimatedValue();
					//需要进行重绘
					invalidate();
				}
			});
			valueAnimator.setInterpolator(new OvershootInterpolator());
			valueAnimator.setDuration(1000);
			valueAnimator.start();
		} else {
			setProgress(number);
		}
	}
}
