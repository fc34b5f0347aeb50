/*
 * Adds five required boxed-Integer reading columns to HealthActivity, each only when the column is
 * missing, with no transform pass over existing objects.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.HealthActivity
import io.realm.DynamicRealm
import io.realm.FieldAttribute

class RealmMigration21 : RealmMigrationBase(21) {
    override fun migrate(realm: DynamicRealm) {
        val schema = realm.schema

        schema["HealthActivity"]!!.apply {
            // Int::class.javaObjectType selects the boxed Integer type, but
            // FieldAttribute.REQUIRED still makes the column reject null; RealmMigration22 later
            // swaps these columns for nullable ones.
            if (!hasField(HealthActivity::coreTemperature.name)) {
                addField(
                    HealthActivity::coreTemperature.name, Int::class.javaObjectType,
                    FieldAttribute.REQUIRED
                )
            }
            // Each hasField check lets this migration run against a schema that already holds the
            // column without addField failing on a duplicate name.
            if (!hasField(HealthActivity::heartRateConfidence.name)) {
                addField(
                    HealthActivity::heartRateConfidence.name, Int::class.javaObjectType,
                    FieldAttribute.REQUIRED
                )
            }
            if (!hasField(HealthActivity::breathingRate.name)) {
                addField(
                    HealthActivity::breathingRate.name, Int::class.javaObjectType,
                    FieldAttribute.REQUIRED
                )
            }
            if (!hasField(HealthActivity::breathingRateConfidence.name)) {
                addField(
                    HealthActivity::breathingRateConfidence.name,
                    Int::class.javaObjectType,
                    FieldAttribute.REQUIRED
                )
            }
            if (!hasField(HealthActivity::posture.name)) {
                addField(
                    HealthActivity::posture.name, Int::class.javaObjectType,
                    FieldAttribute.REQUIRED
                )
            }
        }
    }
}
