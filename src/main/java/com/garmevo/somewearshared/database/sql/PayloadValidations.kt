/*
 * Checks payload rows before they are written. Rows missing required fields fail, and the Message
 * and Part checks also log an error. Every PayloadContentRow needs a nonzero parcel_id and
 * non-empty data; Message and Part rows then need extra fields.
 */
package com.garmevo.somewearshared.database.sql

import com.garmevo.db.sql.PayloadContentRow
import com.garmevo.db.sql.SendStrategyRow
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule

internal object PayloadValidations {
    val log: Logger = LoggerModule.provider.invoke(PayloadValidations::class.simpleName.orEmpty())
}

/**
 * Returns false without logging when parcel_id is 0 or data_ is empty, whatever the type.
 */
fun PayloadContentRow.isValidForWrite(): Boolean {
    if (
        this.parcel_id == 0L ||
        data_.isEmpty()
    ) return false

    if (
        this.type.toInt() == com.aldanex.wire.Package.PackageType.Message.value
    ) {
        val isValid = this.source_user_id != 0L && this.timestamp != null
        if (!isValid) {
            val className = PayloadContentRow::class.simpleName ?: ""
            val logger: Logger = LoggerModule.provider(className)
            logger.error("isValidForWrite: failed. Must have sourceUser and timestamp; sourceUser=${this.source_user_id}; timestamp=${this.timestamp}")
        }

        return isValid

    } else if (
        this.type.toInt() == com.aldanex.wire.Package.PackageType.Part.value
    ) {
        // For example, a Part with composite_package_id 5, child index 2 and is-last false passes;
        // a null index fails.
        val compositeChildFieldsAreSet =
            this.composite_package_id != 0L &&
            this.composite_child_index != null &&
            this.composite_child_index_is_last != null
        if (!compositeChildFieldsAreSet) {
            val className = PayloadContentRow::class.simpleName ?: ""
            val logger: Logger = LoggerModule.provider(className)
            logger.error("isValidForWrite: abort writing package Part - missing fields; compositePackageId: ${this.composite_package_id}, " +
                    "compositeChildIndex: ${this.composite_child_index}, " +
                    "compositeChildIndexIsLast: ${this.composite_child_index_is_last}")

            return false
        }
    }

    // Reached by valid Parts and by types other than Message and Part.
    return true
}

/**
 * Checks only parcel_id; 0 fails without logging.
 */
fun SendStrategyRow.isValidForWrite(): Boolean {
    return this.parcel_id != 0L
}
