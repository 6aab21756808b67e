// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
// Only named by PeerConnection.Observer's callbacks; the stand-in never makes one.
package org.webrtc;

public class DataChannel {
  private DataChannel() {}
}
