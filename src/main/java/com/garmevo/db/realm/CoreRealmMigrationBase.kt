/*
 * Base for one versioned schema step: migrate runs only when the stored version is below this
 * step's version, and inline helpers take field and class names from Kotlin properties and types.
 */
package com.garmevo.db.realm

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmObjectSchema
import io.realm.RealmSchema

import kotlin.reflect.KProperty

abstract class CoreRealmMigrationBase(val version: Long) {

    fun handleCoreRealmMigration(realm: DynamicRealm, oldVersion: Long) {
        if (oldVersion < version) {
            migrate(realm)
        }
    }

    abstract fun migrate(realm: DynamicRealm)

    inline fun <reified T> RealmObjectSchema.addField(
        field: KProperty<*>,
        vararg attrs: FieldAttribute
    ): RealmObjectSchema =
        addField(field.name, T::class.java, *attrs)

    /**
     * Looks up the class by its simple name, so the Realm class name must match it; !! throws if
     * the class is absent.
     */
    inline fun <reified T> RealmSchema.get(): RealmObjectSchema =
        get(T::class.java.simpleName)!!

    inline fun <reified T> RealmSchema.create(): RealmObjectSchema =
        create(T::class.java.simpleName)!!
}
