/*
 * Adds three new object classes to a Realm schema during a migration step, each keyed by a
 * required string primary key. migrate reads the schema from the DynamicRealm it is given and
 * passes it to one private helper per class. Each helper creates its class and chains addField
 * calls on the object schema that create returns. Most column names come from Kotlin property
 * references on the model classes, so renaming a property renames its column, while the class
 * names and the list column are string literals.
 */
package com.garmevo.db.realm

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmSchema
import java.util.Date

/**
 * Passes 2 to the CoreRealmMigrationBase constructor; migrate below holds all of this step's
 * schema changes.
 */
class CoreRealmMigration2 : CoreRealmMigrationBase(2)
{
	/**
	 * Creates the classes added in this version and adds their fields. Each helper touches a
	 * different class, so the three calls may run in any order.
	 */
	override fun migrate(realm: DynamicRealm)
	{
		// This one RealmSchema is shared by all three helpers, and each adds its class to it.
		val dynamicSchema = realm.schema

		addPayloadContentRealmObject(dynamicSchema)

		addPayloadStatusRealmObject(dynamicSchema)
		addSendStrategy(dynamicSchema)
	}

	private fun addPayloadContentRealmObject(dynamicSchema: RealmSchema)
	{
		// create throws if the class already exists, which aborts the migration
		// instead of skipping it.
		val payloadContentRealmObjectSchema = dynamicSchema.create("PayloadContentRealmObject")

		// javaObjectType gives boxed types such as java.lang.Integer. Paired with REQUIRED, each
		// of these columns is non-nullable, so every stored object must have a value for it.
		payloadContentRealmObjectSchema
			.addField(PayloadContentRealmObject::parcelId.name, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
			.addField(PayloadContentRealmObject::typeNumber.name, Int::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(PayloadContentRealmObject::dataValue.name, String::class.java, FieldAttribute.REQUIRED)
			.addField(PayloadContentRealmObject::compositePackageId.name, Int::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(PayloadContentRealmObject::compositeChildIndex.name, Int::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(PayloadContentRealmObject::compositeChildIndexIsLast.name, Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(PayloadContentRealmObject::timestamp.name, Date::class.java, FieldAttribute.REQUIRED)
			.addField(PayloadContentRealmObject::sourceUserId.name, Long::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(PayloadContentRealmObject::workspaceId.name, Long::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(PayloadContentRealmObject::targetUserId.name, Long::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(PayloadContentRealmObject::targetIdentityId.name, Long::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(PayloadContentRealmObject::sentByBackhaul.name, Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(PayloadContentRealmObject::imei.name, Long::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(PayloadContentRealmObject::encrypted.name, Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(PayloadContentRealmObject::packageId.name, Long::class.javaObjectType, FieldAttribute.REQUIRED)
	}

	/**
	 * As with the payload content class, create fails here if the class already exists.
	 */
	private fun addPayloadStatusRealmObject(dynamicSchema: RealmSchema)
	{
		val payloadStatusRealmObjectSchema = dynamicSchema.create("PayloadStatusRealmObject")

		// uuid is the primary key, and parcelId is an indexed required Int. createdDate is indexed
		// but not REQUIRED, so it is the only nullable column in this class.
		payloadStatusRealmObjectSchema
			.addField(PayloadStatusRealmObject::uuid.name, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
			.addField(PayloadStatusRealmObject::parcelId.name, Int::class.javaObjectType, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
			.addField(PayloadStatusRealmObject::createdDate.name, Date::class.java, FieldAttribute.INDEXED)
			.addField(PayloadStatusRealmObject::isOutbound.name, Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(PayloadStatusRealmObject::isHttpUpdate.name, Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(PayloadStatusRealmObject::hotspotIdTypeValue.name, String::class.java, FieldAttribute.REQUIRED)
			.addField(PayloadStatusRealmObject::hotspotUserAccountId.name, Long::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(PayloadStatusRealmObject::channelValue.name, String::class.java, FieldAttribute.REQUIRED)
			.addField(PayloadStatusRealmObject::statusValue.name, String::class.java, FieldAttribute.REQUIRED)
			.addField(PayloadStatusRealmObject::statusReporterValue.name, String::class.java, FieldAttribute.REQUIRED)
			.addField(PayloadStatusRealmObject::sentCellUpdateToDevice.name, Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(PayloadStatusRealmObject::deviceRequestedAppSend.name, Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(PayloadStatusRealmObject::errorReasonValue.name, String::class.java, FieldAttribute.REQUIRED)

	}

	/**
	 * The literal passed to create is the stored class name and must match the model class it
	 * backs. The helper's own name plays no part in the schema.
	 */
	private fun addSendStrategy(dynamicSchema: RealmSchema)
	{
		val hotspotMailSendStrategySchema = dynamicSchema.create("HotspotMailSendStrategyRealmObject")

		// Key and index layout matches the status class: required uuid key, indexed required Int
		// parcelId, and indexed nullable createdDate. The last column is a list of strings. Its
		// name is a literal rather than a property reference, so renaming the model property does
		// not rename this column.
		hotspotMailSendStrategySchema
			.addField(HotspotMailSendStrategyRealmObject::uuid.name, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
			.addField(HotspotMailSendStrategyRealmObject::parcelId.name, Int::class.javaObjectType, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
			.addField(HotspotMailSendStrategyRealmObject::createdDate.name, Date::class.java, FieldAttribute.INDEXED)
			.addField(HotspotMailSendStrategyRealmObject::priority.name, Int::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(HotspotMailSendStrategyRealmObject::collapseKey.name, Int::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(HotspotMailSendStrategyRealmObject::retryValue.name, String::class.java, FieldAttribute.REQUIRED)
			.addField(HotspotMailSendStrategyRealmObject::timeout.name, Int::class.javaObjectType, FieldAttribute.REQUIRED)
			.addField(HotspotMailSendStrategyRealmObject::allowBackhaul.name, Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
			.addRealmListField("channelIntentString",String::class.java)

	}

}
