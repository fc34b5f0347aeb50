/*
 * Analytics events for Bluetooth connection errors, keyed by prefixing the sub-key with "core_";
 * three shared instances carry no properties.
 */
package com.garmevo.somewearcore.util

import org.json.JSONObject

class BleConnectErrorEvent(
    subKey: String,
    override val properties: JSONObject? = null
) : AnalyticEvent {
    /**
     * For example, "dev_gatt_error" becomes "core_dev_gatt_error".
     */
    override val key: String = "core_$subKey"

    companion object {
        val gattError = BleConnectErrorEvent(subKey = "dev_gatt_error")
        val bondingFailure = BleConnectErrorEvent(subKey = "dev_bonding_failure")
        val lingeringConnection = BleConnectErrorEvent(subKey = "dev_lingering_connection")
    }
}
