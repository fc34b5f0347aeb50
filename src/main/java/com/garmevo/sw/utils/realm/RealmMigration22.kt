/*
 * Turns HealthActivity's numeric columns into nullable ones and maps a sentinel value to null.
 * Each column goes through the same steps: add a nullable temporary column, copy the values across
 * in a transform pass, remove the original, then rename the temporary column to the original name.
 * The rename has to come after the removal, because the name stays taken until the original column
 * is gone.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.HealthActivity
import io.realm.DynamicRealm
import io.realm.RealmObjectSchema

class RealmMigration22 : RealmMigrationBase(22) {
    override fun migrate(realm: DynamicRealm) {
        val schema = realm.schema
        val healthActivitySchema = schema["HealthActivity"]!!

        // Converts the int `coreTemperature` field to a nullable float; 32 stands for no value.
        healthActivitySchema.apply {
            addField("coreTemperature_temporary", Float::class.java)
            setNullable("coreTemperature_temporary", true)
        }.transform {
            if (it.hasField("coreTemperature")) {
                // Example: a stored 32 becomes null, while a stored 37 becomes 37.0f.
                val cTemp = it.getInt("coreTemperature").takeIf { cTemp -> cTemp != 32 }
                if (cTemp == null) {
                    it.setNull("coreTemperature_temporary")
                } else {
                    it.setFloat("coreTemperature_temporary", cTemp.toFloat())
                }
            }
        }.removeField("coreTemperature")
            .renameField("coreTemperature_temporary", "coreTemperature")


        healthActivitySchema.apply {
            convertIntFieldToNullable(this, HealthActivity::heartRate.name)
            convertIntFieldToNullable(this, HealthActivity::heartRateConfidence.name)
            convertIntFieldToNullable(this, HealthActivity::breathingRate.name)
            convertIntFieldToNullable(this, HealthActivity::breathingRateConfidence.name)
            convertIntFieldToNullable(this, HealthActivity::posture.name)
        }
    }

    /**
     * Runs the same add, copy, remove and rename steps for one int column. With the default
     * valueRepresentingNull of 0, a stored 0 becomes null and a stored 72 stays 72. All five calls
     * above rely on that default.
     */
    private fun convertIntFieldToNullable(
        schema: RealmObjectSchema,
        fieldName: String,
        valueRepresentingNull: Int = 0,
    ) {
        val fieldName_temporary = "${fieldName}_temporary"
        schema.apply {
            addField(fieldName_temporary, Int::class.java)
            setNullable(fieldName_temporary, true)
        }.transform {
            if (it.hasField(fieldName)) {
                val value = it.getInt(fieldName).takeIf { value -> value != valueRepresentingNull }
                if (value == null) {
                    it.setNull(fieldName_temporary)
                } else {
                    it.setInt(fieldName_temporary, value)
                }
            }
        }.removeField(fieldName)
            .renameField(fieldName_temporary, fieldName)
    }
}
