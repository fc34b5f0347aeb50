package com.garmevo.somewearshared.util

/**
 * The logging surface the shared code writes to; PrintLogger and DataDogLogger implement it.
 */
interface Logger {
    val name: String
    val isTraceEnabled: Boolean
    val isDebugEnabled: Boolean
    val isInfoEnabled: Boolean
    val isWarnEnabled: Boolean
    val isErrorEnabled: Boolean

    fun trace(message: String)
    fun debug(message: String)
    fun info(message: String)
    fun warn(message: String)
    fun warn(message: String, error: Throwable)
    fun error(message: String)
    fun error(message: String, error: Throwable)
}

/** A logger named after [T], from the current [LoggerModule] provider. */
inline fun <reified T : Any> Logger(): Logger = LoggerModule.provider(T::class.simpleName ?: "")
