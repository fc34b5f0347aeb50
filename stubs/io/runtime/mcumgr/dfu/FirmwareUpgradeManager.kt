// Stand-in for mcumgr's firmware upgrade manager (served by no registry), written from its caller
// somewearcore/internal/util/RadioFirmwareUpdater.kt. It upgrades a device's images over SMP
// through its transport, on a thread of its own: it reads which images the device runs (an image
// it runs already is left out), uploads each other image in pieces the link carries, confirms it,
// resets the device, and waits for the device to come back (for at most the estimated swap time)
// running the new images. Each step is told to the callback. The SMP bodies are plain bytes: a
// response starts with its return code (0: done); the image state is, per image, its index and the
// SHA-256 of the image it runs; an upload carries the image index, offset and total size (32-bit
// big-endian) and the data, and is answered with the offset the device expects next; a confirm
// carries the hash of the image to run.
package io.runtime.mcumgr.dfu

import android.util.Pair
import io.runtime.mcumgr.McuMgrTransport
import io.runtime.mcumgr.exception.McuMgrException
import java.nio.ByteBuffer
import java.security.MessageDigest

class FirmwareUpgradeManager(
    val transporter: McuMgrTransport,
    private val callback: FirmwareUpgradeCallback,
) : FirmwareUpgradeController {

    enum class State { VALIDATE, UPLOAD, TEST, RESET, CONFIRM }

    /** CONFIRM_ONLY: each uploaded image is confirmed before the reset (no test boot). */
    enum class Mode { CONFIRM_ONLY }

    private var estimatedSwapTime = 0
    private var sequence = 0

    fun setEstimatedSwapTime(milliseconds: Int) {
        estimatedSwapTime = milliseconds
    }

    /** How many upload requests may wait for their responses at once; this stand-in sends one at a time. */
    fun setWindowUploadCapacity(capacity: Int) {}

    fun setMode(mode: Mode) {}

    /** [images] pairs an image index (0 app, 1 network) with the image bytes. */
    fun start(images: List<Pair<Int, ByteArray>>, eraseAppSettings: Boolean) {
        callback.onUpgradeStarted(this)
        Thread({ upgrade(images) }, "mcumgr-upgrade").start()
    }

    private fun upgrade(images: List<Pair<Int, ByteArray>>) {
        var state: State? = null
        fun moveTo(next: State) = callback.onStateChanged(state, next).also { state = next }
        try {
            moveTo(State.VALIDATE)
            val running = imageState()
            val pending = images.filter { !running[it.first].contentEquals(sha256(it.second)) }
            if (pending.isNotEmpty()) {
                moveTo(State.UPLOAD)
                val total = pending.sumOf { it.second.size }
                var done = 0
                for (image in pending) {
                    upload(image.first, image.second) { callback.onUploadProgressChanged(done + it, total, System.currentTimeMillis()) }
                    done += image.second.size
                }
                moveTo(State.CONFIRM)
                pending.forEach { request(WRITE, GROUP_IMAGE, IMAGE_STATE, sha256(it.second)) }
                moveTo(State.RESET)
                request(WRITE, GROUP_OS, OS_RESET, ByteArray(0))
                awaitImages(pending)
            }
            callback.onUpgradeCompleted()
        } catch (e: McuMgrException) {
            callback.onUpgradeFailed(state, e)
        }
    }

    /** The device reboots: asks it, as it comes back, until it runs [images], for at most the estimated swap time. */
    private fun awaitImages(images: List<Pair<Int, ByteArray>>) {
        val until = System.currentTimeMillis() + maxOf(estimatedSwapTime, TIMEOUT_MILLIS.toInt())
        while (true) {
            val running = try { imageState() } catch (e: McuMgrException) { null }
            if (running != null && images.all { running[it.first].contentEquals(sha256(it.second)) }) return
            if (System.currentTimeMillis() > until) throw McuMgrException("the device did not come back running the new image(s)")
            Thread.sleep(RETRY_MILLIS)
        }
    }

    /** The SHA-256 of the image each image index runs. */
    private fun imageState(): Map<Int, ByteArray> {
        val body = request(READ, GROUP_IMAGE, IMAGE_STATE, ByteArray(0))
        return (body.indices step 33).associate { body[it].toInt() to body.copyOfRange(it + 1, it + 33) }
    }

    private fun upload(index: Int, image: ByteArray, progress: (Int) -> Unit) {
        var offset = 0
        while (offset < image.size) {
            val size = minOf(image.size - offset, transporter.maxRequestSize - HEADER_SIZE - 9)
            val piece = ByteBuffer.allocate(9 + size).put(index.toByte()).putInt(offset).putInt(image.size).put(image, offset, size)
            val next = ByteBuffer.wrap(request(WRITE, GROUP_IMAGE, IMAGE_UPLOAD, piece.array())).int
            if (next <= offset) throw McuMgrException("the device took no more of image $index at offset $offset")
            offset = next
            progress(offset)
        }
    }

    /** One request and its response's body after the return code; a failed one throws. */
    private fun request(operation: Int, group: Int, command: Int, body: ByteArray): ByteArray {
        val header = ByteBuffer.allocate(HEADER_SIZE).put(operation.toByte()).put(0).putShort(body.size.toShort())
            .putShort(group.toShort()).put((sequence++).toByte()).put(command.toByte())
        val response = transporter.send(header.array() + body, TIMEOUT_MILLIS)
            ?: throw McuMgrException("no response from the device (group $group, command $command)")
        val code = response.getOrNull(HEADER_SIZE)?.toInt() ?: throw McuMgrException("empty response (group $group, command $command)")
        if (code != 0) throw McuMgrException("the device refused (group $group, command $command): rc=$code")
        return response.copyOfRange(HEADER_SIZE + 1, response.size)
    }

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes)

    private companion object {
        const val READ = 0
        const val WRITE = 2
        const val GROUP_OS = 0
        const val GROUP_IMAGE = 1
        const val OS_RESET = 5
        const val IMAGE_STATE = 0
        const val IMAGE_UPLOAD = 1
        const val HEADER_SIZE = 8
        const val TIMEOUT_MILLIS = 5000L
        const val RETRY_MILLIS = 500L
    }
}
