/*
 * Keeps a server package stream open and carries outbound and inbound packages for the mail layer.
 * start opens the stream and installs watchers for sign-in changes, for connectivity combined with
 * the cell setting, and for the app becoming active; these stop or start the stream. The
 * didStartStream flag makes repeated start requests skip. A stream that fails is reopened after a
 * delay from nextDelayTime, which resets whenever a package or successful request comes through.
 * Outbound sends run one coroutine per parcel id on a fixed retry schedule, and every status
 * change and received package is emitted as an HttpMailEvent on mailEvent.
 */
package com.garmevo.somewearshared.core.internal.service

import com.aldanex.api.v1.wire.ConfirmDeliveryRequest
import com.aldanex.api.v1.wire.SendPackageResponse
import com.aldanex.wire.Package
import com.aldanex.wire.Package.PackageType
import com.aldanex.wire.PackageList
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.common.UUID
import com.garmevo.somewearshared.core.api.AppStateProvider
import com.garmevo.somewearshared.core.api.ApplicationState
import com.garmevo.somewearshared.core.api.HttpStatus
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.api.database.HttpMailContent
import com.garmevo.somewearshared.core.api.database.HttpMailUpdate
import com.garmevo.somewearshared.core.extension.payloadTraceId
import com.garmevo.somewearshared.core.extension.getSecureString
import com.garmevo.somewearshared.core.internal.util.PackageTypeCategories
import com.garmevo.somewearshared.core.util.EnvironmentUtil
import com.garmevo.somewearshared.core.util.HasEnvironmentUtil
import com.garmevo.somewearshared.core.util.IdProvider
import com.garmevo.somewearshared.core.util.RandomIdProvider
import com.garmevo.somewearshared.core.util.TimeUtil
import com.garmevo.somewearshared.core.util.className
import com.garmevo.somewearshared.service.GrpcResult
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.service.SharedGrpcDelegate
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.ConnectivityState
import com.garmevo.somewearshared.util.GlobalStore
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.SharedConnectivityUtil
import com.garmevo.somewearshared.util.toCommonFlow
import com.garmevo.somewearshared.util.toFlow
import com.garmevo.somewearshared.util.withBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Second entry of delayBackoffs, in seconds.
 */
private const val NEXT_DELAY_BACKOFF_MULT = 3
/**
 * Last entry of delayBackoffs; nextDelayTime never moves past it, so stream restarts wait at most
 * 15 s.
 */
private const val MAX_DELAY_BACKOFF = 15

/**
 * Responsible for listening to event stream and sending requests from the payload service.
 */
class PackageStreamClient internal constructor(
    private val userContextUtil: UserContextUtil,
    internal val grpcClient: SharedGrpcClient,
    private val connectivityUtil: SharedConnectivityUtil,
    private val scopeProvider: ScopeProvider,
    private val appStateProvider: AppStateProvider = AppStateProvider.instance,
    private val parcelIdProvider: IdProvider = RandomIdProvider.instance,
    private val timeUtil: TimeUtil = TimeUtil.instance,
): HttpMailRouter, HasEnvironmentUtil {

    /**
     * Runs the stream, the watchers from start and the outbound send coroutines; destroy cancels
     * it.
     */
    private val scope = scopeProvider.payload()
    /**
     * Runs delivery confirmations; destroy does not cancel this scope.
     */
    private val networkScope = scopeProvider.network()

    /**
     * Stored setting that, combined with connectivity, gates the stream, outbound sends and
     * device-forward confirmations.
     */
    override val isCellEnabled: CommonStateFlow<Boolean> = GlobalStore.withBoolean("PackageStreamClient.isCellEnabled")
        .toFlow(true)
        .toCommonFlow(scope)

    /**
     * Snapshot of both current values at call time; true only when there is connectivity and cell
     * is enabled.
     */
    private val hasCellConnectivity
        get() = connectivityUtil.hasConnectivity.value && isCellEnabled.value

    /**
     * Emits the parcel ids of cell requests which failed on their first try.
     */
    override val initialCellErrors = MutableSharedFlow<Int>()

    /**
     * Outbound status updates and inbound mail produced by this client.
     */
    val _payload = MutableSharedFlow<HttpMailEvent>(extraBufferCapacity = 100)
    /**
     * _payload has no replay, so events emitted while nothing collects are dropped; for slow
     * collectors up to 100 extra events are buffered before emit suspends.
     */
    override val mailEvent: SharedFlow<HttpMailEvent> = _payload

    /**
     * Job collecting the current stream; null after stopPackageStream or destroy.
     */
    private var packageStreamJob: Job? = null
    /**
     * Pending delayed restart; restartPackageStreamAfterDelay cancels the previous one, so only
     * one is pending at a time.
     */
    private var restartJob: Job? = null
    /**
     * Set while a stream is open or being opened; startPackageStream skips while it is true.
     */
    private val didStartStream = MutableStateFlow(false)
    /**
     * Position in delayBackoffs for the next restart; didMakeSuccessfulRequest sets it back to 0.
     */
    private var delayBackoffIdx = 0
    /**
     * Restart delays in seconds: 1, 3, 7, 15.
     */
    private var delayBackoffs = arrayOf(1, NEXT_DELAY_BACKOFF_MULT, 7, MAX_DELAY_BACKOFF)

    /**
     * Wait before each outbound attempt, in milliseconds: attempt 1 goes at once, then 10, 20, 40,
     * 80 and 160 s.
     */
    private val outboundDelays = listOf(0, 10, 20, 40, 80, 160)
        .map { it * 1000L }
    /**
     * Six attempts, one per delay entry.
     */
    private val maxOutboundTries = outboundDelays.size
    /**
     * One job per parcel id in flight; send skips an id already present, and cancel removes it so
     * the retry loop stops at its next check.
     */
    private val retryLoopJobs = mutableMapOf<Int, Job>()

    /**
     * Opens the stream at once, then installs the watchers, which run in scope until destroy
     * cancels it.
     */
    override fun start() {
        logger().debug("start: starting PackageStreamClient...")
        startPackageStreamAsync()
        // drop(1) skips the current user context, so only later sign-in changes restart the
        // stream.
        userContextUtil.userContext
            .drop(1)
            .onEach {
                // Stopping first clears didStartStream; without it startPackageStream would skip
                // and keep the previous user's stream.
                stopPackageStream()
                togglePackageStream()
            }
            .launchIn(scope)

        // drop(1) skips the first combined value, so only a later change in connectivity or the
        // cell setting acts.
        connectivityUtil.hasConnectivity
            .combine(isCellEnabled) { hasConnectivity, isCellEnabled ->
                hasConnectivity && isCellEnabled
            }
            .drop(1)
            .onEach { connected ->
                if (connected.not())
                    stopPackageStream()
                else {
                    startPackageStream()
                    // A reconnect also flushes any device-forward confirmation held while offline.
                    sendCachedConfirmDeviceForward()
                }
            }
            .launchIn(scope)

        appStateProvider.state
            .onEach {
                if (it == ApplicationState.Active)
                    // Each Active emission asks for a start; an already open stream is skipped by
                    // didStartStream.
                    startPackageStream()
            }
            .launchIn(scope)
    }

    /**
     * Stops the stream and pending restart, then cancels scope, which ends the watchers and
     * outbound retry loops; confirmations running on networkScope continue.
     */
    override fun destroy() {
        stopPackageStream()
        packageStreamJob?.cancel()
        packageStreamJob = null
        restartJob?.cancel()
        restartJob = null
        scope.cancel()
    }

    /**
     * A parcel id already in retryLoopJobs is ignored. High-speed package types get one attempt
     * with no Requesting status; the others go through the six-attempt retry loop. The map entry
     * is removed when the job finishes, so a later send of the same parcel id can run.
     */
    override fun send(content: HttpMailContent) {
        val request = HttpContentFactory.createRequest(content)
        val parcelId = content.parcelId
        if (retryLoopJobs.containsKey(parcelId)) {
            logger().debug("send: skip - request in progress; parcelId=$parcelId")
            return
        }

        if (PackageTypeCategories.isHighSpeed(content.type)) {
            retryLoopJobs[parcelId] = scope.launch {
                sendRequest(parcelId, request)
                retryLoopJobs.remove(parcelId)
            }
        } else
            retryLoopJobs[parcelId] = scope.launch {
                startOutboundRetryLoop(parcelId, request, maxOutboundTries)
                retryLoopJobs.remove(parcelId)
            }
    }

    /**
     * Recursive: each call is one attempt, with triesLeft counting down from 6. Example: triesLeft
     * 6 waits outboundDelays[0] = 0 ms, emits Requesting, and on failure emits the parcel id on
     * initialCellErrors; triesLeft 5 waits 10 s, and so on until triesLeft 1 waits 160 s. Six
     * failures thus span 310 s of waiting before triesLeft 0 logs and stops.
     */
    private suspend fun startOutboundRetryLoop(
        parcelId: Int,
        request: Package,
        triesLeft: Int,
    ) {
        when {
            triesLeft == 0 -> {
                logger().error("sendWithRetries: max attempts reached; parcelId=$parcelId")
                return
            }

            // cancel removes the entry before cancelling the job, so a loop that reaches this
            // check after cancel ends here.
            retryLoopJobs[parcelId] == null -> {
                logger().trace("sendWithRetries: payload send was canceled; parcelId=$parcelId")
                return
            }
        }

        val isFirstTry = triesLeft == maxOutboundTries
        // The index grows as tries run out: triesLeft 4 gives index 2, a 20 s wait.
        val delayMs = outboundDelays[maxOutboundTries - triesLeft]
        logger().trace(
            "sendWithRetries: will try in ${delayMs / 1000} seconds; parcelId=$parcelId; triesLeft=$triesLeft"
        )
        delay(delayMs)

        // Requesting is emitted once per loop, not on retries.
        if (isFirstTry)
            saveOutboundStatus(parcelId, HttpStatus.Requesting, request)

        // sendRequest emits its own Error, Canceled or Success status on every attempt.
        val succeededRequest = sendRequest(parcelId, request)
        if (succeededRequest)
            return

        if (isFirstTry)
            // Only the first failure is reported; later retries are not.
            initialCellErrors.emit(parcelId)
        startOutboundRetryLoop(
            parcelId = parcelId,
            request = request,
            triesLeft = triesLeft - 1,
        )
    }

    /**
     * One attempt. Without cell connectivity no call is made: an Error status with
     * ConnectivityState.None is emitted and false is returned, which the retry loop counts as a
     * used try.
     */
    private suspend fun sendRequest(
        parcelId: Int,
        request: Package
    ): Boolean {
        val hasCellService = hasCellConnectivity
        val connectivityState = if (hasCellService) ConnectivityState.Cellular else ConnectivityState.None

        if (hasCellService.not()) {
            logger().debug(
                "sendWithRetries: no connectivity, skip; parcelId=$parcelId"
            )
            saveOutboundStatus(
                parcelId,
                HttpStatus.Error,
                request,
                connectivityState = connectivityState
            )
            return false
        }

        logger().debug(
            "send: will send request; parcelId=$parcelId; packageType=${request.type}; request $request"
        )
        // Packages relayed by backhaul carry no user header; a zero source id means none
        val requestedHeaderUserId = if (request.sent_by_backhaul.not()) {
            val sourceUserId = request.source_user_id.takeIf { it != 0L }
            sourceUserId?.toString()
        } else null

        logger().debug(
            "sendRequest: sending package; requestedHeaderUserId=$requestedHeaderUserId; parcelId=$parcelId;" +
                    " payloadTraceId=${request.payloadTraceId()}"
        )

        DebugTools.logPackage(
            DebugTools.Type.OUTBOUND_PACKAGE_STREAM,
            request,
            PackageStreamClient::class.simpleName,
            ",",
            212,
        )
        // The header user id, possibly null, and the parcel id go with the gRPC call as metadata.
        val metadata = SharedGrpcDelegate.Metadata(requestedHeaderUserId, parcelId)
        val response = grpcClient.sendPackage(request, metadata)
        handleResponse(parcelId, response, request)
        // Any result other than Success returns false, so the retry loop tries again.
        return response is GrpcResult.Success
    }

    /**
     * Turns a send result into status events. A GrpcResult.Error with status CANCELLED becomes
     * Canceled, any other non-success result becomes Error, and success becomes Success. On
     * success, a package returned by the server is also emitted as inbound mail under a fresh
     * parcel id.
     */
    suspend fun handleResponse(
        parcelId: Int,
        response: GrpcResult<SendPackageResponse>,
        request: Package,
    ) {
        if (response !is GrpcResult.Success) {
            val isError = response is GrpcResult.Error
            // Non-Error failures carry no status to print, so the text falls back to "Error".
            val statusText = if (isError) (response as GrpcResult.Error).status.toString() else "Error"
            logger().error(
                "handleResponse: error; parcelId=$parcelId; response=${response.className} status=$statusText"
            )
            val status = if (isError && (response as GrpcResult.Error).status == GrpcResult.Status.CANCELLED)
                HttpStatus.Canceled
            else
                HttpStatus.Error
            saveOutboundStatus(parcelId, status, request)
            return
        }

        logger().debug("handleResponse: success; parcelId=$parcelId")
        saveOutboundStatus(parcelId, HttpStatus.Success, request)

        // The server may answer with a package that is delivered as inbound mail
        val responsePackage = response.data.response ?: return
        // The reply gets its id from parcelIdProvider, apart from the outbound parcel id.
        saveInboundStatus(parcelIdProvider.nextId(), responsePackage)
    }

    /**
     * Runs after a sign-in change, once stopPackageStream has cleared the flag.
     */
    private suspend fun togglePackageStream() {
        if (userContextUtil.isSignedIn)
            startPackageStream()
        else
            stopPackageStream()
    }

    /**
     * Launches in scope so non-suspending callers can request a start.
     */
    private fun startPackageStreamAsync() = scope.launch { startPackageStream() }

    private suspend fun startPackageStream() {
        if (didStartStream.value) {
            logger().debug("startPackageStream: skip - package stream already started")
            return
        }

        // The flag is set before getPackageStream is awaited, so overlapping callers skip instead
        // of opening a second stream. stopPackageStream clears it, as does a stream error.
        didStartStream.value = true
        // Cancels any leftover collection and pending restart, so only the stream opened below
        // remains.
        packageStreamJob?.cancel()
        restartJob?.cancel()
        restartJob = null
        logger().debug("startPackageStream: will start stream")

        val stream = grpcClient.getPackageStream()
        // Every item, package or not, resets the restart delay; non-Package items are only logged.
        packageStreamJob = stream
            .onEach { streamResponse ->
                didMakeSuccessfulRequest()
                when (streamResponse) {
                    is Package -> didReceivePackageFromStream(streamResponse)
                    else -> logger().error(
                        "package stream response failure; status=${streamResponse.className}"
                    )
                }
            }
            .onCompletion { cause ->
                val hasError = cause != null
                // Cancellation is recognised by class name, so stopPackageStream or destroy
                // cancelling the job does not lead to a restart.
                val wasCancelled = cause?.className?.contains("Cancellation") == true
                this@PackageStreamClient.logger().trace(
                    "packageStreamCompletion: package stream onCompletion; hasError=$hasError; wasCanceled=$wasCancelled"
                )
                // Only an error that is not a cancellation clears the flag and schedules a
                // restart; when called from here, an exception from didReceivePackageFromStream
                // ends the stream this way. The catch below comes after onCompletion, so the error
                // is seen here first and then only logged and swallowed.
                if (hasError && wasCancelled.not()) {
                    didStartStream.value = false
                    restartPackageStreamAfterDelay()
                }
            }
            .catch { err ->
                logger().error("package stream grpc error; error=${err.className}")
            }
            .launchIn(scope)
    }

    /**
     * Clears the flag first so the next start is not skipped. Cancelling the job reaches
     * onCompletion as a cancellation, so no restart follows, and any pending restart is cancelled
     * too.
     */
    internal fun stopPackageStream() {
        logger().debug("stopPackageStream: will stop stream")
        didStartStream.value = false
        packageStreamJob?.cancel()
        packageStreamJob = null
        cancelRestartJob()
    }

    private fun cancelRestartJob() {
        restartJob?.cancel()
        restartJob = null
    }

    /**
     * Called for stream items, received packages and normal stream completion; the next restart
     * then waits 1 s.
     */
    internal fun didMakeSuccessfulRequest() {
        delayBackoffIdx = 0
    }

    /**
     * Returns the current entry, then advances, capped at the last index. Successive calls without
     * a reset give 1000, 3000, 7000, 15000, 15000 ms.
     */
    private fun nextDelayTime(): Long {
        val idx = delayBackoffIdx
        delayBackoffIdx = (delayBackoffIdx + 1).coerceAtMost(delayBackoffs.lastIndex)
        return delayBackoffs[idx] * 1000L
    }

    /**
     * Replaces any pending restart. After the delay, a missing cell connection ends the attempt;
     * the connectivity watcher starts the stream when both conditions return.
     */
    internal fun restartPackageStreamAfterDelay() {
        restartJob?.cancel()
        restartJob = scope.launch {
            logger().debug("restartPackageStreamAfterDelay: will start after delay")
            val delayTime = nextDelayTime()
            delay(delayTime)

            if (isActive.not()) {
                logger().debug("restartPackageStreamAfterDelay: did cancel")
                return@launch
            }

            if (hasCellConnectivity.not()) {
                logger().debug("restartPackageStreamAfterDelay: skip \u2013 missing cell connectivity")
                return@launch
            }

            // The start runs in a new job because startPackageStream cancels restartJob, which
            // would otherwise be the job running it.
            startPackageStreamAsync()
        }
    }

    private fun logPackage(
        pack: Package,
        parcelId: Int,
        httpStatus: HttpStatus,
        isOutbound: Boolean,
    ) {
        logger().debug("new http status; parcelId=$parcelId; httpStatus=$httpStatus; isOutbound=$isOutbound")
    }

    /**
     * Removing the entry first stops a retry loop at its map check; cancelling the job interrupts
     * a pending delay or call. An unknown parcel id does nothing.
     */
    override fun cancel(parcelId: Int) {
        val job = retryLoopJobs[parcelId]
        retryLoopJobs.remove(parcelId)
        job?.cancel()
    }

    /**
     * Without cell connectivity the request is cached, replacing any earlier cached one, since the
     * slot holds one request; with connectivity it is sent once on networkScope.
     */
    override fun confirmDeviceForward(imei: String, packageId: Long) {
        networkScope.launch {
            logger().trace("confirmDeviceForward: start; packageId=$packageId")
            if (hasCellConnectivity.not()) {
                logger().trace("confirmDeviceForward: no cell connectivity, confirm before sending when cell network returns; packageId=${packageId}")
                cachedConfirmDeviceForward = ConfirmDeliveryRequest(
                    package_ids = listOf(packageId),
                )
                return@launch
            }

            val request = ConfirmDeliveryRequest(
                package_ids = listOf(packageId),
            )
            confirmDeviceForward(request)
        }
    }

    /**
     * Serialises flushes so two quick reconnects do not send the same cached request twice.
     */
    private val cachedConfirmDeviceMutex = Mutex()
    /**
     * Single slot, filled when offline or when confirmDeviceForwardBackoff fails; cleared only
     * after a successful flush.
     */
    internal var cachedConfirmDeviceForward: ConfirmDeliveryRequest? = null

    /**
     * The null check outside the lock only avoids launching; the value is read again inside the
     * lock because another flush may have cleared it.
     */
    private fun sendCachedConfirmDeviceForward() {
        if (cachedConfirmDeviceForward == null)
            return

        networkScope.launch {
            cachedConfirmDeviceMutex.withLock {
                val request = cachedConfirmDeviceForward ?: return@launch
                val logger = logger()
                if (logger.isDebugEnabled)
                    logger.debug(
                        "sendCachedConfirmDeviceForward: will send cached request; packageId=${request.package_ids.firstOrNull()}"
                    )
                // On failure the request stays cached for the next reconnect.
                if (confirmDeviceForward(request))
                    cachedConfirmDeviceForward = null
            }
        }
    }

    /**
     * Returns true only for GrpcResult.Success; callers decide whether to cache on false.
     */
    internal suspend fun confirmDeviceForward(request: ConfirmDeliveryRequest): Boolean {
        val response = grpcClient.confirmPackageDelivery(request)
        val success = response is GrpcResult.Success
        if (success)
            logger().debug(
                "confirmDeviceForward: success; packageId=${request.package_ids.firstOrNull()}"
            )
        else
            logger().debug(
                "confirmDeviceForward: failed to confirm delivery, will retry later; " +
                        "packageId=${request.package_ids.firstOrNull()}"
            )

        return success
    }

    /**
     * Any received package shows the stream is alive, so the pending restart is cancelled and the
     * delay reset. A single package gets one new parcel id, is confirmed unless it is a MediaPart,
     * and is emitted as inbound mail. A PackageList is decoded from data_, all its ids are
     * confirmed in one request, and each subpackage is emitted with its own new parcel id.
     * Confirmations are launched on networkScope without waiting; failures are only logged.
     */
    internal suspend fun didReceivePackageFromStream(pack: Package) {
        // Confirms delivery to the server without holding up processing of the packages
        fun sendConfirmation(tempTraceId: Int, request: ConfirmDeliveryRequest) {
            networkScope.launch {
                val response = grpcClient.confirmPackageDelivery(request)
                if (response is GrpcResult.Success)
                    logger().debug(
                        "success sending confirmation package; tempTraceId=$tempTraceId; packageIds=${request.package_ids}"
                    )
                else
                    logger().error(
                        "failed to send confirmation package; tempTraceId=$tempTraceId; status=${response.className}"
                    )
            }
        }

        // Drawn from the same provider as parcel ids, so it uses up an id; it only ties log lines
        // together.
        val tempTraceId = parcelIdProvider.nextId()
        logger().debug(
            "didReceivePackageFromStream: start. Will process package; package=${pack.getSecureString()}; tempTraceId=$tempTraceId"
        )
        cancelRestartJob()
        didMakeSuccessfulRequest()
        if (pack.type != PackageType.PackageList) {
            val newParcelId = parcelIdProvider.nextId()
            logger().debug(
                "didReceivePackageFromStream: did receive single package. Will reassign parcelId from 0 to $newParcelId; id=${pack.id}; type=${pack.type}; tempTraceId=$tempTraceId"
            )

            val confirmRequest = ConfirmDeliveryRequest(
                package_ids = listOf(pack.id),
            )
            // Single MediaPart packages are emitted without a confirmation.
            if (pack.requiresConfirmation())
                sendConfirmation(tempTraceId, confirmRequest)
            saveInboundStatus(newParcelId, pack)
        } else {
            // When called from the stream, a decoding error leaves this method before any
            // confirmation or emission and ends the collection with an error.
            val packages = PackageList.ADAPTER.decode(pack.data_)
            logger().debug(
                "didReceivePackageFromStream: did receive packages; count=${packages.packages.count()}; tempTraceId=$tempTraceId"
            )

            DebugTools.logPackage(
                DebugTools.Type.INBOUND_PACKAGE_STREAM,
                pack,
                PackageStreamClient::class.simpleName,
                ",",
                325,
            )

            // The list confirmation goes out before the subpackages are processed and covers every
            // id, MediaPart ones included.
            sendConfirmation(
                tempTraceId,
                ConfirmDeliveryRequest(
                    package_ids = packages.packages.map {
                        it.id
                    },
                ),
            )

            packages.packages.forEach {
                // Each subpackage gets its own parcel id; the log line shows the outer package's
                // id and type.
                val newParcelId = parcelIdProvider.nextId()
                DebugTools.logPackage(
                    DebugTools.Type.INBOUND_PACKAGE_STREAM,
                    it,
                    PackageStreamClient::class.simpleName,
                    ",",
                    334,
                )
                logger().debug(
                    "didReceivePackageFromStream: will process subpackage from list. Will reassign parcelId from 0 to $newParcelId; id=${pack.id}; type=${pack.type}; tempTraceId=$tempTraceId"
                )
                saveInboundStatus(newParcelId, it)
            }
        }
    }

    /**
     * Outbound events carry no content, only a status record; connectivityState defaults to
     * Cellular, and only the no-connectivity path in sendRequest passes None.
     */
    private suspend fun saveOutboundStatus(
        parcelId: Int,
        status: HttpStatus,
        request: Package,
        connectivityState: ConnectivityState = ConnectivityState.Cellular,
    ) {
        logPackage(request, parcelId, status, true)

        val httpStatusContent = createHttpStatusRecord(
            parcelId = parcelId,
            isOutbound = true,
            status = status,
            connectivityState = connectivityState,
            packageType = request.type
        )
        _payload.emit(HttpMailEvent(mailContent = null, update = httpStatusContent))
    }

    /**
     * Inbound events are always Success over Cellular. If parseServerResponse returns null,
     * nothing is emitted, though the package may already have been confirmed.
     */
    private suspend fun saveInboundStatus(
        parcelId: Int,
        response: Package
    ) {
        val status = HttpStatus.Success
        logPackage(response, parcelId, status, false)

        val content = HttpContentFactory.parseServerResponse(parcelId, response)
        if (content == null) {
            logger().error(
                "saveInboundStatus: skip - invalid content record; parcelId=$parcelId"
            )

            return
        }

        val httpStatusContent = createHttpStatusRecord(
            parcelId = parcelId,
            isOutbound = false,
            status = status,
            connectivityState = ConnectivityState.Cellular,
            packageType = response.type,
        )
        _payload.emit(HttpMailEvent(mailContent = content, update = httpStatusContent))
    }

    /**
     * A fresh UUID and timestamp per record, so each status change of one parcel id is a separate
     * record.
     */
    private fun createHttpStatusRecord(
        parcelId: Int,
        isOutbound: Boolean,
        status: HttpStatus,
        connectivityState: ConnectivityState,
        packageType: PackageType,
    ): HttpMailUpdate {
        val now = timeUtil.now()
        val id = UUID().toString()

        return HttpMailUpdate(
            uuid = id,
            createdDate = now,
            parcelId = parcelId,
            isOutbound = isOutbound,
            status = status,
            connectivityState = connectivityState,
            packageType = packageType,
        )
    }

    companion object {
        /**
         * Creates a client only when all of the nullable dependencies are present.
         */
        operator fun invoke(
            authHeaderProvider: UserContextUtil?,
            appStateProvider: AppStateProvider?,
            grpcClient: SharedGrpcClient?,
            connectivityUtilCopy: SharedConnectivityUtil,
            environmentUtil: EnvironmentUtil,
            scopeProvider: ScopeProvider,
        ): PackageStreamClient? {
            // The client gets the default id provider and time source.
            return if (authHeaderProvider != null && appStateProvider != null && grpcClient != null)
                PackageStreamClient(
                    authHeaderProvider,
                    grpcClient,
                    connectivityUtilCopy,
                    scopeProvider,
                    appStateProvider,
                )
            else null
        }
    }
}

/**
 * Logger tagged with the simple name of the receiver's type.
 */
private inline fun <reified T : Any> T.logger(): Logger =
    LoggerModule.provider(T::class.simpleName ?: "")

/**
 * False only for MediaPart; checked for single stream packages, not for the contents of a
 * PackageList.
 */
internal fun Package.requiresConfirmation(): Boolean =
    type != Package.PackageType.MediaPart
