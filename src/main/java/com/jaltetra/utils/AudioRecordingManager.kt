/*
 * Records microphone audio to a timestamped m4a file, plays local or remote audio with a
 * per-second countdown, and resolves remote URLs to local files, downloading them on a background
 * thread when missing. All state sits in the singleton's fields: mediaRecorder and audioFilePath
 * link startRecording to stopRecording, while mediaPlayer and countDownTimer are shared by
 * playAudio, stopAudio and the completion listener. Duration lookups post their result back to the
 * main looper, but download callbacks run on the download thread.
 */
package com.jaltetra.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.Chronometer
import com.jaltetra.app.Application
import java.io.File
import java.io.FileOutputStream
import java.net.URL

object AudioRecordingManager {

    /**
     * Equals 300,000 ms; the chronometer tick listener stops recording once the elapsed time
     * reaches it.
     */
    private const val FIVE_MIN_MILLIS = 5 * 60 * 1000L
    var mediaRecorder: MediaRecorder? = null
    var audioFilePath: String? = null
    var mediaPlayer: MediaPlayer? = null
    var currentAudio = ""
    private var countDownTimer: CountDownTimer? = null

    fun startRecording(context: Context, chronometer: Chronometer, onStop: (String) -> Unit) {
        audioFilePath = "${context.externalCacheDir?.absolutePath}/audio-${System.currentTimeMillis()}.m4a"

        // The setters run in MediaRecorder's required order (source, output format, encoder, file)
        // before prepare and start; prepare or start throws if that order is broken.
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(audioFilePath)
            prepare()
            start()
        }

        chronometer.apply {
            stop()
            // Resetting base to now makes both the displayed time and the limit check count from
            // zero.
            base = SystemClock.elapsedRealtime()
            start()
            onChronometerTickListener = Chronometer.OnChronometerTickListener { chrono ->
                val elapsedMillis = SystemClock.elapsedRealtime() - chrono.base
                if (elapsedMillis >= FIVE_MIN_MILLIS) {
                    toast(context,"5-minute limit reached.")
                    // The shown text is captured before stopping and written back after onStop, so
                    // whatever the callback sets on the chronometer is replaced by the time at the
                    // limit.
                    stopRecording {
                        val elapsedTime = chrono.text.toString()
                        chrono.stop()
                        onStop(it)
                        chrono.text = elapsedTime
                    }
                    // audioFilePath is never cleared, so without this every later tick would call
                    // stopRecording again and re-fire onStop with the same path.
                    chrono.onChronometerTickListener = null // stop checking
                }
            }
        }
    }

    fun stopRecording(onStop: (String) -> Unit) {
        // stop throws if the recorder captured nothing usable; finally still releases it and
        // reports the path, so onStop runs even after a failed stop.
        try {
            mediaRecorder?.apply {
                stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaRecorder?.release()
            mediaRecorder = null
            audioFilePath?.let(onStop)
        }
    }

    fun playAudio(
        uri: String?,
        onStart: (String) -> Unit = {},
        onStop: (String) -> Unit = {},
        onFinish: (String) -> Unit = {}
    ) {
        if (uri.isNullOrEmpty()) return
        try {
            // A call during playback acts as a toggle: it stops the current audio, reports the
            // full track duration rather than the position reached, and does not play the new uri.
            if (mediaPlayer?.isPlaying == true) {
                currentAudio = ""
                val playedDuration = mediaPlayer?.duration ?: 0
                stopAudio()
                onStop(formatDuration(playedDuration))
                return
            }

            stopAudio() // Ensure previous MediaPlayer is released

            mediaPlayer = MediaPlayer().apply {
                setDataSource(uri)
                // On completion the timer is cancelled, onFinish gets the total duration, and only
                // then is the player released.
                setOnCompletionListener {
                    currentAudio = ""
                    stopTimer()
                    onFinish(formatDuration(duration))
                    stopAudio()
                }

                // The countdown starts only when the duration is positive, so media without a
                // known duration plays without ticks.
                val startPlaybackForDuration = {
                    start()
                    val durationMs = this@apply.duration.toLong()
                    if (durationMs > 0) startCountdown(durationMs, onStart)
                }

                // Any uri starting with "http", https included, is prepared asynchronously and
                // starts in onPrepared; anything else is prepared synchronously on the calling
                // thread.
                if (uri.startsWith("http")) {
                    prepareAsync()
                    setOnPreparedListener {
                        startPlaybackForDuration()
                    }
                } else {
                    prepare()
                    startPlaybackForDuration()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            stopAudio()
            onStop(formatDuration(0))
        }
    }

    private fun startCountdown(duration: Long, onTick: (String) -> Unit) {
        stopTimer() // Clear any existing timer
        // Ticks every 1000 ms with the time left: 75,400 ms remaining gives 75 s, shown as
        // "01:15".
        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                onTick(String.format("%02d:%02d", seconds / 60, seconds % 60))
            }

            override fun onFinish() {
                onTick("00:00")
            }
        }.start()
    }

    private fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun stopAudio() {
        stopTimer()
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
    }

    /**
     * The empty header map selects the overload that accepts network URIs; a missing or
     * unparseable duration, or any exception, yields "00:01".
     */
    fun getAudioDuration(uri: String, onResult: (String) -> Unit) = Thread {
        try {
            MediaMetadataRetriever().apply {
                setDataSource(uri, HashMap<String, String>())
                val durationMs = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                release()
                val formatted = durationMs?.toInt()?.let { formatDuration(it) } ?: "00:01"
                Handler(Looper.getMainLooper()).post { onResult(formatted) }
            }
        } catch (e: Exception) {
            Handler(Looper.getMainLooper()).post { onResult("00:01") }
        }
    }.start()

    /**
     * Truncates to whole seconds and shows under one second as one: 999 ms gives "00:01", 125,000
     * ms gives "02:05", and minutes are not capped, so 3,600,000 ms gives "60:00".
     */
    private fun formatDuration(ms: Int): String {
        val adjustedMs = ms / 1000

        log("formatDuration",ms.toString())

        val seconds = if (adjustedMs == 0) 1 else adjustedMs

        return "%02d:%02d".format(seconds / 60, seconds % 60)
    }

    fun getPlayableAudio(url: String, onReady: (String) -> Unit) {
        val audioFile = getLocalAudioFile(url)
        // A .pcm URL or resolved file is reported as unplayable with an empty string and never
        // downloaded.
        if (url.endsWith(".pcm", true) || audioFile.extension.equals("pcm", true)) {
            onReady("")
            return
        }
        // A non-empty local copy is used directly; otherwise onReady receives the same path on
        // success or failure, where a failed download has already deleted the file.
        if (audioFile.exists() && audioFile.length() > 0) {
            onReady(audioFile.absolutePath)
        } else {
            downloadAudio(url, audioFile, onComplete = { onReady(audioFile.absolutePath) }) {
                onReady(audioFile.absolutePath)
            }
        }
    }

    fun getLocalAudioFile(url: String): File {
        // The name is the text after the last slash, query string included.
        val fileName = if (url.contains("/")) url.substringAfterLast("/") else url
        val appContext: Context = Application.instance
        val extFilesFile = File(appContext.getExternalFilesDir(null), fileName)
        // The files dir wins over the cache and empty files are ignored; when neither holds the
        // file, the files-dir location is returned as the download target.
        if (extFilesFile.exists() && extFilesFile.length() > 0) return extFilesFile
        val cacheFile = File(appContext.externalCacheDir, fileName)
        if (cacheFile.exists() && cacheFile.length() > 0) return cacheFile
        return extFilesFile
    }

    fun downloadAudio(
        url: String,
        destFile: File,
        onComplete: (() -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null
    ) {
        Thread {
            try {
                val conn = URL(url).openConnection()
                conn.connect()
                conn.getInputStream().use { input ->
                    FileOutputStream(destFile).use { output ->
                        input.copyTo(output)
                        output.flush()
                    }
                }
                onComplete?.invoke()
            } catch (e: Exception) {
                // Deleting the destination keeps a partial download from later passing the
                // non-empty check in getLocalAudioFile.
                destFile.delete()
                onError?.invoke(e)
            }
        }.start()
    }

    /** Upper bound on the number of files returned by findFilesInCache. */
    private const val MAX_FILES_IN_CACHE_RESULT = 200

    fun findFilesInCache(context: Context, room: String): List<File> {
        // Null directories are dropped and the search is not recursive; an unreadable directory,
        // where listFiles returns null, counts as empty.
        val dirs = listOfNotNull(context.externalCacheDir, context.getExternalFilesDir(null))
        val matching = dirs.flatMap { dir ->
            dir.listFiles()?.filter { file ->
                file.isFile &&
                    file.name.contains(room, ignoreCase = true) &&
                    (file.extension.equals("wav", ignoreCase = true) || file.extension.equals("m4a", ignoreCase = true))
            } ?: emptyList()
        }.sortedByDescending { it.lastModified() }
        // Sorting newest first means truncation keeps the 200 most recently modified matches.
        if (matching.size > MAX_FILES_IN_CACHE_RESULT) {
            com.jaltetra.utils.log("AudioRecordingManager", "findFilesInCache truncated to $MAX_FILES_IN_CACHE_RESULT (had ${matching.size}) for room: $room")
        }
        return matching.take(MAX_FILES_IN_CACHE_RESULT)
    }
}
