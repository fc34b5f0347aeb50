/*
 * Turns arbitrary Kotlin values into kotlinx.serialization JSON trees and encodes maps or pairs to
 * JSON strings; toJsonElement sends lists, arrays and maps to toJsonArray and toJsonObject, which
 * call it again on each entry, so nesting recurses to any depth.
 */
package com.garmevo.somewearcore.extension

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Null and any type not listed, such as a Set or a Char, become JsonNull rather than failing.
 */
fun Any?.toJsonElement(): JsonElement {
    return when(this) {
        is Number -> JsonPrimitive(this)
        is String -> JsonPrimitive(this)
        is Boolean -> JsonPrimitive(this)
        is List<*> -> toJsonArray()
        is Array<*> -> toJsonArray()
        is Map<*, *> -> toJsonObject()
        is JsonElement -> this
        else -> JsonNull
    }
}

/**
 * Keys are stringified, so keys 1 and "1" both become "1" and the later entry overwrites the
 * earlier one.
 */
fun Map<*, *>.toJsonObject(): JsonObject =
    mapKeys { (k, _) -> "$k" }
        .mapValues { (_, v) -> v.toJsonElement() }
        .let { JsonObject(it) }


fun Json.encodeMapToString(map: Map<*,*>): String =
    encodeToString(MapSerializer(String.serializer(), JsonElement.serializer()), map.toJsonObject())

fun Json.encodePairsToString(vararg pairs: Pair<*,*>): String =
    encodeMapToString(pairs.toMap())

fun Array<*>.toJsonArray(): JsonArray =
    map { it.toJsonElement() }.let { JsonArray(it) }

fun Iterable<*>.toJsonArray(): JsonArray =
    map { it.toJsonElement() }.let { JsonArray(it) }
