// Stand-in for Firebase Cloud Messaging's message (com.google.firebase.messaging), because the served SDK is
// replaced by the token stand-in beside it: the message's data, read from the extras FCM delivers it in.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
  private final Map<String, String> data = new HashMap<>();

  public RemoteMessage(Bundle bundle) {
    for (String key : bundle.keySet()) {
      Object value = bundle.get(key);
      // Every string extra is kept, whereas the SDK leaves reserved keys such as from out of
      // getData.
      if (value instanceof String) data.put(key, (String) value);
    }
  }

  public Map<String, String> getData() {
    return data;
  }
}
