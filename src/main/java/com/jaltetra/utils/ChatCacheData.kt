package com.jaltetra.utils

import com.jaltetra.model.ChatMessage

/**
 * 本地缓存数据模型
 * 包含聊天消息和通话记录
 */
data class ChatCacheData(
    val messages: List<ChatMessage> = emptyList(),
    val callRecords: List<String> = emptyList()
)
