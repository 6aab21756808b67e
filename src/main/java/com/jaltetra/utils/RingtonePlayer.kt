/*
 * Keeps one shared MediaPlayer. playRingtone returns if that player is already sounding; otherwise
 * it releases any old player and builds a new looping one. stopRingtone stops and releases the
 * player and clears the field, so playRingtone can always follow it.
 */
package com.jaltetra.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager

/**
 * Loops the device's default ringtone for an incoming request; one tone at a time.
 */
object RingtonePlayer {

    private var mediaPlayer: MediaPlayer? = null

    fun playRingtone(context: Context) {
        // A second request while the tone is playing changes nothing.
        if (mediaPlayer?.isPlaying == true) return
        // Releases a player that exists but is not playing, before a new one replaces it.
        stopRingtone("play")
        // With no default ringtone, nothing plays and mediaPlayer stays null.
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) ?: return
        mediaPlayer = try {
            MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()
                )
                setDataSource(context.applicationContext, uri)
                isLooping = true
                prepare()
                start()
            }
        } catch (e: Exception) {
            // After any failure while setting up or starting, mediaPlayer ends up null.
            log("RingtonePlayer", "play failed: ${e.message}")
            null
        }
    }

    /**
     * from only names the caller in the log.
     */
    fun stopRingtone(from: String = "") {
        log("RingtonePlayer", "stop from $from")
        mediaPlayer?.let {
            try {
                // stop throws IllegalStateException in some player states. It is swallowed so that
                // release still runs.
                if (it.isPlaying) it.stop()
            } catch (_: IllegalStateException) {
            }
            it.release()
        }
        mediaPlayer = null
    }
}
