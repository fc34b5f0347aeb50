/*
 * Implementers get the shared ShipmentSource instance through this default getter.
 */
package com.garmevo.sw.model.sources

interface HasShipmentSource {
    val shipmentSource: ShipmentSource
        get() = ShipmentSource.instance
}
