package com.garmevo.somewearshared.core.extension

import kotlin.collections.toMap
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Converts a value into a JsonElement: numbers, booleans and strings become primitives,
 * arrays and lists become JSON arrays, maps become JSON objects, JSON elements are passed
 * through, and anything else (including null) becomes [JsonNull].
 */
fun Any?.toJsonElement(): JsonElement {
    return when (this) {
        // Null and unsupported types both give JsonNull, so the output cannot show which one the
        // input was.
        null -> JsonNull
        is Number -> JsonPrimitive(this)
        is Boolean -> JsonPrimitive(this)
        is String -> JsonPrimitive(this)

        is Array<*> -> this.toJsonArray()
        is List<*> -> this.toJsonArray()
        is Map<*, *> -> this.toJsonObject()

        // Passed through as is; its contents are not verified recursively
        is JsonElement -> this

        else -> JsonNull
    }
}

fun Array<*>.toJsonArray(): JsonArray =
    JsonArray(map { it.toJsonElement() })

fun Iterable<*>.toJsonArray(): JsonArray =
    JsonArray(map { it.toJsonElement() })

/**
 * Keys become strings via toString(), so a null key becomes "null". If two keys give the same
 * string, toMap() keeps the later value.
 */
fun Map<*, *>.toJsonObject(): JsonObject =
    JsonObject(
        map { it.key.toString() to it.value }.toMap().mapValues { it.value.toJsonElement() }
    )

/**
 * The map goes through toJsonObject() first, so values of unsupported types are written as JSON
 * null.
 */
fun Json.encodeMapToString(map: Map<*, *>): String =
    encodeToString(MapSerializer(String.serializer(), JsonElement.serializer()), map.toJsonObject())

/**
 * toMap() keeps the last value for a repeated key, so a later pair overrides an earlier pair with
 * an equal key.
 */
fun Json.encodePairsToString(vararg pairs: Pair<*, *>) = encodeMapToString(pairs.toMap())
