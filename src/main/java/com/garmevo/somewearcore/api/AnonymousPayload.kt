package com.garmevo.somewearcore.api

import com.aldanex.gen.PackageProto
import com.garmevo.somewearshared.core.api.PayloadInfo

/**
 * Represents a payload with an unsupported package type.
 * This may be an unknown type or an outbound payload.
 */
class AnonymousPayload(
    val data: ByteArray,
    packageType: PackageProto.Package.PackageType,
    info: PayloadInfo,
    priority: Int = DevicePayload.Priority.Default,
    /** The original package if this is an outbound payload. */
    val originalPackage: PackageProto.Package? = null,
): DevicePayload(
    info = info,
    packageType = packageType,
    priority = priority,
) {
    var routeOverCell: Boolean = false

    /**
     * Flags the routing info as wrapping an empty DTO only when data is empty; it is recomputed on
     * every read.
     */
    val payloadInfo
        get() = routingInfo.copy(wrapsEmptyDto = data.isEmpty())

    /**
     * The stored array is returned as is, with no copy.
     */
    override val serializedData: ByteArray get() { return data }
}
