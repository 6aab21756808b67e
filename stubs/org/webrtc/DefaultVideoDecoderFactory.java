// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
package org.webrtc;

public class DefaultVideoDecoderFactory {
  /**
   * Ignores the context and offers no decoders, unlike the library's factory.
   */
  public DefaultVideoDecoderFactory(EglBase.Context eglContext) {}
}
