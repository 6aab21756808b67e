/*
 * Appends bytes to a file's end, opening and closing it per call.
 */
package com.jaltetra.utils

import java.io.File
import java.io.FileOutputStream

private fun appendBytes(file: File, data: ByteArray) {
    FileOutputStream(file, /* append = */ true).use { it.write(data) }
}
