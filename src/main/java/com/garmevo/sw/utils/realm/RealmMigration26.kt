/*
 * Creates the Realm classes Checkpoint, TrackedPackage and Shipment while migrating to schema
 * version 26. Each class gets a required String primary key plus its data columns. Checkpoint is
 * built first because TrackedPackage holds a list of it, and TrackedPackage comes before Shipment
 * for the same reason, so the three blocks must keep this order. Column names come from the entity
 * property names through Kotlin property references, while the two list columns use literal names
 * that will not follow a property rename.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.Checkpoint
import com.garmevo.sw.model.entities.Shipment
import com.garmevo.sw.model.entities.TrackedPackage
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import java.util.Date

/**
 * The version passed to the base class ties this step to schema version 26.
 */
class RealmMigration26 : RealmMigrationBase(version = 26L) {
    override fun migrate(realm: DynamicRealm) {
        realm.schema.run {
            // The non-null assertion turns an unexpected null from create into an immediate
            // exception. Each addField below returns the schema, and reassigning it keeps every
            // later call on that returned reference.
            var checkpointSchema = create("Checkpoint")!!

            // Every column is guarded by hasField, so a column that already exists is skipped
            // rather than added a second time; the same pattern repeats for each column below.
            if (!checkpointSchema.hasField(Checkpoint::id.name)) {
                checkpointSchema = checkpointSchema.addField(
                    Checkpoint::id.name,
                    String::class.java,
                    FieldAttribute.PRIMARY_KEY,
                    FieldAttribute.REQUIRED,
                )
            }
            if (!checkpointSchema.hasField(Checkpoint::name.name)) {
                checkpointSchema = checkpointSchema.addField(Checkpoint::name.name, String::class.java, FieldAttribute.REQUIRED)
            }
            if (!checkpointSchema.hasField(Checkpoint::timestamp.name)) {
                // The timestamp is INDEXED as well as REQUIRED, which speeds up queries that
                // filter or sort on it.
                checkpointSchema = checkpointSchema.addField(Checkpoint::timestamp.name, Date::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
            }
            if (!checkpointSchema.hasField(Checkpoint::payloadStatusValue.name)) {
                checkpointSchema = checkpointSchema.addField(Checkpoint::payloadStatusValue.name, String::class.java, FieldAttribute.REQUIRED)
            }
            if (!checkpointSchema.hasField(Checkpoint::channelValue.name)) {
                checkpointSchema = checkpointSchema.addField(Checkpoint::channelValue.name, String::class.java, FieldAttribute.REQUIRED)
            }

            var trackedPackageSchema = create("TrackedPackage")!!

            if (!trackedPackageSchema.hasField(TrackedPackage::id.name)) {
                trackedPackageSchema = trackedPackageSchema.addField(
                    TrackedPackage::id.name,
                    String::class.java,
                    FieldAttribute.PRIMARY_KEY,
                    FieldAttribute.REQUIRED,
                )
            }
            if (!trackedPackageSchema.hasField(TrackedPackage::parcelId.name)) {
                // javaPrimitiveType gives the primitive int class, and the assertion holds because
                // Int always has one. With REQUIRED the column cannot hold null.
                trackedPackageSchema = trackedPackageSchema.addField(TrackedPackage::parcelId.name, Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
            }
            if (!trackedPackageSchema.hasField(TrackedPackage::index.name)) {
                trackedPackageSchema = trackedPackageSchema.addField(TrackedPackage::index.name, Int::class.javaPrimitiveType!!, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
            }
            if (!trackedPackageSchema.hasField(TrackedPackage::payloadTraceId.name)) {
                trackedPackageSchema = trackedPackageSchema.addField(TrackedPackage::payloadTraceId.name, String::class.java, FieldAttribute.REQUIRED)
            }
            if (!trackedPackageSchema.hasField(TrackedPackage::packageData.name)) {
                // Without REQUIRED this binary column is nullable, unlike the other TrackedPackage
                // columns.
                trackedPackageSchema = trackedPackageSchema.addField(TrackedPackage::packageData.name, ByteArray::class.java)
            }
            // Adds the checkpoints list linking to Checkpoint. The schema this call returns is
            // kept as packageListSchema so that Shipment can link to it.
            val packageListSchema = trackedPackageSchema.addRealmListField("checkpoints", checkpointSchema)

            var shipmentSchema = create("Shipment")!!

            if (!shipmentSchema.hasField(Shipment::id.name)) {
                shipmentSchema = shipmentSchema.addField(
                    Shipment::id.name,
                    String::class.java,
                    FieldAttribute.PRIMARY_KEY,
                    FieldAttribute.REQUIRED,
                )
            }
            if (!shipmentSchema.hasField(Shipment::shipmentIdValue.name)) {
                shipmentSchema = shipmentSchema.addField(Shipment::shipmentIdValue.name, String::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
            }
            if (!shipmentSchema.hasField(Shipment::shipmentContainerIdValue.name)) {
                shipmentSchema = shipmentSchema.addField(Shipment::shipmentContainerIdValue.name, String::class.java, FieldAttribute.REQUIRED)
            }
            if (!shipmentSchema.hasField(Shipment::timestamp.name)) {
                shipmentSchema = shipmentSchema.addField(Shipment::timestamp.name, Date::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
            }
            if (!shipmentSchema.hasField(Shipment::summary.name)) {
                shipmentSchema = shipmentSchema.addField(Shipment::summary.name, String::class.java, FieldAttribute.REQUIRED)
            }
            if (!shipmentSchema.hasField(Shipment::isOutbound.name)) {
                // The boolean is stored as a primitive, non-null column.
                shipmentSchema = shipmentSchema.addField(Shipment::isOutbound.name, Boolean::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
            }
            if (!shipmentSchema.hasField(Shipment::fullPackageData.name)) {
                // This column is nullable like packageData, since it carries no REQUIRED
                // attribute.
                shipmentSchema = shipmentSchema.addField(Shipment::fullPackageData.name, ByteArray::class.java)
            }
            // packageListSchema is the TrackedPackage schema, so each Shipment gets a packages
            // list of TrackedPackage objects, completing the Shipment to TrackedPackage to
            // Checkpoint chain.
            shipmentSchema.addRealmListField("packages", packageListSchema)
        }
    }

}
