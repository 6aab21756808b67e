// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
package org.webrtc;

public class SurfaceTextureHelper {
  private final String threadName;
  private final EglBase.Context sharedContext;
  private boolean disposed;

  private SurfaceTextureHelper(String threadName, EglBase.Context sharedContext) {
    this.threadName = threadName;
    this.sharedContext = sharedContext;
  }

  public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
    // Starts no thread and makes no EGL context, unlike the library, which starts a handler thread
    // under this name.
    return new SurfaceTextureHelper(threadName, sharedContext);
  }

  public void dispose() {
    disposed = true;
  }
}
