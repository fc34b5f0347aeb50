/*
 * Shipment-tracking contract: an enabled flag subject plus start and destroy, with a replaceable
 * provider that builds ShipmentSourceImpl by default.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearcore.util.Singleton
import io.reactivex.subjects.BehaviorSubject

interface ShipmentSource {
  fun isShipmentsEnabled(): BehaviorSubject<Boolean>

  fun start()

  fun destroy()

  companion object : Singleton<ShipmentSource>() {
    override var instanceProvider: () -> ShipmentSource = {
      ShipmentSourceImpl()
    }
  }
}
