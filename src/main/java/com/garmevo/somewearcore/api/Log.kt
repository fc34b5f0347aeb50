package com.garmevo.somewearcore.api

import com.garmevo.somewearshared.util.Logger
import kotlin.reflect.KClass

abstract class Log {
    /**
     * For a companion object this resolves to the outer class, so the logger is named after that
     * class.
     */
    val log: Logger by lazy { LogModule.logger(javaClass.enclosingClass ?: javaClass) }

    /** Lazy-message forms for the companions' callers; the message is built only at an enabled level. */
    fun debug(lazyMessage: () -> String) { if (log.isDebugEnabled) log.debug(lazyMessage()) }
    fun warn(lazyMessage: () -> String) { if (log.isWarnEnabled) log.warn(lazyMessage()) }
    fun trace(lazyMessage: () -> String) { if (log.isTraceEnabled) log.trace(lazyMessage()) }
}

/**
 * Gets a [Logger] instance for the given [name]
 */
fun <T> T.logger(name: String): Logger = LogModule.logger(name)
/**
 * The name is the simple class name, so same-named classes in different packages share a logger
 * name.
 */
inline fun <reified T : Any> T.logger(clazz: KClass<T> = T::class) = LogModule.logger(clazz.java.simpleName ?: "")

/**
 * Logs [message] as an error and throws [IllegalArgumentException] when [condition] is false
 */
fun Logger.require(condition: Boolean, message: String) {
    // The message is logged before throwing, so it reaches the logs even if the exception is
    // caught.
    if (!condition) {
        this.error(message)
        throw IllegalArgumentException(message)
    }
}

fun Logger.warn(lazyMessage: () -> String) {
    if (this.isWarnEnabled) {
        // The message is built only when this receiver's level is enabled. It is written through
        // the receiver.
        this.warn(lazyMessage())
    }
}

fun Logger.info(lazyMessage: () -> String) {
    if (this.isInfoEnabled) {
        this.info(lazyMessage())
    }
}

fun Logger.trace(lazyMessage: () -> String) {
    if (this.isTraceEnabled) {
        this.trace(lazyMessage())
    }
}

fun Logger.error(throwable: Throwable, lazyMessage: () -> String) {
    if (this.isErrorEnabled) {
        this.error(lazyMessage(), throwable)
    }
}

fun Logger.warn(throwable: Throwable, lazyMessage: () -> String) {
    if (this.isWarnEnabled) {
        this.warn(lazyMessage(), throwable)
    }
}
