/*
 * Stores one payload package as a Realm row keyed by parcelId, with its routing ids,
 * composite-part position and flags. The enum type and the raw bytes are computed properties over
 * the stored columns typeNumber and dataValue, so only those two columns reach the database.
 * Before a write, isValidForWrite uses typeNumber to decide which fields must be present, and it
 * logs the reason when it refuses.
 */
package com.garmevo.db.realm

import com.aldanex.wire.Package.PackageType
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.extension.base64DecodeCompat
import com.garmevo.somewearcore.extension.base64EncodeCompat
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class PayloadContentRealmObject : RealmObject(), WriteValidatable {

    @PrimaryKey
    var parcelId: Int = 0
    /**
     * The getter is computed from typeNumber and throws NullPointerException whenever
     * PackageType.fromValue returns null for the stored number.
     */
    var type: PackageType
        get() = PackageType.fromValue(typeNumber)!!
        set(value) {
            typeNumber = value.value
        }
    /**
     * Reading this before data or dataValue has been set throws, and that includes the read inside
     * isValidForWrite.
     */
    lateinit var dataValue: String
    var compositePackageId: Int = 0
    var compositeChildIndex: Int? = null
    var compositeChildIndexIsLast: Boolean? = null
    var timestamp: Date? = null
    var sourceUserId: Long = 0L
    var workspaceId: Long = 0L
    var targetUserId: Long = 0L
    var targetIdentityId: Long = 0L
    var sentByBackhaul: Boolean = false
    var imei: Long = 0L
    var packageId: Long = 0L
    var encrypted: Boolean = false
    var traceId: String? = null

    /**
     * Raw bytes of the payload, stored base64-encoded in [dataValue]
     */
    var data: ByteArray
        get() = dataValue.base64DecodeCompat()
        set(value) {
            dataValue = value.base64EncodeCompat()
        }

    var typeNumber: Int = -1

    override fun isValidForWrite(): Boolean {
            // The checks shared by every type run first: an unset parcelId of 0 or an empty
            // encoded payload rejects the row.
            if (parcelId == 0 || dataValue.isEmpty()) {
                return false
            }

            // A Message also needs a sender and a timestamp, and its result then comes from
            // Realm's isValid, so the Part checks below never run for it.
            if (typeNumber == PackageType.Message.value) {
                if (sourceUserId == 0L || timestamp == null) {
                    log.error(
                        "isValidForWrite: failed. Must have sourceUser and timestamp; " +
                            "sourceUser=$sourceUserId; timestamp=$timestamp"
                    )
                    return false
                }

                return this.isValid()
            }

            // A Part needs its parent id, its index and its is-last flag; any other type passes
            // once the shared checks succeed.
            if (typeNumber == PackageType.Part.value &&
                (compositePackageId == 0 ||
                    compositeChildIndex == null ||
                    compositeChildIndexIsLast == null)
            ) {
                log.error(
                    "isValidForWrite: abort writing package Part - missing fields; " +
                        "compositePackageId: $compositePackageId, " +
                        "compositeChildIndex: $compositeChildIndex, " +
                        "compositeChildIndexIsLast: $compositeChildIndexIsLast"
                )

                return false
            }

            return true
        }

    companion object {
        val log = LogModule.logger(Companion::class.java.simpleName.orEmpty())
    }
}
