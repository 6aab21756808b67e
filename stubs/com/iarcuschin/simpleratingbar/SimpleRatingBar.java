// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar), because it is not on Maven Central.
// A View holding a rating out of a number of stars (android:numStars, android:rating, android:stepSize and
// android:isIndicator in the layout; 5 stars in half steps by default) that draws the stars, filled up to the
// rating, and lets the user set the rating by touch unless it is an indicator.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {
  public interface OnRatingBarChangeListener {
    void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
  }

  private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

  private int numberOfStars = 5;
  private float stepSize = 0.5f;
  private float rating;
  private boolean indicator;
  private OnRatingBarChangeListener listener;
  private final float starSpacing;
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path star = new Path();

  public SimpleRatingBar(Context context) {
    this(context, null);
  }

  public SimpleRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    starSpacing = 4 * density;
    // Colors are fixed here, and so is the 24dp star size in onMeasure, whereas the library lets
    // the layout set the fill, border and background colors and the star size.
    fillPaint.setColor(Color.rgb(0xFB, 0xBC, 0x04));
    emptyPaint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
    borderPaint.setColor(Color.rgb(0xF2, 0x9D, 0x00));
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(density);
    // Settings are read from android: attributes here. The library reads its own attributes
    // (srb_numberOfStars, srb_rating, srb_stepSize, srb_isIndicator and more), so a layout written
    // for it keeps the defaults above in this stub.
    if (attrs != null) {
      numberOfStars = Math.max(1, attrs.getAttributeIntValue(ANDROID_NS, "numStars", numberOfStars));
      stepSize = attrs.getAttributeFloatValue(ANDROID_NS, "stepSize", stepSize);
      indicator = attrs.getAttributeBooleanValue(ANDROID_NS, "isIndicator", false);
      rating = normalize(attrs.getAttributeFloatValue(ANDROID_NS, "rating", 0f));
    }
  }

  public float getRating() {
    return rating;
  }

  public void setRating(float rating) {
    applyRating(rating, false);
  }

  public void setIndicator(boolean indicator) {
    this.indicator = indicator;
  }

  public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
    this.listener = listener;
  }

  private void applyRating(float value, boolean fromUser) {
    float next = normalize(value);
    if (next == rating) return;
    rating = next;
    invalidate();
    if (listener != null) listener.onRatingChanged(this, rating, fromUser);
  }

  /** Kept within 0..stars and, when a step is set, rounded up to a whole step. */
  private float normalize(float value) {
    float clamped = Math.max(0f, Math.min(numberOfStars, value));
    if (stepSize <= 0f) return clamped;
    float steps = (float) Math.ceil(clamped / stepSize - 1e-4f);
    return Math.min(numberOfStars, steps * stepSize);
  }

  private float starSize() {
    float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - starSpacing * (numberOfStars - 1)) / numberOfStars;
    float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    return Math.max(0f, Math.min(byWidth, byHeight));
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float size = 24 * getResources().getDisplayMetrics().density;
    int width = Math.round(size * numberOfStars + starSpacing * (numberOfStars - 1)) + getPaddingLeft() + getPaddingRight();
    int height = Math.round(size) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float size = starSize();
    if (size <= 0f) return;
    for (int i = 0; i < numberOfStars; i++) {
      float left = getPaddingLeft() + i * (size + starSpacing);
      float top = getPaddingTop();
      buildStar(left, top, size);
      canvas.drawPath(star, emptyPaint);
      float fill = Math.max(0f, Math.min(1f, rating - i));
      if (fill > 0f) {
        canvas.save();
        canvas.clipRect(left, top, left + size * fill, top + size);
        canvas.drawPath(star, fillPaint);
        canvas.restore();
      }
      canvas.drawPath(star, borderPaint);
    }
  }

  /** A five-pointed star inscribed in the square at (left, top). */
  private void buildStar(float left, float top, float size) {
    star.reset();
    float cx = left + size / 2f;
    float cy = top + size / 2f;
    float outer = size / 2f;
    float inner = outer * 0.4f;
    for (int p = 0; p < 10; p++) {
      double angle = Math.toRadians(-90 + p * 36);
      float r = p % 2 == 0 ? outer : inner;
      float x = cx + (float) (r * Math.cos(angle));
      float y = cy + (float) (r * Math.sin(angle));
      if (p == 0) star.moveTo(x, y);
      else star.lineTo(x, y);
    }
    star.close();
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (indicator || !isEnabled()) return false;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_UP:
        float size = starSize();
        if (size <= 0f) return true;
        float x = event.getX() - getPaddingLeft();
        int index = (int) (x / (size + starSpacing));
        float within = x - index * (size + starSpacing);
        applyRating(index + Math.min(1f, Math.max(0f, within / size)), true);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }
}
