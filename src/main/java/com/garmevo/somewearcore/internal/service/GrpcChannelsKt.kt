@file:JvmName("GrpcChannelsKt")

package com.garmevo.somewearcore.internal.service

import io.grpc.Metadata

/**
 * Each name becomes an ASCII-string key. A repeated name adds another value and does not replace
 * the first.
 */
internal fun Metadata.putAll(vararg entries: Pair<String, String>) {
    entries.forEach { (name, value) -> put(name, value) }
}

private fun Metadata.put(name: String, value: String) {
    val metaKey = Metadata.Key.of(
        name, Metadata.ASCII_STRING_MARSHALLER
    )
    put(metaKey, value)
}
