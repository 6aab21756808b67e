/*
 * An SDP observer whose create and set callbacks, for success and failure alike, all do nothing.
 */
package com.jaltetra.ui.screens.video_chat

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

class RemoteAnswerObserver() : SdpObserver {
    override fun onCreateSuccess(p0: SessionDescription?) {

    }

    override fun onSetSuccess() {

    }

    override fun onCreateFailure(p0: String?) {

    }

    override fun onSetFailure(msg: String) {

    }

}
