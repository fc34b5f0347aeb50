/*
 * Persists, as a Realm object, one delivery state of a message on a channel, with its parcel id,
 * direction, timestamps and optional error. Enum-typed properties are stored as their constant
 * names in string fields, and their accessors convert with valueOf and name. The hotspot identity
 * is resolved from hotspotIdType plus the optional contact into a UserViewModel. The new factory
 * fills every field and stamps both dates from TimeUtil.
 */
package com.garmevo.sw.model.entities.message

import com.garmevo.somewearcore.api.HasHotspotIdPrimitives
import com.garmevo.somewearcore.common.MessageState
import com.garmevo.somewearcore.util.TimeUtil
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.HotspotIdType
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.sw.model.entities.Contact

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import java.util.Date
import java.util.UUID

open class MessageChannelStateImpl() : RealmObject(), HasHotspotIdPrimitives {
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()
    @Index
    var parcelId: Int = 0
    /**
     * lateinit, so reading either date before assignment throws; new sets both.
     */
    @Required
    lateinit var updatedDateTime: Date
    @Required
    lateinit var createdDateTime: Date
    /**
     * Must hold a MessageState constant name, or the messageState getter throws
     * IllegalArgumentException from valueOf.
     */
    var messageStateValue: String = "None"
    var isOutbound: Boolean = false
    var sentByChannelValue: String = "None"
    var hotspotIdTypeValue: String = "Irrelevant"

    /**
     * The getter throws if hotspotIdTypeValue is not a HotspotIdType constant name.
     */
    override var hotspotIdType: HotspotIdType
        get() = HotspotIdType.valueOf(hotspotIdTypeValue)
        set(newValue) {
            hotspotIdTypeValue = newValue.name
        }

    // 0 when there is no contact or its account id is not numeric
    override val hotspotUserAccountId: Long
        get() = hotspotContact?.userAccountId?.toLongOrNull() ?: 0L

    /**
     * True only for OtherUser with a contact, or UnknownUser; Mine, Irrelevant and OtherUser
     * without a contact give false.
     */
    val isBackhaulChannelStatus: Boolean
        get() {
            return hotspotUser is UserViewModel.User || hotspotUser is UserViewModel.Unknown
        }

    var hotspotContact: Contact? = null
    var errorReasonValue: String? = null

    var messageState: MessageState get() {
        return MessageState.valueOf(messageStateValue)
    }

        set(value) {
        messageStateValue = value.name
    }

    var sentByChannel: DevicePayloadChannel get() {
        return DevicePayloadChannel.valueOf(sentByChannelValue)
    }

        set(value) {
        sentByChannelValue = value.name
    }

    /**
     * A null stored value maps to null both ways, so a missing error round-trips without valueOf
     * being called.
     */
    var errorReason: PayloadErrorReason? get() {
        return if (errorReasonValue == null) {
            null
        } else {
            PayloadErrorReason.valueOf(errorReasonValue!!)
        }
    }

        set(value) {
        errorReasonValue = value?.name
    }

    /**
     * With OtherUser and a null contact, the safe call yields null, so the extension's Me fallback
     * is never reached here.
     */
    val hotspotUser: UserViewModel? get() {
        return when (hotspotIdType) {
            HotspotIdType.Mine -> UserViewModel.Me
            HotspotIdType.OtherUser -> hotspotContact?.toUserViewModel()
            HotspotIdType.Irrelevant -> null
            HotspotIdType.UnknownUser -> UserViewModel.Unknown
        }
    }

    companion object {
        fun new(
            messageState: MessageState,
            sentByChannel: DevicePayloadChannel,
            outbound: Boolean,
            parcelId: Int,
            hotspotIdType: HotspotIdType,
            hotspotContact: Contact?,
            errorReason: PayloadErrorReason?
        ): MessageChannelStateImpl {
            // The two dates come from separate now() calls, so they may differ slightly.
            return MessageChannelStateImpl().apply {
                this.messageState = messageState
                this.sentByChannel = sentByChannel
                updatedDateTime = TimeUtil.instance.now()
                createdDateTime = TimeUtil.instance.now()
                this.messageState = messageState
                isOutbound = outbound
                this.parcelId = parcelId
                this.hotspotIdType = hotspotIdType
                this.hotspotContact = hotspotContact
                this.errorReason = errorReason
            }
        }
    }
}

/**
 * A null receiver maps to Me rather than to null.
 */
fun Contact?.toUserViewModel(): UserViewModel {
    return this?.let {
        UserViewModel.User(
            id = it.id,
            userAccountId = it.userAccountId,
            identityId = it.identityId,
            displayName = it.displayName
        )
    } ?: UserViewModel.Me
}
