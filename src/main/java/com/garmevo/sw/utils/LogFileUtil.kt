/*
 * Defines the log-upload contract, whose result is Skip, Success or Error, and a replaceable
 * singleton that builds LogFileUtilImpl by default. The same file holds two helpers: a file
 * timestamp that never throws, and in-memory gzip compression.
 */
package com.garmevo.sw.utils

import com.garmevo.somewearcore.util.Singleton
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.GZIPOutputStream

interface LogFileUtil {
    fun start()

    suspend fun uploadLogs(userInputText: String? = null): UploadLogsResult

    sealed class UploadLogsResult {
        object Skip : UploadLogsResult()

        object Success : UploadLogsResult()

        object Error : UploadLogsResult()
    }

    companion object : Singleton<LogFileUtil>() {
        override var instanceProvider: () -> LogFileUtil = { LogFileUtilImpl() }
    }
}

/**
 * Any failure reading the timestamp, including an exception, gives 0.
 */
internal fun File.safeLastModified(): Long = try { lastModified() } catch (e: Throwable) { 0 }

/**
 * The streams are closed before toByteArray so the gzip trailer is written; the result is always
 * the full compressed bytes, never null.
 */
internal fun ByteArray.gzip(): ByteArray? {
    val out = ByteArrayOutputStream()

    GZIPOutputStream(out).use { it ->
        BufferedOutputStream(it).use {it.write(this) }
    }

    return out.toByteArray()
}
