// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
  /**
   * Declares none of the library's callbacks, such as onCameraOpening, onCameraError and
   * onCameraClosed.
   */
  interface CameraEventsHandler {
  }

  interface CameraSwitchHandler {
    void onCameraSwitchDone(boolean isFrontCamera);

    void onCameraSwitchError(String errorDescription);
  }

  void switchCamera(CameraSwitchHandler switchEventsHandler);

  void switchCamera(CameraSwitchHandler switchEventsHandler, String cameraName);
}
