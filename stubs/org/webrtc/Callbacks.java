// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
// Like the library, results reach observers asynchronously, in call order: posted to the main looper, or, on a
// plain JVM without one, queued and run once the outermost call has queued its own.
package org.webrtc;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayDeque;

final class Callbacks {
  private static final ArrayDeque<Runnable> queue = new ArrayDeque<>();
  private static boolean draining;

  private Callbacks() {}

  /**
   * Delivers on the main looper, or on the posting thread when there is none, whereas the library
   * calls observers on its own internal threads.
   */
  static void post(Runnable callback) {
    Looper main = Looper.getMainLooper();
    if (main != null) {
      new Handler(main).post(callback);
      return;
    }
    synchronized (queue) {
      queue.add(callback);
      if (draining) return;
      draining = true;
    }
    while (true) {
      Runnable next;
      synchronized (queue) {
        next = queue.poll();
        if (next == null) {
          draining = false;
          return;
        }
      }
      next.run();
    }
  }
}
