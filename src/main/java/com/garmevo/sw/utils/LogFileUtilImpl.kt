/*
 * Uploads the app's log files to the server over gRPC, either when uploadLogs is called directly
 * or when a RequestLogUpload package arrives from the router or a push notification. start
 * subscribes to both sources, and each request goes to startRequestedUpload. That method runs on
 * the given scope, lets one requested upload run at a time, and skips requests no newer than the
 * last one it handled. It retries a forced upload with backoff. uploadLogs picks the files not yet
 * sent, packs them newest first under a byte cap, and on success records their names and the
 * upload time.
 */
package com.garmevo.sw.utils

import com.google.protobuf.ByteString
import com.aldanex.gen.LogEventProto.LogFile
import com.aldanex.gen.LogEventProto.LogFileList
import com.aldanex.gen.LogEventProto.LogUploadRequest
import com.aldanex.gen.PackageProto.Package
import com.garmevo.somewearcore.api.AnonymousPayload
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.extension.addTo
import com.garmevo.somewearcore.internal.service.HasAldanexGrpcClient
import com.garmevo.somewearcore.util.AppPreference
import com.garmevo.somewearcore.util.Backoff
import com.garmevo.somewearcore.util.backoff
import com.garmevo.sw.utils.LogFileUtil.UploadLogsResult
import com.garmevo.somewearcore.util.withLong
import com.garmevo.somewearcore.util.withStringList
import com.garmevo.somewearshared.service.GrpcResult
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.config.HasAldanexRouter
import com.garmevo.sw.config.LogConfig
import com.garmevo.sw.model.mappers.PushNotification
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import java.util.concurrent.atomic.AtomicBoolean

class LogFileUtilImpl(
    private val scope: CoroutineScope = Scopes.serial()
) : LogFileUtil,
    HasNotificationUtil,
    HasAldanexGrpcClient,
    HasAldanexRouter {

    companion object : Log()

    /**
     * The running total of file bytes must stay below this. The file whose bytes reach it, and
     * every older file after it, is left out of the request.
     */
    private val maxGrpcBytes = 3999900

    /**
     * Names of files sent in earlier successful uploads. Inactive files listed here are not sent
     * again.
     */
    private val uploadedFiles = AppPreference.withStringList("LogFileUtil.uploadedFiles")

    /**
     * Held only in memory, so the 120-second throttle in uploadLogs starts fresh with each new
     * instance.
     */
    private var lastUploadSuccess = Instant.EPOCH

    /**
     * Lets only one requested upload run at a time. Every path that sets it in
     * startRequestedUpload clears it again at the end.
     */
    private var requestLogUploadInProgress = AtomicBoolean(false)

    /**
     * Timestamp of the newest request that uploaded successfully. Requests with a timestamp at or
     * below it are skipped.
     */
    private var lastRequestLogUpload = AppPreference.withLong("LogFileUtil.lastRequestLogUpload")

    private val disposable = CompositeDisposable()

    override fun start() {
        // router
        aldanexRouter.payload
            .onEach {
                // Payloads that are not anonymous are ignored.
                val anon = it.payload as? AnonymousPayload ?: return@onEach

                if (anon.packageType != Package.PackageType.RequestLogUpload) return@onEach

                val request = LogUploadRequest.parseFrom(anon.data)

                startRequestedUpload(request)
            }
            .addTo(disposable)

        // push notification
        notificationUtil.pushNotification
            .subscribeBy(onNext = { push ->
                if (push is PushNotification.PackageNotification) {
                    val type = push.pack.type
                    if (type == Package.PackageType.RequestLogUpload) {
                        val request = LogUploadRequest.parseFrom(push.pack.data)

                        startRequestedUpload(request)
                    }
                }
            })
            .addTo(disposable)
    }

    override suspend fun uploadLogs(userInputText: String?): UploadLogsResult {
        return uploadLogs(userInputText, force = false)
    }

    /**
     * force only bypasses the 120-second throttle. The file filter and the size cap still apply.
     */
    internal suspend fun uploadLogs(userInputText: String?, force: Boolean): UploadLogsResult {
        val grpcClient = requireGrpcClient

        // get log files that need to be uploaded
        val logFiles = LogConfig.logFiles.toMutableList()
        val uploaded = uploadedFiles.value?.toMutableSet() ?: mutableSetOf()
        // The active file is always kept, even when its name was already uploaded. Only inactive
        // files sent before are dropped.
        logFiles.removeAll { !it.isActive && uploaded.contains(it.file.name) }

        // skip if no log files
        if (logFiles.isEmpty()) {
            log.debug("uploadLogs: skip - no files found")
            return UploadLogsResult.Skip
        }

        // check upload throttle
        if (!force && lastUploadSuccess.isAfter(Instant.now().minusSeconds(120))) {
            log.debug("uploadLogs: skip - last upload was recent")
            return UploadLogsResult.Skip
        }

        // build log file list and name list
        var totalBytes = 0

        val logsProto = mutableListOf<LogFile>()
        val fileNames = mutableListOf<String>()

        // Newest first, so the oldest files are the ones dropped when the cap is reached.
        val sortedFiles = logFiles.sortedByDescending { it.file.safeLastModified() }
        for (logFile in sortedFiles) {
            val file = logFile.file

            var data = file.readBytes()

            // precompress active file
            if (logFile.isActive) {
                // Only the active file is compressed here. If gzip returns null, the raw bytes are
                // sent instead.
                val compressed = data.gzip()
                if (compressed != null) data = compressed
                else log.debug("uploadLogs: active compression failed")
            }

            // Example: files of 3,000,000 then 1,000,000 bytes give a total of 4,000,000, which is
            // at or above 3,999,900. The second file and all later ones are dropped, even smaller
            // ones that would fit.
            totalBytes += data.size
            if (totalBytes >= maxGrpcBytes) {
                log.debug("uploadLogs: max size reached")
                break
            }

            val proto = LogFile.newBuilder()
                .setData(ByteString.copyFrom(data))
                .setCreatedTimestamp(file.safeLastModified())
                .build()

            logsProto.add(proto)
            fileNames.add(file.name)
        }

        // Reached when the newest file alone meets the cap.
        if (logsProto.isEmpty()) {
            log.error("uploadLogs: log files are too large to send")
            return UploadLogsResult.Skip
        }

        log.debug("uploadLogs: will upload logs; count=${logsProto.size}")

        val fileList = LogFileList.newBuilder()
            .setErrorMessage(userInputText ?: "")
            .addAllFiles(logsProto)
            .build()

        val result = grpcClient
            .uploadLogFiles(fileList)

        return if (result is GrpcResult.Success) {
            log.debug("uploadLogs: success")
            // The active file's name is stored too, but the filter above never drops active files.
            uploaded.addAll(fileNames)
            uploadedFiles.value = uploaded.toList()

            lastUploadSuccess = Instant.now()

            UploadLogsResult.Success
        } else {
            log.debug("uploadLogs: failed")
            UploadLogsResult.Error
        }
    }

    private fun startRequestedUpload(request: LogUploadRequest) {
        scope.launch {
            // skip if an upload is already in progress
            if (!requestLogUploadInProgress.compareAndSet(false, true)) {
                if (log.isDebugEnabled) {
                    log.debug("startRequestedUpload: skip - upload already in progress; requestTimestamp=${request.timestamp}")
                }
                return@launch
            }

            if (log.isDebugEnabled) {
                log.debug("startRequestedUpload: start; requestTimestamp=${request.timestamp}")
            }

            // a timestamp of -1 clears the last handled request
            if (request.timestamp == -1L) lastRequestLogUpload.value = null

            // check if already uploaded
            val last = lastRequestLogUpload.value
            if (last != null && last >= request.timestamp) {
                if (log.isDebugEnabled) {
                    log.debug("startRequestedUpload: skip - already uploaded; requestTimestamp=${request.timestamp}")
                }
                requestLogUploadInProgress.set(false)
                return@launch
            }

            // attempt upload
            val success = backoff(Backoff.api.retry(8)) {
                val result = uploadLogs(userInputText = null, force = true)
                result != UploadLogsResult.Error
            }

            if (success) {
                if (log.isDebugEnabled) {
                    log.debug("startRequestedUpload: success; requestTimestamp=${request.timestamp}")
                }
                // On failure the stored timestamp is left unchanged, so a later request with the
                // same timestamp is tried again.
                lastRequestLogUpload.value = request.timestamp

            } else {
                if (log.isDebugEnabled) {
                    log.debug("startRequestedUpload: failed; requestTimestamp=${request.timestamp}")
                }
            }

            requestLogUploadInProgress.set(false)
        }
    }
}
