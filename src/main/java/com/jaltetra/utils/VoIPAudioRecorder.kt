/*
 * Records a call as a mono 48 kHz 16-bit WAV by collecting local and remote 16-bit little-endian
 * PCM in two temporary .pcm files in the cache directory, then mixing them. startRecording opens
 * both files and starts a microphone thread that writes raw mic bytes into the local stream.
 * Pushed buffers from onLocalAudioData and onRemoteAudioData are converted to 48 kHz mono when
 * their set format differs. stopRecording must follow startRecording: it clears the shared
 * recording flag, stops the mic thread, closes the streams, mixes chunk by chunk at 0.75 local and
 * 0.25 remote, deletes the .pcm files and returns the WAV.
 */
package com.jaltetra.utils

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.jaltetra.local.AppPreferencesHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.io.readBytes
import kotlin.math.max

class VoIPAudioRecorder(private val context: Context) : CallAudioRecorder {
    private var micRecorder: AudioRecord? = null
    private var mixedAudioFile: File? = null

    private var localAudioFile: File? = null
    private var remoteAudioFile: File? = null
    private var localOutputStream: FileOutputStream? = null
    private var remoteOutputStream: FileOutputStream? = null
    /**
     * Read by the mic thread on every loop pass; clearing it ends that loop and makes both audio
     * callbacks drop further buffers.
     */
    private var recording = false


    /**
     * Formats of pushed audio; each defaults to 48000 Hz mono until its setter is called.
     */
    private var localSampleRate: Int = 48000
    private var localChannels: Int = 1
    private var remoteSampleRate: Int = 48000
    private var remoteChannels: Int = 1
    private var bitsPerSample: Int = 16

    /**
     * Once true, later setter calls are ignored, and nothing in this class clears these flags, so
     * the first format set stays for the instance's lifetime.
     */
    private var localFormatSet = false
    private var remoteFormatSet = false

    /**
     * Higher of the two set rates but never below 48000; for example, 16000 and 44100 give 48000,
     * while a 96000 remote rate gives 96000.
     */
    private fun getEffectiveSampleRate(): Int {
        return maxOf(localSampleRate, remoteSampleRate).coerceAtLeast(TARGET_SAMPLE_RATE)
    }

    private var micThread: Thread? = null

    companion object {
        private const val TARGET_SAMPLE_RATE = 48000
        private const val TARGET_CHANNELS = 1
        private const val BITS_PER_SAMPLE = 16
    }

    fun setLocalAudioFormat(sampleRate: Int, channels: Int) {
        if (!localFormatSet) {
            localSampleRate = sampleRate
            localChannels = channels
            log("VoIPRecorder", "Local audio format set: $sampleRate Hz, $channels channel(s)")
            localFormatSet = true
        }
    }

    fun setRemoteAudioFormat(sampleRate: Int, channels: Int) {
        if (!remoteFormatSet) {
            remoteSampleRate = sampleRate
            remoteChannels = channels
            log("VoIPRecorder", "Remote audio format set: $sampleRate Hz, $channels channel(s)")
            remoteFormatSet = true
        }
    }

    /**
     * Buffers arriving before startRecording or after a stop are dropped. The output goes into the
     * same stream the mic thread writes to. A write error is logged and only that buffer is lost.
     */
    override fun onLocalAudioData(data: ByteArray) {
        if (!recording || localOutputStream == null) return
        try {
            // Convert to target format if needed
            val processedData = if (localSampleRate != TARGET_SAMPLE_RATE || localChannels != TARGET_CHANNELS) {
                convertAudioFormat(data, localSampleRate, localChannels, TARGET_SAMPLE_RATE, TARGET_CHANNELS)
            } else {
                data
            }
            localOutputStream?.write(processedData)
        } catch (e: Exception) {
            log("VoIPRecorder", "Error writing local audio: ${e.message}")
        }
    }

    /**
     * Same path as the local callback, but it writes to the remote file that the mixer weights at
     * 0.25.
     */
    override fun onRemoteAudioData(data: ByteArray) {
        if (!recording || remoteOutputStream == null) return
        try {
            // Convert to target format if needed
            val processedData = if (remoteSampleRate != TARGET_SAMPLE_RATE || remoteChannels != TARGET_CHANNELS) {
                convertAudioFormat(data, remoteSampleRate, remoteChannels, TARGET_SAMPLE_RATE, TARGET_CHANNELS)
            } else {
                data
            }
            remoteOutputStream?.write(processedData)
        } catch (e: Exception) {
            log("VoIPRecorder", "Error writing remote audio: ${e.message}")
        }
    }

    /**
     * Channels are converted before resampling, so resampleAudio runs with the output channel
     * count; 44100 Hz stereo becomes 44100 Hz mono, then 48000 Hz mono.
     */
    private fun convertAudioFormat(inputData: ByteArray, inputSampleRate: Int, inputChannels: Int,
                                 outputSampleRate: Int, outputChannels: Int): ByteArray {
        // If no conversion needed, return original
        if (inputSampleRate == outputSampleRate && inputChannels == outputChannels) {
            return inputData
        }

        // First convert channels
        val channelConverted = convertChannels(inputData, inputChannels, outputChannels)

        // Then resample if needed
        return if (inputSampleRate != outputSampleRate) {
            resampleAudio(channelConverted, inputSampleRate, outputSampleRate, outputChannels)
        } else {
            channelConverted
        }
    }

    private fun convertChannels(data: ByteArray, inputChannels: Int, outputChannels: Int): ByteArray {
        if (inputChannels == outputChannels) return data

        val bytesPerSample = 2 // 16-bit
        // Integer division drops a trailing partial frame; 10 stereo bytes (4 bytes per frame)
        // give 2 frames, and the last 2 bytes are lost.
        val inputFrames = data.size / (inputChannels * bytesPerSample)

        // Only mono to stereo and stereo to mono are handled; any other pair is returned unchanged
        // in its original layout.
        return when {
            // Mono to Stereo
            inputChannels == 1 && outputChannels == 2 -> {
                val output = ByteArray(inputFrames * 2 * bytesPerSample)
                for (i in 0 until inputFrames) {
                    // The two bytes are copied as they are, so byte order does not matter when
                    // duplicating into left and right.
                    val sample = data.copyOfRange(i * bytesPerSample, (i + 1) * bytesPerSample)
                    // Copy sample to both left and right channels
                    sample.copyInto(output, i * 2 * bytesPerSample)
                    sample.copyInto(output, (i * 2 + 1) * bytesPerSample)
                }
                output
            }
            // Stereo to Mono
            inputChannels == 2 && outputChannels == 1 -> {
                val output = ByteArray(inputFrames * bytesPerSample)
                for (i in 0 until inputFrames) {
                    val leftSample = ByteBuffer.wrap(data, i * 2 * bytesPerSample, bytesPerSample)
                        .order(ByteOrder.LITTLE_ENDIAN).short
                    val rightSample = ByteBuffer.wrap(data, (i * 2 + 1) * bytesPerSample, bytesPerSample)
                        .order(ByteOrder.LITTLE_ENDIAN).short
                    // Short plus Short is an Int in Kotlin, so the sum cannot overflow. Division
                    // truncates toward zero, so -3 and 0 give -1.
                    val monoSample = ((leftSample + rightSample) / 2).toShort()
                    val monoBytes = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(monoSample).array()
                    monoBytes.copyInto(output, i * bytesPerSample)
                }
                output
            }
            else -> data // Unsupported conversion
        }
    }

    /**
     * Linear interpolation between neighbouring input frames, per channel.
     */
    private fun resampleAudio(data: ByteArray, inputSampleRate: Int, outputSampleRate: Int, channels: Int): ByteArray {
        if (inputSampleRate == outputSampleRate) return data

        val bytesPerSample = 2 // 16-bit
        val inputFrames = data.size / (channels * bytesPerSample)
        val ratio = inputSampleRate.toDouble() / outputSampleRate.toDouble()
        // From 44100 to 48000 Hz the ratio is 0.91875, so 4410 input frames give 4800 output
        // frames.
        val outputFrames = (inputFrames / ratio).toInt()
        val output = ByteArray(outputFrames * channels * bytesPerSample)

        for (i in 0 until outputFrames) {
            val inputIndex = i * ratio
            // Output frame 1 maps to input position 0.91875, so frame1 is 0, frame2 is 1, and
            // fraction is 0.91875. Clamping pins positions near the end to the last input frame.
            val inputFrame1 = inputIndex.toInt().coerceIn(0, inputFrames - 1)
            val inputFrame2 = (inputFrame1 + 1).coerceAtMost(inputFrames - 1)
            val fraction = inputIndex - inputFrame1

            for (ch in 0 until channels) {
                val sample1Index = (inputFrame1 * channels + ch) * bytesPerSample
                val sample2Index = (inputFrame2 * channels + ch) * bytesPerSample
                val outputIndex = (i * channels + ch) * bytesPerSample

                // If either source sample lies past the end of data, the output bytes for that
                // channel stay zero.
                if (sample1Index + bytesPerSample <= data.size && sample2Index + bytesPerSample <= data.size) {
                    val sample1 = ByteBuffer.wrap(data, sample1Index, bytesPerSample)
                        .order(ByteOrder.LITTLE_ENDIAN).short
                    // At the last input frame, frame2 equals frame1, so the sample is repeated
                    // instead of read twice.
                    val sample2 = if (inputFrame1 != inputFrame2) {
                        ByteBuffer.wrap(data, sample2Index, bytesPerSample)
                            .order(ByteOrder.LITTLE_ENDIAN).short
                    } else {
                        sample1
                    }

                    // Shorts promote to Int and then Double here. With samples 100 and 200 at
                    // fraction 0.25, the result is 125, truncated toward zero by toInt.
                    val interpolated = sample1 + (sample2 - sample1) * fraction
                    val clampedSample = interpolated.toInt().coerceIn(-32768, 32767).toShort()
                    val outputBytes = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(clampedSample).array()
                    outputBytes.copyInto(output, outputIndex)
                }
            }
        }

        return output
    }

    /**
     * File names share the user type, room and millisecond timestamp. The external cache is used
     * when available, otherwise internal cache. Any exception here triggers cleanup, which closes,
     * deletes and nulls the file fields.
     */
    override fun startRecording(room: String) {
        try {
            val timestamp = System.currentTimeMillis()
            val dir = context.externalCacheDir ?: context.cacheDir
            // Falls back to an empty segment in the file names when no user data is stored.
            val userType = AppPreferencesHelper.getInstance().userdata?.user_type ?: ""

            localAudioFile = File(dir, "local_${userType}_${room}_$timestamp.pcm")
            remoteAudioFile = File(dir, "remote_${userType}_${room}_$timestamp.pcm")
            mixedAudioFile = File(dir, "mixed_${userType}_${room}_$timestamp.wav")

            localOutputStream = FileOutputStream(localAudioFile)
            remoteOutputStream = FileOutputStream(remoteAudioFile)

            recording = true

            // startMicCapture catches its own errors, so a mic failure leaves recording on, with
            // only pushed audio reaching the files.
            startMicCapture()

        } catch (e: Exception) {
            e.printStackTrace()
            cleanup()
        }
    }

    /**
     * Order matters: the flag is cleared, and the mic thread is stopped and joined before the
     * streams close, so its last write hits an open stream. It throws IllegalStateException when
     * no mixed file path exists or any step throws.
     */
    override fun stopRecording(): File {
        recording = false
        try {
            stopMicCapture()

            // Close streams
            localOutputStream?.close()
            remoteOutputStream?.close()

            // Mix audio files
            mixedAudioFile?.let { outputFile ->
                mixAudioFilesWithNormalization(localAudioFile, remoteAudioFile, outputFile)
                // The raw files are deleted only after mixing returns. Mixing returns without
                // writing when either raw file is missing, so the returned file may not exist.
                localAudioFile?.delete()
                remoteAudioFile?.delete()
                return outputFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        throw IllegalStateException("Failed to create mixed audio file")
    }

    override fun isRecording(): Boolean = recording

    /**
     * Clearing the flag also ends the mic thread's loop on its next pass. cleanup then removes all
     * three files.
     */
    override fun cancelRecording() {
        recording = false
        cleanup()
    }

    private fun startMicCapture() {
        try {
            val bufferSize = AudioRecord.getMinBufferSize(TARGET_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            // The recorder's internal buffer is at least 48000 × 2 = 96000 bytes, which is one
            // second of 16-bit mono audio. Reads use the smaller minimum size.
            micRecorder = AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, TARGET_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize.coerceAtLeast(TARGET_SAMPLE_RATE) * 2)
            micRecorder?.startRecording()

            // Mic bytes are already 48 kHz mono 16-bit, so they go into the local stream without
            // conversion, interleaved with any pushed local buffers.
            micThread = Thread {
                val buffer = ByteArray(bufferSize)
                while (recording) {
                    val recorder = micRecorder
                    // Uses a local copy because stopMicCapture nulls micRecorder from another
                    // thread. The loop exits once the recorder is gone or has stopped.
                    if (recorder == null || recorder.recordingState != AudioRecord.RECORDSTATE_RECORDING) break
                    val read = micRecorder?.read(buffer, 0, bufferSize) ?: 0
                    if (read > 0) {
                        localOutputStream?.write(buffer, 0, read)
                    }
                }
            }
            micThread?.start()
        } catch (e: Exception) {
            log("VoIPRecorder", "Mic capture start failed: ${e.message}")
        }
    }
    /**
     * Each step is wrapped separately, so a failing stop still releases and nulls the recorder.
     * The join waits at most one second.
     */
    private fun stopMicCapture() {
        try { micRecorder?.stop() } catch (_: Exception) {}
        try { micRecorder?.release() } catch (_: Exception) {}
        micRecorder = null
        // The loop ends once it sees the cleared flag; waiting for it keeps its last write before the streams close.
        try { micThread?.join(1000) } catch (_: Exception) {}
        micThread = null
    }

    /**
     * If a close throws, the remaining closes and deletes are skipped, but finally still nulls
     * every field, so those files are no longer tracked.
     */
    private fun cleanup() {
        try {
            localOutputStream?.close()
            remoteOutputStream?.close()
            localAudioFile?.delete()
            remoteAudioFile?.delete()
            mixedAudioFile?.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            localOutputStream = null
            remoteOutputStream = null
            localAudioFile = null
            remoteAudioFile = null
            mixedAudioFile = null
        }
    }

    /**
     * Reads both files fully into memory and averages them with equal weight, padding the shorter
     * file with zero samples up to the longer length.
     */
    private fun mixAudioFiles(localFile: File?, remoteFile: File?, outputFile: File?) {
        if (localFile == null || remoteFile == null || outputFile == null)
            throw IllegalArgumentException("Input files cannot be null")
        if (!localFile.exists() || !remoteFile.exists())
            throw IllegalStateException("Input audio files do not exist")

        val localData = localFile.readBytes()
        val remoteData = remoteFile.readBytes()

        // Rounds down to whole samples; with 7 local and 4 remote bytes the length is 6, and
        // remote bytes 4 and 5 read as 0.
        val mixedLength = max(localData.size, remoteData.size) / 2 * 2
        val mixedData = ByteArray(mixedLength)

        for (i in 0 until mixedLength step 2) {
            val l = if (i + 1 < localData.size)
                ByteBuffer.wrap(localData, i, 2).order(ByteOrder.LITTLE_ENDIAN).short.toInt()
            else 0
            val r = if (i + 1 < remoteData.size)
                ByteBuffer.wrap(remoteData, i, 2).order(ByteOrder.LITTLE_ENDIAN).short.toInt()
            else 0
            // The average of two shorts always fits in a Short.
            val mixed = ((l + r) / 2).coerceIn(-32768, 32767).toShort()
            val mixedBytes = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(mixed).array()
            mixedBytes.copyInto(mixedData, i)
        }

        writeWavFile(mixedData, outputFile)
    }

    /**
     * Streams both files in 4096-byte chunks and stops at the shorter one. Null or missing inputs
     * return silently with no output.
     */
    private fun mixAudioFilesWithNormalization(localFile: File?, remoteFile: File?, outputFile: File?) {
        if (localFile == null || remoteFile == null || outputFile == null) {
            return
        }
        if (!localFile.exists() || !remoteFile.exists()) {
            return
        }

        val chunkSize = 4096
        var totalMixedBytes = 0

        FileInputStream(localFile).use { localStream ->
            FileInputStream(remoteFile).use { remoteStream ->
                FileOutputStream(outputFile).use { outStream ->

                    // Skip header: we'll update later
                    outStream.write(ByteArray(44))

                    val localBuffer = ByteArray(chunkSize)
                    val remoteBuffer = ByteArray(chunkSize)
                    val mixedBuffer = ByteArray(chunkSize)

                    while (true) {
                        val localBytesRead = localStream.read(localBuffer)
                        val remoteBytesRead = remoteStream.read(remoteBuffer)

                        // A -1 end-of-stream read counts as 0. If local reads 4096 and remote
                        // reads 1000, then 1000 bytes are mixed and the other 3096 local bytes are
                        // dropped.
                        val bytesToProcess = minOf(localBytesRead.takeIf { it > 0 } ?: 0,
                            remoteBytesRead.takeIf { it > 0 } ?: 0)

                        if (bytesToProcess <= 0) break

                        for (i in 0 until bytesToProcess step 2) {
                            // Guards the high-byte access when a read count is odd.
                            if (i + 1 >= localBytesRead || i + 1 >= remoteBytesRead) break

                            // Little-endian assembly: the high byte's sign carries through shl 8
                            // and the low byte is masked. Bytes 0x34 and 0x12 give 4660.
                            val local16 = ((localBuffer[i + 1].toInt() shl 8) or (localBuffer[i].toInt() and 0xFF)).toShort()
                            val remote16 = ((remoteBuffer[i + 1].toInt() shl 8) or (remoteBuffer[i].toInt() and 0xFF)).toShort()

                            // Local 1000 and remote -2000 give 750 - 500 = 250.
                            val mixedSample = (local16 * 0.75 + remote16 * 0.25).toInt().coerceIn(-32768, 32767).toShort()

                            // Written back low byte first, matching the little-endian input.
                            mixedBuffer[i] = (mixedSample.toInt() and 0xFF).toByte()
                            mixedBuffer[i + 1] = (mixedSample.toInt() shr 8 and 0xFF).toByte()
                        }

                        outStream.write(mixedBuffer, 0, bytesToProcess)
                        // Counts only PCM bytes, not the 44-byte header, as the header's data size
                        // field requires.
                        totalMixedBytes += bytesToProcess

                        // Break when either stream is exhausted
                        if (localBytesRead <= 0 || remoteBytesRead <= 0) break
                    }
                }
            }
        }

        // Write WAV header now that we know totalMixedBytes
        RandomAccessFile(outputFile, "rw").use { raf ->
            raf.seek(0) // go to start of file
            // Reached only if streaming completed without throwing.
            raf.write(buildWavHeader(totalMixedBytes)) // overwrite header
        }
    }



    /**
     * Builds a fixed 44-byte PCM header for mono, 16-bit, 48000 Hz audio. For 96000 data bytes,
     * the RIFF size is 96036 and the byte rate is 96000.
     */
    private fun buildWavHeader(dataSize: Int): ByteArray {
        val totalDataLen = dataSize + 36
        val byteRate = TARGET_SAMPLE_RATE * 2 // channels * bitsPerSample / 8
        val header = ByteArray(44)

        val bb = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)
        // Each tag is four ASCII characters, so it encodes to exactly four bytes.
        bb.put("RIFF".toByteArray())
        bb.putInt(totalDataLen)
        bb.put("WAVE".toByteArray())
        bb.put("fmt ".toByteArray())
        bb.putInt(16) // Subchunk1Size
        bb.putShort(1) // PCM
        bb.putShort(1) // Channels
        bb.putInt(TARGET_SAMPLE_RATE)
        bb.putInt(byteRate)
        bb.putShort(2) // block align = channels * bits/8
        bb.putShort(16) // bits per sample
        bb.put("data".toByteArray())
        bb.putInt(dataSize)

        return header
    }



    /**
     * Writes in one pass because the data size is already known, unlike the streaming mixer's
     * placeholder approach.
     */
    private fun writeWavFile(audioData: ByteArray, outputFile: File) {
        FileOutputStream(outputFile).use { outputStream ->
            // Write header
            outputStream.write(buildWavHeader(audioData.size))

            // Write audio data
            outputStream.write(audioData)
        }
    }

    /**
     * Always TARGET_CHANNELS, whatever channel counts were set.
     */
    private fun getEffectiveChannels(): Int = TARGET_CHANNELS
}
