package com.garmevo.sw.model.entities.message

import android.net.Uri

import com.garmevo.somewearcore.audio.AudioFile
import com.garmevo.somewearcore.common.MessageState
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.entities.WriteValidatable
import com.garmevo.sw.utils.extensions.verbose
import com.garmevo.sw.utils.extensions.isFile

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import java.util.Date
import java.util.UUID

import kotlin.math.round
import com.aldanex.gen.SosMessageProto

/**
 * Represents a message: text, audio, SOS, file or location
 */
open class Message : RealmObject(), WriteValidatable {

    /**
     * A unique identifier
     */
    @PrimaryKey var id: String

    /**
     * The date of the message's last update
     */
    var updatedDate: Date? = null

    /**
     * An identifier for this message
     */
    var messageId: String? = null

    /**
     * Date read
     */
    var readDate: Date? = null

    /**
     * Date sent
     */
    lateinit var dateSent: Date

    /**
     * The contact that sent this message. Null if sent from the current device
     */
    var sender: Contact? = null

    /**
     * The conversation that owns this message
     */
    var conversation: Conversation? = null

    /**
     * Whether a backhaul was requested for this message
     */
    var requestedBackhaul: Boolean

    /**
     * Name of the channel this message was sent by
     */
    var sentByChannelValue: String

    /**
     * The text message
     */
    var text: String

    /**
     * The uri string for the audio data
     */
    var uriValue: String?

    /**
     * True if the user initiated the transmit cancelation. False otherwise.
     */
    var userInitiatedCancel: Boolean


    var messageChannelStates: RealmList<MessageChannelStateImpl>

    /**
     * Parcel identifier, indexed
     */
    @Index var parcelId: Int = 0

    var longitude: Double = 0.0

    var latitude: Double = 0.0

    val outgoing: Boolean get() = sender == null

    /**
     * [Coordinate] built from latitude and longitude; setting null clears both
     */
    var location: Coordinate?
        get() = Coordinate.build(latitude, longitude)
        set(coordinate) {
            // A null coordinate stores 0.0 for both, which hasLocation reads as no location.
            latitude = coordinate?.latitude ?: 0.0
            longitude = coordinate?.longitude ?: 0.0
        }

    /**
     * True if both latitude and longitude are non-zero.
     */
    val hasLocation: Boolean get() = latitude != 0.0 && longitude != 0.0

    /**
     * Gets a value to be used for hashing that represents a message.
     */
    val dataHash: Int get() {
        // Time is cut to whole seconds and coordinates are rounded to four decimals, so 1500 ms
        // hashes as 1 and 37.77493 as 377749.0. Calling this before dateSent is set throws.
        return text.hashCode()
            .xor(dateSent.time.div(1000).toInt())
            .xor(round(longitude.times(10_000.0)).hashCode())
            .xor(round(latitude.times(10_000.0)).hashCode())
            .xor(outgoing.hashCode())

    }

    val type: MessageType
        get() = when {
            // Order sets precedence: a uri makes the message audio even if it has text, and
            // Location is the fallback even with no coordinates.
            uri != null -> MessageType.Audio
            text.isNotEmpty() -> MessageType.Text
            sosEventType != SosEventType.None -> MessageType.Sos
            fileMetadataId.isNullOrEmpty() == false -> MessageType.File
            else -> MessageType.Location
        }

    /**
     * The file metadata id being transferred. This is only present for file transfers.
     */
    var fileMetadataId: String?

    /**
     * The identifier of the SOS session this message belongs to, if any.
     */
    var sosSessionId: String?

    var sosEventTypeValue: String

    /**
     * sosEventTypeValue starts as "None" so the sosEventType getter can parse it.
     */
    init {
        id = UUID.randomUUID().toString()
        text = ""
        uriValue = null
        requestedBackhaul = false
        sentByChannelValue = "None"
        messageChannelStates = RealmList()
        userInitiatedCancel = false
        fileMetadataId = null
        sosSessionId = null
        sosEventTypeValue = "None"
    }

    /**
     * Null is stored as an empty string, and the getter treats an empty or null value as no uri,
     * so clearing round-trips to null.
     */
    var uri: Uri?
        get() = if (!uriValue.isNullOrEmpty()) Uri.parse(uriValue) else null
        set(value) {
            uriValue = if (value == null) "" else value.toString()
        }

    /**
     * Only a file uri gives an AudioFile, built from its scheme-specific part.
     */
    val audioFile: AudioFile? get() = uri?.takeIf { it.isFile() }?.let { AudioFile(it.schemeSpecificPart) }

    /**
     * The stored value must be an SosEventType name, or valueOf throws IllegalArgumentException.
     */
    var sosEventType: SosEventType
        get() = SosEventType.valueOf(sosEventTypeValue)
        set(value) {
            sosEventTypeValue = value.name
        }

    /**
     * True only if at least one satellite state is Canceled and no radio or cellular state is
     * still active. An empty list gives false.
     */
    fun isFullyCanceled(): Boolean {
        val conditionRadioOrCellular = messageChannelStates.any {
            (it.sentByChannel == DevicePayloadChannel.Radio || it.sentByChannel == DevicePayloadChannel.Cellular)
                    && it.messageState != MessageState.Canceled && it.messageState != MessageState.Canceling && it.messageState != MessageState.Error
        }
        val conditionSatellite = messageChannelStates.any { it.sentByChannel == DevicePayloadChannel.Satellite && it.messageState == MessageState.Canceled }         // the message is marked cancelled for at least one satellite
        return conditionSatellite && !conditionRadioOrCellular
    }

    override fun toString(): String {
        return "Message(id='$id', updatedDate=$updatedDate, messageId=$messageId, text='$text', dateSent=${dateSent.verbose}, outgoing=$outgoing; requestedBackhaul=$requestedBackhaul; conversation=$conversation, longitude=$longitude, latitude=$latitude, parcelId=$parcelId, sosEventType=$sosEventType, sosSessionId=$sosSessionId"
    }

    /**
     * Writes are refused until the message belongs to a conversation.
     */
    override fun isValidForWrite(): Boolean {
        return conversation != null
    }
}

/**
 * Only Alarm maps to Alarm; every other type becomes Cancel, never None.
 */
fun SosMessageProto.SosMessageDto.SosMessageType.toSosEventType(): SosEventType = when (this) {
    SosMessageProto.SosMessageDto.SosMessageType.Alarm -> SosEventType.Alarm
    else -> SosEventType.Cancel
}

/**
 * Any value other than SosEventTypeAlarm becomes Cancel.
 */
fun SosMessageProto.SosEventType.toSosEventType(): SosEventType = when (this) {
    SosMessageProto.SosEventType.SosEventTypeAlarm -> SosEventType.Alarm
    else -> SosEventType.Cancel
}
