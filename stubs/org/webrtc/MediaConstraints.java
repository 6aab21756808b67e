// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
  public static class KeyValuePair {
    private final String key;
    private final String value;

    public KeyValuePair(String key, String value) {
      this.key = key;
      this.value = value;
    }

    public String getKey() {
      return key;
    }

    public String getValue() {
      return value;
    }
  }

  /**
   * There is no optional list, which the library's MediaConstraints also has.
   */
  public final List<KeyValuePair> mandatory = new ArrayList<>();

  /** The value of a constraint; null when absent. */
  String find(String key) {
    for (KeyValuePair pair : mandatory) if (pair.getKey().equals(key)) return pair.getValue();
    return null;
  }
}
