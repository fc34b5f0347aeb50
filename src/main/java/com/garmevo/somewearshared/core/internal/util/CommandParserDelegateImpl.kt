/*
 * Turns raw parser callbacks into typed ones. Command bytes go through SharedCommandFactory to
 * become a SharedCommand before they are forwarded. Invalid-length and error callbacks pass
 * through unchanged with the same parser instance.
 */
package com.garmevo.somewearshared.core.internal.util

class CommandParserDelegateImpl(
  val delegate: Delegate,
) : CommandParserDelegate {
  override fun commandParserDidParseCommand(
    parser: CommandParser,
    commandTypeValue: Int,
    buffer: ByteArray,
  ) {
    // When deserialization returns null, the command is dropped, and neither a command callback
    // nor an error callback reaches the delegate.
    val command = SharedCommandFactory.deserialize(commandTypeValue, buffer) ?: return
    delegate.commandParserDidParseCommand(parser, command)
  }

  override fun commandParserDidParseInvalidDataLength(
    parser: CommandParser,
    invalidDataLength: Int,
  ) {
    delegate.commandParserDidParseInvalidDataLength(parser, invalidDataLength)
  }

  override fun commandParserDidError(
    parser: CommandParser,
    exception: Exception,
  ) {
    delegate.commandParserDidError(parser, exception)
  }

  interface Delegate {
    fun commandParserDidParseCommand(
      parser: CommandParser,
      command: SharedCommand,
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
}
