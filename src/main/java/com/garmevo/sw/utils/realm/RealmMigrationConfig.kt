/*
 * Collects the schema migrations in version order, takes the current schema version from the
 * newest one, and runs them when Realm opens a file at an older version. The reified helpers below
 * find schema classes by a type's simple class name and fields by a property's name. They add a
 * field only when it is missing, so a step can run against a schema that already has it.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.somewearshared.util.LoggerModule
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmObjectSchema
import io.realm.RealmSchema
import kotlin.jvm.javaPrimitiveType
import kotlin.reflect.KProperty

object RealmMigrationConfig {

    /**
     * Sorting by version makes the listing order irrelevant. The highest version sets
     * currentVersion, so a new migration must carry a version above every existing one.
     */
    private val migrations = listOf(
        RealmMigration2(),
        RealmMigration3(),
        RealmMigration4(),
        RealmMigration5(),
        RealmMigration6(),
        RealmMigration7(),
        RealmMigration8(),
        RealmMigration9(),
        RealmMigration10(),
        RealmMigration11(),
        RealmMigration12(),
        RealmMigration13(),
        RealmMigration14(),
        RealmMigration15(),
        RealmMigration16(),
        RealmMigration17(),
        RealmMigration18(),
        RealmMigration19(),
        RealmMigration20(),
        RealmMigration21(),
        RealmMigration22(),
        RealmMigration23(),
        RealmMigration24(),
        RealmMigration25(),
        RealmMigration26(),
        RealmMigration27(),
        RealmMigration28(),
        RealmMigration29(),
        RealmMigration31EditedFor37(),
        RealmMigration32(),
        RealmMigration33(),
        RealmMigration34EditedFor40(),
        RealmMigration35(),
        RealmMigration36(),
        RealmMigration37EditedFor40(),
        RealmMigration38(),
        RealmMigration39(),
        RealmMigration40EditedFor41(),
        RealmMigration41(),
        RealmMigration42(),
        RealmMigration43(),
        RealmMigration44(),
    ).sortedBy { it.version }

    val currentVersion: Long
        get() {
            // last() throws if the list is empty.
            return migrations.last().version
        }

    fun handleMigration(realm: DynamicRealm, oldVersion: Long) {
        if (oldVersion == currentVersion) {
            LoggerModule.provider(RealmMigrationConfig::class.simpleName ?: "").debug("handleMigration: no migration needed")
            return
        }

        LoggerModule.provider(RealmMigrationConfig::class.simpleName ?: "").debug("handleMigration: will run all migrations from oldSchemaVersion=$oldVersion to currentSchemaVersion=$currentVersion")
        // Every migration gets the same oldVersion, in ascending version order; nothing here
        // filters by version.
        migrations.forEach { it.handleMigration(realm, oldVersion) }
    }
}

inline fun <reified T : Any> RealmSchema.get(): RealmObjectSchema {
    // Lookup is by simple class name, so a schema class with any other name makes the !! throw.
    return get(T::class.java.simpleName)!!
}

inline fun <reified T : Any> RealmSchema.create(): RealmObjectSchema {
    return create(T::class.java.simpleName)!!
}

inline fun <reified T : Any> RealmObjectSchema.addPrimitiveField(
    field: KProperty<*>,
    vararg attrs: FieldAttribute
): RealmObjectSchema {
    return if (!hasField(field.name)) {
        // javaPrimitiveType is null for types with no primitive form, such as String, so the !!
        // throws for them. An existing field is returned unchanged, attributes included.
        addField(field.name, T::class.javaPrimitiveType!!, *attrs)
    } else {
        this
    }
}

inline fun <reified T : Any> RealmObjectSchema.addPrimitiveField(
    fieldName: String,
    vararg attrs: FieldAttribute
): RealmObjectSchema {
    return if (!hasField(fieldName)) {
        addField(fieldName, T::class.javaPrimitiveType!!, *attrs)
    } else {
        this
    }
}

inline fun <reified T : Any> RealmObjectSchema.addField(
    field: KProperty<*>,
    vararg attrs: FieldAttribute
): RealmObjectSchema {
    return if (!hasField(field.name)) {
        addField(field.name, T::class.java, *attrs)
    } else {
        this
    }
}
