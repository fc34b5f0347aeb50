package com.garmevo.sw.utils.realm

import io.realm.DynamicRealmObject
import io.realm.RealmList
import io.realm.RealmObjectSchema
import java.util.Date

/**
 * Removes only when present, so migrations that run again on an already changed schema do not
 * throw.
 */
fun RealmObjectSchema.safeRemoveField(fieldName: String): RealmObjectSchema {
    return if (this.hasField(fieldName)) {
        removeField(fieldName)!!
    } else {
        this
    }
}

/**
 * Existing values are kept; only a missing value is filled.
 */
fun DynamicRealmObject.safeBackfillBoolean(fieldName: String, value: Boolean) {
    // Only apply backfill if the field exists AND no value is set
    if (hasField(fieldName) && getBooleanOrNull(fieldName) == null) {
        setBoolean(fieldName, value)
    }
}

fun DynamicRealmObject.safeBackfillIntField(fieldName: String, value: Int) {
    // Only apply backfill if the field exists AND no value is set
    if (hasField(fieldName) && getIntOrNull(fieldName) == null) {
        setInt(fieldName, value)
    }
}

fun DynamicRealmObject.safeBackfillLongField(fieldName: String, value: Long) {
    // Only apply backfill if the field exists AND no value is set
    if (hasField(fieldName) && getLongOrNull(fieldName) == null) {
        setLong(fieldName, value)
    }
}

/**
 * A null value is allowed and leaves the field null.
 */
fun DynamicRealmObject.safeBackfillDate(fieldName: String, value: Date?) {
    // Only apply backfill if the field exists AND no value is set
    if (hasField(fieldName) && getDateOrNull(fieldName) == null) {
        setDate(fieldName, value)
    }
}

fun <T> DynamicRealmObject.safeBackfillList(fieldName: String, value: RealmList<T>) {
    // Only apply backfill if the field exists AND the list is empty, as a list is never null
    if (hasField(fieldName) && getList(fieldName).isEmpty()) {
        setList(fieldName, value)
    }
}

/**
 * Unlike the other backfills, this also overwrites blank strings, e.g. "  " becomes value.
 */
fun DynamicRealmObject.safeBackfillString(fieldName: String, value: String) {
    // Only apply backfill if the field exists AND no value is set
    if (hasField(fieldName) && getStringOrNull(fieldName).isNullOrBlank()) {
        setString(fieldName, value)
    }
}

fun DynamicRealmObject.safeBackfillObjectField(fieldName: String, value: DynamicRealmObject?) {
    // Only apply backfill if the field exists AND no value is set
    if (hasField(fieldName) && getObjectOrNull(fieldName) == null) {
        setObject(fieldName, value)
    }
}

/**
 * Returns null both for a missing field and for a stored null, so callers cannot tell the two
 * apart.
 */
fun DynamicRealmObject.getDateOrNull(fieldName: String): Date? {
    return if (hasField(fieldName) && !isNull(fieldName)) {
        getDate(fieldName)
    } else {
        null
    }
}

fun DynamicRealmObject.getObjectOrNull(fieldName: String): DynamicRealmObject? {
    return if (hasField(fieldName) && !isNull(fieldName)) {
        getObject(fieldName)
    } else {
        null
    }
}

fun DynamicRealmObject.getBooleanOrNull(fieldName: String): Boolean? {
    return if (hasField(fieldName) && !isNull(fieldName)) {
        getBoolean(fieldName)
    } else {
        null
    }
}

fun DynamicRealmObject.getIntOrNull(fieldName: String): Int? {
    return if (hasField(fieldName) && !isNull(fieldName)) {
        getInt(fieldName)
    } else {
        null
    }
}

fun DynamicRealmObject.getLongOrNull(fieldName: String): Long? {
    return if (hasField(fieldName) && !isNull(fieldName)) {
        getLong(fieldName)
    } else {
        null
    }
}

fun DynamicRealmObject.getStringOrNull(fieldName: String): String? {
    return if (hasField(fieldName) && !isNull(fieldName)) {
        getString(fieldName)
    } else {
        null
    }
}

/**
 * setRequired is called only when the required state actually changes.
 */
fun RealmObjectSchema.setRequiredIfNeeded(fieldName: String, newIsRequired: Boolean): RealmObjectSchema {
    return if (this.isRequired(fieldName) != newIsRequired) {
        this.setRequired(fieldName, newIsRequired)!!
    } else {
        this
    }
}
