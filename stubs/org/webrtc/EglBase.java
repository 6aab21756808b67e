// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
// The simulated device has no GPU: an EglBase is a shareable context token with a released flag.
package org.webrtc;

public class EglBase {
  public static class Context {
    Context() {}
  }

  private final Context context = new Context();
  private boolean released;

  private EglBase() {}

  public static EglBase create() {
    return new EglBase();
  }

  public Context getEglBaseContext() {
    if (released) throw new IllegalStateException("EglBase has been released.");
    return context;
  }

  public void release() {
    released = true;
  }
}
