package com.garmevo.sw.utils.extensions

import org.slf4j.Logger
import org.slf4j.LoggerFactory

private object RealmExtensions {
    /**
     * Private holder so only this file uses the logger.
     */
    val logger: Logger = LoggerFactory.getLogger(RealmExtensions::class.java)!!
}
