/*
 * Migration step that gives TrackingLocation a nullable altitude and creates the HealthActivity
 * class with its scalar fields and two links. The Workspace and Contact schemas are fetched before
 * create so that both link fields can point at them, and a missing class throws through !!.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.HealthActivity
import com.garmevo.sw.model.entities.tracking.TrackingLocation
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import java.util.Date

class RealmMigration14: RealmMigrationBase(14) {

    override fun migrate(realm: DynamicRealm) {
        with(realm.schema) {

            get("TrackingLocation")!!.run {
                // Float::class.javaObjectType is the boxed Float, so without REQUIRED the column
                // is nullable and existing locations hold null.
                TrackingLocation::altitude.name.run { if (!hasField(this)) addField(this, Float::class.javaObjectType) }
            }

            val workspaceSchema = get("Workspace")!!
            val contactSchema = get("Contact")!!

            // The new class has no rows yet, so REQUIRED fields need no values for existing data.
            create("HealthActivity")!!.run {
                HealthActivity::id.name.run { if (!hasField(this)) addField(this, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED) }
                HealthActivity::healthActivityId.name.run { if (!hasField(this)) addField(this, String::class.java) }
                HealthActivity::timestamp.name.run { if (!hasField(this)) addField(this, Date::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED) }
                // javaPrimitiveType gives int, which is non-null; INDEXED on timestamp and
                // parcelId adds a search index.
                HealthActivity::heartRate.name.run { if (!hasField(this)) addField(this, Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED) }
                HealthActivity::parcelId.name.run { if (!hasField(this)) addField(this, Int::class.javaPrimitiveType!!, FieldAttribute.INDEXED, FieldAttribute.REQUIRED) }
                HealthActivity::sentByChannelValue.name.run { if (!hasField(this)) addField(this, String::class.java, FieldAttribute.REQUIRED) }
                HealthActivity::statusValue.name.run { if (!hasField(this)) addField(this, String::class.java, FieldAttribute.REQUIRED) }
                // Link fields are nullable single references and, unlike the fields above, are
                // added without a hasField check.
                addRealmObjectField("workspace", workspaceSchema)
                addRealmObjectField("owner", contactSchema)
            }
        }
    }
}
