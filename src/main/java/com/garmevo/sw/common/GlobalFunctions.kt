/*
 * Runs a block and returns its result, or logs any Throwable it throws and returns null instead.
 */
package com.garmevo.sw.common

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object GlobalFunctions {
    val logger: Logger = LoggerFactory.getLogger(GlobalFunctions::class.java)
}

fun <T> tryOrNull(block: () -> T): T? {
    return try {
        block()
    } catch (t: Throwable) {
        GlobalFunctions.logger.error("tryOrNull: block threw exception ", t)
        null
    }
}
