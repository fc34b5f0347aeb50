package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.CommandType
import com.garmevo.somewearshared.core.extension.toPositiveInt
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import okio.Buffer
import okio.BufferedSource

/**
 * Streaming TLV parser.
 *
 *   [ syncByte0 ][ syncByte1 ] [ cmdType ] [ lenHi ] [ lenLo ] [ data... ]
 *
 * Sync bytes are optional and configurable. When non-null, incoming bytes are
 * scanned for the two-byte sequence before any command type can be parsed —
 * anything that appears before the sync is discarded and logged at .info.
 *
 * Length is a big-endian unsigned 16-bit value capped at [maxDataLength].
 */
internal class CommandParserImpl(
  override val delegate: CommandParserDelegate,
  override var syncBytes: ByteArray? = null,
) : CommandParser {

  // region Buffering state

  private var currentBuffer: Buffer? = null
  private var foundSyncByte0 = false
  private var foundSyncByte1 = false
  private var activeCommandType: Int? = null
  private var dataLength0: Byte? = null
  private var dataLength1: Byte? = null
  private var activeDataLength: Int? = null // computed only once lengths 0 and 1 are both present
  private var maxDataLength: Int = 500
  private var discardedBytes: MutableList<Byte> = mutableListOf()

  // endregion

  // region Variables

  private var isEnabled: Boolean = false

  /**
   * syncBytes needs at least two elements. A shorter array throws here, and parseData catches
   * that.
   */
  private val syncByte0: Byte? get() = syncBytes?.get(0)

  private val syncByte1: Byte? get() = syncBytes?.get(1)
  private val foundSyncBytes: Boolean get() = foundSyncByte0 && foundSyncByte1

  private val commandsWithNoFields: Map<Int, SharedCommand> = mapOf(
    CommandType.CommandTypeGpsRequest.value to SharedCommand.GpsRequest,
    CommandType.CommandTypeRequestDisconnect.value to SharedCommand.RequestDisconnect,
  )

  private val log: Logger
    get() = LoggerModule.provider(CommandParserImpl::class.simpleName ?: "")

  // endregion

  // region CommandParser

  override fun enable() {
    isEnabled = true
  }

  override fun disable() {
    // Disabling also drops any partially parsed frame.
    isEnabled = false
    reset()
  }

  override fun parseData(data: ByteArray) {
    try {
      val dataBuffer = Buffer()
      dataBuffer.write(data)
      parseDataBuffer(dataBuffer)
    } catch (e: Exception) {
      val dataString = data.contentToString()
      log.error("parseData: parsing data threw exception; data=$dataString")
      if (isEnabled) delegate.commandParserDidError(this, e)
      reset()
    }
  }

  // endregion

  // region Parsing

  private fun parseDataBuffer(data: BufferedSource) {
    if (data.exhausted()) return
    // The stages run in a fixed order: sync sequence, then command type, then the two length bytes
    // and the body. Each stage consumes what it needs and recurses on the rest.
    if (syncBytes != null && !foundSyncBytes) {
      data.let { parseDataBuffer(parsePastSyncBytes(it)) }
    } else if (activeCommandType == null) {
      data
        .let { parseCommandType(it) }
        .takeIf { !it.exhausted() }
        ?.let { parseDataBuffer(it) }
    } else {
      parseContentCommandData(data)
    }
  }

  fun reset() {
    currentBuffer = null
    foundSyncByte0 = false
    foundSyncByte1 = false
    activeCommandType = null
    dataLength0 = null
    dataLength1 = null
    activeDataLength = null
    discardedBytes = mutableListOf()
  }

  private fun parseContentCommandData(data: BufferedSource) {
    val activeDataLength = this.activeDataLength
    if (activeDataLength == null) {
      val remainingData = when {
        dataLength0 == null -> data.let { parseDataLength0(it) }
        dataLength1 == null -> data
          .let { parseDataLength1(it) }
          .also {
            // The two length bytes form a big-endian value: lengths 0x01 and 0x2C give (1 shl 8) +
            // 44 = 300.
            val computedDataLength = (dataLength0!!.toPositiveInt() shl 8) + dataLength1!!.toPositiveInt()
            this.activeDataLength = computedDataLength
            // A zero-length body completes the frame at once with an empty buffer, and any
            // following bytes start the next frame.
            if (computedDataLength == 0) {
              currentBuffer = Buffer()
              didFillBuffer()
              if (!it.exhausted()) parseDataBuffer(it)
            } else if (computedDataLength > maxDataLength) {
              // Peeking logs the remaining bytes without consuming them, so they can still be
              // rescanned below.
              val len = data.peek().readByteArray().contentToString()
              log.error(
                "parsed invalid data length; length=$computedDataLength; " +
                  "dataLength0=$dataLength0; dataLength1=$dataLength1; data=$len"
              )
              if (isEnabled) delegate.commandParserDidParseInvalidDataLength(this, computedDataLength)
              // The state is cleared. When sync bytes are configured, the leftover bytes are
              // scanned for the next sync sequence.
              reset()
              if (syncBytes != null) {
                parseDataBuffer(it)
              }
              return
            }
          }

        else -> null
      }
      if (remainingData == null || remainingData.exhausted()) return
      parseContentCommandData(remainingData)
    } else {
      if (currentBuffer == null) currentBuffer = Buffer()

      val spaceRemaining = activeDataLength.toLong() - currentBuffer!!.size
      // This is true only when enough bytes are buffered to finish the body. Exactly the missing
      // bytes are taken, and any surplus is parsed as the next frame.
      if (data.request(spaceRemaining)) {
        currentBuffer!!.write(data.readByteArray(spaceRemaining))
        didFillBuffer()
        if (!data.exhausted()) parseDataBuffer(data)
      } else {
        // On a short read the partial body stays in currentBuffer, and later parseData calls
        // append to it until it holds activeDataLength bytes.
        currentBuffer!!.write(data.readByteArray())
        if (activeDataLength.toLong() - currentBuffer!!.size == 0L) {
          didFillBuffer()
        }
      }
    }
  }

  private fun didFillBuffer() {
    val bufferArray = currentBuffer?.readByteArray()

    val commandType = this.activeCommandType
    if (commandType == null) {
      val byteStr = bufferArray?.contentToString()
      log.error("missing command type, exiting; bufferLength=${bufferArray?.size}; buffer=$byteStr;")
      reset()
      return
    }

    // These commands are always reported with an empty array, whatever body bytes were read.
    if (commandsWithNoFields.keys.contains(commandType)) {
      if (isEnabled) {
        delegate.commandParserDidParseCommand(this, commandType, ByteArray(0))
      } else if (log.isDebugEnabled) {
        log.debug(
          "didFillBuffer: parsed no field command when disabled; commandType=$commandType"
        )
      }
      reset()
      return
    }

    if (bufferArray == null) {
      log.error("unexpected state, exiting: activeCommandType=$commandType")
      reset()
      return
    }

    if (isEnabled) {
      delegate.commandParserDidParseCommand(this, commandType, bufferArray)
    } else if (log.isDebugEnabled) {
      log.debug(
        "didFillBuffer: parsed command when disabled; commandType=$commandType; length=${bufferArray.size}"
      )
    }
    reset()
  }

  /**
   * Scans bytes until the two-byte sync sequence ([syncByte0], [syncByte1]) is found.
   * Any bytes discarded before the full sync is seen are logged at info level and dropped.
   */
  private fun parsePastSyncBytes(data: BufferedSource): BufferedSource {
    if (!foundSyncByte0) {
      foundSyncByte0 = parsePastSyncByte0(data)
    } else if (!foundSyncByte1) {
      val byte = data.readByte()
      foundSyncByte1 = syncByte1?.let { byte == it } ?: false
      if (foundSyncByte1) {
        if (discardedBytes.isNotEmpty()) {
          val bufferData = discardedBytes.toByteArray().contentToString()
          log.info("discarded bytes: $bufferData")
          discardedBytes = mutableListOf()
        }
      } else {
        // A wrong second byte restarts the scan at the first sync byte, unless that byte is itself
        // the first sync byte. That byte is consumed and not kept with the discarded bytes.
        foundSyncByte0 = syncByte0?.let { byte == it } ?: false
      }
    }
    return data
  }

  private fun parsePastSyncByte0(data: BufferedSource): Boolean {
    while (!data.exhausted()) {
      val byte = data.readByte()
      if (syncByte0?.let { byte == it } == true) {
        foundSyncByte0 = true
        return true
      } else {
        discardedBytes.add(byte)
      }
    }
    return false
  }

  private fun parseCommandType(data: BufferedSource): BufferedSource {
    // Byte.toInt sign-extends, so type byte 0x90 becomes -112.
    activeCommandType = data.readByte().toInt()
    return data
  }

  private fun parseDataLength0(data: BufferedSource): BufferedSource {
    dataLength0 = data.readByte()
    return data
  }

  private fun parseDataLength1(data: BufferedSource): BufferedSource {
    dataLength1 = data.readByte()
    return data
  }

  // endregion
}
