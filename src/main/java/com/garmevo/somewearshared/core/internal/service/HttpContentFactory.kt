/*
 * Converts between stored HTTP mail content and the wire Package. createRequest packs a content
 * record into an outgoing package. parseServerResponse turns a server package back into content,
 * picking a decoder by package type: Message and TAK message payloads are decoded to fill the
 * timestamp, sender, workspace and trace id, while other types copy the package header. A failed
 * decode yields null, and every non-null result keeps its source package as originalPackage.
 */
package com.garmevo.somewearshared.core.internal.service

import com.aldanex.tak.wire.TakMessage
import com.aldanex.wire.MessageDto
import com.aldanex.wire.Package
import com.aldanex.wire.Package.PackageType
import com.garmevo.somewearshared.core.api.PackageBuilder
import com.garmevo.somewearshared.core.api.database.HttpMailContent
import com.garmevo.somewearshared.core.extension.takeIfValidId
import com.garmevo.somewearshared.core.extension.payloadTraceId
import com.garmevo.somewearshared.core.internal.util.tryOrNull
import com.garmevo.somewearshared.ext.secondsToInstant
import okio.ByteString.Companion.toByteString

internal object HttpContentFactory {

    /**
     * Copies each content field into PackageBuilder.buildPackage and wraps the stored byte array
     * as an okio ByteString. The unnamed 0 keeps its fixed position among the named arguments.
     */
    fun createRequest(
        content: HttpMailContent,
    ): Package = PackageBuilder.buildPackage(
        type = content.type,
        data = content.data.toByteString(),
        encrypted = content.encrypted,
        sourceUserId = content.sourceUserId,
        targetUserId = content.targetUserId,
        packageId = content.packageId,
        workspaceId = content.workspaceId,
        targetIdentityId = content.targetIdentityId,
        sentByBackhaul = content.sentByBackhaul,
        0,
        imei = content.imei,
    )

    /**
     * Message and TakMessage packages have their payload decoded, and every other type is copied
     * field by field. The result is null only when one of those two decodes fails.
     */
    fun parseServerResponse(
        parcelId: Int,
        response: Package,
    ): HttpMailContent? {
        val content = when (response.type) {
            PackageType.Message -> parseServerMessageResponse(parcelId, response)
            PackageType.TakMessage -> parseServerTakMessageResponse(parcelId, response)
            else -> parseServerResponseToContent(parcelId, response)
        }
        // This is set after the branch so that all three parsers share it, and the safe call skips
        // it when decoding failed.
        content?.originalPackage = response
        return content
    }

    private fun parseServerMessageResponse(
        parcelId: Int,
        response: Package,
    ): HttpMailContent? {
        // A payload that fails to decode drops the whole response instead of storing undecodable
        // data.
        val messageDto = tryOrNull { MessageDto.ADAPTER.decode(response.data_) }
            ?: return null

        // Timestamp, sender and workspace come from the decoded message rather than the package
        // header, and targetUserId is always 0L on this path.
        return HttpMailContent(
            parcelId = parcelId,
            type = response.type,
            // The stored payload drops the fields that are kept on the content itself.
            data = messageDto.copy(timestamp = 0L, user_id = 0L, workspace_id = 0L).encode(),
            timestamp = messageDto.timestamp.secondsToInstant(),
            sourceUserId = messageDto.user_id,
            workspaceId = messageDto.workspace_id,
            targetUserId = 0L,
            targetIdentityId = response.target_identity_id,
            sentByBackhaul = response.sent_by_backhaul,
            imei = response.imei,
            encrypted = response.encrypted,
            packageId = response.id,
            traceId = messageDto.payloadTraceId(),
        )
    }

    /**
     * Unlike the Message path, the raw package bytes are stored unchanged. The decoded TAK message
     * only supplies the timestamp, the workspace fallback and the trace id, and a failed decode
     * returns null.
     */
    private fun parseServerTakMessageResponse(
        parcelId: Int,
        response: Package,
    ): HttpMailContent? {
        val takMessage = tryOrNull { TakMessage.ADAPTER.decode(response.data_) }
            ?: return null

        // The sender comes from the package header and also seeds the trace id. The header's
        // workspace id is used unless takeIfValidId rejects it, in which case the TAK message's
        // own value is used.
        val sourceUserId = response.source_user_id
        return HttpMailContent(
            parcelId = parcelId,
            type = response.type,
            data = response.data_.toByteArray(),
            timestamp = takMessage.timestamp.secondsToInstant(),
            sourceUserId = sourceUserId,
            workspaceId = response.workspace_id.takeIfValidId() ?: takMessage.workspace_id,
            targetUserId = 0L,
            targetIdentityId = response.target_identity_id,
            sentByBackhaul = response.sent_by_backhaul,
            imei = response.imei,
            encrypted = response.encrypted,
            packageId = response.id,
            traceId = takMessage.payloadTraceId(sourceUserId),
        )
    }

    /**
     * This is the fallback for every other type. All fields, including target_user_id and
     * timestamp, come straight from the package header, and it never returns null.
     */
    private fun parseServerResponseToContent(
        parcelId: Int,
        devicePackage: Package,
    ) = HttpMailContent(
        parcelId = parcelId,
        type = devicePackage.type,
        data = devicePackage.data_.toByteArray(),
        timestamp = devicePackage.timestamp.secondsToInstant(),
        sourceUserId = devicePackage.source_user_id,
        workspaceId = devicePackage.workspace_id,
        targetUserId = devicePackage.target_user_id,
        targetIdentityId = devicePackage.target_identity_id,
        sentByBackhaul = devicePackage.sent_by_backhaul,
        imei = devicePackage.imei,
        encrypted = devicePackage.encrypted,
        packageId = devicePackage.id,
        traceId = devicePackage.payloadTraceId(),
    )
}
