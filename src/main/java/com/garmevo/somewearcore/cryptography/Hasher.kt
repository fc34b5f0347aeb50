package com.garmevo.somewearcore.cryptography

import java.security.MessageDigest

/**
 * Generates an md5 hash of the given [String].
 *
 * @return The given [String] as an md5 hash.
 */
fun String.md5(): String = hashString(this, "MD5")

/**
 * Generates a sha256 hash of the given [String].
 *
 * @return The given [String] as an sha256 hash.
 */
fun String.sha256(): String = hashString(this, "SHA-256")

/**
 * Generates a hash of the given [String] with the algorithm given.
 *
 * @param [input] The [String] to hash.
 * @param [algorithm] The algorithm to hash the input with.
 * @return The generated hash of the input.
 */
private fun hashString(input: String, algorithm: String) =
    MessageDigest
        .getInstance(algorithm)
        .digest(input.toByteArray())
        .fold(StringBuilder()) { builder, byte ->
            builder.append("%02x".format(byte))
        }.toString()
