package com.garmevo.somewearcore.internal.util

import com.google.protobuf.ByteString
import com.garmevo.somewearcore.common.toByteString
import com.garmevo.somewearcore.extension.base64DecodeCompat
import com.garmevo.somewearcore.extension.base64EncodeCompat

/**
 * This is the counterpart of base64ToByteString below.
 */
fun ByteString.toBase64EncodedString(): String = base64EncodeCompat(this.toByteArray())

fun String.base64ToByteString(): ByteString = base64DecodeCompat(this).toByteString()
