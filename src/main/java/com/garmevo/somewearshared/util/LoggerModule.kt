package com.garmevo.somewearshared.util

/** Holds the factory used to create loggers; defaults to printing to stdout. */
object LoggerModule {
    var provider: (String) -> Logger = { PrintLogger(it) }
    fun logger(name: String) = provider(name)
    /**
     * Loggers created before this call keep the provider they were built with.
     */
    fun setup(provider: (String) -> Logger) {
        LoggerModule.provider = provider
    }
}
