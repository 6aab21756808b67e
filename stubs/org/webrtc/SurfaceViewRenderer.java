// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
// A SurfaceView keeping its renderer state (initialised, mirror); the simulated device draws no video into it.
package org.webrtc;

import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
  private EglBase.Context sharedContext;
  private RendererCommon.RendererEvents rendererEvents;
  private boolean mirror;

  public SurfaceViewRenderer(android.content.Context context) {
    super(context);
  }

  public SurfaceViewRenderer(android.content.Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
    this.sharedContext = sharedContext;
    this.rendererEvents = rendererEvents;
  }

  public void setMirror(boolean mirror) {
    this.mirror = mirror;
  }

  public void clearImage() {
    // Only asks the view to redraw, whereas the library's clearImage clears the last frame through
    // its EGL renderer.
    invalidate();
  }

  public void release() {
    sharedContext = null;
    rendererEvents = null;
  }
}
