/*
 * Models a payload sent to or from a device: a package type, routing info and delivery settings
 * such as timeout, collapse key, priority and retry. Most properties read straight through
 * routingInfo, so replacing routingInfo changes all of them at once; the sourceUserId setter does
 * exactly that. Subclasses supply serializedData and may supply a timestamp. Equality, hashing,
 * the trace id and the emptiness check are all derived from those values. The file also defines
 * which message states count as terminal.
 */
package com.garmevo.somewearcore.api

import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.extension.verbose
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadRetry
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.PayloadInfo
import java.util.Date
import com.garmevo.somewearcore.common.MessageState

/**
 * The primary constructor is private, so callers go through the secondary constructor, which takes
 * info first and fills in defaults.
 */
abstract class DevicePayload private constructor(
    packageType: PackageProto.Package.PackageType,
    routingInfo: PayloadInfo,
    val timeout: Int,
    val collapseKey: Int,
    val priority: Int,
    val retry: DevicePayloadRetry,
) {
    /**
     * Message and Waypoint share the value 12, so priority alone cannot tell those two apart.
     */
    object Priority {
        const val Tracking = 10
        const val Default = 11
        const val Message = 12
        const val Waypoint = 12
        const val File = 14
        const val Sos = 100
    }

    val parcelId: Int
        get() = routingInfo.parcelId

    var packageType: PackageProto.Package.PackageType = packageType

    var routingInfo: PayloadInfo = routingInfo

    val isOutbound: Boolean
        get() = routingInfo.isOutbound

    val status: DevicePayloadStatus
        get() = routingInfo.channelStatus

    val channel: DevicePayloadChannel
        get() = routingInfo.channel

    val isSelf: Boolean
        get() = routingInfo.sourceUserIsSelf

    val targetUserId: Long
        get() = routingInfo.targetUserId

    val workspaceId: Long
        get() = routingInfo.workspaceId

    val wrapsEmptyDto: Boolean
        get() = routingInfo.wrapsEmptyDto

    val statusTimestamp: Long
        get() = routingInfo.statusTimestamp

    var httpDelayInMillis: Long = 0L

    /**
     * equals and hashCode read this on every call and compare it by content.
     */
    abstract val serializedData: ByteArray

    open val timestamp: Date? = null

    /**
     * lazy computes the value once, on first read. Later changes to sourceUserId, packageType or
     * timestamp leave the cached id unchanged.
     */
    open val traceId: String by lazy { payloadTraceId() }

    constructor(
        info: PayloadInfo,
        packageType: PackageProto.Package.PackageType,
        timeout: Int = DefaultTimeout,
        collapseKey: Int = CollapseKeyNone,
        priority: Int = Priority.Default,
        retry: DevicePayloadRetry = DefaultRetry,
    ) : this(packageType, info, timeout, collapseKey, priority, retry)

    /**
     * Payloads are equal when their runtime class, routingInfo, packageType and serializedData
     * bytes match. Timeout, collapseKey, priority, retry and httpDelayInMillis are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DevicePayload

        if (routingInfo != other.routingInfo) return false
        if (packageType != other.packageType) return false
        if (!serializedData.contentEquals(other.serializedData)) return false

        return true
    }

    /**
     * Hashes the same three values that equals compares, so equal payloads get equal hashes.
     */
    override fun hashCode(): Int {
        var result = routingInfo.hashCode()
        result = 31 * result + packageType.hashCode()
        result = 31 * result + serializedData.contentHashCode()
        return result
    }

    /**
     * The setter swaps in a copy of routingInfo, which moves every property derived from
     * routingInfo along with it.
     */
    open var sourceUserId: Long
        get() = routingInfo.sourceUserId
        set(value) { routingInfo = routingInfo.copy(sourceUserId = value) }

    /**
     * serializedData is left out of this string. Reading traceId here fixes its lazy value if
     * nothing has read it yet.
     */
    fun getSecureString(): String {
        return "packageType=$packageType; " +
                "routingInfo=$routingInfo; " +
                "timeout=$timeout; " +
                "collapseKey=$collapseKey; " +
                "priority=$priority; " +
                "retry=$retry; " +
                "isSelf=$isSelf; " +
                "traceId=$traceId; " +
                "timestamp=${timestamp?.verbose};"
    }

    /**
     * DefaultTimeout evaluates to 300000. defaultRetry gives public read access to the private
     * DefaultRetry.
     */
    companion object {
        const val CollapseKeyNone = 0
        val defaultRetry get() = DefaultRetry
        const val DefaultTimeout: Int = 1000 * 60 * 5
        private val DefaultRetry = DevicePayloadRetry.Never
    }
}

/**
 * Returns true if this is a terminal state, meaning the message's lifecycle has finished.
 */
fun MessageState.isTerminal(): Boolean = messageStateTerminalStatus.contains(this)

/**
 * Received, Error and Canceled are the only states isTerminal reports as terminal.
 */
private val messageStateTerminalStatus = setOf(MessageState.Received, MessageState.Error, MessageState.Canceled)

/**
 * The id is built as seconds_type_source. For example, a timestamp of 5000 ms, type number 3 and
 * source user 42 give "5_3_42".
 */
internal fun DevicePayload.payloadTraceId(): String = buildString {
    // A missing timestamp contributes 0.
    append(timestamp?.time?.div(1000) ?: 0L) // seconds since epoch
    append('_')
    // packageType.number throws for UNRECOGNIZED, so fall back to -1.
    append(runCatching { packageType.number }.getOrDefault(-1))
    append('_')
    append(sourceUserId)
}

/**
 * The UNRECOGNIZED test comes first so that && stops before packageType.number is read. The
 * payload counts as empty only when the type number is 0 and serializedData has no bytes.
 */
fun DevicePayload.isEmpty(): Boolean =
    packageType != PackageProto.Package.PackageType.UNRECOGNIZED &&
            packageType.number == 0 &&
            serializedData.isEmpty()
