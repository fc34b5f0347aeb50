package com.garmevo.somewearshared.core.internal.util

import com.garmevo.somewearshared.core.extension.readUnsignedByte
import com.garmevo.somewearshared.core.extension.readUnsignedShort
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import okio.Buffer

/**
 * Metadata header of a composite payload part.
 *
 * Header layout (3 bytes total):
 *   [0:2]  compositePackageId — UInt16
 *   [2:3]  index byte         — top bit = isLastIndex, bits[6:0] = index
 */
data class CompositeMetadata(
  val compositePackageId: Int,
  val index: Int,
  val body: ByteArray,
  val isLastIndex: Boolean,
) {

  companion object {
    /**
     * The tag is the companion's simple name, "Companion".
     */
    val log: Logger = LoggerModule.provider(Companion::class.simpleName ?: "")

    val indexMask = 0b01111111
    private val lastIndexBit = 0b10000000

    /** Parse a composite payload buffer. Returns null if the buffer is too short or malformed. */
    fun parseCompositeMetadata(bytes: ByteArray): CompositeMetadata? {
      // Three bytes is the header alone and gives an empty body.
      if (bytes.size < 3) {
        log.error("invalid composite bytes; bytes=${bytes.contentToString()}")
        return null
      }
      return try {
        Buffer().use { buffer ->
          val source = buffer.write(bytes)
          val compositePackageId = source.readUnsignedShort()
          // Index byte 0x85 gives index 5 with isLastIndex true.
          val indexByte = source.readUnsignedByte()
          CompositeMetadata(
            compositePackageId = compositePackageId,
            index = indexByte and indexMask,
            body = source.readByteArray(),
            isLastIndex = (indexByte and lastIndexBit) != 0,
          )
        }
      } catch (e: Exception) {
        log.error("parseCompositeMetadata: invalid bytes; ${e.message}")
        null
      }
    }

    /** Build the 3-byte header to prepend to a composite payload. */
    fun headerBytes(compositePackageId: Int, index: Int, isLastIndex: Boolean): ByteArray =
      Buffer().use { sink ->
        sink.writeShort(compositePackageId)
        // The index is not masked, so callers keep it within 0..127. writeShort keeps only the low
        // 16 bits of the id, so 70000 becomes 4464.
        sink.writeByte(if (isLastIndex) index or lastIndexBit else index)
        sink.buffer.readByteArray()
      }
  }
}
