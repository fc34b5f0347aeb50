/*
 * Hands out DataDogLogger instances that wrap an SLF4J logger and are tagged with a per-process
 * session id and the app id. appID must be assigned before the first logger call, or the appId
 * getter throws IllegalStateException.
 */
package com.garmevo.somewearcore.api

import com.garmevo.somewearcore.DataDogLogger
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import org.slf4j.LoggerFactory

object LogModule {

    /**
     * The id is generated on first access and logged once at that point.
     */
    val sessionId: String by lazy { UUID.randomUUID().toString().also { LoggerModule.provider(LogModule::class.simpleName ?: "").info { "Initializing App Session: $it" } } }
    var appID: String? = null

    private val loggerMap: ConcurrentMap<String, Logger> = ConcurrentHashMap()

    /**
     * The default logger is built before the map lookup, so appId is checked on every call.
     */
    fun logger(clazz: Class<*>): Logger =
        loggerMap.getOrDefault(
            clazz.simpleName,
            DataDogLogger(
                LoggerFactory.getLogger(clazz),
                sessionId,
                appId
            )
        )

    inline fun <reified T : Any> logger(): Logger = logger(T::class.java)

    fun logger(name: String): Logger =
        loggerMap.getOrDefault(
            name,
            DataDogLogger(
                LoggerFactory.getLogger(name),
                sessionId,
                appId
            )
        )

    private val appId: String
        get() = requireNotNull(appID) { "appId must be set before calling logger" }
}
