/*
 * Zero-argument factory that calls CommandParser.build with the held manager on each invocation.
 */
package com.garmevo.somewearcore.audio

import com.garmevo.somewearshared.core.internal.util.CommandParser

internal class CommandParserLambda(private val manager: SoundClipManager) : () -> CommandParser {
    override fun invoke()
    = CommandParser.build(manager, false)
}
