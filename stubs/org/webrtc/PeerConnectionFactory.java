// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
// Makes the simulated device's sources, tracks and peer connections.
package org.webrtc;

public class PeerConnectionFactory {
  private static volatile boolean initialized;
  private static int nextId;

  public static class InitializationOptions {
    final android.content.Context applicationContext;
    final boolean enableInternalTracer;

    private InitializationOptions(android.content.Context applicationContext, boolean enableInternalTracer) {
      this.applicationContext = applicationContext;
      this.enableInternalTracer = enableInternalTracer;
    }

    public static Builder builder(android.content.Context applicationContext) {
      return new Builder(applicationContext);
    }

    public static class Builder {
      private final android.content.Context applicationContext;
      private boolean enableInternalTracer;

      Builder(android.content.Context applicationContext) {
        this.applicationContext = applicationContext;
      }

      public Builder setEnableInternalTracer(boolean enableInternalTracer) {
        this.enableInternalTracer = enableInternalTracer;
        return this;
      }

      public InitializationOptions createInitializationOptions() {
        return new InitializationOptions(applicationContext, enableInternalTracer);
      }
    }
  }

  public static class Options {
  }

  public static class Builder {
    private Options options;
    private DefaultVideoEncoderFactory videoEncoderFactory;
    private DefaultVideoDecoderFactory videoDecoderFactory;

    private Builder() {}

    public Builder setOptions(Options options) {
      // Options are stored but never read here, whereas the library hands them to its native
      // factory.
      this.options = options;
      return this;
    }

    public Builder setVideoEncoderFactory(DefaultVideoEncoderFactory videoEncoderFactory) {
      this.videoEncoderFactory = videoEncoderFactory;
      return this;
    }

    public Builder setVideoDecoderFactory(DefaultVideoDecoderFactory videoDecoderFactory) {
      this.videoDecoderFactory = videoDecoderFactory;
      return this;
    }

    public PeerConnectionFactory createPeerConnectionFactory() {
      if (!initialized) {
        throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
      }
      return new PeerConnectionFactory(videoEncoderFactory != null && videoDecoderFactory != null);
    }
  }

  private final boolean videoCodecs;

  private PeerConnectionFactory(boolean videoCodecs) {
    this.videoCodecs = videoCodecs;
  }

  public static void initialize(InitializationOptions options) {
    if (options.applicationContext == null) throw new NullPointerException("applicationContext");
    // Only sets a flag once the context is known to be non-null, and the tracer option is ignored,
    // whereas the library loads its native library here and starts the internal tracer when asked.
    initialized = true;
  }

  public static Builder builder() {
    return new Builder();
  }

  public AudioSource createAudioSource(MediaConstraints constraints) {
    // The constraints are ignored here, whereas the library passes them to the native audio
    // source.
    return new AudioSource();
  }

  public AudioTrack createAudioTrack(String id, AudioSource source) {
    if (source == null) throw new NullPointerException("source");
    return new AudioTrack(id);
  }

  public VideoSource createVideoSource(boolean isScreencast) {
    return new VideoSource(isScreencast);
  }

  public VideoTrack createVideoTrack(String id, VideoSource source) {
    if (source == null) throw new NullPointerException("source");
    return new VideoTrack(id);
  }

  public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
    if (observer == null) return null;
    return new PeerConnection(rtcConfig, observer, videoCodecs, ++nextId);
  }
}
