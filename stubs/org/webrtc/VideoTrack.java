// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
// A video track keeping its sinks (renderers); the simulated device delivers no frames to them.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {
  private final List<VideoSink> sinks = new ArrayList<>();

  public VideoTrack(long nativeTrack) {
    // The id is built from the number, so 7 gives "video_7", whereas the library reads the id from
    // the native track.
    this("video_" + nativeTrack);
  }

  VideoTrack(String id) {
    super(id, VIDEO_TRACK_KIND);
  }

  public void addSink(VideoSink sink) {
    if (sink == null) throw new IllegalArgumentException("The VideoSink is not allowed to be null");
    if (!sinks.contains(sink)) sinks.add(sink);
  }
}
