/*
 * Logger that writes each message to standard output, prefixed with its level, and reports every
 * level as enabled.
 */
package com.garmevo.somewearshared.util

class PrintLogger(override val name: String) : Logger {
    /**
     * All five flags are fixed to true, so callers that check a flag before logging never suppress
     * output.
     */
    override val isTraceEnabled: Boolean = true
    override val isDebugEnabled: Boolean = true
    override val isInfoEnabled: Boolean = true
    override val isWarnEnabled: Boolean = true
    override val isErrorEnabled: Boolean = true

    override fun trace(msg: String) = println("TRACE --- $msg")
    override fun debug(msg: String) = println("DEBUG --- $msg")
    override fun info(msg: String) = println("INFO --- $msg")
    override fun warn(msg: String) = println("WARN --- $msg")
    /**
     * Appends the full stack trace after a semicolon, so one call can print many lines.
     */
    override fun warn(msg: String, error: Throwable) = println("WARN --- $msg; ${error.stackTraceToString()}")
    override fun error(msg: String) = println("ERROR --- $msg")
    override fun error(msg: String, error: Throwable) = println("ERROR --- $msg; ${error.stackTraceToString()}")
}
