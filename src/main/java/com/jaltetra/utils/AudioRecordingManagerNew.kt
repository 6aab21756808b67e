/*
 * Keeps one VoIPAudioRecorder in a singleton and forwards format settings and audio buffers to it,
 * doing nothing when none is held. startVoIPRecording creates and starts a recorder, then stores
 * it. Stopping or cancelling clears the stored recorder, so later feed and format calls do
 * nothing. The callback form of stop runs the stop on a new thread and posts the resulting file to
 * the main thread.
 */
package com.jaltetra.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File

/**
 * 音频录制管理器（VoIPAudioRecorder 封装）
 * 职责：管理录制实例的生命周期，提供简单的API接口
 */
object AudioRecordingManagerNew {
    
    private var voipRecorder: VoIPAudioRecorder? = null
    
    /**
     * 创建并启动VoIP录制（立即开始录制）
     * @param context Context
     * @param room 通话房间ID
     */
    fun startVoIPRecording(
        context: Context,
        room: String
    ): VoIPAudioRecorder {
        val recorder = VoIPAudioRecorder(context)
        // The recorder is stored only after startRecording returns, so if starting throws, the
        // previously held reference stays.
        recorder.startRecording(room)
        voipRecorder = recorder
        return recorder
    }
    
    /**
     * 设置本地音频格式
     * @param sampleRate 音频采样率
     * @param channels 通道数
     */
    fun setLocalAudioFormat(sampleRate: Int, channels: Int) {
        voipRecorder?.setLocalAudioFormat(sampleRate, channels)
    }
    
    /**
     * 设置远程音频格式
     * @param sampleRate 音频采样率
     * @param channels 通道数
     */
    fun setRemoteAudioFormat(sampleRate: Int, channels: Int) {
        voipRecorder?.setRemoteAudioFormat(sampleRate, channels)
    }
    
    /**
     * 停止VoIP录制并返回录制文件
     * @return 生成的文件，失败返回null
     */
    fun stopVoIPRecording(): File? {
        // Any exception from stopRecording gives null, and finally clears the reference even on
        // failure.
        return try {
            voipRecorder?.stopRecording()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            voipRecorder = null
        }
    }
    
    /**
     * 在后台线程停止VoIP录制，并在主线程执行回调
     * @param onComplete 录制完成后的回调，参数为录制的文件（可能为null）
     */
    fun stopVoIPRecording(onComplete: (File?) -> Unit) {
        val mainHandler = Handler(Looper.getMainLooper())
        
        // onComplete always runs on the main looper, receiving null whenever stopping failed or no
        // recorder was held.
        Thread {
            try {
                val file = stopVoIPRecording()
                // 在主线程中执行回调
                mainHandler.post {
                    onComplete(file)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mainHandler.post {
                    onComplete(null)
                }
            }
        }.start()
    }
    
    /**
     * 喂本地音频数据到录制器
     */
    fun feedLocalAudioData(data: ByteArray) {
        voipRecorder?.onLocalAudioData(data)
    }
    
    /**
     * 喂远端音频数据到录制器
     */
    fun feedRemoteAudioData(data: ByteArray) {
        voipRecorder?.onRemoteAudioData(data)
    }
    
    /**
     * 检查是否有活动的录制
     */
    fun isVoIPRecording(): Boolean {
        // With no held recorder this reports false.
        return voipRecorder?.isRecording() ?: false
    }
    
    /**
     * 取消录制并清理
     */
    fun cancelVoIPRecording() {
        // If cancelRecording throws, the reference is not cleared.
        voipRecorder?.cancelRecording()
        voipRecorder = null
    }
}
