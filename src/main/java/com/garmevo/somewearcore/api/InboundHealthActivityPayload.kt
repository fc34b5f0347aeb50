/*
 * Carries one set of health-activity readings and converts it to and from the HealthActivity
 * proto. Constructing an instance immediately encodes the fields into healthActivityPayload, and
 * serializedData turns that proto into bytes on each read. parse goes the other way: it decodes
 * the bytes, treats every zero field as absent, undoes the temperature and breathing-rate scaling,
 * and then calls the constructor, so a parsed payload is re-encoded as well. Absent values are
 * written as 0, so a real reading that encodes to 0 comes back as null.
 */
package com.garmevo.somewearcore.api

import com.aldanex.gen.HealthActivityProto
import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.internal.extension.build
import com.garmevo.somewearcore.internal.util.tryOrNull
import com.garmevo.somewearcore.util.PayloadFieldMappers
import com.garmevo.somewearshared.core.api.PayloadInfo
import java.util.Date
import kotlin.math.roundToInt

class InboundHealthActivityPayload(
    val coreTempFahrenheit: Float?,
    val heartRate: Int?,
    val heartRateConfidence: Int?,
    val breathingRate: Int?,
    val breathingRateConfidence: Int?,
    val posture: Int?,
    override val timestamp: Date,
    val ownerId: String,
    val info: PayloadInfo
) : DevicePayload(info, PackageProto.Package.PackageType.HealthActivity) {

    /**
     * All readings are re-encoded here in their wire units; breathing rate keeps only its whole part.
     */
    private val healthActivityPayload = createFullRawPayload(
        coreTempFahrenheit, heartRate, heartRateConfidence, breathingRate, breathingRateConfidence, posture, timestamp
    )

    override val serializedData: ByteArray get() {
        return healthActivityPayload.toByteArray()
    }

    /**
     * Extending Log gives the companion a logger named after the enclosing payload class.
     */
    companion object : Log() {
        /**
         * Builds the raw proto carrying only the heart rate (0 when absent) and the timestamp.
         */
        fun createRawPayload(heartRate: Int?, timestamp: Date): HealthActivityProto.HealthActivity {
            val timestampValue = PayloadFieldMappers.timestampToDtoValue(timestamp)
            return HealthActivityProto.HealthActivity.newBuilder().build {
                // A missing heart rate is sent as 0, which parse reads back as null.
                this.heartRate = heartRate ?: 0
                this.timestamp = timestampValue
            }
        }

        private fun createFullRawPayload(
            coreTempFahrenheit: Float?,
            heartRate: Int?,
            heartRateConfidence: Int?,
            breathingRate: Int?,
            breathingRateConfidence: Int?,
            posture: Int?,
            timestamp: Date
        ): HealthActivityProto.HealthActivity {
            val timestampValue = PayloadFieldMappers.timestampToDtoValue(timestamp)
            return HealthActivityProto.HealthActivity.newBuilder().build {
                // Fahrenheit is sent as tenths of a degree Celsius: 98.6 gives (98.6 - 32) / 1.8 =
                // 37.0, and times 10 that is 370. An input of 32 °F rounds to 0 and so decodes as
                // absent.
                this.coreTemperature = coreTempFahrenheit?.let { ((it - 32) / 1.8f * 10f).roundToInt() } ?: 0
                this.heartRate = heartRate ?: 0
                this.heartRateConfidence = heartRateConfidence ?: 0
                // Breathing rate is sent in tenths, so 16 is written as 160.
                this.breathingRate = breathingRate?.let { it * 10 } ?: 0
                this.breathingRateConfidence = breathingRateConfidence ?: 0
                this.posture = posture ?: 0
                this.timestamp = timestampValue
            }
        }

        fun parse(packageData: ByteArray, info: PayloadInfo): InboundHealthActivityPayload? {
            // Malformed bytes yield null instead of an exception.
            val healthActivityData = tryOrNull { HealthActivityProto.HealthActivity.parseFrom(packageData) }
                ?: return null

            val timestamp = PayloadFieldMappers.timestampDtoValueToDate(healthActivityData.timestamp)
            // The owner comes from the envelope's source user, not from the proto body.
            val ownerId = PayloadFieldMappers.ownerIdDtoValueToString(info.sourceUserId)

            val temp = if (healthActivityData.coreTemperature != 0) healthActivityData.coreTemperature else null
            // 370 tenths becomes 37.0 °C, and then 37.0 * 1.8 + 32 gives 98.6 °F.
            val temperature = temp?.let {
                convertToFahrenheit(it.toFloat() / 10f)
            }

            val heartRate =
                if (healthActivityData.heartRate != 0) healthActivityData.heartRate else null
            val heartRateConfidence =
                if (healthActivityData.heartRateConfidence != 0) healthActivityData.heartRateConfidence else null

            // Integer division drops any tenths, so 165 decodes to 16.
            val breathRate =
                if (healthActivityData.breathingRate != 0) (healthActivityData.breathingRate / 10) else null
            val breathingRateConfidence =
                if (healthActivityData.breathingRateConfidence != 0) healthActivityData.breathingRateConfidence else null

            val posture =
                if (healthActivityData.posture != 0) healthActivityData.posture else null

            // The constructor re-encodes these decoded values into its own proto.
            return InboundHealthActivityPayload(
                coreTempFahrenheit = temperature,
                heartRate = heartRate,
                heartRateConfidence = heartRateConfidence,
                breathingRate = breathRate,
                breathingRateConfidence = breathingRateConfidence,
                posture = posture,
                timestamp = timestamp,
                ownerId = ownerId,
                info = info
            )
        }

        /**
         * Convert degrees Celsius to degrees Fahrenheit.
         */
        private fun convertToFahrenheit(degreesCelsius: Float): Float {
            return degreesCelsius * 1.8f + 32
        }
    }
}
