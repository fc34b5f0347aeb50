/*
 * Builds and parses text message payloads. The companion's factory overloads create outbound
 * instances with the current time and routing details in PayloadInfo, and parse rebuilds an
 * instance from stored content bytes. serializedData lazily encodes the fields into a MessageDto
 * protobuf. integrationType is mutable but is read only on the first access of serializedData, so
 * it must be set before that access.
 */
package com.garmevo.somewearcore.api

import com.aldanex.gen.MessageProto
import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.common.EmailAddress
import com.garmevo.somewearcore.common.PhoneNumber
import com.garmevo.somewearcore.extension.takeIfValidId
import com.garmevo.somewearcore.extension.toDate
import com.garmevo.somewearcore.internal.util.tryOrNull
import com.garmevo.somewearcore.util.TimeUtil
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.core.api.database.PayloadContentInterface
import com.garmevo.somewearshared.core.common.Coordinate
import java.util.Date
import kotlin.jvm.JvmStatic

class MessagePayload(
    val content: String,
    val userId: String?,
    val phoneNumber: PhoneNumber?,
    val email: EmailAddress?,
    val coordinate: Coordinate?,
    override val timestamp: Date,
    info: PayloadInfo
) : DevicePayload(info, PackageProto.Package.PackageType.Message, priority = DevicePayload.Priority.Message) {
    /**
     * Computed once at construction from whole seconds, the Message type number, then sourceUserId
     * if takeIfValidId keeps it, else the target userId, else 0; e.g. timestamp 5999 ms with no
     * ids gives "5_<type number>_0".
     */
    override val traceId = "${timestamp.time / 1000}_${PackageProto.Package.PackageType.Message.number}_${sourceUserId.takeIfValidId() ?: userId ?: 0}"
    /**
     * Built on first access and cached, so later changes to any var, such as integrationType, are
     * not reflected in the bytes.
     */
    override val serializedData: ByteArray by lazy {
        MessageProto.MessageDto.newBuilder().run {
            content = this@MessagePayload.content
            // userId must be numeric, or toLong throws; a null userId becomes 0, which sends the
            // contact details below.
            this.userId = this@MessagePayload.userId?.toLong() ?: 0L
            // Milliseconds are truncated to seconds, e.g. 5999 ms becomes 5.
            this.timestamp = this@MessagePayload.timestamp.time / 1000
            this.integrationType = this@MessagePayload.integrationType
            // A missing coordinate is encoded as 0,0, and the Double values lose precision as
            // Float.
            latitude = coordinate?.latitude?.toFloat() ?: 0.0f
            longitude = coordinate?.longitude?.toFloat() ?: 0.0f
            // Contact details are only sent when there is no target user
            if (this.userId == 0L) {
                email = this@MessagePayload.email?.value ?: ""
                phoneNumber = this@MessagePayload.phoneNumber?.value ?: ""
            }
            build()
        }.toByteArray()
    }

    /**
     * Not a constructor parameter; parse sets it after construction, and outbound builds keep None
     * unless a caller assigns it.
     */
    var integrationType: MessageProto.IntegrationType = MessageProto.IntegrationType.IntegrationTypeNone

    companion object: Log() {
        /**
         * With no target userId, serialization encodes userId 0, so the email is included in the
         * DTO.
         */
        @JvmStatic
        fun build(messageContent: String, email: EmailAddress) = MessagePayload(
            messageContent,
            null,
            null,
            email,
            null,
            TimeUtil.instance.now(),
            PayloadInfo.buildOutbound()
        )

        /**
         * As with the email overload, the null userId becomes 0 on the wire, so the phone number
         * is sent.
         */
        @JvmStatic
        fun build(messageContent: String, phone: PhoneNumber) = MessagePayload(
            messageContent,
            null,
            phone,
            null,
            null,
            TimeUtil.instance.now(),
            PayloadInfo.buildOutbound()
        )

        @JvmStatic
        fun build(messageContent: String, workspaceId: Long) = MessagePayload(
            content = messageContent,
            userId = null,
            phoneNumber = null,
            email = null,
            coordinate = null,
            timestamp = TimeUtil.instance.now(),
            info = PayloadInfo.buildOutbound(
                workspaceId = workspaceId
            )
        )

        @JvmStatic
        fun build(messageContent: String, parcelId: Int, workspaceId: Long) = MessagePayload(
            content = messageContent,
            userId = null,
            phoneNumber = null,
            email = null,
            coordinate = null,
            timestamp = TimeUtil.instance.now(),
            info = PayloadInfo.buildOutbound(
                parcelId = parcelId,
                workspaceId = workspaceId
            )
        )

        /**
         * String ids are converted for PayloadInfo: targetUserId must be numeric or toLong throws,
         * workspaceId falls back to 0 when not numeric (e.g. "abc"), and absent ids become 0.
         */
        fun build(
            messageContent: String,
            timestamp: Date,
            workspaceId: String?,
            parcelId: Int?,
            sourceUserId: Long? = null,
            targetUserId: String? = null,
            email: EmailAddress? = null,
            phone: PhoneNumber? = null,
            coordinate: Coordinate? = null,
        ) = MessagePayload(
            content = messageContent,
            userId = targetUserId,
            phoneNumber = phone,
            email = email,
            coordinate = coordinate,
            timestamp = timestamp,
            info = PayloadInfo.buildOutbound(
                parcelId = parcelId,
                targetUserId = targetUserId?.toLong() ?: 0,
                workspaceId = workspaceId?.toLongOrNull() ?: 0,
                sourceUserId = sourceUserId ?: 0
            )
        )

        /**
         * Returns null when decoding content.data through tryOrNull yields null. The target userId
         * is not restored, so re-serializing encodes 0 and includes the contact details. The
         * timestamp falls back to now when the content carries none.
         */
        fun parse(content: PayloadContentInterface, info: PayloadInfo): MessagePayload? {
            val messageDto = tryOrNull { MessageProto.MessageDto.parseFrom(content.data) } ?: return null
            return MessagePayload(
                content = messageDto.content,
                userId = null,
                phoneNumber = PhoneNumber.buildIfValid(messageDto.phoneNumber),
                email = EmailAddress.buildIfValid(messageDto.email),
                coordinate = Coordinate.build(messageDto.latitude, messageDto.longitude),
                timestamp = content.timestamp?.toDate() ?: TimeUtil.instance.now(),
                info = info
            ).apply {
                // Set in apply because it is not a constructor parameter; this runs before
                // anything can read serializedData.
                integrationType = messageDto.integrationType
            }
        }
    }
}
