package com.garmevo.somewearshared.util

/**
 * Both go through Base64Util, so any delegate set there applies here too.
 */
fun ByteArray.base64Encode() = Base64Util.encode(this)

fun String.base64Decode() = Base64Util.decode(this)
