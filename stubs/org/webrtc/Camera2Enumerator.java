// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
// The simulated call device has two cameras: "0" facing back and "1" facing front.
package org.webrtc;

public class Camera2Enumerator {
  static final String[] CAMERAS = {"0", "1"};
  static final String FRONT_CAMERA = "1";

  public Camera2Enumerator(android.content.Context context) {}

  public String[] getDeviceNames() {
    return CAMERAS.clone();
  }

  public boolean isFrontFacing(String deviceName) {
    return FRONT_CAMERA.equals(deviceName);
  }

  public boolean isBackFacing(String deviceName) {
    return exists(deviceName) && !isFrontFacing(deviceName);
  }

  /**
   * The events handler is ignored; the library reports camera opening, errors and closing to it.
   */
  public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
    if (!exists(deviceName)) throw new IllegalArgumentException("Camera name " + deviceName + " does not match any known camera device.");
    return new Camera2Capturer(deviceName);
  }

  static boolean exists(String deviceName) {
    for (String name : CAMERAS) if (name.equals(deviceName)) return true;
    return false;
  }
}
