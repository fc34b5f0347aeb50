/*
 * crashUtil is built once, lazily, by the provider set at first access.
 */
package com.garmevo.sw.utils

object CrashUtilConfig {
    var provider: () -> CrashUtil = { CrashUtil() }

    val crashUtil: CrashUtil by lazy {
        provider()
    }
}
