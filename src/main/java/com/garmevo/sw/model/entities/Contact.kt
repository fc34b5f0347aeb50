/*
 * Defines a Realm-stored contact whose plain string and int fields back typed views: tracking
 * status is kept as an enum name, integration type, identity type and icon as protobuf numbers,
 * and phone and email as validated wrappers. Conversations and tracking locations are not stored
 * on the contact but are found through Realm back-links that point to it. Contact lists can be
 * sorted by formatted display name with a natural sort, which splits names into digit and
 * non-digit runs so that numbers compare by value.
 */
package com.garmevo.sw.model.entities

import com.aldanex.gen.MessageProto
import com.aldanex.gen.StyleProto
import com.aldanex.gen.UserProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.common.EmailAddress
import com.garmevo.somewearcore.common.PhoneNumber
import com.garmevo.sw.model.entities.tracking.TrackingLocation
import com.garmevo.sw.ui.component.StyleSettingsUtil
import com.garmevo.sw.utils.WorkspaceBound
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.Index
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import java.util.UUID
import com.garmevo.sw.utils.formattedDisplayName

open class Contact: RealmObject(), WorkspaceBound, WriteValidatable {

    enum class TrackingStatus {
        None,
        Queued,
        Connecting,
        Sending,
        Delivered,
        Error,
    }

    companion object : Log()

    /**
     * A random UUID is made for each new instance, and as the primary key it must stay unique
     * within the Realm.
     */
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()
    @Index
    var userAccountId: String? = null
    @Index
    var identityId: String? = null
    var localId: String? = null
    var name: String = ""
    @Index
    var email: String = ""
    @Index
    var phone: String = ""

    @LinkingObjects("recipient")
    private val conversations: RealmResults<Conversation>? = null

    override var workspace: Workspace? = null

    var isTrackingViewer = false

    var isSelf = false

    var selfCanViewTracking = false

    @LinkingObjects("user")
    val trackingLocations: RealmResults<TrackingLocation>? = null

    /**
     * Holds the enum constant's name, and trackingStatus reads it back with valueOf, which throws
     * IllegalArgumentException for any string that is not a TrackingStatus name.
     */
    var trackingStatusValue: String =
        TrackingStatus.None.name

    var integrationId: Int =
        MessageProto.IntegrationType.IntegrationTypeNone_VALUE

    var standardIconCode: Int =
        StyleProto.StyleSettings.Icon.IconNone_VALUE

    var identityTypeInt: Int =
        UserProto.IdentityType.User_VALUE

    var isArchived = false

    /**
     * Passes only when the contact's userAccountId differs from its workspace's. With no workspace
     * the right side is null, so the contact passes only if its own userAccountId is set.
     */
    override fun isValidForWrite(): Boolean {
        return userAccountId != workspace?.userAccountId
    }

    val conversation: Conversation?
        get() = conversations?.firstOrNull()

    var phoneNumber: PhoneNumber? get() = PhoneNumber.buildIfValid(phone)
        set(number) { phone = number?.value ?: "" }

    var emailAddress: EmailAddress? get() = EmailAddress.buildIfValid(email)
        set(address) { email = address?.value ?: "" }

    val activeContactInfo: String
        get() = if (phone.isNotBlank()) { phone } else { email }

    /**
     * Prefers name, then phone, then email, and skips blank text. nameOrContactInfo instead
     * prefers email over phone and skips only empty strings, so there a name made of spaces is
     * still returned.
     */
    val displayName: String
        get() = if (name.isNotBlank()) {
            name
        } else if (activeContactInfo.isNotBlank()) {
            activeContactInfo
        } else {
            log.warn("Contact: display name blank")
            ""
        }

    val nameOrContactInfo: String
        get() = if (name.isNotEmpty()) {
            name
        } else if (email.isNotEmpty()) {
            email
        } else phone

    var trackingStatus: TrackingStatus
        get() { return TrackingStatus.valueOf(trackingStatusValue) }
        set(value) { trackingStatusValue = value.name }

    var integrationType: MessageProto.IntegrationType
        get() { return MessageProto.IntegrationType.forNumber(integrationId) }
        set(value) { integrationId = value.number }

    var styleSettings: StyleProto.StyleSettings
        get() {
            return StyleSettingsUtil.styleSettings(standardIconCode = standardIconCode)
        }
        set(value) {
            standardIconCode = value.standardIconValue
        }

    var identityType: UserProto.IdentityType
        get() = UserProto.IdentityType.forNumber(identityTypeInt)
        set(value) { identityTypeInt = value.number }

    override fun toString(): String {
        return "Contact(" +
                "id='$id', " +
                "userAccountId=$userAccountId, " +
                "name='$name', " +
                "email='$email', " +
                "phone='$phone', " +
                "workspace='$workspace', " +
                "isTrackingViewer=$isTrackingViewer" +
                ")"
    }
}

/** Logical comparison for a single part (e.g., "10" vs "2") */
private fun comparePartValues(firstVal: String, secondVal: String): Int {
    val firstIsNumeric = firstVal.all { it.isDigit() }
    val secondIsNumeric = secondVal.all { it.isDigit() }
    return when {
        // This check must come first because all() is true for an empty string, which would
        // otherwise count as numeric. An empty part sorts before any non-empty one.
        firstVal.isEmpty() || secondVal.isEmpty() ->
            firstVal.compareTo(secondVal)

        // BigInteger avoids overflow on long digit runs. A digit run always sorts before a text
        // run.
        firstIsNumeric && secondIsNumeric ->
            firstVal.toBigInteger().compareTo(secondVal.toBigInteger())

        firstIsNumeric -> -1
        secondIsNumeric -> 1
        else -> firstVal.compareTo(secondVal)
    }
}

/** Splits both strings into digit and non-digit runs and compares them pairwise */
private fun compareAlphanumeric(a: String, b: String): Int {
    // For example, "item2" splits into ["item","2"] and "item10" into ["item","10"]; the first
    // parts tie and 2 < 10, so "item2" sorts first. A missing part is treated as empty, so "a"
    // sorts before "a1".
    val regex = "(\\D+)|(\\d+)".toRegex()
    val aParts = regex.findAll(a).map { it.value }.toList()
    val bParts = regex.findAll(b).map { it.value }.toList()

    val maxParts = maxOf(aParts.size, bParts.size)

    for (i in 0 until maxParts) {
        val aPart = aParts.getOrElse(i) { "" }
        val bPart = bParts.getOrElse(i) { "" }

        val diff = comparePartValues(aPart, bPart)

        if (diff != 0) return diff
    }

    return 0
}

fun List<Contact>.sortedAlphanumeric(): List<Contact> {
    // sortedWith is stable, so contacts whose names compare equal keep their input order, and text
    // runs compare case-sensitively.
    return this.sortedWith { a, b -> compareAlphanumeric(a.formattedDisplayName(), b.formattedDisplayName()) }
}
