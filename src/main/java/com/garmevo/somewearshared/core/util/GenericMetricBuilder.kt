/*
 * Collects a named metric's start time, source, workspace and extras, and turns the extras into a
 * JSON string, optionally merged with internal values computed on demand.
 */
package com.garmevo.somewearshared.core.util

import com.garmevo.somewearshared.core.extension.encodeMapToString

import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json

class GenericMetricBuilder internal constructor(
    val name: String,
    var startTimestamp: Instant = TimeUtil.instance.now(),
) {
    var internal: (() -> Map<String, Any>)? = null
    var extrasJson: String? = null

    var source: String = ""
    var workspaceId: String? = null
    var extras: Map<String, Any> = emptyMap()

    fun serializeExtras(appendInternal: Boolean): String {
        val internal = internal
        val map = mutableMapOf<String, Any>()
        extras.map { (k, v) ->
            if (v != null) {
                map[k] = v
            }
        }
        // Internal values override extras that share a key, and the merged map replaces extras:
        // extras {a=1} with internal {a=2, b=3} leaves extras as {a=2, b=3}.
        if (appendInternal && internal != null) {
            internal().map { (k, v) ->
                if (v != null) {
                    map[k] = v
                }
            }
            // maintain struct with extras if available
            extras = map
        }
        // extrasJson is returned only when extras is empty.
        return if (extras.isNotEmpty()) {
            Json.encodeMapToString(extras)
        } else {
            extrasJson ?: ""
        }
    }
}
