/*
 * Builds a kotlinx JSON object describing a wire Package under a "package" key. toJson picks which
 * payload encodings to emit and passes its inner builder to addPackageFields. That method writes
 * the metadata fields, the payload size, and then only the requested encodings of the payload
 * bytes. Because it writes into a builder supplied by the caller, other mappers can embed the same
 * fields in their own objects.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.Package
import com.garmevo.somewearshared.core.extension.payloadTraceId
import java.util.Arrays
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

object PackageJsonMapper {
    val packageKey = "package"
    val type = "type"
    val encrypted = "encrypted"
    val sourceUserId = "sourceUserId"
    val targetUserId = "targetUserId"
    val workspaceId = "workspaceId"
    val targetIdentityId = "targetIdentityId"
    val sentByBackhaul = "sentByBackhaul"
    val packageTimestamp = "timestamp"
    val data = "data"
    val packageId = "id"
    val imei = "imei"
    val payloadTraceId = "payloadTraceId"

    val packageDataSize = "dataSize"
    val packageDataByteStringEncoded = "dataByteStringEncoded"
    val packageDataEscapedString = "dataEscapedString"
    val packageDataByteArray = "dataByteArray"

    /**
     * Holds only the base64 and escaped-string formats, so toJson never emits dataByteArray; only
     * direct callers of addPackageFields that list it get that form.
     */
    val insecurePackageDataFormats = listOf(packageDataByteStringEncoded, packageDataEscapedString)

    fun toJson(pack: Package, includeSensitiveData: Boolean = false): JsonObject = buildJsonObject {
        putJsonObject(packageKey) {
            val dataFieldFormats = if (includeSensitiveData) insecurePackageDataFormats else emptyList()
            addPackageFields(this, pack, dataFieldFormats)
        }
    }

    // The package payload itself is only written in the formats listed in dataFieldFormats.
    fun addPackageFields(
        builder: JsonObjectBuilder,
        pack: Package,
        dataFieldFormats: List<String>
    ) {
        builder.put(type, pack.type.name)
        builder.put(sourceUserId, pack.source_user_id)
        builder.put(targetUserId, pack.target_user_id)
        builder.put(packageId, pack.id)
        builder.put(workspaceId, pack.workspace_id)
        builder.put(targetIdentityId, pack.target_identity_id)
        builder.put(sentByBackhaul, pack.sent_by_backhaul)
        builder.put(packageTimestamp, pack.timestamp)
        builder.put(encrypted, pack.encrypted)
        builder.put(imei, pack.imei)
        builder.put(payloadTraceId, pack.payloadTraceId())
        // The size is always written, so even with an empty format list the output records how
        // many payload bytes exist.
        builder.put(packageDataSize, pack.data_.size)
        // Formats are matched by membership, so the list's order and any duplicates have no
        // effect, and unknown names are ignored; for example, listOf(packageDataEscapedString)
        // adds only dataEscapedString beside dataSize.
        if (dataFieldFormats.contains(packageDataByteStringEncoded))
            builder.put(packageDataByteStringEncoded, pack.data_.base64())
        if (dataFieldFormats.contains(packageDataEscapedString))
            builder.put(packageDataEscapedString, pack.data_.toString())
        if (dataFieldFormats.contains(packageDataByteArray))
            // Arrays.toString renders the signed byte values in brackets, so the bytes 0x01 and
            // 0xFF become "[1, -1]".
            builder.put(packageDataByteArray, Arrays.toString(pack.data_.toByteArray()))
    }
}
