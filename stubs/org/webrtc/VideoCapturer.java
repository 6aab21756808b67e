// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
package org.webrtc;

public interface VideoCapturer {
  void initialize(SurfaceTextureHelper surfaceTextureHelper, android.content.Context applicationContext,
      CapturerObserver capturerObserver);

  /**
   * The library's VideoCapturer also declares changeCaptureFormat, which is absent here.
   */
  void startCapture(int width, int height, int framerate);

  void stopCapture() throws InterruptedException;

  void dispose();

  boolean isScreencast();
}
