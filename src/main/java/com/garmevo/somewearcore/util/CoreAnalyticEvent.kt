/*
 * Lists core analytic events, and each event's key is its sub-key prefixed with core_, for example
 * core_dev_invalid_location_dto; properties default to null.
 */
package com.garmevo.somewearcore.util

import org.json.JSONObject

enum class CoreAnalyticEvent(
    subKey: String,
    override val properties: JSONObject? = null
) : AnalyticEvent {
    InvalidLocationDto("dev_invalid_location_dto"),
    InvalidLocationDelta("dev_invalid_location_delta");

    override val key = "core_$subKey"
}
