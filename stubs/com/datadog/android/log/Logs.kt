// Stand-in for the Datadog Android logs feature (served by no registry), written from its callers
// somewearcore/api/AldanexCoreConfig.kt and somewearcore/DataDogLogger.kt. Remote logging is a
// service: this stand-in is plain. Its Logger drops every entry; DataDogLogger writes each one to
// its SLF4J logger as well, so nothing is lost locally.
package com.datadog.android.log

object Logs {
    fun enable(configuration: LogsConfiguration) {}
}

class LogsConfiguration private constructor() {
    class Builder {
        fun build() = LogsConfiguration()
    }
}

class Logger private constructor() {
    class Builder {
        fun setNetworkInfoEnabled(enabled: Boolean) = this
        fun setLogcatLogsEnabled(enabled: Boolean) = this
        fun setRemoteSampleRate(sampleRate: Float) = this
        fun setBundleWithTraceEnabled(enabled: Boolean) = this
        fun setService(service: String) = this
        fun setName(name: String) = this
        fun build() = Logger()
    }

    fun addAttribute(key: String, value: String) {}

    fun v(message: String) {}
    fun d(message: String) {}
    fun i(message: String) {}
    fun w(message: String, throwable: Throwable? = null) {}
    fun e(message: String, throwable: Throwable? = null) {}
}
