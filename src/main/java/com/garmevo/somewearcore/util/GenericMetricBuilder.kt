/*
 * Holds a metric's name, start time, source, workspace and extras, and serializeExtras turns the
 * non-null extras, optionally merged with values from the internal block, into a JSON string.
 */
package com.garmevo.somewearcore.util

import com.garmevo.somewearcore.extension.encodeMapToString
import java.util.Date
import kotlinx.serialization.json.Json

class GenericMetricBuilder(
    val name: String,
    var startTimestamp: Date = Date()
) {

    var source: String = ""
    var workspaceId: String? = null
    var extrasJson: String? = null
    var extras: Map<String, Any?> = mapOf()
    var internal: (() -> Map<String, Any?>)? = null

    fun serializeExtras(appendInternal: Boolean): String {
        val internalBlock = internal
        val maps = mutableMapOf<String, Any>()

        // Filter out null extras first.
        extras
            .filterValues { it != null }
            .forEach { (k, v) -> maps[k] = requireNotNull(v) }

        // Internal values override extras with the same key, and the merged map replaces extras
        // for later calls; e.g. extras {a:1, b:null} with internal {b:2} gives {a:1, b:2}.
        if (appendInternal && internalBlock != null) {
            // Unwrap block
            val internalExtras =
                internalBlock.invoke().filterValues { it != null }.mapValues { requireNotNull(it.value) }
            maps += internalExtras

            extras = maps
        }

        val output = if (extras.isNotEmpty()) {
            Json.encodeMapToString(maps)
        } else {
            // With no extras, the prepared extrasJson is used instead, or an empty string if it is
            // null.
            extrasJson ?: ""
        }

        return output
    }
}
