/*
 * Exposes a single shared SLF4J logger named after this object's class.
 */
package com.garmevo.sw.utils.extensions

import org.slf4j.LoggerFactory

object FlowLogger {
    val log = LoggerFactory.getLogger(javaClass)
}
