/*
 * Stores a shipment in Realm. Its ids are kept as plain strings, where an empty string means
 * absent, and its full package is kept as raw protobuf bytes.
 */
package com.garmevo.sw.model.entities

import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.util.TimeUtil
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

open class Shipment : RealmObject() {
    /**
     * An empty shipmentIdValue reads back as null, and assigning null stores an empty string.
     */
    var shipmentId: ShipmentId?
        get() = if (shipmentIdValue.isEmpty()) null else ShipmentId(shipmentIdValue)
        set(value) {
            shipmentIdValue = value?.value ?: ""
        }
    var shippingContainerId: ShipmentId?
        get() = if (shipmentContainerIdValue.isEmpty()) null else ShipmentId(shipmentContainerIdValue)
        set(value) {
            shipmentContainerIdValue = value?.value ?: ""
        }

    var fullPackageData: ByteArray? = null
    /**
     * The bytes are parsed again on every access, with no caching. Malformed bytes make parseFrom
     * throw.
     */
    val fullPackage: PackageProto.Package?
        get() = fullPackageData?.let { PackageProto.Package.parseFrom(it) }

    @PrimaryKey var id: String = UUID.randomUUID().toString()
    @Index var shipmentIdValue: String = ""
    var shipmentContainerIdValue: String = ""
    var summary: String = ""
    var isOutbound: Boolean = false
    /**
     * The timestamp defaults to the current time from TimeUtil when the object is constructed.
     */
    @Index var timestamp: Date = TimeUtil.instance.now()
    var packages: RealmList<TrackedPackage> = RealmList()
}
