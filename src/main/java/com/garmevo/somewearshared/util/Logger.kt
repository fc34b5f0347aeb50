/*
 * Declares the logging interface of the shared code and the helpers around it. Loggers come from
 * LoggerModule.provider by name, and Logger() and logger() name them after a class. The lambda
 * helpers check the level's enabled flag first, so the message is built only when that level is
 * on.
 */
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

/**
 * The default name is the simple name of the static type T, not the receiver's runtime class; a
 * type with no simple name, such as an anonymous class, gives an empty name.
 */
inline fun <reified T: Any> T.logger(name: String = T::class.simpleName ?: "") = LoggerModule.provider(name)

inline infix fun Logger.error(lazyMessage: () -> String) {
    if (this.isErrorEnabled) error(lazyMessage())
}

inline infix fun Logger.warn(lazyMessage: () -> String) {
    if (this.isWarnEnabled) warn(lazyMessage())
}

inline infix fun Logger.info(lazyMessage: () -> String) {
    if (this.isInfoEnabled) info(lazyMessage())
}

inline infix fun Logger.debug(lazyMessage: () -> String) {
    if (this.isDebugEnabled) debug(lazyMessage())
}

inline infix fun Logger.trace(lazyMessage: () -> String) {
    if (this.isTraceEnabled) trace(lazyMessage())
}

inline fun Logger.error(throwable: Throwable, lazyMessage: () -> String) {
    if (this.isErrorEnabled) error(lazyMessage(), throwable)
}

inline fun Logger.warn(throwable: Throwable, lazyMessage: () -> String) {
    if (this.isWarnEnabled) warn(lazyMessage(), throwable)
}
