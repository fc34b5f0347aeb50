package com.garmevo.somewearshared.util

import android.util.Base64

/**
 * Util wrapping [android.util.Base64].
 *
 * The delegate functions can be set to override [encode] and [decode]; when a delegate is unset
 * or returns null, the Android implementation is used.
 */
object Base64Util {
    /**
     * These are global and mutable, so setting one changes every encode or decode in the process.
     */
    var delegateEncode: ((data: ByteArray) -> String?)? = null
    var delegateDecode: ((data: String) -> ByteArray?)? = null

    /**
     * NO_WRAP keeps the output on one line with no line breaks.
     */
    fun encode(data: ByteArray): String = delegateEncode?.invoke(data) ?: Base64.encodeToString(data, Base64.NO_WRAP)

    /**
     * Only a null delegate result falls back to Android. An empty array from the delegate is
     * returned as is.
     */
    fun decode(encoded: String): ByteArray = delegateDecode?.invoke(encoded) ?: Base64.decode(encoded, Base64.DEFAULT)
}

/**
 * Both go through Base64Util, so any delegate set there applies here too.
 */
fun ByteArray.base64Encode() = Base64Util.encode(this)

fun String.base64Decode() = Base64Util.decode(this)
