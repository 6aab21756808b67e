// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
// A video source that follows its capturer's started/stopped state.
package org.webrtc;

public class VideoSource {
  private final boolean isScreencast;
  private boolean capturing;
  private boolean disposed;
  private final CapturerObserver capturerObserver = new CapturerObserver() {
    @Override public void onCapturerStarted(boolean success) {
      capturing = success;
    }

    @Override public void onCapturerStopped() {
      capturing = false;
    }
  };

  VideoSource(boolean isScreencast) {
    this.isScreencast = isScreencast;
  }

  public CapturerObserver getCapturerObserver() {
    return capturerObserver;
  }

  public void dispose() {
    if (disposed) throw new IllegalStateException("VideoSource has been disposed.");
    disposed = true;
    capturing = false;
  }
}
