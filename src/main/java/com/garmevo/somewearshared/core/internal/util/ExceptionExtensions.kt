/*
 * Helpers for running a block while swallowing its failure, and for finding the innermost cause of
 * an exception.
 */
package com.garmevo.somewearshared.core.internal.util

import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule

/**
 * Any Throwable is logged and turned into null, so a null result can also mean the block returned
 * null.
 */
internal inline fun <T> tryOrNull(block: () -> T) = try {
    block()
} catch (e: Throwable) {
    LoggerModule.logger("extension").error("tryOrNull: block threw exception ", e)
    null
}

/**
 * Follows cause links to the last one, so an exception without a cause returns itself.
 */
internal fun Throwable.rootCause() = generateSequence(this) { it.cause }
    .last()

private val log: Logger = LoggerModule.logger("ExceptionExtensions")
