package com.garmevo.somewearcore.common

import com.google.protobuf.ByteString

/**
 * Converts this byte array to ByteString
 */
public fun ByteArray.toByteString(): ByteString = ByteString.copyFrom(this)
