/*
 * Converts protobuf ByteString values to Base64 text and back, passing through a byte array in
 * both directions.
 */
package com.garmevo.somewearcore.internal.util

import com.google.protobuf.ByteString
import com.garmevo.somewearcore.common.toByteString
import com.garmevo.somewearcore.extension.base64DecodeCompat
import com.garmevo.somewearcore.extension.base64EncodeCompat

fun ByteString.toBase64EncodedString(): String = this.toByteArray().base64EncodeCompat()

/**
 * Inverse of toBase64EncodedString, so a round trip gives back the same bytes.
 */
fun String.base64ToByteString(): ByteString = this.base64DecodeCompat().toByteString()
