// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
// Capturer of the simulated camera device: keeps the open camera, the capture format and running state.
package org.webrtc;

class Camera2Capturer implements CameraVideoCapturer {
  private String cameraName;
  private CapturerObserver capturerObserver;
  private boolean capturing;
  private int width;
  private int height;
  private int framerate;

  Camera2Capturer(String cameraName) {
    this.cameraName = cameraName;
  }

  @Override public synchronized void initialize(SurfaceTextureHelper surfaceTextureHelper,
      android.content.Context applicationContext, CapturerObserver capturerObserver) {
    if (capturerObserver == null) throw new RuntimeException("capturerObserver not set.");
    if (surfaceTextureHelper == null) throw new RuntimeException("surfaceTextureHelper not set.");
    this.capturerObserver = capturerObserver;
  }

  /**
   * Reports the start at once on the calling thread and never delivers frames, whereas the library
   * opens the camera on its capture thread and feeds frames through onFrameCaptured.
   */
  @Override public synchronized void startCapture(int width, int height, int framerate) {
    if (capturerObserver == null) throw new IllegalStateException("Capturer is not initialized.");
    this.width = width;
    this.height = height;
    this.framerate = framerate;
    capturing = true;
    capturerObserver.onCapturerStarted(true);
  }

  @Override public synchronized void stopCapture() {
    if (!capturing) return;
    capturing = false;
    capturerObserver.onCapturerStopped();
  }

  @Override public synchronized void dispose() {
    stopCapture();
    capturerObserver = null;
  }

  @Override public boolean isScreencast() {
    return false;
  }

  @Override public void switchCamera(CameraSwitchHandler switchEventsHandler) {
    String next = null;
    for (String name : Camera2Enumerator.CAMERAS) {
      if (!name.equals(cameraName)) {
        next = name;
        break;
      }
    }
    switchTo(switchEventsHandler, next);
  }

  @Override public void switchCamera(CameraSwitchHandler switchEventsHandler, String cameraName) {
    switchTo(switchEventsHandler, cameraName);
  }

  private synchronized void switchTo(CameraSwitchHandler handler, String name) {
    final String error;
    if (name == null) error = "No camera to switch to.";
    else if (!Camera2Enumerator.exists(name)) error = "Attempted to switch to unknown camera device " + name;
    else if (!capturing) error = "Camera switch: camera is not running.";
    else error = null;
    if (error == null) cameraName = name;
    final boolean front = Camera2Enumerator.FRONT_CAMERA.equals(cameraName);
    if (handler == null) return;
    Callbacks.post(() -> {
      if (error == null) handler.onCameraSwitchDone(front);
      else handler.onCameraSwitchError(error);
    });
  }
}
