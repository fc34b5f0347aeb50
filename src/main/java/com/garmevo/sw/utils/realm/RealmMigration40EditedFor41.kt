/*
 * Updates the mesh update, message and channel state classes under the version 40 passed to
 * RealmMigrationBase. For each class it first adjusts nullability or adds missing fields, and only
 * then runs transform over every stored object to backfill the affected fields. That order matters
 * because existing rows need values for fields that are now marked required. A class missing from
 * the schema fails the migration at its !! assertion.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.MeshNetworkUpdate
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import java.util.Date

class RealmMigration40EditedFor41: RealmMigrationBase(40L) {
    override fun migrate(realm: DynamicRealm) {

        var meshUpdateSchema = realm.schema["MeshNetworkUpdate"]!!
        if (!meshUpdateSchema.hasField(MeshNetworkUpdate::canBackhaulData.name)) {
            // Boolean's object type combined with REQUIRED gives a non-null boolean field, which
            // is backfilled with false below.
            meshUpdateSchema = meshUpdateSchema.addField(MeshNetworkUpdate::canBackhaulData.name, Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
        }
        meshUpdateSchema.transform { obj ->
            obj.safeBackfillBoolean(MeshNetworkUpdate::canBackhaulData.name, false)
        }

        // Message's dateSent is made nullable while requestedBackhaul becomes required, with false
        // passed as its backfill value.
        realm.schema["Message"]!!
            .setRequiredIfNeeded("dateSent", false)
            .setRequiredIfNeeded("requestedBackhaul", true)
            .transform { obj ->
                obj.safeBackfillBoolean("requestedBackhaul", false)
            }

        // The hotspot id type and both timestamps are marked required before any fields are added,
        // and the transform below backfills them.
        var channelStateSchema = realm.schema["MessageChannelStateImpl"]!!
            .setRequiredIfNeeded(MessageChannelStateImpl::hotspotIdTypeValue.name, true)
            .setRequiredIfNeeded("createdDateTime", true)
            .setRequiredIfNeeded("updatedDateTime", true)
        if (!channelStateSchema.hasField(MessageChannelStateImpl::isOutbound.name)) {
            channelStateSchema = channelStateSchema.addField(MessageChannelStateImpl::isOutbound.name, Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
        }
        if (!channelStateSchema.hasField(MessageChannelStateImpl::errorReasonValue.name)) {
            channelStateSchema = channelStateSchema.addField(MessageChannelStateImpl::errorReasonValue.name, String::class.java)
        }
        if (!channelStateSchema.hasField(MessageChannelStateImpl::hotspotIdTypeValue.name)) {
            channelStateSchema.addField(MessageChannelStateImpl::hotspotIdTypeValue.name, String::class.java, FieldAttribute.REQUIRED)
        } else {
            channelStateSchema.setRequiredIfNeeded(MessageChannelStateImpl::hotspotIdTypeValue.name, true)
        }
        channelStateSchema.transform { obj ->
            obj.safeBackfillDate("createdDateTime", Date())
            obj.safeBackfillDate("updatedDateTime", Date())
            obj.safeBackfillString(MessageChannelStateImpl::hotspotIdTypeValue.name, "Irrelevant")
            obj.safeBackfillBoolean(MessageChannelStateImpl::isOutbound.name, false)
        }
    }
}
