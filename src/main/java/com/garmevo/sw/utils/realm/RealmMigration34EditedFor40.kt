/*
 * Creates the MessageChannelStateImpl schema class with a string primary key, an indexed required
 * parcel number, two required dates and two required string values, then fills those values on
 * every existing row. It then links the class from Message as the messageChannelStates list and
 * drops Message.stateValue. The class has to exist before the Message list field can reference it,
 * so the creation and the transform run first.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.message.MessageChannelStateImpl
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import java.util.Date

/**
 * Migration to add the message channel states list.
 */
class RealmMigration34EditedFor40: RealmMigrationBase(34) {

    override fun migrate(realm: DynamicRealm) {
        var schema = realm.schema.create("MessageChannelStateImpl")!!
        if (!schema.hasField(MessageChannelStateImpl::id.name)) {
            schema = schema.addField(MessageChannelStateImpl::id.name, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
        }
        if (!schema.hasField(MessageChannelStateImpl::parcelId.name)) {
            // javaObjectType gives the boxed Integer type, so REQUIRED is what makes this column
            // non-null.
            schema = schema.addField(MessageChannelStateImpl::parcelId.name, Int::class.javaObjectType, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
        }
        if (!schema.hasField(MessageChannelStateImpl::updatedDateTime.name)) {
            schema = schema.addField(MessageChannelStateImpl::updatedDateTime.name, Date::class.java, FieldAttribute.REQUIRED)
        }
        if (!schema.hasField(MessageChannelStateImpl::createdDateTime.name)) {
            schema = schema.addField(MessageChannelStateImpl::createdDateTime.name, Date::class.java, FieldAttribute.REQUIRED)
        }
        if (!schema.hasField(MessageChannelStateImpl::messageStateValue.name)) {
            schema = schema.addField(MessageChannelStateImpl::messageStateValue.name, String::class.java, FieldAttribute.REQUIRED)
        }
        if (!schema.hasField(MessageChannelStateImpl::sentByChannelValue.name)) {
            schema = schema.addField(MessageChannelStateImpl::sentByChannelValue.name, String::class.java, FieldAttribute.REQUIRED)
        }
        // Date() is evaluated on each call, so each row's two dates get the time at which the
        // transform reaches that row, and both strings get "None".
        schema.transform {
            it.safeBackfillDate(MessageChannelStateImpl::updatedDateTime.name, Date())
            it.safeBackfillDate(MessageChannelStateImpl::createdDateTime.name, Date())
            it.safeBackfillString(MessageChannelStateImpl::sentByChannelValue.name, "None")
            it.safeBackfillString(MessageChannelStateImpl::messageStateValue.name, "None")
        }

        // The class is looked up again by name so that the Message list points at the class
        // created above.
        val messageChannelState = realm.schema.get("MessageChannelStateImpl")!!
        realm.schema.get("Message")!!
            .safeRemoveField("stateValue")
            .addRealmListField("messageChannelStates", messageChannelState)
    }

}
