/*
 * Connects peer connection events to the app. Each locally gathered ICE candidate goes to the room
 * through SocketManager, in the same room/payload envelope the SDP answer uses. Each incoming
 * remote track is wired up according to data.action_type. ICE and connection state changes are
 * only logged, and every other callback does nothing.
 */
package com.jaltetra.ui.screens.video_chat

import com.jaltetra.apiclient.SocketManager
import com.jaltetra.utils.log
import org.json.JSONObject
import org.webrtc.AudioTrack
import org.webrtc.AudioTrackSink
import org.webrtc.CandidatePairChangeEvent
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.RtpTransceiver
import org.webrtc.VideoTrack

class PeerConnectionObserver(
    private val viewModel: VideoChatViewModel,
) : PeerConnection.Observer {

    override fun onIceCandidate(candidate: IceCandidate) {
        // The payload has type "candidate" with the candidate line, its media id and its m-line
        // index, which the far side needs to rebuild the IceCandidate.
        val signalData = JSONObject()
        signalData.apply {
            put("room", viewModel.data.rooms)

            val data = JSONObject().apply {
                put("type", "candidate")
                put("candidate", candidate.sdp)
                put("sdpMid", candidate.sdpMid)
                put("sdpMLineIndex", candidate.sdpMLineIndex)
                put("usernameFragment", "")
            }

            put("payload", data)
        }
        SocketManager.signal(signalData)
    }


    override fun onTrack(transceiver: RtpTransceiver) {

        val track = transceiver.receiver.track()
        log("THIS IS CALL TYPE", viewModel.data.action_type.toString())


        viewModel.apply {
            // This runs on every onTrack call, before the null check, so speakerphone is reapplied
            // even when no track arrives.
            enableSpeakerphone(speaker)
            // apply is inline, so this return leaves onTrack itself.
            if (track == null) return
            if (track.kind() == MediaStreamTrack.VIDEO_TRACK_KIND && data.action_type == "video") {
                val videoTrack = track as VideoTrack
                // remoteView is a view, so the sink is attached on the main thread. A video track
                // whose action_type is neither "video" nor "audio" matches no branch and is left
                // as it is.
                mActivity.runOnUiThread {
                    videoTrack.addSink(remoteView)
                    remoteView?.setMirror(mirrorRemote)
                }
                log(TAG, "Received remote video track: ${videoTrack.id()}")
            } else if (track.kind() == MediaStreamTrack.VIDEO_TRACK_KIND && data.action_type == "audio") {
                val videoTrack = track as VideoTrack
                // An audio call keeps the remote video track but disables it, so nothing is
                // rendered.
                videoTrack.setEnabled(false)
                log(TAG, "Ignoring and disabling video track for audio call: ${videoTrack.id()}")
            } else if (track.kind() == MediaStreamTrack.AUDIO_TRACK_KIND) {
                val audioTrack = track as AudioTrack
                audioTrack.setEnabled(true) // ✅ enable it
                // The track is kept on the view model and fed into remoteAudioSink, which receives
                // the raw remote audio frames.
                remoteAudioTrack = audioTrack

                audioTrack.addSink(remoteAudioSink as AudioTrackSink)
                log(TAG, "Received remote audio track: ${audioTrack.id()}")
            }
        }

    }

    override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
        log(viewModel.TAG, "ICE connection: $newState")
    }

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
        log(viewModel.TAG, "Peer connection: $newState")
    }

    override fun onSignalingChange(signalingState: PeerConnection.SignalingState) {}
    override fun onIceConnectionReceivingChange(receiving: Boolean) {}
    override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState) {}
    override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>?) {}
    override fun onAddStream(mediaStream: MediaStream) {}
    override fun onRemoveStream(mediaStream: MediaStream) {}
    override fun onDataChannel(dataChannel: DataChannel) {}
    override fun onRenegotiationNeeded() {}
    override fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent) {}
    override fun onStandardizedIceConnectionChange(newState: PeerConnection.IceConnectionState) {}
}
