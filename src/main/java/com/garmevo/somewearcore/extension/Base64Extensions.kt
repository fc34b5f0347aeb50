package com.garmevo.somewearcore.extension

import android.util.Base64

/**
 * Base64 decode an Android string using the Android API.
 *
 * @receiver String
 * @return ByteArray
 */
fun String.base64Decode(): ByteArray = Base64.decode(this, Base64.DEFAULT)

/**
 * Base64 encode an Android string using the Android API.
 *
 * @receiver String
 * @return String
 */
fun String.base64Encode(): String = this.toByteArray().base64Encode()

/**
 * Base64 encode a byte array data using the Android API.
 *
 * @receiver ByteArray
 * @return String
 */
fun ByteArray.base64Encode(): String = Base64.encodeToString(this, Base64.DEFAULT)

/**
 * Base64 decode a Java string using the Java API.
 *
 * @receiver String
 * @return ByteArray
 */
fun String.base64DecodeCompat(): ByteArray = java.util.Base64.getDecoder().decode(this)

/**
 * Base64 encode a byte array data using the Java API.
 *
 * @receiver ByteArray
 * @return String
 */
fun ByteArray.base64EncodeCompat(): String = java.util.Base64.getEncoder().encodeToString(this)
