package com.garmevo.sw.utils

import com.garmevo.somewearcore.util.Singleton

interface LogFileUtil {
    fun start()

    /**
     * userInputText is optional and defaults to null.
     */
    suspend fun uploadLogs(userInputText: String? = null): UploadLogsResult

    sealed class UploadLogsResult {
        object Skip : UploadLogsResult()

        object Success : UploadLogsResult()

        object Error : UploadLogsResult()
    }

    /**
     * instanceProvider is a var, so it can be reassigned. By default it builds a LogFileUtilImpl.
     */
    companion object : Singleton<LogFileUtil>() {
        override var instanceProvider: () -> LogFileUtil = { LogFileUtilImpl() }
    }
}
