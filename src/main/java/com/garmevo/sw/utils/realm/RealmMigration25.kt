/*
 * Creates the MeshNetworkUpdate class and gives it an id, a signal strength, two links to Contact,
 * a timestamp and a hop count. Column names come from the MeshNetworkUpdate property names, so
 * they follow those properties. Each plain field is added only when it is missing. The REQUIRED
 * boxed Integer columns become non-nullable int columns.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.MeshNetworkUpdate
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import java.util.Date

class RealmMigration25 : RealmMigrationBase(25) {
    override fun migrate(realm: DynamicRealm) {
        val contactSchema = realm.schema["Contact"]!!

        // Fields are only added when the schema does not already have them
        var meshSchema = realm.schema.create("MeshNetworkUpdate")
        if (!meshSchema.hasField(MeshNetworkUpdate::id.name)) {
            // PRIMARY_KEY together with REQUIRED makes id a non-null, unique String key.
            meshSchema = meshSchema.addField(MeshNetworkUpdate::id.name, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
        }
        if (!meshSchema.hasField(MeshNetworkUpdate::signalRssi.name)) {
            meshSchema = meshSchema.addField(MeshNetworkUpdate::signalRssi.name, Int::class.javaObjectType, FieldAttribute.REQUIRED)
        }
        meshSchema = meshSchema
            .addRealmObjectField(MeshNetworkUpdate::user.name, contactSchema)
            .addRealmObjectField(MeshNetworkUpdate::nextHopUser.name, contactSchema)
        if (!meshSchema.hasField(MeshNetworkUpdate::timestamp.name)) {
            meshSchema = meshSchema.addField(MeshNetworkUpdate::timestamp.name, Date::class.java, FieldAttribute.REQUIRED)
        }
        if (!meshSchema.hasField(MeshNetworkUpdate::numHopsAway.name)) {
            meshSchema.addField(MeshNetworkUpdate::numHopsAway.name, Int::class.javaObjectType, FieldAttribute.REQUIRED)
        }
    }
}
