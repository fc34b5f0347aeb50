/*
 * Turns the callback-driven CommandParser into a suspend call. parseData stores the continuation
 * and feeds the bytes to the parser. The delegate callbacks then resume that continuation with the
 * parsed command, or with null on a parser error or an invalid data length.
 */
package com.garmevo.somewearshared.core.internal.util

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SuspendingCommandParser : CommandParserDelegateImpl.Delegate {

    val parser = CommandParser.build(this, false).apply { enable() }

    /**
     * Holds at most one pending call, and each callback clears it after resuming so that a later
     * callback cannot resume it a second time.
     */
    private var continuation: CancellableContinuation<in SharedCommand?>? = null

    suspend fun parseData(data: ByteArray): SharedCommand? {
        return suspendCancellableCoroutine { cancellableContinuation ->
            continuation = cancellableContinuation
            parser.parseData(data)
        }
    }

    override fun commandParserDidError(parser: CommandParser, exception: Exception) {
        continuation?.resume(null)
        continuation = null
    }

    override fun commandParserDidParseInvalidDataLength(parser: CommandParser, invalidDataLength: Int) {
        continuation?.resume(null)
        continuation = null
    }

    override fun commandParserDidParseCommand(parser: CommandParser, command: SharedCommand) {
        continuation?.resume(command)
        continuation = null
    }
}
