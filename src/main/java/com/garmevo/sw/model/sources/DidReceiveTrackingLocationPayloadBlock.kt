/*
 * Applies a batch of router payloads that carry tracking locations to the Realm store. It first
 * loads stored locations by parcel id. It then sorts each payload into one of three groups: an
 * update of a stored location, a new outbound location, or an inbound payload that is matched to a
 * contact and to stored locations in that contact's time range. The candidates are reduced to one
 * winner per parcel id by status precedence, and only winners are written, in a single
 * transaction. If any written location ends as Delivered, the tracking source prunes old locations
 * after the transaction.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.somewearcore.api.TrackingLocationPayload
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.successScore
import com.garmevo.somewearshared.core.api.isTerminal
import com.garmevo.somewearshared.core.extension.takeIfValidId
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.model.entities.tracking.TrackingLocation
import com.garmevo.sw.model.entities.tracking.TrackingLocationStatus
import com.garmevo.sw.model.findContactsByUserAccountIds
import com.garmevo.sw.model.findTrackingLocationsBetween
import com.garmevo.sw.model.findTrackingLocationsByParcelIdIn
import com.garmevo.sw.model.findWorkspaceFromSelfUserAccount
import com.garmevo.sw.model.mappers.toTrackingLocationStatus
import com.garmevo.sw.model.sources.TrackingSourceImpl.Companion.log
import com.garmevo.sw.utils.updateWorkspace

import io.realm.Realm

internal class DidReceiveTrackingLocationPayloadBlock(
    private val buffer: List<RouterPayload>,
    private val routerPayload: RouterPayload,
    private val trackingSource: TrackingSourceImpl
) : (Realm) -> Unit {
    override operator fun invoke(realm: Realm) {
        // 1. read
        // 1.1 get existing tracking locations matching source parcel ids
        val parcelIds = buffer.map { it.payload.parcelId }
        // The lookup uses the parcel ids of every buffered payload, including payloads that are
        // not tracking locations.
        val existingTrackingLocations = realm.findTrackingLocationsByParcelIdIn(parcelIds)
        // If two stored locations share a parcel id, associateBy keeps the last one.
        val existingTrackingLocationsByParcelId = existingTrackingLocations.associateBy { it.parcelId }

        // 1.2 create reduced list of locations to create
        val inboundPayloads = mutableListOf<RouterPayload>()
        val locationsToCreate = mutableListOf<PayloadWithLocation>()
        val locationsToUpdate = mutableListOf<PayloadWithLocation>()
        val errorParcelIds by lazy { mutableSetOf<Int>() }
        // Caches the last workspace lookup across the loop, so it is only re-queried when the
        // source user changes; three payloads in a row from user 42 query it once.
        var workspace: Workspace? = null
        buffer.forEach {
            // Payloads that are not TrackingLocationPayload are skipped here and again in the
            // inbound pass.
            val payload = it.payload as? TrackingLocationPayload ?: return@forEach
            val existingLocation = existingTrackingLocationsByParcelId[it.payload.parcelId]
            // A stored location with this parcel id always becomes an update, whatever the
            // direction or status of the payload.
            if(existingLocation != null) {
                locationsToUpdate.add(PayloadWithLocation(it, payload, existingLocation))

            } else {
                val parcelId = payload.parcelId
                val timestamp = payload.timestamp
                val timestampDescription = "$timestamp - (${timestamp.time})"
                val status = it.summaryStatus
                val deliveredDeviceChannel = it.deliveredDeviceChannel
                if(payload.isOutbound) {
                    // An outbound error with no stored location never creates a row; its parcel id
                    // is kept only for the single log line below.
                    if(status == DevicePayloadStatus.Error) {
                        // Ignore errors
                        errorParcelIds.add(parcelId)
                        return@forEach
                    }
                    // An id of 0 counts as no source user; such a location is created with a null
                    // workspace.
                    val sourceUserId = payload.sourceUserId.takeIf { id -> id != 0L }?.toString()
                    // Outbound payloads from a user that is not the active identity fall through
                    // to the contact-based inbound handling.
                    if(sourceUserId == null || trackingSource.userContextUtil.belongsToActiveUserIdentity(sourceUserId)) {
                        log.debug("didReceiveTrackingLocationPayloadOutbound: new location; parcelId=$parcelId; timestamp=$timestampDescription; userAccountId=$sourceUserId; altitude=${payload.altitude}; status=$status; deliveredDeviceChannel=$deliveredDeviceChannel")
                        val locationWorkspace = if(sourceUserId != null) {
                            if(workspace?.userAccountId != sourceUserId) {
                                workspace = realm.findWorkspaceFromSelfUserAccount(sourceUserId)
                            }
                            workspace
                        } else null

                        val location = TrackingLocation().also {
                            it.parcelId = parcelId
                            it.updateWorkspace(locationWorkspace)
                        }
                        locationsToCreate.add(PayloadWithLocation(it, payload, location))
                    } else {
                        log.debug("didReceiveTrackingLocationPayloadOutbound: location is not from self, will treat as inbound; parcelId=$parcelId; userAccountId=$sourceUserId")
                        // Process as inbound
                        inboundPayloads.add(it)
                    }
                } else {
                    inboundPayloads.add(it)
                }
            }
        }

        if(errorParcelIds.isNotEmpty()) {
            log.debug("didReceiveTrackingLocationPayloadOutbound: location status is error, will skip creation; parcelIds=$errorParcelIds")
        }

        if(inboundPayloads.isNotEmpty()) {
            // The smallest and largest inbound timestamps bound one range query that covers every
            // inbound payload.
            val minTimestamp = inboundPayloads.mapNotNull { (it.payload as? TrackingLocationPayload)?.timestamp }.minOrNull()
            val maxTimestamp = inboundPayloads.mapNotNull { (it.payload as? TrackingLocationPayload)?.timestamp }.maxOrNull()
            // Ids rejected by takeIfValidId are dropped, so payloads from those senders find no
            // contact and are logged as errors below.
            val userAccountIds = inboundPayloads.mapNotNull { it.payload.sourceUserId.takeIfValidId()?.toString() }
            val contacts = realm.findContactsByUserAccountIds(userAccountIds.toTypedArray())
            val locations = if(minTimestamp != null && maxTimestamp != null) {
                realm.findTrackingLocationsBetween(contacts, minTimestamp, maxTimestamp).also {
                    if(it.isNotEmpty()) {
                        log.debug("didReceiveTrackingLocationPayloadInbound: found locations for range; size=${it.size}; min=$minTimestamp; max=$maxTimestamp")
                    }
                }
            } else emptyList()
            // If stored locations share a data hash, only the last one can be matched.
            val locationsByDataHash = locations.associateBy { it.dataHash }
            inboundPayloads.forEach {
                val payload = it.payload as? TrackingLocationPayload ?: return@forEach
                val parcelId = payload.parcelId
                val timestamp = payload.timestamp
                val timestampDescription = "$timestamp - (${timestamp.time})"
                val status = it.summaryStatus
                val deliveredDeviceChannel = it.deliveredDeviceChannel
                // Contacts are matched by comparing the string form of the sender's user account
                // id.
                val contact = contacts.find { contact ->
                    contact.userAccountId == it.payload.sourceUserId.takeIfValidId()?.toString()
                }
                if (contact == null) {
                    if (log.isErrorEnabled) {
                        log.error("didReceiveTrackingLocationPayloadInbound: failed to find contact for location; parcelId=${parcelId}; timestamp=$timestampDescription; userAccountId=${payload.sourceUserId}; status=$status; deliveredDeviceChannel=$deliveredDeviceChannel")
                    }
                    return@forEach
                }
                // Only the fields needed for the data hash lookup and ownership are set here;
                // altitude, speed, course, status and channel are filled in during the write
                // phase.
                val location = TrackingLocation().apply {
                    this.parcelId = parcelId
                    this.coordinate = payload.coordinate
                    this.timestamp = timestamp
                    this.user = contact
                    this.workspace = contact.workspace
                }
                val existingLocation = locationsByDataHash[location.dataHash]
                if(existingLocation != null) {
                    if (log.isDebugEnabled) {
                        val userAccountId = payload.sourceUserId
                        log.debug("didReceiveTrackingLocationPayloadInbound: did find existing location by user and timestamp; " +
                                "parcelId=$parcelId; timestamp=$timestampDescription; userAccountId=$userAccountId; status=$status; " +
                                "deliveredDeviceChannel=$deliveredDeviceChannel; location.id=${existingLocation.id}; " +
                                "location.locationId=${existingLocation.locationId}")
                    }
                    // A match becomes an update of the stored object, so only its status and
                    // channel change.
                    locationsToUpdate.add(PayloadWithLocation(it, payload, existingLocation))
                } else {
                    if (log.isDebugEnabled) {
                        log.debug("didReceiveTrackingLocationPayloadInbound: new location; parcelId=$parcelId; timestamp=$timestampDescription; userAccountId=${payload.sourceUserId}; status=$status; deliveredDeviceChannel=$deliveredDeviceChannel")
                    }
                    locationsToCreate.add(PayloadWithLocation(it, payload, location))
                }
            }
        }

        // Deduplicate parcel IDs, keeping the highest precedent payload per parcel
        var didDeliver = false
        // Maps each parcel id to the entry that will be written; entries compare by identity.
        val uniqueLocations = mutableMapOf<Int, PayloadWithLocation>()
        (locationsToCreate + locationsToUpdate).forEach {
            val parcelId = it.payload.parcelId
            val existingLocation = uniqueLocations[parcelId] ?: run {
                uniqueLocations[parcelId] = it
                return@forEach
            }
            val status = it.routerPayload.summaryStatus
            val existingStatus = existingLocation.routerPayload.summaryStatus
            if(existingStatus == DevicePayloadStatus.Delivered) {
                // Ignore - delivered takes precedence
                return@forEach
            } else if(status.isTerminal) {
                // Replace with terminal status (unless delivered above)
                uniqueLocations[parcelId] = it
                return@forEach
            } else if(existingStatus.isTerminal) {
                // Ignore - only replace if non-terminal
                return@forEach
            }
            val score = status.successScore
            val existingScore = existingStatus.successScore
            if(score >= existingScore) {
                uniqueLocations[parcelId] = it
            }
        }

        // 2. write
        realm.executeTransaction {
            // Any entry whose parcel has a different winner is skipped, so each parcel id is
            // written at most once per batch.
            locationsToUpdate.forEach {
                val location = uniqueLocations[it.payload.parcelId]
                if(location != null && location != it) {
                    // Location is not the highest precedent
                    return@forEach
                }
                val existingLocation = it.location
                val status = it.routerPayload.summaryStatus.toTrackingLocationStatus()
                existingLocation.status = status
                existingLocation.sentByChannel = it.routerPayload.deliveredDeviceChannel
                // A location that fails isValidForWrite is not saved, but a Delivered status still
                // sets didDeliver.
                if (existingLocation.isValidForWrite()) {
                    // Stored objects go through copyToRealmOrUpdate; new objects use insert below.
                    realm.copyToRealmOrUpdate(existingLocation)
                }
                if(status == TrackingLocationStatus.Delivered) {
                    didDeliver = true
                }
            }
            locationsToCreate.forEach {
                val uniqueLocation = uniqueLocations[it.payload.parcelId]
                if(uniqueLocation != null && uniqueLocation != it) {
                    // Location is not the highest precedent
                    return@forEach
                }
                // New locations take every remaining field from the payload only after winning, so
                // skipped candidates are never filled in.
                val location = it.location
                val payload = it.payload
                val status = it.routerPayload.summaryStatus.toTrackingLocationStatus()
                location.coordinate = payload.coordinate
                location.altitude = payload.altitude
                location.speedOverGround = payload.speedOverGround
                location.courseOverGround = payload.courseOverGround
                location.timestamp = payload.timestamp
                location.status = status
                location.sentByChannel = it.routerPayload.deliveredDeviceChannel
                if (location.isValidForWrite()) {
                    realm.insert(location)
                }
                if(status == TrackingLocationStatus.Delivered) {
                    didDeliver = true
                }
            }
        }
        // 3. clean up
        if (didDeliver) {
            // Pruning runs after the transaction has been committed.
            trackingSource.removeOldTrackingLocations()
        }
    }
}
