package com.garmevo.somewearcore.cot

import com.garmevo.somewearcore.cot.SampleCollectionSerializer.SampleFieldManifest
import com.garmevo.somewearcore.cot.SampleCollectionSerializer.SampleFieldManifest.SampleType.FLOAT
import com.garmevo.somewearcore.cot.SampleCollectionSerializer.SampleFieldManifest.SampleType.INT32
import com.garmevo.somewearcore.cot.SampleCollectionSerializer.SampleFieldManifest.SampleType.STRING
import com.garmevo.somewearcore.cot.SampleCollectionSerializer.Schema

/**
 * TAK COT event-payloads using the sample-collection
 * serialization scheme.
 *
 * Version 1 - Basic
 *
 * `uid: String`,
 * `type: String`,
 * `how: String`,
 * `point.lat: Int32`,
 * `point.lon: Int32`,
 * `point.hae: Float`,
 * `point.ce: Float`,
 * `point.le: Float`,
 * `detail.contact.callsign: String`,
 * `detail.track.speed: Float`,
 * `detail.track.course: Float`,
 */
data object CotPayloadSchema : Schema {
    /**
     * Identifies this field layout as version 1, as described above.
     */
    override val schemaId: Int = 1
    /**
     * Names must match the keys CotMapper reads. Lat and lon are INT32 because CotMapper divides
     * them by 1e6. Payloads lacking a key CotMapper reads with !! fail to map.
     */
    override val fieldManifest: List<SampleFieldManifest> = listOf(
        SampleFieldManifest("uid", STRING, true),
        SampleFieldManifest("type", STRING, true),
        SampleFieldManifest("how", STRING, true),
        SampleFieldManifest("point.lat", INT32),
        SampleFieldManifest("point.lon", INT32),
        SampleFieldManifest("point.hae", FLOAT),
        SampleFieldManifest("point.ce", FLOAT),
        SampleFieldManifest("point.le", FLOAT),
        SampleFieldManifest("detail.contact.callsign", STRING, true),
        SampleFieldManifest("detail.track.speed", FLOAT),
        SampleFieldManifest("detail.track.course", FLOAT)
    )
}
