package com.garmevo.somewearcore.api

import com.garmevo.somewearshared.util.Logger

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
