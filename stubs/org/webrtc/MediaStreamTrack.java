// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
// A media track of the simulated call device: it has an id, a kind and an enabled flag; no media flows.
package org.webrtc;

public class MediaStreamTrack {
  public static final String AUDIO_TRACK_KIND = "audio";
  public static final String VIDEO_TRACK_KIND = "video";

  private final String id;
  private final String kind;
  private boolean enabled = true;
  private boolean disposed;

  MediaStreamTrack(String id, String kind) {
    this.id = id;
    this.kind = kind;
  }

  public String id() {
    checkTrackExists();
    return id;
  }

  public String kind() {
    checkTrackExists();
    return kind;
  }

  /**
   * Always returns true; this class also lacks the library's enabled() and state() getters.
   */
  public boolean setEnabled(boolean enable) {
    checkTrackExists();
    enabled = enable;
    return true;
  }

  public void dispose() {
    checkTrackExists();
    disposed = true;
  }

  private void checkTrackExists() {
    if (disposed) throw new IllegalStateException("MediaStreamTrack has been disposed.");
  }
}
