package com.garmevo.somewearcore.util

import com.elvoro.cloud.sdk.ChunkQueue
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Keeps a device's unsent chunks in [file], so they outlive the app: each chunk is appended as its
 * length (4 bytes, big-endian) and its bytes.
 */
class PersistentChunkQueue(private val file: File) : ChunkQueue {
    @Synchronized
    override fun add(chunks: List<ByteArray>) {
        DataOutputStream(FileOutputStream(file, true).buffered()).use { out ->
            chunks.forEach {
                out.writeInt(it.size)
                out.write(it)
            }
        }
    }
}
