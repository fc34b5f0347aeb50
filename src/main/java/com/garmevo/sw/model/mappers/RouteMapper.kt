package com.garmevo.sw.model.mappers

import org.slf4j.LoggerFactory

/**
 * Holds the logger for the top-level route mapping functions, which have no class of their own.
 */
internal object RouteMapper {

    val log = LoggerFactory.getLogger(this::class.java)
}
