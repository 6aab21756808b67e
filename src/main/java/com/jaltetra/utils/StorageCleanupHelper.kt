/*
 * Removes audio files from the app's external cache and external files directories, running on the
 * IO dispatcher. Each directory is scanned on its own, and only files that isAppAudioFile accepts
 * are considered. Files are ranked newest first and kept while they stay within the age, count and
 * total-size limits. Every other candidate is deleted. Failures are logged rather than thrown.
 */
package com.jaltetra.utils

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object StorageCleanupHelper {
    private const val MAX_AGE_DAYS = 14L
    private const val MAX_TOTAL_SIZE_MB = 100L
    /**
     * Caps how many files are kept in each directory; files marked for deletion do not count
     * toward it.
     */
    private const val MAX_AUDIO_FILES_PER_DIR = 200

    // Only clean our actual file types
    private val APP_AUDIO_PREFIXES = listOf(
        "audio-",
        "local_",
        "remote_",
        "mixed_"
    )

    private val AUDIO_EXTENSIONS = setOf("m4a", "wav", "mp3", "aac", "ogg")

    /**
     * Any exception inside is caught and logged, so callers get no signal that cleanup failed.
     */
    suspend fun cleanupAudioCache(context: Context) = withContext(Dispatchers.IO) {
        try {
            // listOfNotNull drops a directory that comes back null, such as when external storage
            // is unavailable.
            val cacheDirs = listOfNotNull(
                context.applicationContext.externalCacheDir,
                context.applicationContext.getExternalFilesDir(null)
            )

            val maxAgeMs = TimeUnit.DAYS.toMillis(MAX_AGE_DAYS)
            val currentTime = System.currentTimeMillis()

            for (dir in cacheDirs) {
                if (!dir.exists()) continue

                val files = dir.listFiles() ?: continue
                // Only the external cache directory needs a name-prefix match; in the files
                // directory any accepted audio extension qualifies.
                val isCacheDir = dir == context.applicationContext.externalCacheDir

                // Only process our app's audio files
                val appAudioFiles = files
                    .filter { it.isFile && isAppAudioFile(it, isCacheDir) }
                    .sortedByDescending { it.lastModified() }

                var totalSize = 0L
                var fileCount = 0
                val filesToDelete = mutableListOf<File>()

                // Because the list is newest first, the size and count budgets go to the newest
                // files. For example, files of 60, 50 and 10 MB in that order: 60 is kept, 50
                // would reach 110 and is deleted, and 10 brings the total to 70 and is kept.
                for (file in appAudioFiles) {
                    val age = currentTime - file.lastModified()
                    val isTooOld = age > maxAgeMs
                    val hasTooMany = fileCount >= MAX_AUDIO_FILES_PER_DIR
                    val hasTooMuchSize = (totalSize + file.length()) > (MAX_TOTAL_SIZE_MB * 1024 * 1024)

                    // A file marked for deletion adds nothing to totalSize or fileCount, so later,
                    // smaller files can still fit.
                    if (isTooOld || hasTooMany || hasTooMuchSize) {
                        filesToDelete.add(file)
                    } else {
                        fileCount++
                        totalSize += file.length()
                    }
                }

                // Deletion happens only after the scan, and one failed delete does not stop the
                // others.
                filesToDelete.forEach { file ->
                    try {
                        if (file.delete()) {
                            log("StorageCleanupHelper", "Deleted old audio: ${file.name}")
                        }
                    } catch (e: Exception) {
                        log("StorageCleanupHelper", "Failed to delete ${file.name}: ${e.message}")
                    }
                }

                if (filesToDelete.isNotEmpty()) {
                    // The deleted count is the number of files marked, including any whose
                    // delete() returned false.
                    log("StorageCleanupHelper", "Cleaned ${dir.name}: deleted ${filesToDelete.size}, kept $fileCount files")
                }
            }
        } catch (e: Exception) {
            log("StorageCleanupHelper", "Cleanup error: ${e.message}")
            e.printStackTrace()
        }
    }

    private fun isAppAudioFile(file: File, isCacheDir: Boolean): Boolean {
        val name = file.name
        // The extension is lowercased, so "CLIP.M4A" matches. A name with no dot yields an empty
        // extension and is rejected.
        val extension = file.extension.lowercase()

        // Must be an audio file
        if (extension !in AUDIO_EXTENSIONS) return false

        // If in cache dir, must have our prefix
        return if (isCacheDir) {
            APP_AUDIO_PREFIXES.any { name.startsWith(it) }
        } else {
            true
        }
    }
}
