/*
 * Models a grid status message as a serializable tree: an outer record with optional device and
 * network sections and a timestamp string. The companion builders stamp the current time, with
 * build filling the device section and an optional network section, and buildEmpty leaving both
 * null.
 */
package com.garmevo.somewearcore.udpserver

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import java.util.Date
import java.util.Locale

@Serializable
data class GridStatusUpdate(
    // Always written, even when it holds the default value
    @EncodeDefault
    val messageType: String = "grid_status",
    val device: Device?,
    val network: Network?,
    val timestamp: String
) {
    @Serializable
    data class Device(
        val info: Info,
        val status: Status,
        val settings: Settings
    ) {
        @Serializable
        data class Info(
            val serial: String,
            val firmwareVersion: String
        )

        @Serializable
        data class Status(
            val trackingEnabled: Boolean,
            val battery: Int,
            val satelliteSignalQuality: Int
        )

        @Serializable
        data class Settings(
            val satelliteEnabled: Boolean,
            val radioEnabled: Boolean,
            val backhaulEnabled: Boolean
        )
    }

    @Serializable
    data class Network(
        val backhaulAvailable: Boolean,
        val numMembersInRange: Int
    )

    companion object {
        /**
         * The quoted Z is literal text, so the formatter's zone is set to UTC to make that suffix
         * accurate. Seconds are the finest unit, so 12:00:05.900 UTC becomes T12:00:05Z.
         */
        private val timestampFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.getDefault()
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }

        fun build(device: Device, network: Network?): GridStatusUpdate {
            return GridStatusUpdate(
                device = device,
                network = network,
                timestamp = timestampFormat.format(Date())
            )
        }

        /**
         * This still carries messageType and a fresh timestamp.
         */
        fun buildEmpty(): GridStatusUpdate {
            return GridStatusUpdate(
                device = null,
                network = null,
                timestamp = timestampFormat.format(Date())
            )
        }
    }
}
