// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
package org.webrtc;

import java.nio.ByteBuffer;

public interface AudioTrackSink {
  void onData(ByteBuffer audioData, int bitsPerSample, int sampleRate, int numberOfChannels,
      int numberOfFrames, long absoluteCaptureTimestampMs);
}
