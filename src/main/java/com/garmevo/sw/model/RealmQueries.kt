package com.garmevo.sw.model

import com.aldanex.gen.MessageProto
import com.aldanex.gen.UserProto
import com.garmevo.somewearcore.common.EmailAddress
import com.garmevo.somewearcore.common.PhoneNumber
import com.garmevo.somewearcore.filesharing.model.FileMetadataRealm
import com.garmevo.somewearcore.filesharing.model.FileSyncStatusRealm
import com.garmevo.somewearshared.common.RealmId
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.entities.HealthActivity
import com.garmevo.sw.model.entities.MeshNetworkUpdate
import com.garmevo.sw.model.entities.Metric
import com.garmevo.sw.model.entities.Route
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl
import com.garmevo.sw.model.entities.message.SosEventType
import com.garmevo.sw.model.entities.tracking.TrackingLocation
import com.garmevo.sw.model.sources.UserSourceConfig
import com.garmevo.sw.model.sources.isPersonal
import com.garmevo.sw.utils.WorkspaceBound
import com.garmevo.sw.utils.extensions.toBpInstant
import com.garmevo.sw.utils.extensions.toDate

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort

import java.util.Date

import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

/**
 * List of [Contact] objects created via integrations that do not have an associated user account
 */
fun Realm.findContactsMissingUserAccountId(): RealmResults<Contact> =
    where(Contact::class.java)
        .filterByActiveWorkspace()
        .isNull("userAccountId")
        .findAll()

/**
 * Collection of [Contact] for user accounts with identifiers specified in [userAccountIds], phone numbers specified in
 * [phoneNumbers], and emails specified in [emails].
 *
 * Only Contact objects that fulfill at least one of the criteria above or have a user account ID will be returned.
 */
fun Realm.findContacts(
    userAccountIds: Array<String>,
    phoneNumbers: Array<String>,
    emails: Array<String>
): Collection<Contact> {
    // Returns contacts whose userAccountId is in userAccountIds in any workspace, or contacts with
    // no workspace whose phone or email matches. A phone or email match on a contact that belongs
    // to a workspace is not enough on its own.
    val results = where(Contact::class.java)
        .`in`("userAccountId", userAccountIds)
        .or()
        .beginGroup()
        .isNull("workspace")
        .and()
        .beginGroup()
        .`in`("phone", phoneNumbers)
        .or()
        .`in`("email", emails)
        .endGroup()
        .endGroup()
        .findAll()

    // Keying by id collapses duplicate ids to a single entry. The result is a plain collection
    // built once, not live RealmResults, so later writes don't show up in it.
    return results.associateBy { it.id }.values
}

/**
 * The first [Contact] object with a [userAccountId] that matches the value supplied to this function.
 */
fun Realm.findContactByUserAccountId(userAccountId: String): Contact? =
    where(Contact::class.java)
        .equalTo("userAccountId", userAccountId)
        .findFirst()

/**
 * List of [Contact] objects with an ID matching values found in [ids].
 */
fun Realm.findContactsWithIds(ids: Array<String>): RealmResults<Contact> =
    where(Contact::class.java)
        .`in`("id", ids)
        .findAll()

/**
 * List of [Contact] objects with a non-null [userAccountId] matching values found in [userAccountIds].
 */
fun Realm.findContactsByUserAccountIds(userAccountIds: Array<String>): RealmResults<Contact> =
    where(Contact::class.java)
        .`in`("userAccountId", userAccountIds)
        .findAll()

/**
 * The first [Contact] object with an [id] that matches the value supplied to this function.
 */
fun Realm.findContact(id: String): Contact? =
    where(Contact::class.java)
        .equalTo("id", id)
        .findFirst()

/**
 * List of [Contact] objects in the active [Workspace] that match the [excludeArchived] and [excludeNonUsers] options.
 */
fun Realm.findContactsInActiveWorkspace(excludeArchived: Boolean, excludeNonUsers: Boolean = false): RealmResults<Contact> =
    where(Contact::class.java)
        .filterByActiveWorkspace()
        .excludeArchived(excludeArchived)
        .excludeNonUsers(excludeNonUsers)
        .findAll()

/**
 * Filters the query based on [isArchived].
 */
private fun RealmQuery<Contact>.excludeArchived(exclude: Boolean) =
    if (exclude) equalTo("isArchived", false) else this

/**
 * Filters the query based on [identityTypeInt].
 */
private fun RealmQuery<Contact>.excludeNonUsers(exclude: Boolean) =
    if (exclude) equalTo("identityTypeInt", UserProto.IdentityType.User.number) else this

/**
 * List of [Contact] objects excluding those with [MessageProto.IntegrationType.IntegrationTypeGeos] integration type.
 */
fun Realm.findNonGeosContactsInActiveWorkspace(excludeArchived: Boolean): RealmResults<Contact> =
    where(Contact::class.java)
        .notEqualTo("integrationId", MessageProto.IntegrationType.IntegrationTypeGeos.number)
        .filterByActiveWorkspace()
        .excludeArchived(excludeArchived)
        .findAll()

/**
 * List of [Contact] objects across [workspaceId] that match the [excludeArchived] options.
 */
fun Realm.findContactsInWorkspace(workspaceId: String, excludeArchived: Boolean) : RealmResults<Contact> =
    where(Contact::class.java)
        .equalTo("workspace.workspaceId", workspaceId)
        .excludeArchived(excludeArchived)
        .findAll()

/**
 * List of [Contact] objects within the active Workspace; with [trackingViewerOnly], only those set
 * to [Contact.isTrackingViewer] = TRUE
 */
fun Realm.findTrackingViewerContacts(trackingViewerOnly: Boolean): RealmResults<Contact> =
    where(Contact::class.java)
        .filterByActiveWorkspace()
        .let { if (trackingViewerOnly) it.equalTo("isTrackingViewer", true) else it }
        .findAll()

/**
 * List of [Contact] objects with [Contact.selfCanViewTracking] = TRUE within the active Workspace
 */
fun Realm.findTrackableContacts(
    excludeArchived: Boolean
): RealmResults<Contact> =
    where(Contact::class.java)
        .filterByActiveWorkspace()
        .equalTo("selfCanViewTracking", true)
        .excludeArchived(excludeArchived)
        .findAll()

/**
 * List of tracking viewer [Contact] objects in [workspace] whose tracking status is delivered or none.
 */
fun Realm.findDeliveredTrackingViewerContacts(workspace: Workspace?): RealmResults<Contact> =
    where(Contact::class.java)
        .filterByWorkspace(workspace)
        .equalTo("isTrackingViewer", true)
        .`in`("trackingStatusValue", arrayOf<String>("Delivered", "None"))
        .findAll()

/**
 * The first [Contact] object with a [phoneNumber] that matches the [PhoneNumber] value
 * supplied to this function.
 */
fun Realm.findContact(phoneNumber: PhoneNumber): Contact? =
    where(Contact::class.java)
        .filterByActiveWorkspace()
        .equalTo("phone", phoneNumber.value)
        .findFirst()

/**
 * The first [Contact] object with an [email] that matches the value
 * supplied to this function.
 */
fun Realm.findContact(emailAddress: EmailAddress): Contact? =
    where(Contact::class.java)
        .filterByActiveWorkspace()
        .equalTo("email", emailAddress.value)
        .findFirst()

/**
 * The first [Contact] object with an integration ID that matches the value
 * supplied to this function.
 */
fun Realm.findContact(integrationType: MessageProto.IntegrationType, workspace: Workspace?): Contact? =
    where(Contact::class.java)
        .filterByWorkspace(workspace)
        .equalTo("integrationId", integrationType.number)
        .findFirst()

/**
 * List of [Contact] objects with a nonnull [identityId] matching the value
 * supplied to this function.
 */
fun Realm.findContactsByIdentityId(identityId: String): RealmResults<Contact> =
    where(Contact::class.java)
        .equalTo("identityId", identityId)
        .findAll()

/**
 * List of [Contact] objects with [userAccountId] that matches the value supplied to this function.
 */
fun Realm.findContactsByUserAccountId(userAccountId: String): RealmResults<Contact> =
    where(Contact::class.java)
        .equalTo("userAccountId", userAccountId)
        .findAll()

/**
 * List of [Conversation] objects for the current [active Workspace][findActiveWorkspace].
 */
fun Realm.findConversationsForActiveWorkspace(): RealmResults<Conversation> {
    // findActiveWorkspace yields null both when there is no active workspace and when it is
    // personal. Both cases take the direct-conversation branch below.
    val activeWorkspace = findActiveWorkspace()
    // In the workspace branch, group conversations are matched through their workspace and direct
    // ones through the recipient's workspace. The personal branch never returns group
    // conversations, because it requires a recipient.
    return if (activeWorkspace != null) {
        where(Conversation::class.java)
            .equalTo("workspace.id", activeWorkspace.id)
            .or()
            .equalTo("recipient.workspace.id", activeWorkspace.id)
            .findAll()
    } else {
        // Direct conversations with contacts that belong to no workspace
        where(Conversation::class.java)
            .isNotNull("recipient")
            .isNull("recipient.workspace")
            .findAll()
    }
}

/**
 * List of [Conversation] objects with [id] that matches the [RealmId] value supplied to this function.
 */
fun Realm.findConversations(ids: List<RealmId>): RealmResults<Conversation> =
    where(Conversation::class.java)
        .`in`("id", ids.map { it.value }.toTypedArray())
        .findAll()

/**
 * List of all [Conversation] objects currently available.
 */
fun Realm.findAllConversations(): RealmResults<Conversation> =
    where(Conversation::class.java)
        .findAll()

/**
 * Every channel state is returned, with no parcelId or workspace filter.
 */
fun Realm.findAllMessageChannelState(): RealmResults<MessageChannelStateImpl> =
    where(MessageChannelStateImpl::class.java)
        .findAll()

/**
 * The first [Conversation] object with a [Conversation.recipient] having an [id] that matches the value
 * supplied to this function.
 */
fun Realm.findConversationByContactId(contactId: String): Conversation? =
    where(Conversation::class.java)
        .equalTo("recipient.id", contactId)
        .findFirst()

/**
 * The [Conversation] object with a nil [Conversation.recipient] and a [Conversation.workspace]
 * having a [workspaceId] that matches the value supplied to this function.
 */
fun Realm.findConversation(workspaceId: String): Conversation? =
    where(Conversation::class.java)
        .isNull("recipient")
        .equalTo("workspace.workspaceId", workspaceId)
        .findFirst()

/**
 * The [Conversation] objects with a [Workspace.workspaceId] matching the [workspaceIds] and nil [Conversation.recipient].
 */
fun Realm.findGroupConversations(workspaceIds: List<String>): RealmResults<Conversation> =
    where(Conversation::class.java).groupConversationsIn(workspaceIds).findAll()

/**
 * The [Conversation] objects with a [Conversation.conversationId] matching the [conversationIds].
 */
fun RealmQuery<Conversation>.conversationsIn(conversationIds: List<String>): RealmQuery<Conversation> =
    `in`("conversationId", conversationIds.toTypedArray())

/**
 * Gets the [Conversation] objects with a [Workspace.workspaceId] matching the [workspaceIds] and nil [Conversation.recipient]
 * added to the current query.
 */
fun RealmQuery<Conversation>.groupConversationsIn(workspaceIds: List<String>): RealmQuery<Conversation> =
    beginGroup()
        .`in`("workspace.workspaceId", workspaceIds.toTypedArray())
        .isNull("recipient")
        .endGroup()

/**
 * The first [HealthActivity] object with a [HealthActivity.parcelId] that matches the value
 * supplied to this function.
 */
fun Realm.findHealthActivityByParcelId(parcelId: Int): HealthActivity? =
        where(HealthActivity::class.java)
            .equalTo("parcelId", parcelId)
            .findFirst()

/**
 * The [HealthActivity] object with the same owner as [owner] and with the same creation time
 * time as [timestamp].
 */
fun Realm.findHealthActivity(owner: Contact, timestamp: Date): HealthActivity? {
    // Matches within one second either side of timestamp, so small clock or rounding differences
    // still find the same activity. Realm's between is inclusive: 12:00:05 matches anything from
    // 12:00:04 through 12:00:06.
    val timestampInstant = timestamp.toBpInstant()
    val timestampBefore = timestampInstant.minus(1, ChronoUnit.SECONDS)
    val timestampAfter = timestampInstant.plus(1, ChronoUnit.SECONDS)
    // When several activities of the owner fall in the window, only the first is returned.
    return where(HealthActivity::class.java)
        .equalTo("owner.id", owner.id)
        .between("timestamp", timestampBefore.toDate(), timestampAfter.toDate())
        .findFirst()
}

/**
 * The [HealthActivity] objects in the Active Workspace with the timestamp sorted in ascending order
 */
fun Realm.findHealthActivityOrderByTimestampAscending(): RealmResults<HealthActivity> =
        where(HealthActivity::class.java)
            .filterByActiveWorkspace()
            .sort("timestamp", Sort.ASCENDING)
            .findAll()

/**
 * The [HealthActivity] objects.
 */
fun Realm.findAllHealthActivity(): RealmResults<HealthActivity> =
        where(HealthActivity::class.java)
                .sort("timestamp", Sort.DESCENDING)
                .findAll()

/**
 * Get the [HealthActivity] objects by a list of realm IDs.
 */
fun Realm.findHealthActivityByRealmId(realmIds: List<String>): RealmResults<HealthActivity> =
        where(HealthActivity::class.java)
                .`in`("id", realmIds.toTypedArray())
                .findAll()

/**
 * The most recent [TrackingLocation] object of self-tracking based on [TrackingLocation.timestamp].
 */
fun Realm.findMostRecentSelfTrackingLocation(): TrackingLocation? =
    trackingLocationObjects()
        .filterByActiveWorkspace()
        .isNull("user")
        .sort("timestamp", Sort.DESCENDING)
        .findFirst()

/**
 * The self-tracking [TrackingLocation] objects with a timestamp at or before [instant].
 */
fun Realm.findSelfTrackingLocationsBefore(instant: Instant) : RealmResults<TrackingLocation>  =
    trackingLocationObjects()
        .isNull("user")
        .lessThanOrEqualTo("timestamp", instant.toDate())
        .findAll()

/**
 * The self-tracking [TrackingLocation] objects in [workspace].
 */
fun Realm.findSelfTrackingLocations(workspace: Workspace?) : RealmResults<TrackingLocation>  =
    trackingLocationObjects()
        .filterByWorkspace(workspace)
        .isNull("user")
        .findAll()

/**
 * The first [TrackingLocation] object with a [TrackingLocation.parcelId] that matches the value
 * supplied to this function.
 */
fun Realm.findTrackingLocation(parcelId: Int): TrackingLocation? =
    if (parcelId == 0) null
    else trackingLocationObjects()
        .equalTo("parcelId", parcelId)
        .findFirst()

/**
 * List of [TrackingLocation] objects with a [TrackingLocation.parcelId] that matches the value
 * supplied to this function.
 */
fun Realm.findTrackingLocationsByParcelIdIn(parcelIds: Collection<Int>): RealmResults<TrackingLocation> =
    trackingLocationObjects()
        .`in`("parcelId", parcelIds.toTypedArray())
        .findAll()

/**
 * All [TrackingLocation] in the active workspace that are not part of a route, sorted by recency.
 */
fun Realm.findTrackingLocationsOrderByTimestampDesc(): RealmResults<TrackingLocation> =
    trackingLocationObjects()
        .filterByActiveWorkspace()
        .sort("timestamp", Sort.DESCENDING)
        .findAll()

/**
 * All [TrackingLocation] in the active workspace that are not part of a route, have an altitude and are newer
 * than [afterDate], sorted by recency.
 */
fun Realm.findTrackingLocationsWithAltitudeOrderByTimestampDesc(afterDate: Date): RealmResults<TrackingLocation> =
    trackingLocationObjects()
        .filterByActiveWorkspace()
        .greaterThan("timestamp", afterDate)
        .isNotNull("altitude")
        .sort("timestamp", Sort.DESCENDING)
        .findAll()

/**
 * List of [TrackingLocation] objects with a [TrackingLocation.locationId] that matches a value
 * supplied to this function.
 */
fun Realm.findTrackingLocations(locationIds: Collection<String>, workspace: Workspace?): RealmResults<TrackingLocation> =
    trackingLocationObjects()
        .filterByWorkspace(workspace)
        .`in`("locationId", locationIds.toTypedArray())
        .findAll()

/**
 * The [TrackingLocation] object with the same location, time, and coordinate as [locationId], [timestamp],
 * and [coordinate].
 */
fun Realm.findTrackingLocation(locationId: String, timestamp: Date, coordinate: Coordinate, workspace: Workspace?): TrackingLocation? {
    // A location counts as the same if its locationId matches. Otherwise it must lie within one
    // minute either side of timestamp and inside a small box around coordinate.
    val timestampInstant = timestamp.toBpInstant()
    val timestampBefore = timestampInstant.minus(1, ChronoUnit.MINUTES)
    val timestampAfter = timestampInstant.plus(1, ChronoUnit.MINUTES)
    // 0.00001 degrees of latitude is about 1.1 m, so the box is about 2.2 m tall. The longitude
    // span narrows with latitude by cos(latitude).
    val latitudeBefore = coordinate.latitude - 0.00001
    val latitudeAfter = coordinate.latitude + 0.00001
    val longitudeBefore = coordinate.longitude - 0.00001
    val longitudeAfter = coordinate.longitude + 0.00001
    // The grouped time-and-position test lets a stored location with a different locationId still
    // match.
    return trackingLocationObjects()
        .filterByWorkspace(workspace)
        .beginGroup()
        .equalTo("locationId", locationId)
        .or()
        .beginGroup()
        .between("timestamp", timestampBefore.toDate(), timestampAfter.toDate())
        .and()
        .between("latitude", latitudeBefore, latitudeAfter)
        .and()
        .between("longitude", longitudeBefore, longitudeAfter)
        .endGroup()
        .endGroup()
        .findFirst()
}

/**
 * The [TrackingLocation] object with the same user, time, and coordinate as [user], [timestamp],
 * and [coordinate].
 */
fun Realm.findTrackingLocation(user: Contact, timestamp: Date, coordinate: Coordinate, sosEventType: SosEventType): TrackingLocation? {
    // The time window here is one second either side, much tighter than the locationId variant.
    // The user and SOS event type must also match exactly.
    val timestampInstant = timestamp.toBpInstant()
    val timestampBefore = timestampInstant.minus(1, ChronoUnit.SECONDS)
    val timestampAfter = timestampInstant.plus(1, ChronoUnit.SECONDS)
    val latitudeBefore = coordinate.latitude - 0.00001
    val latitudeAfter = coordinate.latitude + 0.00001
    val longitudeBefore = coordinate.longitude - 0.00001
    val longitudeAfter = coordinate.longitude + 0.00001
    // The SOS event type is stored as the enum constant's name, so renaming a SosEventType
    // constant stops older rows from matching.
    return where(TrackingLocation::class.java)
        .equalTo("user.id", user.id)
        .equalTo("sosEventTypeValue", sosEventType.name)
        .between("timestamp", timestampBefore.toDate(), timestampAfter.toDate())
        .between("latitude", latitudeBefore, latitudeAfter)
        .between("longitude", longitudeBefore, longitudeAfter)
        .findFirst()
}

/**
 * The [TrackingLocation] objects where the [Contact.id] is one of [users] and the
 * timestamp is between [start] and [end], widened by one second on each side.
 */
fun Realm.findTrackingLocationsBetween(users: Collection<Contact>, start: Date, end: Date): List<TrackingLocation> {
    // 1000 ms widens the range by one second on each side. A start of 10:00:00.000 becomes
    // 09:59:59.000, and an end of 10:05:00.000 becomes 10:05:01.000.
    val changeRequired = 1000L
    val expandedStart = Date(start.time - changeRequired)
    val expandedEnd = Date(end.time + changeRequired)

    // This uses where(...) rather than trackingLocationObjects(), so route waypoints are included
    // if their user is in users.
    return where(TrackingLocation::class.java)
        .`in`("user.id", users.map { it.id }.toTypedArray())
        .between("timestamp", expandedStart, expandedEnd)
        .findAll()
}

/**
 * The [TrackingLocation] object where the [Contact.id] is created by [user].
 */
fun Realm.findTrackingLocations(user: Contact): RealmResults<TrackingLocation> =
        trackingLocationObjects()
                .equalTo("user.id", user.id)
                .findAll()

/**
 * The [TrackingLocation] object where the [Contact.id] is created by self and the delivery
 * is in progress.
 */
fun Realm.findInProgressTrackingLocations(): RealmResults<TrackingLocation> =
    trackingLocationObjects()
        .notEqualTo("statusValue", "Delivered")
        .isNull("user")
        .findAll()

/**
 * The [TrackingLocation] objects.
 */
fun Realm.findAllTrackingLocations(): RealmResults<TrackingLocation> =
        where(TrackingLocation::class.java)
                .findAll()

/**
 * Configured RealmQuery for [TrackingLocation] that does not include waypoints from routing
 */
fun Realm.trackingLocationObjects(): RealmQuery<TrackingLocation> =
    where(TrackingLocation::class.java)
        .isNull("route")

/**
 * The [Message] objects.
 */
fun Realm.findAllMessages(): RealmResults<Message> =
        where(Message::class.java)
                .findAll()

/**
 * The [Contact] objects.
 */
fun Realm.findAllContacts(): RealmResults<Contact> =
    where(Contact::class.java)
        .findAll()

/**
 * The [Contact] objects for the currently selected workspace.
 */
fun Realm.activeWorksSpaceResources(): RealmResults<Contact> =
    where(Contact::class.java)
        .equalTo("identityType", "Device")
        .filterByActiveWorkspace()
        .findAll()

/**
 * The first [Message] object with an [id] that matches the value
 * supplied to this function.
 */
fun Realm.findMessage(id: String): Message? =
    where(Message::class.java)
        .equalTo("id", id)
        .findFirst()

/**
 * The first [Message] object with a [Message.dateSent] that matches the source user accound ID and
 * the value supplied to this function.
 */
fun Realm.findMessageByTimestampAndText(
    senderIsSelf: Boolean,
    sourceUserAccountId: String?,
    dateSent: Date,
    messageText: String
): Message? {
    // The window is one second either side of dateSent, so the same message with a slightly
    // different timestamp is still found by its text.
    val timestampInstant = dateSent.toBpInstant()
    val timestampBefore = timestampInstant.minus(1, ChronoUnit.SECONDS).toDate()
    val timestampAfter = timestampInstant.plus(1, ChronoUnit.SECONDS).toDate()

    // A message from someone else can only be matched through the sender's account id. Without
    // one, the function returns null rather than matching on time and text alone.
    if (!senderIsSelf && sourceUserAccountId == null) { return null }
    // Self-sent messages are identified by having no sender.
    return if (senderIsSelf) {
        where(Message::class.java)
            .between("dateSent", timestampBefore, timestampAfter)
            .isNull("sender")
            .equalTo("text", messageText)
            .findFirst()
    } else {
        where(Message::class.java)
            .between("dateSent", timestampBefore, timestampAfter)
            .equalTo("sender.userAccountId", sourceUserAccountId)
            .equalTo("text", messageText)
            .findFirst()
    }
}

/**
 * The first [Message] object with a [Message.messageId] that matches [messageId].
 */
fun Realm.findMessageByMessageId(messageId: String): Message? =
    where(Message::class.java)
        .equalTo("messageId", messageId)
        .findFirst()

/**
 * The first [Message] object with a [Message.fileMetadataId] that matches the value.
 */
fun Realm.findMessageByFileMetadataId(fileMetadataId: String): Message? =
    where(Message::class.java)
        .equalTo("fileMetadataId", fileMetadataId)
        .findFirst()

/**
 * All [FileMetadataRealm] objects.
 */
fun Realm.findAllFileMetadata(): List<FileMetadataRealm> =
    where(FileMetadataRealm::class.java)
        .findAll()
        .toList()

/**
 * All [FileMetadataRealm] objects as RealmResults (not converted to list).
 */
fun Realm.findAllFileMetadataResults(): RealmResults<FileMetadataRealm> =
    where(FileMetadataRealm::class.java)
        .findAll()

/**
 * All [FileSyncStatusRealm] objects.
 */
fun Realm.findAllSyncStatus(): List<FileSyncStatusRealm> =
    where(FileSyncStatusRealm::class.java)
        .findAll()
        .toList()

/**
 * The first [Message] object with a [Message.parcelId] that matches the value
 */
fun Realm.findMessageByParcelIdAndTimeRange(parcelId: Int, dateSent: Date): Message? {
    // parcelId must match, and dateSent must be within one second either side. This keeps a
    // message with the same parcelId but from another time from matching.
    val timestampInstant = dateSent.toBpInstant()
    val timestampBefore = timestampInstant.minus(1, ChronoUnit.SECONDS).toDate()
    val timestampAfter = timestampInstant.plus(1, ChronoUnit.SECONDS).toDate()
    return where(Message::class.java)
        .equalTo("parcelId", parcelId)
        .between("dateSent", timestampBefore, timestampAfter)
        .findFirst()
}

/**
 * There is no time window and no zero check here, so when several messages share parcelId the
 * first match is returned.
 */
fun Realm.findMessageByParcelId(parcelId: Int): Message? {
    return where(Message::class.java)
            .equalTo("parcelId", parcelId)
            .findFirst()
}

/**
 * A parcelId of 0 returns null without querying, so callers must handle null as well as empty
 * results.
 */
fun Realm.findQueuedMessages(parcelId: Int): RealmResults<MessageChannelStateImpl>? =
    if (parcelId == 0) { null }
    else {
        where(MessageChannelStateImpl::class.java)
            .equalTo("parcelId", parcelId)
            .findAll()
    }

/**
 * The channel is compared by enum constant name in sentByChannelValue. A parcelId of 0 returns
 * null without querying.
 */
fun Realm.findMessageChannelState(parcelId: Int, channel: DevicePayloadChannel): MessageChannelStateImpl? =
    if (parcelId == 0) { null }
    else {
        where(MessageChannelStateImpl::class.java)
            .beginGroup()
            .equalTo("parcelId", parcelId)
            .and()
            .equalTo("sentByChannelValue", channel.name)
            .endGroup()
            .findFirst()
    }

/**
 * This reads the states attached to the first Message with this parcelId, not
 * MessageChannelStateImpl rows directly. It returns null for 0, an empty list when there is no
 * such message or it has no states, and otherwise a new list copied from the relation.
 */
fun Realm.findMessageChannelStates(parcelId: Int): List<MessageChannelStateImpl>? =
    if (parcelId == 0) { null }
    else {
        where(Message::class.java)
            .equalTo("parcelId", parcelId)
            .findFirst()?.messageChannelStates?.toList() ?: listOf()
    }

/**
 * The [Message] objects for the specified conversation that are unread and sent from a contact.
 */
fun Realm.findUnreadMessagesInConversation(conversationRealmId: String): RealmResults<Message> =
        where(Message::class.java)
                .equalTo("conversation.id", conversationRealmId)
                .isNotNull("sender")
                .isNull("readDate")
                .findAll()

/**
 * All unread [Message] objects sent by contacts in conversations of the active workspace other than [conversationId].
 */
fun Realm.findUnreadMessagesNotInConversation(conversationId: String): RealmResults<Message>  {
    // Collects the ids of the active workspace's conversations first, leaving out conversationId.
    // The message query below then filters by those ids.
    val conversations = where(Conversation::class.java)
        .notEqualTo("id", conversationId)
        .apply {
            // The active workspace is read once, when the query is built. A later workspace switch
            // does not change the result.
            val workspace = UserSourceConfig.userSource.activeWorkspace
            // The active workspace's id is compared against workspaceId fields, the same
            // convention filterByActiveWorkspace uses.
            if (workspace != null && !workspace.isPersonal) {
                // Group conversations match through their own workspace, and direct conversations
                // through the recipient's workspace.
                beginGroup()
                    .equalTo("workspace.workspaceId", workspace.id)
                    .or()
                    .equalTo("recipient.workspace.workspaceId", workspace.id)
                    .endGroup()
            } else {
                // With no active workspace, or a personal one, only direct conversations with
                // recipients outside any workspace count.
                isNotNull("recipient")
                    .isNull("recipient.workspace")
            }
        }
        .findAll()
        .map{ it.id }

    // Unread means readDate is null. A non-null sender excludes messages sent by self.
    return where(Message::class.java)
            .isNull("readDate")
            .isNotNull("sender")
            .`in`("conversation.id", conversations.toTypedArray())
            .findAll()
}

/**
 * All non-self [Message] objects with an SOS event type that is not [SosEventType.None] sorted by recency.
 */
fun Realm.findAllNonSelfSosInWorkspaceSortedByRecency(): RealmResults<Message> =
    sosMessages()
        .isNotNull("sender")
        .sort("dateSent", Sort.DESCENDING)
        .filterByConversationInActiveWorkspace()
        .findAll()

/**
 * Session ids that are null, empty or "0" are excluded, so passing "0" or an empty sessionId can
 * never match.
 */
fun Realm.findMatchingSosMessage(sessionId: String, sosEventType: SosEventType) : Message? =
    sosMessages()
        .isNotNull("sosSessionId")
        .isNotEmpty("sosSessionId")
        .notEqualTo("sosSessionId", "0")
        .equalTo("sosSessionId", sessionId)
        .equalTo("sosEventTypeValue", sosEventType.name)
        .filterByConversationInActiveWorkspace()
        .findFirst()

/**
 * The string "None" must equal the name of SosEventType.None, because event types are stored by
 * enum name.
 */
fun Realm.sosMessages(): RealmQuery<Message> =
    where(Message::class.java)
        .notEqualTo("sosEventTypeValue", "None")

/**
 * Unlike filterByActiveWorkspace, this applies no filter at all when there is no active workspace
 * or it is personal. SOS messages from every conversation are returned in that case.
 */
fun RealmQuery<Message>.filterByConversationInActiveWorkspace(): RealmQuery<Message> {
    // Read when the query is built. Live results do not follow later changes to the active
    // workspace.
    val workspace = UserSourceConfig.userSource.activeWorkspace
    return if (workspace == null || workspace.isPersonal) this
    else equalTo("conversation.workspace.workspaceId", workspace.id)
}

/**
 * The first [Route] object with a [Route.parcelId] that matches the value
 * supplied to this function.
 */
fun Realm.findRouteByParcelId(parcelId: Int): Route? =
    if (parcelId == 0) { null }
    else {
        where(Route::class.java)
            .equalTo("parcelId", parcelId)
            .findFirst()
    }

/**
 * The first [Route] object with a [Route.id] that matches the value
 * supplied to this function.
 */
fun Realm.findRouteById(id: String): Route? =
    where(Route::class.java)
        .equalTo("id", id)
        .findFirst()

/**
 * The first [Route] object with a [Route.routeId] that matches the value
 * supplied to this function.
 */
fun Realm.findRouteByRouteId(routeId: String): Route? =
    where(Route::class.java)
            .equalTo("routeId", routeId)
            .findFirst()

/**
 * The first [Route] object with a [TrackingLocation.timestamp] that matches the
 * value supplied to this function.
 */
fun Realm.findRouteByTimestamp(timestamp: Date): Route? {
    // Finds any route waypoint within one second either side of timestamp, from any user, and
    // returns the route of the first one found.
    val timestampInstant = timestamp.toBpInstant()
    val timestampBefore = timestampInstant.minus(1L, ChronoUnit.SECONDS).toDate()
    val timestampAfter = timestampInstant.plus(1L, ChronoUnit.SECONDS).toDate()
    return where(TrackingLocation::class.java)
        .between("timestamp", timestampBefore, timestampAfter)
        .isNotNull("route")
        .findFirst()?.route
}

/**
 * The [Route] object with a [TrackingLocation.timestamp] that matches the
 * value supplied to this function. The user or self parameter is used when
 * a user is sending a message to self.
 */
fun Realm.findRouteByTimestamp(isOutboundMessage: Boolean,
                               sourceUserAccountId: String?,
                               timestamp: Date): Route? {
    // The window is the same one second either side as findRouteByTimestamp(timestamp).
    val timestampInstant = timestamp.toBpInstant()
    val timestampBefore = timestampInstant.minus(1, ChronoUnit.SECONDS).toDate()
    val timestampAfter = timestampInstant.plus(1, ChronoUnit.SECONDS).toDate()

    // An inbound waypoint can only be tied to a sender through its account id. Without one, the
    // function returns null rather than matching any user's route.
    if (!isOutboundMessage && sourceUserAccountId == null) { return null }
    // Outbound waypoints are the self user's, stored with no user.
    return if (isOutboundMessage) {
        where(TrackingLocation::class.java)
            .between("timestamp", timestampBefore, timestampAfter)
            .isNull("user")
            .isNotNull("route")
            .findFirst()?.route
    } else {
        where(TrackingLocation::class.java)
            .between("timestamp", timestampBefore, timestampAfter)
            .isNotNull("route")
            .equalTo("user.userAccountId", sourceUserAccountId)
            .findFirst()?.route
    }
}

/**
 * All [Route] objects in the current [Workspace].
 */
fun Realm.findWaypointsByActiveWorkspace(): RealmResults<Route> =
        where(Route::class.java)
                .filterByActiveWorkspace()
                .findAll()

/**
 * All [Route] objects.
 */
fun Realm.findRoutes(): RealmResults<Route> =
    where(Route::class.java)
        .findAll()

/**
 * All [MeshNetworkUpdate] objects.
 */
fun Realm.findMeshNetworkUpdates(): RealmResults<MeshNetworkUpdate> =
        where(MeshNetworkUpdate::class.java)
                .findAll()

/**
 * The first [MeshNetworkUpdate] object with an [id] matching the value supplied.
 */
fun Realm.findMeshNetworkUpdate(id: String): MeshNetworkUpdate? =
        where(MeshNetworkUpdate::class.java)
                .equalTo("id", id)
                .findFirst()

/**
 * List of all [MeshNetworkUpdate] objects for a user sorted by recency.
 */
fun Realm.findAllMeshNetworkUpdatesForUser(userAccountId: String): RealmResults<MeshNetworkUpdate> =
    where(MeshNetworkUpdate::class.java)
        .equalTo("user.userAccountId", userAccountId)
        .findAll()
        .sort("timestamp", Sort.DESCENDING)

/**
 * List of all [MeshNetworkUpdate] objects for a workspace sorted by recency.
 */
fun Realm.findWorkspaceMeshNetworkUpdatesByRecency(): RealmResults<MeshNetworkUpdate>? =
        UserSourceConfig.userSource.activeWorkspace?.id?.let { workspaceId ->
            where(MeshNetworkUpdate::class.java)
                    .equalTo("user.workspace.workspaceId", workspaceId)
                    .sort("timestamp", Sort.DESCENDING)
                    .findAll()
        }

/**
 * The first [Workspace] object with a [Workspace.id] that matches the value
 * supplied to this function.
 */
fun Realm.findWorkspaceByRealmId(realmId: String): Workspace? =
        where(Workspace::class.java)
                .equalTo("id", realmId)
                .findFirst()

/**
 * The first [Workspace] object with a [workspaceId] that matches the value
 * supplied to this function.
 */
fun Realm.findWorkspace(workspaceId: String): Workspace? =
        where(Workspace::class.java)
                .equalTo("workspaceId", workspaceId)
                .findFirst()

/**
 * Runs the same query as findWorkspace(workspaceId).
 */
fun Realm.findWorkspaceByWorkspaceId(id: String): Workspace? =
        where(Workspace::class.java)
                .equalTo("workspaceId", id)
                .findFirst()

/**
 * The inferred return type is live RealmResults<Workspace>, not a list.
 */
fun Realm.findWorkspaces(workspaceIds: Collection<String>) =
        where(Workspace::class.java)
                .`in`("workspaceId", workspaceIds.toTypedArray())
                .findAll()

/**
 * All [Workspace] objects.
 */
fun Realm.findAllWorkspaces() =
        where(Workspace::class.java)
                .findAll()

/**
 * All [Workspace] objects where [Workspace.isMemberOf] is set to [true]
 */
fun Realm.findAllJoinedWorkspaces() =
        where(Workspace::class.java)
                .equalTo("isMemberOf", true)
                .findAll()

/**
 * The first [Workspace] object with a [userAccountId] that matches the value
 * supplied to this function. If the [Workspace] is personal, this method will return `null`.
 */
fun Realm.findWorkspaceFromSelfUserAccount(selfUserAccountId: String): Workspace? =
    findWorkspaceByUserAccountId(selfUserAccountId)?.let { if (it.isPersonal) null else it }

/**
 * The first [Workspace] object with a [userAccountId] that matches the value
 * supplied to this function.
 */
fun Realm.findWorkspaceByUserAccountId(userAccountId: String): Workspace? =
        where(Workspace::class.java)
                .equalTo("userAccountId", userAccountId)
                .findFirst()

/**
 * The personal [Workspace] object.
 */
fun Realm.findPersonalWorkspace(): Workspace? =
        where(Workspace::class.java)
                .isEmpty("workspaceId")
                .findFirst()

/**
 * All [Workspace] object that are joined and sorted by name.
 */
fun Realm.workspacesSortedByName(): RealmResults<Workspace> =
        where(Workspace::class.java)
                .sort("name")
                .equalTo("isMemberOf", true)
                .findAll()

/**
 * The current [Workspace] of the authenticated user if not personal (i.e. `UserSource.activeWorkspace` returned
 * a non-null, non-personal workspace).
 *
 * If the active workspace returned by `UserSource.activeWorkspace` is nil or personal, this method will return `null`.
 */
fun Realm.findActiveWorkspace(): Workspace? =
        UserSourceConfig.userSource.activeWorkspace?.let { workspace ->
            if (workspace.isPersonal) {
                // A personal active workspace is reported as no active workspace, so callers fall
                // back to their personal or no-workspace handling.
                null
            } else {
                // The active workspace's id is its workspaceId, so the lookup goes through
                // findWorkspace rather than findWorkspaceByRealmId.
                findWorkspace(workspace.id)
            }
        }

/**
 * The [Contact] object with a User Account ID that matches the User Account ID from the workspace
 */
fun Realm.findContactsByWorkspaceUserAccountId(workspaceRealmObject: Workspace?): RealmResults<Contact> =
        where(Contact::class.java)
                .beginGroup()
                .equalTo("userAccountId", workspaceRealmObject?.userAccountId)
                .or()
                .equalTo("userAccountId", workspaceRealmObject?.userAccountId ?: "")
                .endGroup()
                .findAll()

/**
 * The [Contact] objects for contacts with [Contact.id] being a value in [realmIds]
 */
fun Realm.findContactsByRealmId(realmIds: List<String>) : RealmResults<Contact> =
        where(Contact::class.java)
                .`in`("id", realmIds.toTypedArray())
                .findAll()

/**
 * Applies the filter to get all objects matching the workspace.
 */
fun <T : WorkspaceBound> RealmQuery<T>.filterByWorkspace(workspace: Workspace?): RealmQuery<T> =
        if (workspace == null || workspace.isPersonal) {
            // Personal objects are stored with no workspace link, so a null or personal workspace
            // selects rows whose workspace is null.
            isNull("workspace")
        } else {
            // This compares the Realm id (workspace.id), while filterByActiveWorkspace compares
            // workspace.workspaceId. Pass a stored Workspace object here.
            equalTo("workspace.id", workspace.id)
        }

/**
 * Applies the filter to get all objects in the personal workspace.
 */
fun <T : WorkspaceBound> RealmQuery<T>.filterByPersonalWorkspace(): RealmQuery<T> =
        filterByWorkspace(null)

/**
 * Applies the filter to get all objects that match the criteria of the active workspace.
 */
fun <T : WorkspaceBound> RealmQuery<T>.filterByActiveWorkspace(): RealmQuery<T> {
    // Read once per call. A query or live result built earlier keeps the workspace that was active
    // at that time.
    val activeWorkspace = UserSourceConfig.userSource.activeWorkspace
    // No active workspace and a personal one both mean rows with no workspace.
    return if (activeWorkspace == null || activeWorkspace.isPersonal) {
        // Goes through filterByPersonalWorkspace so the personal rule stays in one place,
        // filterByWorkspace(null).
        filterByPersonalWorkspace()
    } else {
        // The active workspace's id is the server workspaceId, not the Realm id of the stored
        // Workspace.
        equalTo("workspace.workspaceId", activeWorkspace.id)
    }
}

/**
 * Returns at most 5000 metrics. With no sort, the query does not specify which 5000 are kept.
 */
fun Realm.findAllMetrics(): RealmResults<Metric> {
    return where(Metric::class.java)
        .limit(5000) // Caps the number of metrics loaded at once
        .findAll()
}

/**
 * Matches on the Realm id field. Ids that aren't found are simply missing from the results.
 */
fun Realm.findMetricsByIds(ids: Array<String>): RealmResults<Metric> {
    return where(Metric::class.java)
        .`in`("id", ids)
        .findAll()
}
