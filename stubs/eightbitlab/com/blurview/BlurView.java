// Stand-in for BlurView (eightbitlab.com.blurview), because it is not on Maven Central.
// A FrameLayout keeping the settings the app makes (root, algorithm, radius, fixed matrix, overlay colour) and
// drawing its overlay colour under its children; it does not blur what lies behind it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
  private ViewGroup rootView;
  private RenderScriptBlur blurAlgorithm;
  private float blurRadius;
  private boolean fixedTransformationMatrix;
  private int overlayColor = Color.TRANSPARENT;

  public BlurView(Context context) {
    this(context, null);
  }

  public BlurView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
  }

  /** Blurs (here: covers) the content of rootView behind this view; the setters below chain on the result. */
  public BlurView setupWith(ViewGroup rootView) {
    this.rootView = rootView;
    return this;
  }

  public BlurView setBlurAlgorithm(RenderScriptBlur algorithm) {
    this.blurAlgorithm = algorithm;
    return this;
  }

  /**
   * Only stored, as are the algorithm and the fixed-matrix flag; onDraw reads none of them.
   */
  public BlurView setBlurRadius(float radius) {
    this.blurRadius = radius;
    invalidate();
    return this;
  }

  public BlurView setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
    this.fixedTransformationMatrix = hasFixedTransformationMatrix;
    return this;
  }

  public BlurView setOverlayColor(int overlayColor) {
    this.overlayColor = overlayColor;
    invalidate();
    return this;
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (rootView != null) canvas.drawColor(overlayColor);
  }
}
