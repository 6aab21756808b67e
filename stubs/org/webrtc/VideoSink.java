// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
// Something a VideoTrack renders into (SurfaceViewRenderer); the simulated device sends it no frames.
package org.webrtc;

/**
 * Has no onFrame method, unlike the library's VideoSink.
 */
public interface VideoSink {
}
