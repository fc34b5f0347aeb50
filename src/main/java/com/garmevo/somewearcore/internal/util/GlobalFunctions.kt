/*
 * Holds one shared SLF4J logger, named after the GlobalFunctions object's class.
 */
package com.garmevo.somewearcore.internal.util

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object GlobalFunctions {
    val logger: Logger = LoggerFactory.getLogger(
        this::class.java
    )
}
