/*
 * Turns a newly created SDP answer into the local description and sends it to the room over the
 * socket as {room, payload:{type:"sdp", sdp:{type, sdp}}}. Creation and set failures are ignored.
 */
package com.jaltetra.ui.screens.video_chat

import com.jaltetra.apiclient.SocketManager
import org.json.JSONObject
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

class AnswerSdpObserver(
    private val viewModel: VideoChatViewModel
) : SdpObserver {
    override fun onCreateSuccess(answer: SessionDescription) {
        // Passing this as the observer sends the set result to the empty onSetSuccess/onSetFailure
        // below. The signal is sent without waiting for that result.
        viewModel.peerConnection?.setLocalDescription(this, answer)

        val signalData = JSONObject()
        signalData.apply {
            put("room", viewModel.data.rooms)

            val data = JSONObject().apply {
                put("type", "sdp")

                val sdpObj = JSONObject().apply {
                    put("type", answer.type.canonicalForm())
                    put("sdp", answer.description)
                }

                put("sdp", sdpObj)
            }

            put("payload", data)
        }


        SocketManager.signal(signalData)
    }
    override fun onSetSuccess() {}
    override fun onCreateFailure(msg: String) {}
    override fun onSetFailure(msg: String) {}
}
