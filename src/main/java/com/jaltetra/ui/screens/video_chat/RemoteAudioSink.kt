/*
 * Receives raw remote audio frames from WebRTC. Only while viewModel.isRecording is true and the
 * buffer is non-null, it passes the buffer and its format to processAudioData with the last flag
 * set to false.
 */
package com.jaltetra.ui.screens.video_chat

import org.webrtc.AudioTrackSink
import java.nio.ByteBuffer

class RemoteAudioSink(private val viewModel: VideoChatViewModel) : AudioTrackSink {
    override fun onData(
        audioBuffer: ByteBuffer?,
        bitsPerSample: Int,
        sampleRate: Int,
        numberOfChannels: Int,
        numberOfFrames: Int,
        timestamp: Long
    ) {
        if (audioBuffer != null && viewModel.isRecording) {
            viewModel.processAudioData(
                audioBuffer,
                bitsPerSample,
                sampleRate,
                numberOfChannels,
                numberOfFrames,
                false
            )
        }
    }
}
