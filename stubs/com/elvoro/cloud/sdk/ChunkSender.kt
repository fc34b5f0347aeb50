// Stand-in for the Elvoro cloud SDK's chunk uploader (served by no registry), written from its
// caller somewearcore/internal/service/ElvoroClientImpl.kt. Plain, like the stand-in ElvoroCloud:
// chunks go into the caller's queue and stay there, since there is no cloud to send them to;
// send() asks to be retried later.
package com.elvoro.cloud.sdk

import java.io.IOException

class ChunkSender private constructor(private val chunkQueue: ChunkQueue, private val deviceSerialNumber: String) {
    class Builder {
        private var chunkQueue: ChunkQueue? = null
        private var deviceSerialNumber = ""

        fun setElvoroCloud(elvoroCloud: ElvoroCloud) = this

        fun setChunkQueue(chunkQueue: ChunkQueue) = apply { this.chunkQueue = chunkQueue }

        fun setDeviceSerialNumber(serialNumber: String) = apply { deviceSerialNumber = serialNumber }

        fun build() = ChunkSender(checkNotNull(chunkQueue) { "a chunk queue is required" }, deviceSerialNumber)
    }

    fun addChunks(chunks: List<ByteArray>) {
        chunkQueue.add(chunks)
    }

    fun send(callback: SendChunksCallback) {
        callback.onRetryAfterDelay(
            RETRY_DELAY_SECONDS,
            0,
            IOException("Elvoro cloud stand-in: no cloud service for the chunks of $deviceSerialNumber"),
        )
    }

    private companion object {
        const val RETRY_DELAY_SECONDS = 60L
    }
}

/** Where a ChunkSender keeps the chunks it has not sent; the caller supplies it. */
interface ChunkQueue {
    fun add(chunks: List<ByteArray>)
}

interface SendChunksCallback {
    fun onQueueEmpty(sent: Int)
    fun onRetryAfterDelay(delay: Long, sent: Int, exception: Exception)
}
