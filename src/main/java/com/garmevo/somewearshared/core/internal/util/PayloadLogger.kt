/*
 * Turns payload records (parcels, packages, payload and hotspot mail content, payload statuses)
 * into JSON log lines. The log* methods serialize and write at once on the caller's thread. The
 * two queueLog overloads hand serialization and writing to a coroutine scope, and do nothing
 * unless logPayloadRecords is set. Outside debug builds, parcel and package JSON is built with the
 * sensitive-data switch off, and content objects are copied with an empty data array before
 * encoding, so payload bytes stay out of those lines.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.Package
import com.aldanex.wire.Parcel
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.api.database.HotspotMailContent
import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.core.api.database.PayloadStatus
import com.garmevo.somewearshared.util.BuildConfig
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class PayloadLogger(private val log: Logger, scopeProvider: ScopeProvider) {
    // Gates the queued (coroutine) payload logging
    private var logPayloadRecords = false
    /**
     * Taken once at construction and shared by both queueLog overloads; callers return without
     * waiting for the coroutines launched on it.
     */
    private val loggingScope = scopeProvider.default()
    /**
     * Parcel, package and content JSON include the payload data only in debug builds.
     */
    private val includeSensitiveData = BuildConfig.debug

    /**
     * The optional message is joined to the JSON with "; ", so message "sent" gives "sent; {...}"
     * and an empty message leaves only the JSON. The line is written at info level under a logger
     * looked up by this class's simple name on every call.
     */
    fun logParcel(message: String = "", parcel: Parcel) {
        val text = StringBuilder().apply {
            if (message.isNotEmpty()) append("$message; ")
            append(ParcelJsonMapper.toJson(parcel, includeSensitiveData))
        }.toString()
        LoggerModule.provider(PayloadLogger::class.simpleName ?: "").info(text)
    }

    fun logPackage(
        message: String = "",
        pack: Package
    ) {
        val text = StringBuilder().apply {
            if (message.isNotEmpty()) append("$message; ")
            append(PackageJsonMapper.toJson(pack, includeSensitiveData))
        }.toString()
        LoggerModule.provider(PayloadLogger::class.simpleName ?: "").info(text)
    }

    fun logPayloadContent(
        message: String = "",
        content: PayloadContent
    ) {
        val text = StringBuilder().apply {
            if (message.isNotEmpty()) append("$message; ")
            // copy leaves the caller's object unchanged; only the logged copy has its data
            // emptied.
            append(Json.encodeToString(if (includeSensitiveData) content else content.copy(data = ByteArray(0))))
        }.toString()
        LoggerModule.provider(PayloadLogger::class.simpleName ?: "").info(text)
    }

    fun logHotspotMailContent(
        message: String = "",
        content: HotspotMailContent
    ) {
        val text = StringBuilder().apply {
            if (message.isNotEmpty()) append("$message; ")
            append(Json.encodeToString(if (includeSensitiveData) content else content.copy(data = ByteArray(0))))
        }.toString()
        LoggerModule.provider(PayloadLogger::class.simpleName ?: "").info(text)
    }

    /**
     * Unlike the other log methods, this one writes at trace level and adds no message prefix.
     */
    fun logPayloadStatus(status: PayloadStatus) {
        val statusJson = Json.encodeToString(status)
        LoggerModule.provider(PayloadLogger::class.simpleName ?: "").trace("PayloadStatus:$statusJson")
    }

    fun queueLog(message: String = "", content: PayloadStatus) {
        // Checked before launching, so when the flag is off no coroutine is created and nothing is
        // serialized.
        if (!logPayloadRecords) return
        loggingScope.launch {
            val statusJson = Json.encodeToString(content)
            LoggerModule.provider(CoroutineScope::class.simpleName ?: "").trace(message)
            LoggerModule.provider(CoroutineScope::class.simpleName ?: "").trace("PayloadContent:$statusJson")
        }
    }

    fun queueLog(message: String = "", content: PayloadContent) {
        if (!logPayloadRecords) return
        loggingScope.launch {
            val contentJson = Json.encodeToString(content)
            LoggerModule.provider(CoroutineScope::class.simpleName ?: "").trace(message)
            // Message-type payloads get an extra trace line with their data field, written after
            // the message and before the full content JSON.
            if (content.type == Package.PackageType.Message) {
                val data = content.data
                LoggerModule.provider(CoroutineScope::class.simpleName ?: "").trace("messageByteString=$data")
            }
            LoggerModule.provider(CoroutineScope::class.simpleName ?: "").trace(contentJson)
        }
    }
}
