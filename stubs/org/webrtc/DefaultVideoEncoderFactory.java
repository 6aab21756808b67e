// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
package org.webrtc;

public class DefaultVideoEncoderFactory {
  final boolean enableIntelVp8Encoder;
  final boolean enableH264HighProfile;

  /**
   * Keeps the two flags but ignores the context and offers no encoders, unlike the library's
   * factory.
   */
  public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    this.enableIntelVp8Encoder = enableIntelVp8Encoder;
    this.enableH264HighProfile = enableH264HighProfile;
  }
}
