/*
 * Reports audio route changes during a call through two callbacks, one for wired headsets and one
 * for Bluetooth. System broadcasts handled in onReceive give the wired plug state and Bluetooth
 * loss. A timer polls AudioManager every two seconds to catch Bluetooth turning on or off.
 * register sets up both sources, and unregister needs the same instance back.
 */
package com.jaltetra.ui.screens.video_chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import com.jaltetra.utils.log
import java.util.Timer
import java.util.TimerTask

/**
 * Broadcasts call these callbacks on the main thread, while polling calls onBluetoothChanged on
 * the Timer's background thread, so callers must handle either thread.
 */
class AudioDeviceReceiver(
    private val onWiredChanged: (Boolean) -> Unit,
    private val onBluetoothChanged: (Boolean) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        when (intent?.action) {
            // 🎧 WIRED HEADSET
            Intent.ACTION_HEADSET_PLUG -> {
                // The extra is 0 when unplugged and 1 when plugged; if it is missing, the -1
                // default matches neither branch and no callback fires.
                when (intent.getIntExtra("state", -1)) {
                    0 -> {
                        onWiredChanged(false)
                        "AUDIO_DEVICE".log("WIRED: UNPLUGGED")
                    }

                    1 -> {
                        onWiredChanged(true)
                        "AUDIO_DEVICE".log("WIRED: PLUGGED")
                    }
                }
            }

            // 🔵 BLUETOOTH DISCONNECTED
            AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {
                // The system also sends this broadcast when a wired headset is unplugged, so an
                // unplug can report Bluetooth as off as well.
                onBluetoothChanged(false)
                "AUDIO_DEVICE".log("BT: DISCONNECTED (noisy)")
            }
        }
    }

    // ---------------- BLUETOOTH POLLING FALLBACK ----------------
    private var bluetoothTimer: Timer? = null

    fun startBluetoothMonitoring(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        bluetoothTimer?.cancel()
        bluetoothTimer = Timer()

        // This is local to each start, so a restart forgets the old state and the first tick
        // always reports the current one.
        var lastBTState: Boolean? = null

        // A delay of 0 runs the first check at once, on the Timer's own thread rather than the
        // caller's.
        bluetoothTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val isBTOn = audioManager.isBluetoothScoOn || audioManager.isBluetoothA2dpOn

                if (lastBTState == null || lastBTState != isBTOn) {
                    lastBTState = isBTOn
                    onBluetoothChanged(isBTOn)
                }
            }
        }, 0, 2000) // every 2 seconds
    }

    fun stopBluetoothMonitoring() {
        bluetoothTimer?.cancel()
        bluetoothTimer = null
    }

    companion object {
        fun register(
            context: Context,
            onWiredChanged: (Boolean) -> Unit,
            onBluetoothChanged: (Boolean) -> Unit
        ): AudioDeviceReceiver {
            val receiver = AudioDeviceReceiver(onWiredChanged, onBluetoothChanged)

            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_HEADSET_PLUG)
                addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            }

            context.registerReceiver(receiver, filter)

            receiver.startBluetoothMonitoring(context)

            return receiver
        }

        fun unregister(context: Context, receiver: AudioDeviceReceiver) {
            try {
                // The poll is cancelled first, so it stops even if unregistering the receiver
                // throws.
                receiver.stopBluetoothMonitoring()
                context.unregisterReceiver(receiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
