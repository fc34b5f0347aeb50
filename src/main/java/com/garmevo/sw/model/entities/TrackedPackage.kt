/*
 * Realm-persisted record storing a serialized package protobuf with parcel and trace identifiers,
 * an indexed ordering value and its checkpoints.
 */
package com.garmevo.sw.model.entities

import com.aldanex.gen.PackageProto
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class TrackedPackage : RealmObject() {

    @PrimaryKey
    var id: String = UUID.randomUUID().toString()
    var parcelId: Int = 0
    var payloadTraceId: String = ""
    @Index
    var index: Int = 0

    var packageData: ByteArray? = null

    fun getPackageProto(): PackageProto.Package? {
        // Returns null when no bytes are stored; protobuf parseFrom throws on malformed bytes
        // instead.
        val packageProtoBytes = packageData ?: return null
        return PackageProto.Package.parseFrom(packageProtoBytes)
    }

    var checkpoints: RealmList<Checkpoint> = RealmList()
}
