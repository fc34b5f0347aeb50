/*
 * Gives implementers a default logFileUtil getter that reads LogFileUtil.instance on every access.
 */
package com.garmevo.sw.utils

interface HasLogFileUtil {
    val logFileUtil: LogFileUtil get() {
        return LogFileUtil.instance
    }
}
