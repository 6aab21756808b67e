// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
// Sends one local track; keeps the encoding limits set through setParameters.
package org.webrtc;

public class RtpSender {
  private final MediaStreamTrack track;
  private Integer maxBitrateBps;
  private Integer maxFramerate;

  RtpSender(MediaStreamTrack track) {
    this.track = track;
  }

  public MediaStreamTrack track() {
    return track;
  }

  /** A fresh copy each time, as in the library: changes apply only through setParameters. */
  public synchronized RtpParameters getParameters() {
    RtpParameters parameters = new RtpParameters();
    RtpParameters.Encoding encoding = new RtpParameters.Encoding();
    encoding.maxBitrateBps = maxBitrateBps;
    encoding.maxFramerate = maxFramerate;
    parameters.encodings.add(encoding);
    return parameters;
  }

  public synchronized boolean setParameters(RtpParameters parameters) {
    if (parameters == null || parameters.encodings.isEmpty()) return false;
    // Only the first encoding is read and any others are ignored, whereas the library applies
    // every encoding and rejects a list whose length differs from the sender's.
    RtpParameters.Encoding encoding = parameters.encodings.get(0);
    maxBitrateBps = encoding.maxBitrateBps;
    maxFramerate = encoding.maxFramerate;
    return true;
  }
}
