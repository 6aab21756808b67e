// Stand-in for SpeedView (com.github.anastr.speedviewlib), because it is not on Maven Central.
// The app only places it in a layout (no member is called): a View drawing a speedometer dial from 0 to 100
// with its needle at the current speed.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SpeedView extends View {
  private static final float MIN_SPEED = 0f;
  private static final float MAX_SPEED = 100f;

  /**
   * The needle stays at 0 here because speed never changes. The library's SpeedView moves the
   * needle through speedTo and reads its own styling attributes from the layout, which this class
   * ignores.
   */
  private final float speed = MIN_SPEED;
  private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF oval = new RectF();

  public SpeedView(Context context) {
    this(context, null);
  }

  public SpeedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    arcPaint.setStyle(Paint.Style.STROKE);
    arcPaint.setStrokeWidth(12 * density);
    arcPaint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
    needlePaint.setStrokeWidth(3 * density);
    needlePaint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float stroke = arcPaint.getStrokeWidth();
    float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
    if (size <= 0f) return;
    float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    oval.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
    canvas.drawArc(oval, 135f, 270f, false, arcPaint);
    double angle = Math.toRadians(135f + 270f * (speed - MIN_SPEED) / (MAX_SPEED - MIN_SPEED));
    float length = size / 2f - stroke;
    canvas.drawLine(cx, cy, cx + (float) (length * Math.cos(angle)), cy + (float) (length * Math.sin(angle)), needlePaint);
  }
}
