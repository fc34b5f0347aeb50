/*
 * Debug-only logging of traffic, gated by shouldLog, which requires both BuildConfig.debug and
 * loggingEnabled. Packages are decoded into their typed messages by package type, commands are
 * turned into text by the external serializer, and plain values are logged directly. Every path
 * ends in logString, which formats the text and sends it to the logger and, when set, to
 * fileHandler. The two hooks, fileHandler and serializer, are process-wide mutable state that
 * callers assign before logging.
 */
package com.garmevo.somewearshared.core.internal.service

import com.aldanex.tak.wire.TakShape
import com.aldanex.wire.CreateWaypoint
import com.aldanex.wire.File
import com.aldanex.wire.FileMetadata
import com.aldanex.wire.ForecastDto
import com.aldanex.wire.MediaDto
import com.aldanex.wire.MediaPartDto
import com.aldanex.wire.MessageDto
import com.aldanex.wire.MessageReaction
import com.aldanex.wire.Package
import com.aldanex.wire.PackageList
import com.aldanex.wire.SosMessageDto
import com.aldanex.wire.TrackingSessionDto
import com.aldanex.wire.UserAccountDto
import com.aldanex.wire.UserIdentityDto
import com.aldanex.wire.WorkspaceResponse
import com.garmevo.somewearshared.core.internal.util.SharedCommand
import com.garmevo.somewearshared.util.BuildConfig
import com.garmevo.somewearshared.util.LoggerModule

object DebugTools {
    enum class Type {
        OUTBOUND_PACKAGE_STREAM,
        INBOUND_PERIPHERAL,
        INBOUND_NOTIFICATION,
        INBOUND_REST_API,
        INBOUND_PACKAGE_STREAM,
        OUTBOUND_PERIPHERAL
    }

    /**
     * Optional sink; when null, logString still writes to the logger and skips only the file
     * write.
     */
    var fileHandler: FileHandler? = null

    /**
     * Used by the Any overload of logData, which falls back to toString when this is null, and by
     * the command overload of logPackage, which requires it to be set.
     */
    var serializer: Serializer? = null

    // Enable/Disable logging here.
    private val loggingEnabled = true

    /**
     * Substrings that suppress a log entry. Only the String overload of logData checks them, so
     * "average_rssi" anywhere in the data drops that entry, while the Any overload ignores this
     * list.
     */
    val typeFilters = arrayListOf("average_rssi")

    interface FileHandler {
        fun writeToFile(type: Type, data: String, suffix: String? = null)
    }
    fun interface Serializer {
        fun serialize(data: Any): String
    }

    /**
     * Chooses the wire adapter from request.type and decodes request.data_ into that typed
     * message. Callers check shouldLog first. An unmatched type writes a debug line and yields
     * null, which is still logged below as the text "null".
     */
    private fun decode(
        type: Type,
        request: Package,
        clazz: String?,
        delemiter: String?,
        lineNumber: Int?
    ) {
        val message = when (request.type) {
            Package.PackageType.TakShape -> TakShape.ADAPTER.decode(request.data_)
            Package.PackageType.PackageList -> PackageList.ADAPTER.decode(request.data_)
            Package.PackageType.Message -> MessageDto.ADAPTER.decode(request.data_)
            Package.PackageType.SosMessage -> SosMessageDto.ADAPTER.decode(request.data_)
            Package.PackageType.Forecast -> ForecastDto.ADAPTER.decode(request.data_)
            Package.PackageType.TrackingSession -> TrackingSessionDto.ADAPTER.decode(request.data_)
            Package.PackageType.UserIdentity -> UserIdentityDto.ADAPTER.decode(request.data_)
            Package.PackageType.Media -> MediaDto.ADAPTER.decode(request.data_)
            Package.PackageType.MediaPart -> MediaPartDto.ADAPTER.decode(request.data_)
            Package.PackageType.MessageReaction -> MessageReaction.ADAPTER.decode(request.data_)
            Package.PackageType.CreateWaypoint -> CreateWaypoint.ADAPTER.decode(request.data_)
            Package.PackageType.File -> File.ADAPTER.decode(request.data_)
            Package.PackageType.FileMetadata -> FileMetadata.ADAPTER.decode(request.data_)
            Package.PackageType.UserAccount -> UserAccountDto.ADAPTER.decode(request.data_)
            Package.PackageType.Workspace -> WorkspaceResponse.ADAPTER.decode(request.data_)
            else -> {
                LoggerModule.provider(DebugTools::class.simpleName ?: "")
                    .debug("Unknown package type: ${request.type}")
                null
            }
        }
        // The package type's name becomes the suffix, so file output can be grouped per type.
        logData(type, message.toString(), clazz, delemiter, lineNumber, suffix = request.type.toString())
    }

    fun logData(
        type: Type,
        data: String,
        clazz: String?,
        delemiter: String?,
        lineNumber: Int?,
        suffix: String? = null
    ) {
        if (!shouldLog()) return
        // The filter check below runs on data alone, not on this "TYPE:" prefixed string.
        val stringToLog = "$type:$data"
        if (data.shouldLog()) {
            logString(
                type,
                stringToLog,
                delemiter,
                clazz,
                lineNumber,
                suffix
            )
        }
    }

    fun logData(
        type: Type,
        data: Any,
        clazz: String?,
        delemiter: String?,
        lineNumber: Int?,
        suffix: String? = null
    ) {
        if (!shouldLog()) return
        val serialized = serializer?.serialize(data) ?: data.toString()
        logString(
            type,
            "$type:$serialized",
            delemiter,
            clazz,
            lineNumber,
            suffix
        )
    }

    fun logPackage(
        type: Type,
        request: Package,
        clazz: String? = null,
        delimiter: String?,
        lineNumber: Int? = null
    ) {
        if (!shouldLog()) return
        decode(type, request, clazz, delimiter, lineNumber)
    }

    fun logPackage(
        type: Type,
        command: SharedCommand?,
        clazz: String? = null,
        delemiter: String?,
        lineNumber: Int? = null
    ) {
        if (!shouldLog()) return
        // Null commands and Log commands are never logged.
        if (command != null && command !is SharedCommand.Log) {
            // Throws if serializer has not been assigned.
            val serialized = serializer!!.serialize(command)

            logData(
                type,
                serialized,
                clazz,
                delemiter,
                lineNumber,
                suffix = command::class.simpleName
            )
        }
    }

    fun shouldLog(): Boolean {
        // Both conditions must hold; a release build never logs, whatever loggingEnabled is.
        return BuildConfig.debug && loggingEnabled
    }

    fun logString(
        type: Type,
        text: String,
        delemiter: String? = null,
        clazz: String? = null,
        lineNumber: Int? = null,
        suffix: String? = null
    ) {
        // Passing clazz without lineNumber throws IllegalArgumentException. With clazz "Foo" and
        // lineNumber 42, the prefix is "(Foo.kt:42)".
        val classPath = if (clazz != null) {
            requireNotNull(lineNumber) { "lineNumber cannot be null if setting class path" }
            "($clazz.kt:$lineNumber)"
        } else {
            ""
        }
        val formattedText = StringBuilder(classPath).apply {
            if (delemiter != null) {
                // Every chunk, including the last, gets a trailing newline. Text "a|b" split on
                // "|" becomes "a\nb\n".
                text.split(delemiter).forEach { chunk ->
                    append(chunk)
                    append("\n")
                }
            } else {
                append(text)
            }
        }
        // The logger line is prefixed with the suffix and an underscore; a null suffix shows as
        // "null_".
        LoggerModule.provider(DebugTools::class.simpleName ?: "").debug("${suffix}_$formattedText")
        // The file gets the formatted text without the suffix prefix; the suffix is passed
        // separately.
        fileHandler?.writeToFile(type, formattedText.toString(), suffix)
    }
}

// True unless the text contains one of DebugTools.typeFilters.
internal fun String.shouldLog(): Boolean {
    return DebugTools.typeFilters.none { this.contains(it) }
}

/**
 * Unlike the logging above, this check is not gated by the debug build. A false value throws
 * IllegalStateException with "assertion failed".
 */
fun assert_(value: Boolean) {
    check(value) { "assertion failed" }
}
