/*
 * Analytics events for UI component taps; each key prefixes its sub-key, so DevicePillTap reports
 * uic_device_pill_tap.
 */
package com.garmevo.uicomponent.ui.device

import com.garmevo.somewearcore.util.AnalyticEvent

import org.json.JSONObject

enum class UIComponentAnalyticEvent(subKey: String, override val properties: JSONObject? = null): AnalyticEvent {
    DevicePillTap("device_pill_tap"),
    RadioPillTap("radio_pill_tap"),
    HotspotDetails("hotspot_details");

    override val key = "uic_$subKey"
}
