/*
 * Buffers data chunks that arrive from devices and uploads them through a cloud SDK, and answers
 * cohort and firmware-release queries for a device. `start` subscribes to two flows. Chunks of the
 * matching type go through `addChunk` into a per-IMEI persistent queue and are scheduled for
 * sending. Connectivity turning true reschedules every backlogged queue. `scheduleSendChunks` and
 * `sendChunks` move a per-IMEI state through IDLE, SCHEDULED and SENDING so only one timer or send
 * runs per device. The release queries turn SDK callbacks into suspending results.
 */
package com.garmevo.somewearcore.internal.service

import android.content.Context
import com.elvoro.cloud.sdk.ChunkSender
import com.elvoro.cloud.sdk.GetLatestReleaseCallback
import com.elvoro.cloud.sdk.ElvoroCloud
import com.elvoro.cloud.sdk.ElvoroDeviceInfo
import com.elvoro.cloud.sdk.ElvoroOtaPackage
import com.elvoro.cloud.sdk.SendChunksCallback
import com.aldanex.gen.CommandProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.common.ElvoroClient
import com.garmevo.somewearcore.extension.toProto
import com.garmevo.somewearcore.util.FirmwareImageResponse
import com.garmevo.somewearcore.util.FirmwareImageSignature
import com.garmevo.somewearcore.util.PersistentChunkQueue
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import io.grpc.okhttp.internal.Credentials
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * The default scope runs on one dedicated thread, so coroutines launched in it run one at a time
 * and take turns on the two mutable maps below.
 */
internal class ElvoroClientImpl(
    context: Context,
    private val scope: CoroutineScope = createElvoroSerialScope(),
) : ElvoroClient, HasSharedConnectivityUtil, HasDeviceUtil {
    /**
     * Holds one queue file per IMEI, named by the IMEI. `scheduleAllBackloggedChunks` reads these
     * file names back as the IMEIs that have pending data.
     */
    private val chunkDirectory = File(context.filesDir, "chunks")
    /**
     * One SDK client, shared by every per-device sender created in `getOrCreateDeviceChunkSender`.
     */
    private val elvoroCloud =
        ElvoroCloud
            .Builder()
            .setApiKey("YOUR_ELVORO_API_KEY")
            .build()
    /**
     * Caches senders by IMEI so that chunks added and sends started for one device use the same
     * queue object.
     */
    private val deviceChunks = mutableMapOf<String, ChunkSender>()
    /**
     * A missing entry is treated like IDLE by both `scheduleAllBackloggedChunks` and
     * `scheduleSendChunks`.
     */
    private val deviceChunksState = mutableMapOf<String, ChunkSenderState>()

    // Logger tagged with the simple name of the receiver's class
    private fun Any.logger(): Logger = LoggerModule.provider(this::class.simpleName ?: "")

    /**
     * Each call creates the directory if it is absent and launches two more collectors in `scope`.
     * A second call would therefore handle every chunk and every connectivity change twice.
     */
    override fun start() {
        logger().debug("start")

        if (!chunkDirectory.exists()) {
            chunkDirectory.mkdir()
        }

        // Only a true value triggers work, so going offline does nothing here and queued data
        // waits for the next reconnect.
        connectivityUtil
            .hasConnectivity
            .filter { it }
            .onEach { scheduleAllBackloggedChunks() }
            .launchIn(scope)

        // Other chunk types are ignored. The payload bytes are queued under the IMEI that sent
        // them.
        deviceUtil
            .dataChunks
            .filter { it.chunk.type == CommandProto.DataChunkCommand.DataChunkType.Elvoro.toProto() }
            .onEach { addChunk(it.imei, it.chunk.data_.toByteArray()) }
            .launchIn(scope)
    }

    /**
     * The `also` is attached to the newly built sender, so only a fresh sender is stored, and
     * later calls return the cached one.
     */
    private fun getOrCreateDeviceChunkSender(imei: String) =
        deviceChunks[imei] ?: let {
            ChunkSender
                .Builder()
                .setElvoroCloud(elvoroCloud)
                .setChunkQueue(PersistentChunkQueue(File(chunkDirectory, imei)))
                .setDeviceSerialNumber(imei)
                .build()
        }.also { deviceChunks[imei] = it }

    /**
     * Resolves to the `data.cohort.name` string of the device record. It resolves to null when
     * there is no body, when the JSON lacks those keys, or when the request fails, so an error
     * status with an unexpected body also yields null.
     */
    override suspend fun getDeviceCohort(imei: String): String? {
        return suspendCoroutine { continuation ->
            val client = OkHttpClient()

            val credentials = Credentials.basic("", "YOUR_ELVORO_ORG_TOKEN")
            val request = Request.Builder()
                .url("$ElvoroApi/$OrgSlug/projects/$ProjectSlug/devices/$imei")
                .method("GET", null)
                .header("Authorization", credentials)
                .build()

            client.newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    return response.body?.let {
                        try {
                            val cohort = JSONObject(it.string())
                                .getJSONObject("data")
                                .getJSONObject("cohort")

                            continuation.resume(cohort.getString("name"))
                        } catch (e: Exception) {
                            continuation.resume(null)
                        }
                    } ?: run {
                        continuation.resume(null)
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    logger().error("getDeviceInfo: failed to ger device info", e)
                    continuation.resume(null)
                }
            })
        }
    }

    /**
     * Describes the device as hardware flavor name, version display string and type "app", then
     * maps the three SDK outcomes to Available, UpToDate or Error.
     */
    override suspend fun getLatestAppRelease(
        imei: String,
        currentVersion: FirmwareVersion,
    ): FirmwareImageResponse = suspendCoroutine {
        logger().debug("getLatestRelease: will get latest release for; imei=$imei; version=$currentVersion")

        val deviceInfo = ElvoroDeviceInfo(
            imei,
            currentVersion.hardwareFlavor.name,
            currentVersion.numericPart.displayString,
            "app",
        )

        elvoroCloud.getLatestRelease(deviceInfo, object : GetLatestReleaseCallback {
            override fun onUpdateAvailable(otaPackage: ElvoroOtaPackage) {
                logger().debug("getLatestRelease: update available otaPackage=$otaPackage")
                // `FirmwareVersion.build` can return null for an unparsable version. The early
                // `return` stops the callback so the continuation is resumed only once, with
                // Error.
                val imageVersion = otaPackage.run {
                    FirmwareVersion.build(otaPackage.appVersion)
                } ?: run {
                    logger().error("getLatestReleaseSuspended: failed to construct image version")
                    it.resume(FirmwareImageResponse.Error)
                    return
                }

                val firmwareImage = FirmwareImageResponse.Available(
                    version = imageVersion,
                    url = otaPackage.location,
                    signature = FirmwareImageSignature(
                        type = "MD5",
                        signature = otaPackage.md5,
                    ),
                )

                it.resume(firmwareImage)
            }

            override fun onUpToDate() {
                logger().debug("getLatestRelease: firmware up to date")
                it.resume(FirmwareImageResponse.UpToDate)
            }

            override fun onError(e: Exception) {
                // The result is a nullable Boolean. A non-IOException, or one with no message,
                // gives null and falls to the error branch, so only an offline IOException is
                // logged at debug level.
                when ((e as? IOException)?.message?.lowercase()?.contains("network unavailable")) {
                    true -> logger().debug("getLatestRelease: failed because offline.")

                    else -> logger().error("getLatestRelease: failed to get firmware image", e)
                }

                it.resume(FirmwareImageResponse.Error)
            }
        })
    }

    /**
     * Same flow as `getLatestAppRelease`, but with type "network" and a flavor forced to contain
     * "Network". For example, a flavor named `X` is sent as `X_Network`, while `XNetwork` is sent
     * unchanged.
     */
    override suspend fun getLatestNetworkRelease(
        imei: String,
        currentVersion: FirmwareVersion,
    ): FirmwareImageResponse = suspendCoroutine {
        logger().debug("getLatestNetworkRelease: will get latest network release for; imei=%s; version=%s".format(imei, currentVersion))
        val deviceInfo = ElvoroDeviceInfo(
            imei,
            currentVersion.hardwareFlavor.name.let {
                when (currentVersion.hardwareFlavor.name.contains("Network")) {
                    true -> it
                    else -> "${it}_Network"
                }
            },
            currentVersion.numericPart.displayString,
            "network",
        )

        elvoroCloud.getLatestRelease(deviceInfo, object : GetLatestReleaseCallback {
            override fun onUpdateAvailable(otaPackage: ElvoroOtaPackage) {
                logger().debug("getLatestNetworkRelease: update available otaPackage=%s".format(otaPackage))
                // The returned version takes the caller's `softwareType`, since the parsed package
                // version does not supply it.
                val imageVersion = otaPackage.run {
                    FirmwareVersion.build(otaPackage.appVersion)?.apply {
                        this.softwareType = currentVersion.softwareType
                    }
                } ?: run {
                    logger().error("getLatestNetworkRelease: failed to construct image version")
                    it.resume(FirmwareImageResponse.Error)
                    return
                }

                val firmwareImage = FirmwareImageResponse.Available(
                    version = imageVersion,
                    url = otaPackage.location,
                    signature = FirmwareImageSignature(
                        type = "MD5",
                        signature = otaPackage.md5,
                    ),
                )

                it.resume(firmwareImage)
            }

            override fun onUpToDate() {
                logger().debug("getLatestNetworkRelease: firmware up to date")
                it.resume(FirmwareImageResponse.UpToDate)
            }

            override fun onError(e: Exception) {
                when ((e as? IOException)?.message?.lowercase()?.contains("network unavailable")) {
                    true -> logger().debug("getLatestNetworkRelease: failed because offline.")
                    else -> logger().error("getLatestNetworkRelease: failed to get firmware image", e)
                }

                it.resume(FirmwareImageResponse.Error)
            }
        })
    }

    /**
     * The chunk is persisted first and a send is then requested after 10 s. If a send is already
     * scheduled or running, that request returns early and the chunk stays queued for a later
     * send.
     */
    private suspend fun addChunk(imei: String, chunk: ByteArray) {
        val chunkSender = getOrCreateDeviceChunkSender(imei)
        chunkSender.addChunks(listOf(chunk))
        logger().debug("addChunks: added chunk for $imei")

        scope.launch { scheduleSendChunks(imei, DefaultChunkSendDelaySec) }
    }

    /**
     * A null listing, for example when the directory is missing, ends the scan with nothing
     * scheduled.
     */
    private suspend fun scheduleAllBackloggedChunks() {
        val imeis = chunkDirectory
            .listFiles()
            ?.map { it.name }
            ?: run { return }

        imeis
            .filter {
                // Devices already SCHEDULED or SENDING are skipped, so a reconnect does not add a
                // second timer to one in flight.
                when (deviceChunksState[it]) {
                    null, ChunkSenderState.IDLE -> true
                    else -> false
                }
            }
            .onEach { scope.launch { scheduleSendChunks(it, 30) } }
    }

    /**
     * The state is set to SCHEDULED before the suspending delay. A call that arrives during the
     * wait sees a non-IDLE state and returns. Example: `delaySec` 10 waits 10 000 ms and then
     * sends.
     */
    private suspend fun scheduleSendChunks(imei: String, delaySec: Long) {
        // Elvis binds tighter than `!=`, so this compares `(state ?: IDLE)` with IDLE.
        if (deviceChunksState[imei] ?: ChunkSenderState.IDLE != ChunkSenderState.IDLE) {
            logger().debug("scheduleSendChunks: already scheduled (${deviceChunksState[imei]})")
            return
        }

        deviceChunksState[imei] = ChunkSenderState.SCHEDULED
        logger().debug("scheduleSendChunks: will send chunks after delay; imei=$imei; delay=$delaySec")
        delay(delaySec * 1000)

        sendChunks(imei)
    }

    private fun sendChunks(imei: String) {
        // When offline, the state goes back to IDLE instead of retrying. The next reconnect then
        // finds the device eligible in `scheduleAllBackloggedChunks`.
        if (!connectivityUtil.hasConnectivity.value) {
            logger().debug("sendChunks: no cell service right now, waiting until cell service is available")
            deviceChunksState[imei] = ChunkSenderState.IDLE
            return
        }

        logger().debug("sendChunks: will send chunks; imei=$imei; state was ${deviceChunksState[imei]}")
        // The state stays SENDING until one of the callbacks below resets it. New chunks only
        // queue up in the meantime.
        deviceChunksState[imei] = ChunkSenderState.SENDING

        val chunkSender = getOrCreateDeviceChunkSender(imei)
        chunkSender.send(object : SendChunksCallback {
            override fun onQueueEmpty(sent: Int) {
                logger().debug("sendChunks: success, queue empty; sent=$sent; imei=$imei")
                deviceChunksState[imei] = ChunkSenderState.IDLE
            }

            // The state must be reset to IDLE before rescheduling, or the guard in
            // `scheduleSendChunks` would return at once. `delay` is passed as seconds, since
            // `scheduleSendChunks` multiplies it by 1000.
            override fun onRetryAfterDelay(delay: Long, sent: Int, exception: Exception) {
                logger().debug("onRetryAfterDelay: failed to send chunks; imei=$imei delay=$delay; sent=$sent; e=$exception")
                scope.launch {
                    deviceChunksState[imei] = ChunkSenderState.IDLE
                    scheduleSendChunks(imei, delay)
                }
            }
        })
    }

    companion object : Log() {
        /**
         * The wait used for freshly added chunks. Backlog rescans use 30 s instead.
         */
        private const val DefaultChunkSendDelaySec = 10L
        const val ElvoroApi = "https://api.elvoro.com/api/v0/organizations"
        const val OrgSlug = "aldanex-labs"
        const val ProjectSlug = "dunkin"

        /**
         * `newSingleThreadContext` creates a dedicated thread for this scope, which gives the
         * serial execution described above.
         */
        private fun createElvoroSerialScope(): CoroutineScope {
            val context = newSingleThreadContext("Elvoro")
            return CoroutineScope(context)
        }
    }
}
