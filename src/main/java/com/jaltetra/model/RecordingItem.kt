/*
 * Holds a File together with a name, size and date for one recording entry.
 */
package com.jaltetra.model

import java.io.File

data class RecordingItem(
    val file: File,
    val name: String,
    val size: Long,
    val date: Long
)
