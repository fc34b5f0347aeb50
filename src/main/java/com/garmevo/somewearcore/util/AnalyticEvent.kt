/*
 * An analytics event: a string key plus optional JSON properties.
 */
package com.garmevo.somewearcore.util

import org.json.JSONObject

interface AnalyticEvent {
    val key: String
    val properties: JSONObject?
}
