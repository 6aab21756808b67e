// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
package org.webrtc;

public class RtpTransceiver {
  private final RtpReceiver receiver;

  RtpTransceiver(RtpReceiver receiver) {
    this.receiver = receiver;
  }

  public RtpReceiver getReceiver() {
    return receiver;
  }
}
