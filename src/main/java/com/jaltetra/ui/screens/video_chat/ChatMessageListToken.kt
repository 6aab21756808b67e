package com.jaltetra.ui.screens.video_chat

import com.google.gson.reflect.TypeToken
import com.jaltetra.model.ChatMessage

/**
 * Type token so Gson can deserialize a List<ChatMessage>.
 */
class ChatMessageListToken : TypeToken<List<ChatMessage>>()
