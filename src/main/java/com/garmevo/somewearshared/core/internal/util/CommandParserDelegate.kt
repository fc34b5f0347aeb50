/*
 * Raw parser callbacks that carry a command type value and its buffer, an invalid data length, or
 * an exception.
 */
package com.garmevo.somewearshared.core.internal.util

interface CommandParserDelegate {
  fun commandParserDidParseCommand(
    parser: CommandParser,
    commandTypeValue: Int,
    buffer: ByteArray,
  )

  fun commandParserDidParseInvalidDataLength(
    parser: CommandParser,
    invalidDataLength: Int,
  )

  fun commandParserDidError(
    parser: CommandParser,
    exception: Exception,
  )
}
