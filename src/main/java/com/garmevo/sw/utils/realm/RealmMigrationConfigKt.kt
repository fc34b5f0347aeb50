package com.garmevo.sw.utils.realm

import io.realm.FieldAttribute
import io.realm.RealmObjectSchema
import io.realm.RealmSchema
import kotlin.jvm.javaPrimitiveType
import kotlin.reflect.KProperty

/**
 * Looks up by the simple class name; the !! throws if the schema has no class of that name.
 */
inline fun <reified T : Any> RealmSchema.get(): RealmObjectSchema {
    return get(T::class.java.simpleName)!!
}

inline fun <reified T : Any> RealmSchema.create(): RealmObjectSchema {
    return create(T::class.java.simpleName)!!
}

/**
 * Adds the field only when absent, so running a migration twice does not fail. The !! throws for a
 * type with no primitive form, such as String.
 */
inline fun <reified T : Any> RealmObjectSchema.addPrimitiveField(
    field: KProperty<*>,
    vararg attrs: FieldAttribute
): RealmObjectSchema {
    return if (!hasField(field.name)) {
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

/**
 * Uses the boxed Java class, e.g. Int becomes java.lang.Integer, which Realm treats as nullable.
 */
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
