/*
 * Declares a byte parser that reports to a CommandParserDelegate. build wraps the given
 * CommandParserDelegateImpl.Delegate, creates the parser through instanceProvider, and then sets
 * the shared sync bytes or clears them to null.
 */
package com.garmevo.somewearshared.core.internal.util

interface CommandParser {
  var syncBytes: ByteArray?

  val delegate: CommandParserDelegate

  fun parseData(data: ByteArray)

  fun enable()

  fun disable()

  companion object {
    private const val SYNC_BYTE_1: Byte = -96
    private const val SYNC_BYTE_2: Byte = -94

    val syncBytes = listOf(SYNC_BYTE_1, SYNC_BYTE_2).toByteArray()

    @Suppress("ktlint:standard:property-naming")
    var instanceProvider: (CommandParserDelegate) -> CommandParser = { delegate: CommandParserDelegate -> CommandParserImpl(delegate) }

    fun build(
      delegate: CommandParserDelegateImpl.Delegate,
      syncBytes: Boolean,
    ): CommandParser {
      val commandParserDelegate = CommandParserDelegateImpl(delegate)
      val instance = instanceProvider(commandParserDelegate)
      // Assigned after construction, so any provided parser must accept syncBytes being set later.
      instance.syncBytes = if (syncBytes) Companion.syncBytes else null
      return instance
    }
  }
}
