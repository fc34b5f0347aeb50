package com.garmevo.somewearcore

import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearcore.cot.CotPayloadSchema
import com.garmevo.somewearcore.cot.SampleCollectionSerializer
import com.garmevo.somewearshared.core.api.PayloadInfo

/**
 * Class representing a Telemetry payload.
 *
 * This class serializes sampleCollections from [SampleCollectionSerializer]
 * according to a provided Schema [CotPayloadSchema].
 *
 * This class specifies the package type and delivery settings.
 */
class TelemetryPayload(
   private val sampleCollection: SampleCollectionSerializer.SampleCollection):
   DevicePayload(
      info = PayloadInfo.buildOutbound(),
      packageType = PackageProto.Package.PackageType.Telemetry,
      timeout = DevicePayload.DefaultTimeout,
      collapseKey = sampleCollection.collapseKey ?: DevicePayload.CollapseKeyNone,
      priority = DevicePayload.Priority.Default,
      retry = DevicePayload.defaultRetry) {

   /**
    * Serialized once, at construction, as a one-element collection. A null collapseKey falls back
    * to 0.
    */
   override val serializedData: ByteArray =
      SampleCollectionSerializer().serializeSampleCollection(CotPayloadSchema, listOf(sampleCollection))

   /**
    * The string representation of a telemetry payload w/o the serialized data
    */
   fun logString(): String {
      // Missing keys print as "null". The serialized bytes are left out.
      val uid = sampleCollection.stringSamples["uid"]
      val how = sampleCollection.stringSamples["how"]
      val type = sampleCollection.stringSamples["type"]
      return "TelemetryPayload: \n uid $uid\n how: $how \n type: $type"
   }
}
