// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
package org.webrtc;

/**
 * Lacks the library's onFrameCaptured, as no frames are ever captured.
 */
public interface CapturerObserver {
  void onCapturerStarted(boolean success);

  void onCapturerStopped();
}
