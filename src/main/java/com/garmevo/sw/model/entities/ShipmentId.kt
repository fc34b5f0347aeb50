/*
 * Wraps a shipment id string. build joins version, source user id and trace id with underscores,
 * so build(42, "abc") gives "0_42_abc".
 */
package com.garmevo.sw.model.entities

data class ShipmentId(val value: String) {
    override fun toString() = value

    companion object {
        private const val version = 0
        fun build(sourceUserId: Long, payloadTraceId: String): ShipmentId
            = ShipmentId("${ShipmentId.version}_${sourceUserId}_${payloadTraceId}")
    }
}
