@file:JvmName("DevicePayloadKt")

package com.garmevo.somewearcore.api

import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.common.MessageState

/**
 * Returns true if this is a terminal state, meaning the message's lifecycle has finished.
 */
fun MessageState.isTerminal(): Boolean = messageStateTerminalStatus.contains(this)

private val messageStateTerminalStatus = setOf(MessageState.Received, MessageState.Error, MessageState.Canceled)

internal fun DevicePayload.payloadTraceId(): String = buildString {
    // Whole seconds, with 0 when timestamp is null. For example, 1700000123456 ms gives
    // 1700000123, and the id may read "1700000123_5_42".
    append(timestamp?.time?.div(1000) ?: 0L) // seconds since epoch
    append('_')
    // packageType.number throws for UNRECOGNIZED, so fall back to -1.
    append(runCatching { packageType.number }.getOrDefault(-1))
    append('_')
    append(sourceUserId)
}

/**
 * UNRECOGNIZED is tested first because reading its number throws. Short-circuiting skips that
 * read.
 */
fun DevicePayload.isEmpty(): Boolean =
    packageType != PackageProto.Package.PackageType.UNRECOGNIZED &&
            packageType.number == 0 &&
            serializedData.isEmpty()
