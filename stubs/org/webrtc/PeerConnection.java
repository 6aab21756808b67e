// Stand-in for org.webrtc (stream-webrtc-android), because its native library cannot load on this JVM.
// The peer connection of the simulated call device. What goes through the app's signalling is real: offers and
// answers are SDP texts built from the added tracks and the offer/answer constraints, with ICE credentials and a
// host candidate gathered after each new local description; a remote description is parsed (onTrack for each
// section the peer sends), states follow the offer/answer rules, and ICE reports connected once both descriptions
// are applied and a remote candidate arrived. No media flows.
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, there are no getters for the descriptions or states, and no removeTrack,
 * getTransceivers or getStats.
 */
public class PeerConnection {
  public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

  public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

  public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

  public enum IceGatheringState { NEW, GATHERING, COMPLETE }

  public interface Observer {
    void onSignalingChange(SignalingState newState);

    void onIceConnectionChange(IceConnectionState newState);

    default void onStandardizedIceConnectionChange(IceConnectionState newState) {}

    default void onConnectionChange(PeerConnectionState newState) {}

    void onIceConnectionReceivingChange(boolean receiving);

    void onIceGatheringChange(IceGatheringState newState);

    void onIceCandidate(IceCandidate candidate);

    void onIceCandidatesRemoved(IceCandidate[] candidates);

    default void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {}

    void onAddStream(MediaStream stream);

    void onRemoveStream(MediaStream stream);

    void onDataChannel(DataChannel dataChannel);

    void onRenegotiationNeeded();

    default void onTrack(RtpTransceiver transceiver) {}
  }

  public static class IceServer {
    public final List<String> urls;
    public final String username;
    public final String password;

    private IceServer(List<String> urls, String username, String password) {
      this.urls = urls;
      this.username = username;
      this.password = password;
    }

    public static Builder builder(String url) {
      List<String> urls = new ArrayList<>();
      urls.add(url);
      return new Builder(urls);
    }

    public static class Builder {
      private final List<String> urls;
      private String username = "";
      private String password = "";

      private Builder(List<String> urls) {
        this.urls = urls;
      }

      public Builder setUsername(String username) {
        this.username = username;
        return this;
      }

      public Builder setPassword(String password) {
        this.password = password;
        return this;
      }

      public IceServer createIceServer() {
        return new IceServer(urls, username, password);
      }
    }
  }

  /**
   * Carries only the ICE servers; the library's RTCConfiguration has many more settings, such as
   * the SDP semantics and bundle policy.
   */
  public static class RTCConfiguration {
    public List<IceServer> iceServers;

    public RTCConfiguration(List<IceServer> iceServers) {
      this.iceServers = iceServers;
    }
  }

  /** One m-section: its kind and mid, the local sender (if any) and the remote track (once the peer sends). */
  private static final class Section {
    final String kind;
    String mid;
    RtpSender sender;
    MediaStreamTrack remoteTrack;

    Section(String kind) {
      this.kind = kind;
    }
  }

  /** A parsed m-section of a session description. */
  private static final class Media {
    String kind;
    int port;
    String mid;
    String direction = "sendrecv";
    String trackId;
  }

  private static final class Sdp {
    String ufrag;
    String pwd;
    final List<Media> media = new ArrayList<>();
  }

  private static final SecureRandom RANDOM = new SecureRandom();
  private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

  /**
   * Never read: no STUN or TURN server is contacted.
   */
  private final RTCConfiguration configuration;
  private final Observer observer;
  private final boolean videoCodecs;
  private final String streamId;
  private final long sessionId = RANDOM.nextLong() & Long.MAX_VALUE;
  private final String fingerprint;
  private final List<Section> sections = new ArrayList<>();
  private final List<IceCandidate> remoteCandidates = new ArrayList<>();
  private int sdpVersion;
  private int nextMid;
  private int candidatePort = 50000 + RANDOM.nextInt(10000);
  private String localUfrag = randomString(8);
  private String localPwd = randomString(24);
  private String remoteUfrag;
  private boolean gathered;
  private boolean connected;
  private boolean closed;
  private boolean disposed;
  private SignalingState signalingState = SignalingState.STABLE;
  private SessionDescription localDescription;
  private SessionDescription remoteDescription;

  PeerConnection(RTCConfiguration configuration, Observer observer, boolean videoCodecs, int id) {
    this.configuration = configuration;
    this.observer = observer;
    this.videoCodecs = videoCodecs;
    this.streamId = "stream_" + id;
    StringBuilder fp = new StringBuilder();
    for (int i = 0; i < 32; i++) {
      if (i > 0) fp.append(':');
      fp.append(String.format("%02X", RANDOM.nextInt(256)));
    }
    this.fingerprint = fp.toString();
  }

  /**
   * Only the one-argument form; the library also has addTrack with a list of stream ids, while
   * here the msid lines always use streamId.
   */
  public synchronized RtpSender addTrack(MediaStreamTrack track) {
    if (track == null) throw new NullPointerException("No MediaStreamTrack specified in addTrack.");
    if (closed) throw new IllegalStateException("C++ addTrack failed: PeerConnection is closed.");
    Section section = null;
    for (Section s : sections) {
      if (s.kind.equals(track.kind()) && s.sender == null) {
        section = s;
        break;
      }
    }
    if (section == null) {
      section = new Section(track.kind());
      sections.add(section);
    }
    section.sender = new RtpSender(track);
    notifyObserver(observer::onRenegotiationNeeded);
    return section.sender;
  }

  public synchronized List<RtpSender> getSenders() {
    List<RtpSender> senders = new ArrayList<>();
    for (Section s : sections) if (s.sender != null) senders.add(s.sender);
    return senders;
  }

  public synchronized void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
    if (closed) {
      Callbacks.post(() -> sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed."));
      return;
    }
    String receiveAudio = constraints == null ? null : constraints.find("OfferToReceiveAudio");
    String receiveVideo = constraints == null ? null : constraints.find("OfferToReceiveVideo");
    addReceiveSection(MediaStreamTrack.AUDIO_TRACK_KIND, receiveAudio);
    addReceiveSection(MediaStreamTrack.VIDEO_TRACK_KIND, receiveVideo);
    if (sections.isEmpty()) {
      Callbacks.post(() -> sdpObserver.onCreateFailure("CreateOffer failed: no media to offer."));
      return;
    }
    boolean iceRestart = constraints != null && "true".equalsIgnoreCase(constraints.find("IceRestart"));
    String ufrag = iceRestart ? randomString(8) : localUfrag;
    String pwd = iceRestart ? randomString(24) : localPwd;
    List<String> directions = new ArrayList<>();
    for (Section s : sections) {
      if (s.mid == null) s.mid = String.valueOf(nextMid++);
      String receive = s.kind.equals(MediaStreamTrack.AUDIO_TRACK_KIND) ? receiveAudio : receiveVideo;
      directions.add(direction(s.sender != null, !"false".equalsIgnoreCase(receive)));
    }
    String sdp = writeSdp("actpass", ufrag, pwd, directions, null);
    Callbacks.post(() -> sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp)));
  }

  public synchronized void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
    if (closed || signalingState != SignalingState.HAVE_REMOTE_OFFER) {
      String state = closed ? "closed" : signalingState.name();
      Callbacks.post(() -> sdpObserver.onCreateFailure("CreateAnswer called when PeerConnection is in a wrong state: " + state));
      return;
    }
    Sdp offer = parse(remoteDescription.description);
    List<String> directions = new ArrayList<>();
    List<Section> answered = new ArrayList<>();
    for (Media m : offer.media) {
      Section s = sectionForMid(m.mid);
      answered.add(s);
      if (rejected(m)) directions.add("inactive");
      else directions.add(direction(s.sender != null && receives(m.direction), sends(m.direction)));
    }
    String sdp = writeSdp("active", localUfrag, localPwd, directions, answered);
    Callbacks.post(() -> sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp)));
  }

  public synchronized void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
    String error = null;
    Sdp sdp = description == null ? null : parse(description.description);
    SignalingState next = null;
    if (closed) error = "SetLocalDescription called when PeerConnection is closed.";
    else if (sdp == null) error = "SetLocalDescription failed to parse SessionDescription.";
    else if (description.type == SessionDescription.Type.OFFER
        && (signalingState == SignalingState.STABLE || signalingState == SignalingState.HAVE_LOCAL_OFFER)) {
      next = SignalingState.HAVE_LOCAL_OFFER;
    } else if (description.type == SessionDescription.Type.ANSWER && signalingState == SignalingState.HAVE_REMOTE_OFFER) {
      next = SignalingState.STABLE;
    } else {
      error = "Failed to set local " + description.type.canonicalForm() + " sdp: Called in wrong state: " + signalingState;
    }
    if (error != null) {
      String message = error;
      Callbacks.post(() -> sdpObserver.onSetFailure(message));
      return;
    }
    localDescription = description;
    setSignalingState(next);
    Callbacks.post(sdpObserver::onSetSuccess);
    if (!gathered || !sdp.ufrag.equals(localUfrag)) {
      localUfrag = sdp.ufrag;
      localPwd = sdp.pwd;
      gather(sdp.media.get(0).mid);
    }
    checkConnected();
  }

  public synchronized void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
    String error = null;
    Sdp sdp = description == null ? null : parse(description.description);
    SignalingState next = null;
    if (closed) error = "SetRemoteDescription called when PeerConnection is closed.";
    else if (sdp == null) error = "SetRemoteDescription failed to parse SessionDescription.";
    else if (description.type == SessionDescription.Type.OFFER
        && (signalingState == SignalingState.STABLE || signalingState == SignalingState.HAVE_REMOTE_OFFER)) {
      next = SignalingState.HAVE_REMOTE_OFFER;
    } else if (description.type == SessionDescription.Type.ANSWER && signalingState == SignalingState.HAVE_LOCAL_OFFER) {
      if (sdp.media.size() != parse(localDescription.description).media.size()) {
        error = "The order of m-lines in answer doesn't match order in offer. Rejecting answer.";
      }
      next = SignalingState.STABLE;
    } else {
      error = "Failed to set remote " + description.type.canonicalForm() + " sdp: Called in wrong state: " + signalingState;
    }
    if (error != null) {
      String message = error;
      Callbacks.post(() -> sdpObserver.onSetFailure(message));
      return;
    }
    boolean iceRestart = remoteUfrag != null && !remoteUfrag.equals(sdp.ufrag);
    remoteUfrag = sdp.ufrag;
    remoteDescription = description;
    if (iceRestart) {
      remoteCandidates.clear();
      if (description.type == SessionDescription.Type.OFFER) {
        localUfrag = randomString(8);
        localPwd = randomString(24);
        gathered = false;
      }
    }
    for (Media m : sdp.media) {
      Section s = sectionForMid(m.mid);
      if (s.remoteTrack == null && !rejected(m) && sends(m.direction)) {
        String id = m.trackId != null ? m.trackId : s.kind + "_remote_" + s.mid;
        s.remoteTrack = s.kind.equals(MediaStreamTrack.VIDEO_TRACK_KIND) ? new VideoTrack(id) : new AudioTrack(id);
        RtpTransceiver transceiver = new RtpTransceiver(new RtpReceiver(s.remoteTrack));
        notifyObserver(() -> observer.onTrack(transceiver));
      }
    }
    setSignalingState(next);
    Callbacks.post(sdpObserver::onSetSuccess);
    checkConnected();
  }

  public synchronized boolean addIceCandidate(IceCandidate candidate) {
    if (closed || remoteDescription == null || candidate == null || candidate.sdp == null
        || !candidate.sdp.startsWith("candidate:")) {
      return false;
    }
    remoteCandidates.add(candidate);
    checkConnected();
    return true;
  }

  public synchronized void close() {
    if (closed) return;
    closed = true;
    setSignalingState(SignalingState.CLOSED);
    setIceState(IceConnectionState.CLOSED, PeerConnectionState.CLOSED);
  }

  /**
   * Only flags the connection; the library's dispose also frees its native connection and disposes
   * the senders, receivers and transceivers.
   */
  public void dispose() {
    close();
    synchronized (this) {
      disposed = true;
    }
  }

  private void addReceiveSection(String kind, String receive) {
    if (!"true".equalsIgnoreCase(receive)) return;
    for (Section s : sections) if (s.kind.equals(kind)) return;
    sections.add(new Section(kind));
  }

  /** The section the remote m-section maps to: same mid, else an unmatched one of the same kind, else a new one. */
  private Section sectionForMid(String mid) {
    for (Section s : sections) if (mid.equals(s.mid)) return s;
    Media kindOf = null;
    for (Media m : parse(remoteDescription.description).media) if (m.mid.equals(mid)) kindOf = m;
    String kind = kindOf != null ? kindOf.kind : MediaStreamTrack.AUDIO_TRACK_KIND;
    for (Section s : sections) {
      if (s.mid == null && s.kind.equals(kind)) {
        s.mid = mid;
        return s;
      }
    }
    Section s = new Section(kind);
    s.mid = mid;
    sections.add(s);
    return s;
  }

  private boolean rejected(Media m) {
    return m.port == 0 || (m.kind.equals(MediaStreamTrack.VIDEO_TRACK_KIND) && !videoCodecs);
  }

  /**
   * Yields a single loopback host candidate on a random port, where the library gathers candidates
   * from the network interfaces and the configured servers.
   */
  private void gather(String mid) {
    gathered = true;
    IceCandidate candidate = new IceCandidate(mid, 0, "candidate:" + Math.abs(localUfrag.hashCode())
        + " 1 udp 2122260223 127.0.0.1 " + (candidatePort++) + " typ host generation 0 ufrag " + localUfrag);
    notifyObserver(() -> observer.onIceGatheringChange(IceGatheringState.GATHERING));
    notifyObserver(() -> observer.onIceCandidate(candidate));
    notifyObserver(() -> observer.onIceGatheringChange(IceGatheringState.COMPLETE));
  }

  private void checkConnected() {
    if (connected || closed || localDescription == null || remoteDescription == null
        || signalingState != SignalingState.STABLE || !gathered || remoteCandidates.isEmpty()) {
      return;
    }
    connected = true;
    setIceState(IceConnectionState.CHECKING, PeerConnectionState.CONNECTING);
    setIceState(IceConnectionState.CONNECTED, PeerConnectionState.CONNECTED);
    notifyObserver(() -> observer.onIceConnectionReceivingChange(true));
  }

  private void setSignalingState(SignalingState state) {
    signalingState = state;
    notifyObserver(() -> observer.onSignalingChange(state));
  }

  private void setIceState(IceConnectionState ice, PeerConnectionState peer) {
    notifyObserver(() -> observer.onIceConnectionChange(ice));
    notifyObserver(() -> observer.onStandardizedIceConnectionChange(ice));
    notifyObserver(() -> observer.onConnectionChange(peer));
  }

  /** Observer callbacks arrive later, in order; a disposed connection tells nothing more. */
  private void notifyObserver(Runnable callback) {
    Callbacks.post(() -> {
      synchronized (this) {
        if (disposed) return;
      }
      callback.run();
    });
  }

  /** An offer when order is null; an answer lists its sections in the offer's order, inactive ones rejected (port 0). */
  private String writeSdp(String setup, String ufrag, String pwd, List<String> directions, List<Section> order) {
    List<Section> list = order != null ? order : sections;
    StringBuilder sdp = new StringBuilder();
    sdp.append("v=0\r\n");
    sdp.append("o=- ").append(sessionId).append(' ').append(++sdpVersion).append(" IN IP4 127.0.0.1\r\n");
    sdp.append("s=-\r\nt=0 0\r\n");
    sdp.append("a=group:BUNDLE");
    for (Section s : list) sdp.append(' ').append(s.mid);
    sdp.append("\r\na=msid-semantic: WMS ").append(streamId).append("\r\n");
    for (int i = 0; i < list.size(); i++) {
      Section s = list.get(i);
      String dir = directions.get(i);
      boolean video = s.kind.equals(MediaStreamTrack.VIDEO_TRACK_KIND);
      boolean rejected = order != null && "inactive".equals(dir);
      sdp.append("m=").append(s.kind).append(rejected ? " 0" : " 9").append(" UDP/TLS/RTP/SAVPF ").append(video ? "96" : "111").append("\r\n");
      sdp.append("c=IN IP4 0.0.0.0\r\n");
      sdp.append("a=ice-ufrag:").append(ufrag).append("\r\n");
      sdp.append("a=ice-pwd:").append(pwd).append("\r\n");
      sdp.append("a=fingerprint:sha-256 ").append(fingerprint).append("\r\n");
      sdp.append("a=setup:").append(setup).append("\r\n");
      sdp.append("a=mid:").append(s.mid).append("\r\n");
      sdp.append("a=").append(dir).append("\r\n");
      if (sends(dir)) sdp.append("a=msid:").append(streamId).append(' ').append(s.sender.track().id()).append("\r\n");
      sdp.append("a=rtcp-mux\r\n");
      sdp.append(video ? "a=rtpmap:96 VP8/90000\r\n" : "a=rtpmap:111 opus/48000/2\r\n");
    }
    return sdp.toString();
  }

  /** Parses the parts of an SDP text this connection uses; null when it is not a usable description. */
  private static Sdp parse(String text) {
    if (text == null) return null;
    String[] lines = text.split("\r?\n");
    if (lines.length == 0 || !lines[0].trim().equals("v=0")) return null;
    Sdp sdp = new Sdp();
    Media current = null;
    for (String raw : lines) {
      String line = raw.trim();
      if (line.startsWith("m=")) {
        String[] parts = line.substring(2).split(" ");
        if (parts.length < 2) return null;
        current = new Media();
        current.kind = parts[0];
        try {
          current.port = Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
          return null;
        }
        sdp.media.add(current);
      } else if (line.startsWith("a=ice-ufrag:")) {
        if (sdp.ufrag == null) sdp.ufrag = line.substring(12);
      } else if (line.startsWith("a=ice-pwd:")) {
        if (sdp.pwd == null) sdp.pwd = line.substring(10);
      } else if (current != null && line.startsWith("a=mid:")) {
        current.mid = line.substring(6);
      } else if (current != null && line.startsWith("a=msid:")) {
        String[] parts = line.substring(7).split(" ");
        if (parts.length > 1) current.trackId = parts[1];
      } else if (current != null && (line.equals("a=sendrecv") || line.equals("a=sendonly")
          || line.equals("a=recvonly") || line.equals("a=inactive"))) {
        current.direction = line.substring(2);
      }
    }
    if (sdp.media.isEmpty() || sdp.ufrag == null || sdp.pwd == null) return null;
    for (Media m : sdp.media) {
      if (m.mid == null) return null;
      if (!m.kind.equals(MediaStreamTrack.AUDIO_TRACK_KIND) && !m.kind.equals(MediaStreamTrack.VIDEO_TRACK_KIND)) return null;
    }
    return sdp;
  }

  private static String direction(boolean send, boolean receive) {
    if (send) return receive ? "sendrecv" : "sendonly";
    return receive ? "recvonly" : "inactive";
  }

  private static boolean sends(String direction) {
    return "sendrecv".equals(direction) || "sendonly".equals(direction);
  }

  private static boolean receives(String direction) {
    return "sendrecv".equals(direction) || "recvonly".equals(direction);
  }

  private static String randomString(int length) {
    StringBuilder s = new StringBuilder(length);
    for (int i = 0; i < length; i++) s.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
    return s.toString();
  }
}
