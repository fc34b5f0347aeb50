/*
 * Adds a required hotspotIdTypeValue string and a hotspotContact link to Contact on
 * MessageChannelStateImpl, then folds Message's backhaul fields into a single required
 * requestedBackhaul flag. The channel state transform maps a sentByChannelValue of "EndUserDevice"
 * to "Cellular" and sets hotspotIdTypeValue to "Irrelevant" on each row. On Message, four backhaul
 * fields are dropped outright, while isBackhaulEligible is kept until its value has been copied.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl
import io.realm.DynamicRealm
import io.realm.FieldAttribute

/**
 * Migration to add the hotspotContact field to MessageChannelStateImpl and to replace
 * the backhaul fields of Message with requestedBackhaul.
 */
class RealmMigration37EditedFor40: RealmMigrationBase(37) {

    /**
     * Names of the Message fields that this migration reads or removes.
     */
    companion object {
        val isBackhaulEligibleField = "isBackhaulEligible"
        val backhaulUserField = "backhaulUser"
        val backhaulUserReportedField = "backhaulUserReported"
        val backhaulStatusField = "backhaulStatusValue"
        val backhaulChannelField = "backhaulChannelValue"
    }

    override fun migrate(realm: DynamicRealm) {
        val contact = realm.schema.get("Contact")!!

        var channelState = realm.schema.get("MessageChannelStateImpl")!!
        if (!channelState.hasField(MessageChannelStateImpl::hotspotIdTypeValue.name)) {
            channelState = channelState.addField(MessageChannelStateImpl::hotspotIdTypeValue.name, String::class.java, FieldAttribute.REQUIRED)
        }
        channelState
            .addRealmObjectField("hotspotContact", contact)
            .transform {
                if (it.hasField("sentByChannelValue")) {
                    val currentValue = it.getStringOrNull("sentByChannelValue")
                    // Only "EndUserDevice" is rewritten; any other value, null included, yields
                    // null, so no backfill call is made for that row.
                    val newValue = when (currentValue) {
                        "EndUserDevice" -> "Cellular"
                        else -> null
                    }
                    if (newValue != null) {
                        it.safeBackfillString("sentByChannelValue", newValue)
                    }
                }
                it.safeBackfillString("hotspotIdTypeValue", "Irrelevant")
            }

        var message = realm.schema.get("Message")!!
            .safeRemoveField(backhaulUserField)
            .safeRemoveField(backhaulUserReportedField)
            .safeRemoveField(backhaulStatusField)
            .safeRemoveField(backhaulChannelField)
        if (!message.hasField(Message::requestedBackhaul.name)) {
            // The boxed Boolean type together with REQUIRED gives a non-null column.
            message = message.addField(Message::requestedBackhaul.name, Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
        }
        // isBackhaulEligible is removed only after its value has been copied into requestedBackhaul
        message.transform {
            if (it.hasField(isBackhaulEligibleField)) {
                // A null isBackhaulEligible and a false one both become false, since null == true
                // evaluates to false.
                it.safeBackfillBoolean(Message::requestedBackhaul.name, it.getBooleanOrNull(isBackhaulEligibleField) == true)
            } else {
                it.safeBackfillBoolean(Message::requestedBackhaul.name, false)
            }
        }
            .safeRemoveField(isBackhaulEligibleField)
    }
}
