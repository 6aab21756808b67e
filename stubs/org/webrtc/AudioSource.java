// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
package org.webrtc;

public class AudioSource {
  private boolean disposed;

  AudioSource() {}

  public void dispose() {
    if (disposed) throw new IllegalStateException("AudioSource has been disposed.");
    disposed = true;
  }
}
