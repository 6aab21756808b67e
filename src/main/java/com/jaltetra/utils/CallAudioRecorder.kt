package com.jaltetra.utils

import java.io.File

/**
 * VoIP 音频录制接口
 * 职责：定义通话录制的标准操作
 */
interface CallAudioRecorder {
    /**
     * 开始录制
     * @param room 通话房间ID
     */
    fun startRecording(room: String)
    
    /**
     * 停止录制并生成文件
     * @return 生成的文件，失败返回null
     */
    fun stopRecording(): File?
    
    /**
     * 取消录制
     */
    fun cancelRecording()
    
    /**
     * 本地音频数据回调
     */
    fun onLocalAudioData(data: ByteArray)
    
    /**
     * 远端音频数据回调
     */
    fun onRemoteAudioData(data: ByteArray)
    
    /**
     * 检查是否正在录制
     */
    fun isRecording(): Boolean
}
