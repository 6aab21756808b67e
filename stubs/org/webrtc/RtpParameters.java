// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class RtpParameters {
  /**
   * Only two limits here; the library's Encoding has more, such as active and
   * scaleResolutionDownBy.
   */
  public static class Encoding {
    public Integer maxBitrateBps;
    public Integer maxFramerate;
  }

  public final List<Encoding> encodings = new ArrayList<>();
}
