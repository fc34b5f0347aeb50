package com.garmevo.somewearcore.udpserver.model

import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * Represents the properties of a CoT message.
 *
 * @property uid The unique identifier for the message.
 * @property timestamp The timestamp of the message.
 * @property type The type of the message.
 * @property how How the message was generated.
 * @property lat The latitude of the message.
 * @property lon The longitude of the message.
 * @property hae The height above the ellipsoid of the message.
 * @property ce The circular error of the message.
 * @property le The linear error of the message.
 * @property callsign The callsign of the message.
 * @property speed The speed of the message.
 * @property course The course of the message.
 */
@Serializable
data class CotProperties(
    val uid: String,
    @Serializable(with = InstantSerializer::class) val timestamp: Instant,
    val type: String,
    val how: String,
    val lat : Double,
    val lon : Double,
    val hae : Double,
    val ce : Double,
    val le : Double,
    val callsign : String,
    val speed : Double?,
    val course : Double?
)
