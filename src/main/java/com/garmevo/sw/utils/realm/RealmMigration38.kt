/*
 * Adds a Metric class to the Realm schema at version 38, with a required String id as primary key,
 * a required creation Date and event data as bytes, adding each field only when hasField reports
 * it absent.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.Metric
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import java.util.Date

class RealmMigration38: RealmMigrationBase(38L) {
    override fun migrate(realm: DynamicRealm) {
        var metricSchema = realm.schema.create("Metric")!!
        if (!metricSchema.hasField(Metric::id.name)) {
            // Reassigning the schema returned by addField keeps the later hasField checks on the
            // same schema.
            metricSchema = metricSchema.addField(Metric::id.name, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
        }
        if (!metricSchema.hasField(Metric::createdDate.name)) {
            metricSchema = metricSchema.addField(Metric::createdDate.name, Date::class.java, FieldAttribute.REQUIRED)
        }
        if (!metricSchema.hasField(Metric::eventData.name)) {
            // Event data has no REQUIRED attribute, so stored values may be null.
            metricSchema.addField(Metric::eventData.name, ByteArray::class.java)
        }
    }
}
