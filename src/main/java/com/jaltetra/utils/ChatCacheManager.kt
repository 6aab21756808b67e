/*
 * Keeps a per-room JSON file cache of chat messages and call-record strings under the app's
 * private files directory, using one shared Gson instance. `init` must run before any of the read
 * or save entry points do anything. Before `init`, they return early or yield null. Reads are
 * synchronous, while saves, merges, clears and eviction switch to the IO dispatcher.
 * `addMessageToCache` and `mergeMessages` read the room's file, combine and sort it with new
 * messages, and write it back through `saveChatMessages`, which caps the size on every write.
 */
package com.jaltetra.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jaltetra.model.ChatMessage
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ChatCacheManager {
    private val gson = Gson()
    /**
     * Holds the application context rather than the caller's context, so an activity passed to
     * `init` is not retained. Every entry point checks `isInitialized` on this field, directly or
     * through the read and save methods.
     */
    private lateinit var appContext: Context
    private const val CACHE_DIR_NAME = "chat_cache"
    private const val FILE_PREFIX = "chat_cache_"
    private const val FILE_SUFFIX = ".json"
    private const val RECORDS_FILE_SUFFIX = "_records.json"
    /**
     * 2 MiB, or 2,097,152 bytes. A file larger than this is skipped on load rather than parsed.
     */
    private const val MAX_FILE_SIZE_BYTES = 2 * 1024 * 1024
    private const val MAX_MESSAGES_PER_ROOM = 1000
    private const val MAX_CALL_RECORDS_PER_ROOM = 200

    private const val CHAT_CACHE_MAX_AGE_DAYS = 30L

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /**
     * Recreates the directory on each access, so every file path built from it points into an
     * existing folder.
     */
    private val cacheDir: File
        get() {
            val dir = File(appContext.filesDir, CACHE_DIR_NAME)
            if (!dir.exists()) dir.mkdirs()
            return dir
        }

    /**
     * Characters outside letters, digits, underscore and hyphen become underscores. For example,
     * room "a b/c" maps to `chat_cache_a_b_c.json`.
     */
    private fun getCacheFile(roomId: String): File =
        File(cacheDir, "$FILE_PREFIX${roomId.replace(Regex("[^a-zA-Z0-9_-]"), "_")}$FILE_SUFFIX")

    /**
     * Uses the same sanitized room name as the message file but a different suffix, so one room
     * has two files side by side in the directory.
     */
    private fun getRecordsCacheFile(roomId: String): File =
        File(cacheDir, "$FILE_PREFIX${roomId.replace(Regex("[^a-zA-Z0-9_-]"), "_")}$RECORDS_FILE_SUFFIX")

    suspend fun saveChatMessages(roomId: String, messages: List<ChatMessage>) {
        if (!::appContext.isInitialized || roomId.isBlank()) return
        withContext(Dispatchers.IO) {
            try {
                // Trimming sorts by numeric time, counting a null or non-numeric time as 0. It
                // then keeps the newest 1000. With 1005 messages, the five oldest or untimed ones
                // are dropped.
                val trimmed =
                    if (messages.size > MAX_MESSAGES_PER_ROOM) {
                        messages.sortedBy { it.time?.toLongOrNull() ?: 0 }.takeLast(
                            MAX_MESSAGES_PER_ROOM
                        )
                    } else
                        messages
                val cacheFile = getCacheFile(roomId)
                cacheFile.parentFile?.mkdirs()
                // Overwrites the whole file. `use` closes the writer even when serialization
                // throws.
                FileWriter(cacheFile).use { writer -> writer.write(gson.toJson(trimmed)) }
                log("ChatCacheManager", "Saved ${trimmed.size} messages for room: $roomId at ${cacheFile.absolutePath}")
            } catch (e: Exception) {
                log("ChatCacheManager", "Error saving cache: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    suspend fun saveCallRecords(roomId: String, callRecords: List<String>) {
        if (!::appContext.isInitialized || roomId.isBlank()) return
        withContext(Dispatchers.IO) {
            try {
                // Keeps the last 200 entries in list order. No sorting is done here.
                val trimmed =
                    if (callRecords.size > MAX_CALL_RECORDS_PER_ROOM) callRecords.takeLast(MAX_CALL_RECORDS_PER_ROOM) else callRecords
                val cacheFile = getRecordsCacheFile(roomId)
                cacheFile.parentFile?.mkdirs()
                FileWriter(cacheFile).use { writer -> writer.write(gson.toJson(trimmed)) }
                log("ChatCacheManager", "Saved ${trimmed.size} call records for room: $roomId at ${cacheFile.absolutePath}")
            } catch (e: Exception) {
                log("ChatCacheManager", "Error saving call records: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * Each inner save catches and logs its own exceptions. A failed message write therefore does
     * not stop the records write. When `callRecords` is null, the records file is left untouched.
     */
    suspend fun saveChatData(roomId: String, messages: List<ChatMessage>, callRecords: List<String>? = null) {
        if (!::appContext.isInitialized || roomId.isBlank()) return
        withContext(Dispatchers.IO) {
            try {
                saveChatMessages(roomId, messages)
                if (callRecords != null) saveCallRecords(roomId, callRecords)
                log(
                    "ChatCacheManager",
                    "Saved chat data: ${messages.size} messages, ${callRecords?.size ?: 0} records for room: $roomId"
                )
            } catch (e: Exception) {
                log("ChatCacheManager", "Error saving chat data: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on the caller's thread. A missing, empty or oversized file, or any parse error, yields
     * null rather than an empty list.
     */
    fun getChatMessages(roomId: String): List<ChatMessage>? {
        if (!::appContext.isInitialized || roomId.isBlank()) return null
        return try {
            val cacheFile = getCacheFile(roomId)
            if (!cacheFile.exists() || cacheFile.length() == 0L) {
                log("ChatCacheManager", "Cache NOT found for room $roomId at ${cacheFile.absolutePath}")
                null
            } else if (cacheFile.length() > MAX_FILE_SIZE_BYTES) {
                log("ChatCacheManager", "Cache file too large (${cacheFile.length()} bytes) for room $roomId, skipping load")
                null
            } else {
                // The anonymous `TypeToken` subclass preserves the generic `List<ChatMessage>`
                // type for Gson at runtime.
                val type: Type = object : TypeToken<List<ChatMessage>>() {}.type
                val messages: List<ChatMessage> =
                    FileReader(cacheFile).use { reader -> gson.fromJson(reader, type) }
                log("ChatCacheManager", "Loaded ${messages.size} messages for room $roomId")
                messages
            }
        } catch (e: Exception) {
            log("ChatCacheManager", "Error reading cache: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    fun getCallRecords(roomId: String): List<String>? {
        if (!::appContext.isInitialized || roomId.isBlank()) return null
        return try {
            val recordsCacheFile = getRecordsCacheFile(roomId)
            if (!recordsCacheFile.exists() || recordsCacheFile.length() == 0L) {
                log("ChatCacheManager", "Call records NOT found for room $roomId")
                null
            } else if (recordsCacheFile.length() > MAX_FILE_SIZE_BYTES) {
                log("ChatCacheManager", "Call records file too large (${recordsCacheFile.length()} bytes) for room $roomId, skipping load")
                null
            } else {
                val type: Type = object : TypeToken<List<String>>() {}.type
                val records: List<String> =
                    FileReader(recordsCacheFile).use { reader -> gson.fromJson(reader, type) }
                log("ChatCacheManager", "Loaded ${records.size} call records for room $roomId")
                records
            }
        } catch (e: Exception) {
            log("ChatCacheManager", "Error reading call records: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    /**
     * Gives null only when both lists come back empty or absent. Otherwise, a missing side is
     * filled with an empty list.
     */
    fun getChatCacheData(roomId: String): ChatCacheData? {
        if (!::appContext.isInitialized || roomId.isBlank()) return null
        val messages = getChatMessages(roomId) ?: emptyList()
        val records = getCallRecords(roomId) ?: emptyList()
        return if (messages.isNotEmpty() || records.isNotEmpty()) ChatCacheData(messages, records) else null
    }

    /**
     * There is no init check here. Before `init`, the read returns null and the save returns
     * early, so nothing is written.
     */
    suspend fun addMessageToCache(roomId: String, message: ChatMessage) {
        if (roomId.isBlank()) return
        withContext(Dispatchers.IO) {
            try {
                val existing = getChatMessages(roomId)?.toMutableList() ?: mutableListOf()
                // Avoid duplicates by localId or (time + user_id)
                if (existing.any {
                        (it.localId.length > 0 && it.localId == message.localId) ||
                            (it.time == message.time && it.user_id == message.user_id)
                    }
                ) {
                    return@withContext
                }
                existing.add(message)
                if (existing.size > 1) {
                    // Re-sorting keeps the file in time order after appending a message whose
                    // timestamp may be older than the last one.
                    existing.sortBy { it.time?.toLongOrNull() ?: 0L }
                }
                saveChatMessages(roomId, existing)
                log("ChatCacheManager", "Added message to room: $roomId")
            } catch (e: Exception) {
                log("ChatCacheManager", "Error adding message: ${e.message}")
            }
        }
    }

    suspend fun mergeMessages(roomId: String, newMessages: List<ChatMessage>): List<ChatMessage> {
        if (roomId.isBlank()) return newMessages
        return withContext(Dispatchers.IO) {
            try {
                // New messages are written after the existing ones into the same map. On a key
                // clash, the incoming copy replaces the cached one.
                val existing = getChatMessages(roomId)?.toMutableList() ?: mutableListOf()
                val allMessages = mutableMapOf<String, ChatMessage>()
                existing.forEach { msg ->
                    val key = msg.localId.ifEmpty { "${msg.time}_${msg.user_id}" }
                    allMessages[key] = msg
                }
                newMessages.forEach { msg ->
                    val key = msg.localId.ifEmpty { "${msg.time}_${msg.user_id}" }
                    allMessages[key] = msg
                }
                // Returns the merged list, sorted with untimed messages first. On failure, the
                // caller gets `newMessages` unchanged.
                val merged = allMessages.values.sortedBy { it.time?.toLongOrNull() ?: 0 }
                saveChatMessages(roomId, merged)
                merged
            } catch (e: Exception) {
                log("ChatCacheManager", "Error merging: ${e.message}")
                newMessages
            }
        }
    }

    suspend fun clearCache(roomId: String? = null) {
        withContext(Dispatchers.IO) {
            try {
                if (roomId != null) {
                    getCacheFile(roomId).delete()
                    getRecordsCacheFile(roomId).delete()
                    log("ChatCacheManager", "Cleared cache for room $roomId")
                } else {
                    // With no room given, every entry returned by `listFiles` in the cache
                    // directory is deleted. This covers both message and record files for all
                    // rooms.
                    cacheDir.listFiles()?.forEach { it.delete() }
                    log("ChatCacheManager", "Cleared ALL chat caches")
                }
            } catch (e: Exception) {
                log("ChatCacheManager", "Error clearing cache: ${e.message}")
            }
        }
    }

    suspend fun evictOldRoomCaches() {
        withContext(Dispatchers.IO) {
            try {
                val dir = cacheDir
                if (!dir.exists()) return@withContext
                // The cutoff is 30 days before now. Because each save rewrites a file, its
                // modification time counts as its last save.
                val evictBefore = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(CHAT_CACHE_MAX_AGE_DAYS)
                var evicted = 0
                // Message and record files are judged separately, so a room can lose one file and
                // keep the other.
                dir.listFiles()?.forEach { file ->
                    if (file.isFile && file.lastModified() < evictBefore) {
                        if (file.delete()) evicted++
                    }
                }
                if (evicted > 0) {
                    log("ChatCacheManager", "Evicted $evicted old room cache file(s)")
                }
            } catch (e: Exception) {
                log("ChatCacheManager", "Error evicting old caches: ${e.message}")
            }
        }
    }
}
