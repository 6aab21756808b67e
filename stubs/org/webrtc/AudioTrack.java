// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
// An audio track keeping its sinks; the simulated device delivers no audio frames to them.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class AudioTrack extends MediaStreamTrack {
  private final List<AudioTrackSink> sinks = new ArrayList<>();

  AudioTrack(String id) {
    super(id, AUDIO_TRACK_KIND);
  }

  public void addSink(AudioTrackSink sink) {
    if (sink == null) throw new IllegalArgumentException("The AudioTrackSink is not allowed to be null");
    if (!sinks.contains(sink)) sinks.add(sink);
  }

  public void removeSink(AudioTrackSink sink) {
    sinks.remove(sink);
  }
}
