// Stand-in for the app's own backend (the aldanex.api.v1 gRPC services and the REST relay API),
// written from the app's calls: the in-memory state and what each call does with it. Identities,
// workspaces and their accounts, sessions, devices, the package relay between the app's users,
// conversations, tracking, waypoints, files, clients, receipts, logs and metrics live here; ids
// and tokens are generated. It pushes to its clients' tokens through the push-service stand-in
// (com.google.firebase.messaging.FirebaseMessaging). A device's satellite plan is a paid subscription: it stays off until a
// test's own call turns it on.
package com.garmevo.backend

import com.aldanex.api.v1.wire.CheckDeviceRequest
import com.aldanex.api.v1.wire.CheckDeviceResponse
import com.aldanex.api.v1.wire.ConfirmDeliveryRequest
import com.aldanex.api.v1.wire.CreateResourceAccountRequest
import com.aldanex.api.v1.wire.CreateResourceAccountResponse
import com.aldanex.api.v1.wire.CreateWorkspaceRequest
import com.aldanex.api.v1.wire.GetAssetsResponse
import com.aldanex.api.v1.wire.GetFeaturesResponse
import com.aldanex.api.v1.wire.GetSingleFileUrlRequest
import com.aldanex.api.v1.wire.GetSingleFileUrlResponse
import com.aldanex.api.v1.wire.GetUploadUrlRequest
import com.aldanex.api.v1.wire.GetUploadUrlResponse
import com.aldanex.api.v1.wire.GetWorkspacesRequest
import com.aldanex.api.v1.wire.GetWorkspacesResponse
import com.aldanex.api.v1.wire.JoinWorkspaceByInviteResponse
import com.aldanex.api.v1.wire.RefreshAccessTokenRequest
import com.aldanex.gen.ForecastRequestProto.ForecastRequest
import com.aldanex.wire.AccountRecord
import com.aldanex.wire.Client
import com.aldanex.wire.ConversationResponse
import com.aldanex.wire.ConversationResponseList
import com.aldanex.wire.ConversationSyncRequest
import com.aldanex.wire.ConversationSyncResponse
import com.aldanex.wire.CoordinateDto
import com.aldanex.wire.CreateWaypoint
import com.aldanex.wire.DailyPointDto
import com.aldanex.wire.DeleteRoute
import com.aldanex.wire.DeviceDto
import com.aldanex.wire.DeviceList
import com.aldanex.wire.DeviceRecord
import com.aldanex.wire.FeatureInfo
import com.aldanex.wire.FileMetadata
import com.aldanex.wire.FileMetadataDto
import com.aldanex.wire.ForecastDto
import com.aldanex.wire.ForecastIconDto
import com.aldanex.wire.HourlyPointDto
import com.aldanex.wire.IdentityRecord
import com.aldanex.wire.IdentityType
import com.aldanex.wire.IridiumAccount
import com.aldanex.wire.LocationResponse
import com.aldanex.wire.LocationResponseList
import com.aldanex.wire.LogFile
import com.aldanex.wire.LogUploadRequest
import com.aldanex.wire.MediaDto
import com.aldanex.wire.MessageDto
import com.aldanex.wire.MessageResponse
import com.aldanex.wire.MetricEvent
import com.aldanex.wire.NotificationReceipt
import com.aldanex.wire.NotificationType
import com.aldanex.wire.Package
import com.aldanex.wire.Package.PackageType
import com.aldanex.wire.RouteResponse
import com.aldanex.wire.RouteResponseList
import com.aldanex.wire.SignInRequest
import com.aldanex.wire.SignInResponse
import com.aldanex.wire.SignUpRequest
import com.aldanex.wire.StyleSettings
import com.aldanex.wire.Timestamp
import com.aldanex.wire.TrackingIntervalResponse
import com.aldanex.wire.TrackingIntervalResponseWithLocation
import com.aldanex.wire.TrackingIntervalResponseWithLocationList
import com.aldanex.wire.TrackingLocationDto
import com.aldanex.wire.TrackingSessionDto
import com.aldanex.wire.TrackingSessionEvent
import com.aldanex.wire.TrackingSyncResponse
import com.aldanex.wire.TrackingViewerDto
import com.aldanex.wire.TrackingViewerResponse
import com.aldanex.wire.UserResponse
import com.aldanex.wire.UserResponseList
import com.aldanex.wire.WorkspaceAccess
import com.aldanex.wire.WorkspaceResponse
import com.aldanex.wire.WorkspaceRole
import com.garmevo.somewearshared.core.util.CoordinateMapper
import com.garmevo.somewearshared.core.util.LocationMapper
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.wire.Message
import io.grpc.Status
import io.grpc.stub.ServerCallStreamObserver
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * Keeps the whole backend state in memory, and most of its public methods hold this store's lock.
 * A request's token becomes a Caller through caller(), which needs a session opened by signUp,
 * signIn or refreshAccessToken. Packages enter through sendPackage or satelliteUplink, which pick
 * the recipients and hand each package to deliver. deliver gives the copy a fresh id, keeps it in
 * the recipient's pending map and pushes it to that account's open subscribe streams; it stays
 * there until confirmDelivery removes it, or a push does for a clip part. A file takes uploadUrl,
 * then a one-use PUT token that signedFile checks, then storeFile, which sends the file's record
 * to its workspace.
 */
class BackendStore(private val restUrl: String) {
    class Identity(val id: String, val username: String, val password: String, val fullName: String, val type: IdentityRecord.Type)
    class Account(val id: String, val identity: Identity, val workspaceId: String, val localId: String, var role: WorkspaceRole)
    class Caller(val identity: Identity, val account: Account, val accessToken: String)
    private class Workspace(val id: String, val name: String, val organizationId: String, val meshKey: ByteString)
    private class Session(val identity: Identity, val accessToken: String, val refreshToken: String, val accessExpiry: Long, val refreshExpiry: Long)
    private class Device(var record: DeviceRecord)
    private class Conversation(val id: String, val owner: Account, val participant: Account?, val email: String, val phone: String, var seq: Long, var deleted: Boolean = false)
    private class StoredMessage(val owner: Account, val seq: Long, val response: MessageResponse)
    private class Route(val owner: Account, val response: RouteResponse, val viewers: Set<Account>, val workspaceIds: List<String>)
    class StoredFile(val metadata: FileMetadata, val bytes: ByteArray? = null)

    private val random = SecureRandom()
    private var lastId = 1_000_000L + random.nextInt(1_000_000_000)
    private var seq = 0L
    private val identities = mutableListOf<Identity>()
    private val accounts = LinkedHashMap<String, Account>()
    private val workspaces = HashMap<String, Workspace>()
    private val invites = HashMap<String, String>()
    private val sessions = mutableListOf<Session>()
    private val devices = LinkedHashMap<String, Device>()
    private val activePlans = HashSet<String>()
    private val downlinked = HashMap<String, MutableSet<Long>>()
    private val pending = HashMap<String, LinkedHashMap<Long, Package>>()
    private val streams = HashMap<String, MutableList<ServerCallStreamObserver<ByteArray>>>()
    private val conversations = mutableListOf<Conversation>()
    private val messages = mutableListOf<StoredMessage>()
    private val media = HashMap<String, MediaDto>()
    private val viewers = HashMap<String, MutableSet<Account>>()
    private val viewersSeq = HashMap<String, Long>()
    private val locations = HashMap<String, MutableList<LocationResponse>>()
    private val routes = mutableListOf<Route>()
    val files = ConcurrentHashMap<String, StoredFile>()
    private val signedUrls = HashMap<String, Pair<String, String>>()
    val clients = ConcurrentHashMap<String, Client>()
    val receipts = CopyOnWriteArrayList<NotificationReceipt>()
    val logFiles = CopyOnWriteArrayList<LogFile>()
    val metricEvents = CopyOnWriteArrayList<MetricEvent>()
    /** Feature treatments GetFeatures answers with; none is on until a test sets one. */
    val features = ConcurrentHashMap<FeatureInfo.FeatureName, Boolean>()

    private fun newId(): String {
        lastId += 1 + random.nextInt(1000)
        return lastId.toString()
    }

    private fun token(): String = ByteArray(24).also(random::nextBytes).toByteString().hex()

    private fun nowSeconds(): Long = System.currentTimeMillis() / 1000

    private fun now() = Timestamp(seconds = nowSeconds())

    private fun status(status: Status): Nothing = throw status.asRuntimeException()

    // ── Sign-in service ─────────────────────────────────────────────────────────────────────────

    @Synchronized
    fun signUp(request: SignUpRequest): SignInResponse {
        val username = request.username.trim()
        if (username.isEmpty() || request.password.isEmpty()) status(Status.INVALID_ARGUMENT)
        if (identities.any { it.username.equals(username, ignoreCase = true) }) status(Status.ALREADY_EXISTS)
        val identity = Identity(newId(), username, request.password, request.full_name.trim(), IdentityRecord.Type.User)
        identities += identity
        addAccount(identity, "", WorkspaceRole.WorkspaceRoleNone)
        return openSession(identity)
    }

    @Synchronized
    fun signIn(request: SignInRequest): SignInResponse {
        val identity = identities.firstOrNull { it.username.equals(request.username.trim(), ignoreCase = true) }
        if (identity == null || request.password.isEmpty() || identity.password != request.password) status(Status.INVALID_ARGUMENT)
        return openSession(identity)
    }

    @Synchronized
    fun refreshAccessToken(request: RefreshAccessTokenRequest): SignInResponse {
        val session = sessions.firstOrNull { it.refreshToken == request.refresh_token && it.refreshExpiry > nowSeconds() }
            ?: status(Status.UNAUTHENTICATED)
        sessions -= session
        return openSession(session.identity)
    }

    @Synchronized
    fun signOut(caller: Caller) {
        sessions.removeAll { it.accessToken == caller.accessToken }
    }

    private fun openSession(identity: Identity): SignInResponse {
        val session = Session(identity, token(), token(), nowSeconds() + ACCESS_SECONDS, nowSeconds() + REFRESH_SECONDS)
        sessions += session
        return SignInResponse(
            access_token = session.accessToken,
            access_expiration = ACCESS_SECONDS,
            refresh_token = session.refreshToken,
            refresh_expiration = REFRESH_SECONDS,
            identity = identity.record(),
        )
    }

    /**
     * The signed-in identity of an "authorization" header ("Token x" or "Bearer x") and the
     * account named by "x-user-account-id", which must be its own; without one, its personal
     * account.
     */
    @Synchronized
    fun caller(authorization: String?, accountId: String?): Caller {
        val token = authorization?.substringAfter(' ', "").orEmpty()
        val session = sessions.firstOrNull { it.accessToken == token && it.accessExpiry > nowSeconds() }
            ?: status(Status.UNAUTHENTICATED)
        val account = if (accountId.isNullOrEmpty() || accountId == "0") {
            accounts.values.first { it.identity == session.identity && it.workspaceId.isEmpty() }
        } else {
            accounts[accountId]?.takeIf { it.identity == session.identity } ?: status(Status.PERMISSION_DENIED)
        }
        return Caller(session.identity, account, token)
    }

    // ── Users, workspaces and accounts ──────────────────────────────────────────────────────────

    private fun Identity.email() = if (username.contains('@')) username else ""

    private fun Identity.record() = IdentityRecord(
        id = id,
        email = email(),
        full_name = fullName,
        username = username,
        type = type,
        default_workspace_id = accounts.values.firstOrNull { it.identity == this && it.workspaceId.isNotEmpty() }?.workspaceId.orEmpty(),
    )

    private fun addAccount(identity: Identity, workspaceId: String, role: WorkspaceRole): Account {
        val localId = (accounts.values.count { it.workspaceId == workspaceId && workspaceId.isNotEmpty() } + 1).toString()
        return Account(newId(), identity, workspaceId, localId, role).also { accounts[it.id] = it }
    }

    /** The accounts a caller shares a workspace with; a personal account has only itself. */
    private fun members(account: Account): List<Account> =
        if (account.workspaceId.isEmpty()) listOf(account)
        else accounts.values.filter { it.workspaceId == account.workspaceId }

    private fun Account.record() = AccountRecord(
        id = id,
        identity_id = identity.id,
        workspace_id = workspaceId,
        full_name = identity.fullName,
        workspace_role = role,
        local_id = localId,
    )

    private fun Account.user() = UserResponse(
        id = id,
        email = identity.email(),
        fullName = identity.fullName,
        identity_id = identity.id,
        type = if (identity.type == IdentityRecord.Type.Resource) IdentityType.Resource else IdentityType.User,
        workspace_role = role,
        workspace_id = workspaceId,
        status = UserResponse.AccountStatus.Active,
        username = identity.username,
        local_id = localId,
    )

    private fun Account.workspace(): WorkspaceResponse {
        val workspace = workspaces[workspaceId]
        return WorkspaceResponse(
            id = workspaceId,
            name = workspace?.name.orEmpty(),
            user_account_id = id,
            identity_id = identity.id,
            user_account_name = identity.fullName,
            organization_id = workspace?.organizationId.orEmpty(),
            access = WorkspaceAccess.WorkspaceAccessOpen,
            mesh_key = workspace?.meshKey ?: ByteString.EMPTY,
            local_id = localId,
        )
    }

    @Synchronized
    fun workspaces(caller: Caller, request: GetWorkspacesRequest) = GetWorkspacesResponse(
        workspaces = accounts.values.filter { it.identity == caller.identity }.map { it.workspace() },
        deleted_workspace_ids = request.known_workspace_ids.filter { it !in workspaces },
    )

    @Synchronized
    fun createWorkspace(caller: Caller, request: CreateWorkspaceRequest): WorkspaceResponse {
        if (request.name.isBlank()) status(Status.INVALID_ARGUMENT)
        val workspace = Workspace(newId(), request.name.trim(), newId(), ByteArray(16).also(random::nextBytes).toByteString())
        workspaces[workspace.id] = workspace
        return addAccount(caller.identity, workspace.id, WorkspaceRole.WorkspaceRoleAdmin).workspace()
    }

    /** A token that lets whoever holds it join the workspace; only its members may issue one. */
    @Synchronized
    fun issueInviteToken(caller: Caller, workspaceId: String): Pair<String, String> {
        val workspace = workspaces[workspaceId] ?: status(Status.NOT_FOUND)
        if (accounts.values.none { it.identity == caller.identity && it.workspaceId == workspaceId }) status(Status.PERMISSION_DENIED)
        return token().also { invites[it] = workspaceId } to workspace.name
    }

    @Synchronized
    fun joinByInvite(caller: Caller, token: String): JoinWorkspaceByInviteResponse {
        val workspaceId = invites[token] ?: status(Status.INVALID_ARGUMENT)
        val account = accounts.values.firstOrNull { it.identity == caller.identity && it.workspaceId == workspaceId }
            ?: addAccount(caller.identity, workspaceId, WorkspaceRole.WorkspaceRoleMember)
        return JoinWorkspaceByInviteResponse(workspace = account.workspace())
    }

    @Synchronized
    fun workspaceAccounts(caller: Caller, includeSelf: Boolean) = UserResponseList(
        responses = members(caller.account).filter { includeSelf || it != caller.account }.map { it.user() },
    )

    @Synchronized
    fun workspaceAssets(caller: Caller): GetAssetsResponse {
        val members = members(caller.account)
        return GetAssetsResponse(
            identities = members.map { it.identity }.distinct().map { it.record() },
            accounts = members.map { it.record() },
            users = members.map { it.user() },
        )
    }

    /** A named member without a sign-in of its own (a vehicle, a post) in the caller's workspace. */
    @Synchronized
    fun createResourceAccount(caller: Caller, request: CreateResourceAccountRequest): CreateResourceAccountResponse {
        if (request.name.isBlank()) status(Status.INVALID_ARGUMENT)
        if (caller.account.workspaceId.isEmpty()) status(Status.FAILED_PRECONDITION)
        val identity = Identity(newId(), "", "", request.name.trim(), IdentityRecord.Type.Resource)
        identities += identity
        return CreateResourceAccountResponse(user = addAccount(identity, caller.account.workspaceId, WorkspaceRole.WorkspaceRoleMember).user())
    }

    // ── Devices ──────────────────────────────────────────────────────────────────────────────────

    private fun DeviceRecord.dto() = DeviceDto(imei = imei, serial = serial, user_account_id = user_account_id, model = model)

    /** Registers the device to the caller; its status is that of its satellite plan. */
    @Synchronized
    fun checkDevice(caller: Caller, request: CheckDeviceRequest): CheckDeviceResponse {
        val sent = request.device ?: status(Status.INVALID_ARGUMENT)
        if (sent.imei.isEmpty() && sent.serial.isEmpty()) status(Status.INVALID_ARGUMENT)
        // One device, whether the app names it by its IMEI, its serial or both.
        val device = device(sent.imei, sent.serial) ?: Device(sent.copy(id = newId())).also { devices[it.record.id] = it }
        device.record = device.record.copy(
            imei = sent.imei.ifEmpty { device.record.imei },
            serial = sent.serial.ifEmpty { device.record.serial },
            model = sent.model,
            user_account_id = caller.account.id,
            identity_id = caller.identity.id,
            workspace_id = caller.account.workspaceId,
            organization_id = workspaces[caller.account.workspaceId]?.organizationId.orEmpty(),
        )
        return CheckDeviceResponse(
            device = device.record,
            account_status = if (device.record.imei in activePlans || device.record.serial in activePlans) IridiumAccount.Status.Active else IridiumAccount.Status.Deactive,
        )
    }

    @Synchronized
    fun activeDevice(caller: Caller): DeviceDto =
        devices.values.lastOrNull { it.record.identity_id == caller.identity.id }?.record?.dto() ?: DeviceDto()

    @Synchronized
    fun unregisterDevices(caller: Caller): DeviceList {
        val own = devices.values.filter { it.record.identity_id == caller.identity.id }
        own.forEach { it.record = it.record.copy(user_account_id = "", identity_id = "", workspace_id = "") }
        return DeviceList(devices = own.map { it.record.copy(user_account_id = caller.account.id).dto() })
    }

    @Synchronized
    fun workspaceDevices(caller: Caller) = DeviceList(
        devices = devices.values.map { it.record }
            .filter { it.workspace_id.isNotEmpty() && it.workspace_id == caller.account.workspaceId }
            .map { it.dto() },
    )

    private fun device(imei: String, serial: String) =
        devices.values.firstOrNull { imei.isNotEmpty() && it.record.imei == imei || serial.isNotEmpty() && it.record.serial == serial }

    /** Turns on the satellite plan of the device with this IMEI or serial. */
    @Synchronized
    fun activateDevicePlan(imeiOrSerial: String) {
        activePlans += imeiOrSerial
    }

    /** A package that a device sent over its satellite channel, from the account it is registered to. */
    @Synchronized
    fun satelliteUplink(imei: String, pack: Package) {
        val account = device(imei, "")?.record?.let { accounts[it.user_account_id] } ?: return
        sendPackage(Caller(account.identity, account, ""), pack)
    }

    /** A device's mailbox check: what waits for its account that it has not carried down yet. */
    @Synchronized
    fun satelliteDownlink(imei: String): List<Package> {
        val accountId = device(imei, "")?.record?.user_account_id ?: return emptyList()
        val carried = downlinked.getOrPut(imei) { HashSet() }
        return pending[accountId]?.values.orEmpty().filter { carried.add(it.id) }
    }

    fun features() = GetFeaturesResponse(
        features = features.map { (name, on) -> FeatureInfo(name = name, treatmentBoolean = on, name_text = name.name, display_name = name.name) },
    )

    // ── Package relay ────────────────────────────────────────────────────────────────────────────

    /** Streams the account's undelivered packages, then each new one, until the call ends. */
    @Synchronized
    fun subscribe(caller: Caller, observer: ServerCallStreamObserver<ByteArray>) {
        val accountId = caller.account.id
        observer.setOnCancelHandler { synchronized(this) { streams[accountId]?.remove(observer) } }
        streams.getOrPut(accountId) { mutableListOf() } += observer
        pending[accountId]?.values?.toList()?.forEach { push(accountId, it, listOf(observer)) }
    }

    @Synchronized
    fun confirmDelivery(caller: Caller, request: ConfirmDeliveryRequest) {
        val ids = request.package_ids + request.package_id
        accounts.values.filter { it.identity == caller.identity }.forEach { pending[it.id]?.keys?.removeAll(ids.toSet()) }
    }

    private fun deliver(to: Account, pack: Package) {
        val copy = pack.copy(id = newId().toLong())
        pending.getOrPut(to.id) { LinkedHashMap() }[copy.id] = copy
        push(to.id, copy)
    }

    private fun push(accountId: String, pack: Package, observers: List<ServerCallStreamObserver<ByteArray>> = streams[accountId].orEmpty().toList()) {
        observers.forEach { observer ->
            runCatching { observer.onNext(pack.encode()) }.onFailure { streams[accountId]?.remove(observer) }
        }
        // Parts of a clip ask for no confirmation, so a sent one is done.
        if (observers.isNotEmpty() && pack.type == PackageType.MediaPart) pending[accountId]?.remove(pack.id)
    }

    /**
     * Relays a package from the caller's account (or its own account it names as its source) to its
     * recipients: a message to the user it names (or, naming no one, to the sender's workspace),
     * tracking to the sender's viewers, a waypoint and its deletion to the waypoint's viewers, an
     * SOS to the sender's workspace, a forecast request back as a forecast, anything else to its
     * target user or identity. Messages, clips, waypoints, locations and viewers are kept for the
     * REST calls.
     */
    @Synchronized
    fun sendPackage(caller: Caller, request: Package) {
        // Only a package a device carried for someone else (backhaul) may name another source.
        val sender = accounts[request.source_user_id.toString()]?.takeIf { it.identity == caller.identity || request.sent_by_backhaul }
            ?: caller.account
        val pack = request.copy(
            source_user_id = sender.id.toLong(),
            workspace_id = request.workspace_id.takeIf { it != 0L } ?: sender.workspaceId.toLongOrNull() ?: 0L,
            timestamp = request.timestamp.takeIf { it != 0 } ?: nowSeconds().toInt(),
        )
        when (pack.type) {
            PackageType.Message -> relayMessage(sender, pack)
            PackageType.Media -> {
                val target = accounts[pack.target_user_id.toString()]
                val dto = MediaDto.ADAPTER.decode(pack.data_)
                val id = storeMessage(sender, target, "", "", MessageResponse(has_media = true, timestamp = Timestamp(seconds = dto.timestamp)), group = target == null)
                media[id] = dto.copy(user_id = sender.id.toLong())
                target?.let { deliver(it, pack) }
            }
            PackageType.TrackingSession -> updateViewers(sender, TrackingSessionDto.ADAPTER.decode(pack.data_))
            PackageType.TrackingLocation, PackageType.TrackingDelta, PackageType.TrackingAltitudeDelta,
            PackageType.TrackingSpeedCourseDelta, PackageType.TrackingAltitudeSpeedCourseDelta,
            PackageType.TrackingLocationCollection -> {
                if (pack.type == PackageType.TrackingLocation) storeLocation(sender, TrackingLocationDto.ADAPTER.decode(pack.data_))
                viewers[sender.id].orEmpty().forEach { deliver(it, pack) }
            }
            PackageType.CreateWaypoint -> storeWaypoint(sender, CreateWaypoint.ADAPTER.decode(pack.data_)).let { route ->
                route.viewers.forEach {
                    deliver(it, pack)
                    push(it.identity, NotificationType.NewWaypointNotification, route.response)
                }
            }
            PackageType.DeleteRoute -> {
                val delete = DeleteRoute.ADAPTER.decode(pack.data_)
                // A route the app has no server id for is named by its first location's time.
                val deleted = routes.filter {
                    it.owner == sender && if (delete.id != 0L) it.response.id == delete.id.toString() else it.response.location?.timestamp?.seconds == delete.timestamp.toLong()
                }
                routes -= deleted.toSet()
                deleted.flatMap { it.viewers }.distinct().forEach { deliver(it, pack) }
            }
            PackageType.SosMessage -> members(sender).filter { it != sender }.forEach { deliver(it, pack) }
            PackageType.ForecastRequest -> deliver(sender, pack.copy(type = PackageType.Forecast, data_ = forecast(ForecastRequest.parseFrom(pack.data_.toByteArray()), pack.timestamp.toLong()).encode().toByteString()))
            else -> targets(pack).forEach { deliver(it, pack) }
        }
    }

    /** A push to each client the identity registered with a token: its type and payload, as the app's push handlers read them. */
    private fun push(to: Identity, type: NotificationType, payload: Message<*, *>) {
        clients.filterKeys { it.startsWith(to.id + "/") }.values.filter { it.token.isNotEmpty() }.forEach {
            FirebaseMessaging.send(it.token, mapOf("type" to type.name, "payload" to Base64.getEncoder().encodeToString(payload.encode())))
        }
    }

    /** Asks the user's phones by push to upload their logs. */
    @Synchronized
    fun requestLogUpload(username: String) {
        val identity = identities.firstOrNull { it.username.equals(username, ignoreCase = true) } ?: status(Status.NOT_FOUND)
        val request = LogUploadRequest(timestamp = nowSeconds())
        push(identity, NotificationType.PackageNotification, Package(type = PackageType.RequestLogUpload, data_ = request.encode().toByteString(), timestamp = nowSeconds().toInt()))
    }

    private fun targets(pack: Package): List<Account> = when {
        pack.target_user_id != 0L -> listOfNotNull(accounts[pack.target_user_id.toString()])
        pack.target_identity_id != 0L -> accounts.values.filter { it.identity.id == pack.target_identity_id.toString() }
            .let { all -> all.filter { it.workspaceId == pack.workspace_id.toString() }.ifEmpty { all } }
        else -> emptyList()
    }

    /** The account of a contact given by email, in the sender's workspace first. */
    private fun findAccount(near: Account, email: String): Account? =
        if (email.isEmpty()) null
        else accounts.values.filter { it.identity.email().equals(email, ignoreCase = true) }
            .let { found -> found.firstOrNull { it.workspaceId == near.workspaceId } ?: found.firstOrNull() }

    /** A message to a user (by id or email) goes to that user; one naming no one goes to the sender's workspace. */
    private fun relayMessage(sender: Account, pack: Package) {
        val dto = MessageDto.ADAPTER.decode(pack.data_)
        val target = accounts[dto.user_id.toString()] ?: findAccount(sender, dto.email)
        val group = dto.user_id == 0L && dto.email.isEmpty() && dto.phone_number.isEmpty()
        val coordinate = if (dto.latitude != 0f || dto.longitude != 0f) CoordinateDto(dto.latitude.toDouble(), dto.longitude.toDouble()) else null
        val id = storeMessage(sender, target, dto.email, dto.phone_number, MessageResponse(
            content = dto.content,
            coordinate = coordinate,
            timestamp = Timestamp(seconds = dto.timestamp),
        ), group)
        // The receiver reads the sender and workspace from the message itself: a workspace makes it a group message.
        val receivers = if (group) members(sender).filter { it != sender && it.workspaceId == pack.workspace_id.toString() } else listOfNotNull(target)
        val workspaceId = if (group) pack.workspace_id else dto.workspace_id
        receivers.forEach { receiver ->
            deliver(receiver, pack.copy(data_ = dto.copy(user_id = sender.id.toLong(), workspace_id = workspaceId, email = "", phone_number = "").encode().toByteString()))
            push(receiver.identity, NotificationType.NewMessageNotification, messages.last { it.owner == receiver && it.response.id == id }.response)
        }
    }

    private fun conversation(owner: Account, participant: Account?, email: String, phone: String): Conversation {
        seq += 1
        return conversations.firstOrNull { !it.deleted && it.owner == owner && it.participant == participant && (participant != null || it.email == email && it.phone == phone) }
            ?.also { it.seq = seq }
            ?: Conversation(newId(), owner, participant, email, phone, seq).also { conversations += it }
    }

    /**
     * Keeps a message in the sender's conversation and, when known, the receiver's, or a group
     * message in its workspace's conversation of each member; returns its id.
     */
    private fun storeMessage(sender: Account, target: Account?, email: String, phone: String, message: MessageResponse, group: Boolean = false): String {
        val id = newId()
        val owners = if (group) members(sender).map { it to null } else listOfNotNull(sender to target, target?.let { it to sender })
        owners.forEach { (owner, other) ->
            val conversationId = if (group) "".also { seq += 1 } else conversation(owner, other, email, phone).id
            messages += StoredMessage(owner, seq, message.copy(
                id = id,
                updated_date = now(),
                conversation_id = conversationId,
                outgoing = owner == sender,
                workspace_id = if (group) sender.workspaceId else "",
                sender_id = sender.id,
            ))
        }
        return id
    }

    private fun Conversation.response() = ConversationResponse(
        id = id,
        updated_date = now(),
        participant_id = participant?.id.orEmpty(),
        participant_email = participant?.identity?.email() ?: email,
        participant_full_name = participant?.identity?.fullName.orEmpty(),
        participant_phone = phone,
        workspace_id = owner.workspaceId,
        participant_identity_id = participant?.identity?.id.orEmpty(),
        participant_username = participant?.identity?.username.orEmpty(),
    )

    /** What changed for the caller since the cursor, with the accounts of contacts it could not place. */
    @Synchronized
    fun syncConversations(caller: Caller, cursor: String?, request: ConversationSyncRequest?): ConversationSyncResponse {
        val after = cursor?.toLongOrNull() ?: 0L
        val changed = conversations.filter { it.owner == caller.account && it.seq > after && !it.deleted }
        val identified = request?.unidentifiedContacts.orEmpty().mapNotNull { findAccount(caller.account, it.email) }
        return ConversationSyncResponse(
            nextCursor = seq.toString(),
            hasMore = false,
            contacts = (changed.mapNotNull { it.participant } + identified).distinct().map { it.user() },
            conversations = changed.map { it.response() },
            messages = messages.filter { it.owner == caller.account && it.seq > after }.map { it.response },
        )
    }

    @Synchronized
    fun deleteConversations(caller: Caller, ids: List<String>): ConversationResponseList {
        val deleted = conversations.filter { it.owner == caller.account && it.id in ids && !it.deleted }
        deleted.forEach { it.deleted = true }
        return ConversationResponseList(conversations = deleted.map { it.response() })
    }

    @Synchronized
    fun mediaOf(caller: Caller, messageId: String): MediaDto {
        if (messages.none { it.owner == caller.account && it.response.id == messageId }) status(Status.NOT_FOUND)
        return media[messageId] ?: status(Status.NOT_FOUND)
    }

    // ── Tracking and waypoints ───────────────────────────────────────────────────────────────────

    private fun resolve(near: Account, viewer: TrackingViewerDto): Account? =
        accounts[viewer.id.toString()] ?: findAccount(near, viewer.email)

    private fun updateViewers(sender: Account, session: TrackingSessionDto) {
        val current = viewers.getOrPut(sender.id) { LinkedHashSet() }
        // A session naming its viewers replaces them; one without adds and removes.
        if (session.viewers.isNotEmpty() || session.event == TrackingSessionEvent.TrackingSessionEventDisable) current.clear()
        current += (session.viewers + session.viewersToAdd).mapNotNull { resolve(sender, it) }
        current -= session.viewersToRemove.mapNotNull { resolve(sender, it) }.toSet()
        seq += 1
        viewersSeq[sender.id] = seq
        storeLocation(sender, TrackingLocationDto(latitude = session.latitude, longitude = session.longitude, timestamp = session.timestamp, altitude = session.altitude))
    }

    private fun storeLocation(sender: Account, dto: TrackingLocationDto) {
        val coordinate = CoordinateMapper.coordinateFromDegreeMinuteDto(dto.latitude, dto.longitude) ?: return
        locations.getOrPut(sender.id) { mutableListOf() } += LocationResponse(
            id = newId(),
            updated_date = now(),
            coordinate = CoordinateDto(coordinate.latitude, coordinate.longitude),
            timestamp = Timestamp(seconds = dto.timestamp.toLong().takeIf { it != 0L } ?: nowSeconds()),
            user_id = sender.id,
            altitude = LocationMapper.altitudeFloatFromDtoValue(dto.altitude) ?: 0f,
            speed_over_ground = LocationMapper.speedOverGroundFloatFromDtoValue(dto.speedOverGround) ?: 0f,
            course_over_ground = LocationMapper.courseOverGroundFloatFromDtoValue(dto.courseOverGround) ?: 0f,
        )
    }

    /** The caller's viewers, when they changed since the cursor. */
    @Synchronized
    fun syncTracking(caller: Caller, cursor: String?): TrackingSyncResponse {
        val changed = (viewersSeq[caller.account.id] ?: 0L) > (cursor?.toLongOrNull() ?: 0L)
        return TrackingSyncResponse(
            viewers = if (!changed) emptyList() else viewers[caller.account.id].orEmpty().map {
                TrackingViewerResponse(id = it.id, updatedDate = now(), email = it.identity.email())
            },
            nextCursor = seq.toString(),
            hasMore = false,
        )
    }

    private fun canSee(caller: Caller, accountId: String) =
        accountId == caller.account.id || caller.account in viewers[accountId].orEmpty()

    /** The caller and everyone who shares their location with it, each with their latest fix. */
    @Synchronized
    fun trackingIntervals(caller: Caller) = TrackingIntervalResponseWithLocationList(
        intervals = locations.filterKeys { canSee(caller, it) }.map { (accountId, fixes) ->
            val account = accounts.getValue(accountId)
            TrackingIntervalResponseWithLocation(
                interval = TrackingIntervalResponse(
                    user_id = accountId,
                    is_self = account == caller.account,
                    participant_email = account.identity.email(),
                    participant_full_name = account.identity.fullName,
                ),
                most_recent_location = fixes.last(),
            )
        },
    )

    @Synchronized
    fun locations(caller: Caller, accountId: String = caller.account.id): LocationResponseList {
        if (!canSee(caller, accountId)) status(Status.PERMISSION_DENIED)
        return LocationResponseList(locations = locations[accountId].orEmpty().toList())
    }

    private fun storeWaypoint(sender: Account, waypoint: CreateWaypoint): Route {
        val coordinate = CoordinateMapper.coordinateFromDegreeMinuteDto(waypoint.latitude, waypoint.longitude)
        val shared = (waypoint.viewer_ids.mapNotNull { accounts[it.toString()] } + waypoint.viewer_emails.mapNotNull { findAccount(sender, it) }).toSet()
        val response = RouteResponse(
            id = newId(),
            owner_id = sender.id,
            type = RouteResponse.Type.Waypoint,
            name = waypoint.name,
            viewers = shared.map { it.user() },
            location = coordinate?.let {
                LocationResponse(id = newId(), coordinate = CoordinateDto(it.latitude, it.longitude), timestamp = Timestamp(seconds = waypoint.timestamp.toLong()), user_id = sender.id)
            },
            owner = sender.user(),
            notes = waypoint.notes,
            workspace_ids = waypoint.workspace_ids.map { it.toString() },
            metadata = StyleSettings(affiliation = waypoint.affiliation, dimension = waypoint.dimension),
        )
        return Route(sender, response, shared, response.workspace_ids).also { routes += it }
    }

    @Synchronized
    fun routes(caller: Caller) = RouteResponseList(
        routes = routes.filter { it.owner == caller.account || caller.account in it.viewers || caller.account.workspaceId in it.workspaceIds }
            .map { it.response.copy(is_self = it.owner == caller.account) },
    )

    // ── Weather ──────────────────────────────────────────────────────────────────────────────────

    /**
     * The stand-in's own weather, a day and a week from the next full hour after [requested]
     * (epoch seconds) at the requested place: warmer towards the equator, warmest at 15:00 solar
     * time, with rain or snow where the place and day give a high chance. Temperatures are in
     * Fahrenheit, coded as the app decodes them: relative to the reference, 0 repeats the entry
     * before and offset 0 is the step after it.
     */
    private fun forecast(request: ForecastRequest, requested: Long): ForecastDto {
        val start = (requested / 3600 + 1) * 3600
        val mean = 86 - 1.1 * abs(request.latitude)
        fun solarHour(seconds: Long) = Math.floorMod(seconds / 3600 + (request.longitude / 15).roundToLong(), 24L).toInt()
        fun temperature(hour: Int) = (mean + 9 * cos(2 * PI * (hour - 15) / 24)).roundToInt()
        fun precip(day: Int) = (abs(request.latitude * 7 + request.longitude * 3).toInt() + day * 17) % 70
        fun icon(precip: Int, temperature: Int, daylight: Boolean) = when {
            precip >= 40 -> if (temperature <= 32) ForecastIconDto.Snow else ForecastIconDto.Rain
            daylight -> ForecastIconDto.ClearDay
            else -> ForecastIconDto.ClearNight
        }
        fun code(temperature: Int) = (temperature + REFERENCE_TEMP).let { if (it >= 126) it + 2 else it }
        return ForecastDto(
            timestamp = start.toInt(),
            referenceTemp = REFERENCE_TEMP,
            hourly = (0 until 24).map { i ->
                val hour = solarHour(start + i * 3600L)
                val day = ((start + i * 3600L) / 86400 - start / 86400).toInt()
                HourlyPointDto(
                    temperature = code(temperature(hour)),
                    precipProbability = precip(day) + 1,
                    icon = icon(precip(day), temperature(hour), hour in 6 until 18),
                    hourOffset = if (i == 0) 1 else 0,
                )
            },
            daily = (0 until 7).map { day ->
                DailyPointDto(
                    temperatureLow = code(temperature(3)),
                    temperatureHigh = code(temperature(15)),
                    precipProbability = precip(day) + 1,
                    icon = icon(precip(day), temperature(15), daylight = true),
                    dayOffset = if (day == 0) 1 else 0,
                )
            },
        )
    }

    // ── Files ────────────────────────────────────────────────────────────────────────────────────

    /** A file's record and a one-use URL of this server that takes its bytes. */
    @Synchronized
    fun uploadUrl(caller: Caller, request: GetUploadUrlRequest): GetUploadUrlResponse {
        val metadata = FileMetadata(
            id = newId(),
            name = request.name,
            mime_type = request.mime_type,
            created_timestamp = now(),
            workspace_id = request.workspace_id,
            user_id = caller.account.id,
            file_size = request.file_size,
        )
        files[metadata.id] = StoredFile(metadata)
        return GetUploadUrlResponse(signed_upload_url = signedUrl("PUT", metadata.id), file_ = metadata)
    }

    /** A URL of this server that serves an uploaded file to a member of its workspace. */
    @Synchronized
    fun downloadUrl(caller: Caller, request: GetSingleFileUrlRequest): GetSingleFileUrlResponse {
        val file = files[request.file_id]?.takeIf { it.bytes != null } ?: status(Status.NOT_FOUND)
        val workspaceId = file.metadata.workspace_id
        if (file.metadata.user_id != caller.account.id && accounts.values.none { it.identity == caller.identity && it.workspaceId == workspaceId }) {
            status(Status.PERMISSION_DENIED)
        }
        return GetSingleFileUrlResponse(signed_download_url = signedUrl("GET", file.metadata.id))
    }

    private fun signedUrl(method: String, fileId: String): String =
        "$restUrl/files/${token().also { signedUrls[it] = method to fileId }}"

    /** The file a signed URL names, for the method it was signed for. */
    @Synchronized
    fun signedFile(method: String, token: String): StoredFile? {
        val (signedMethod, fileId) = signedUrls[token] ?: return null
        if (signedMethod != method) return null
        if (method == "PUT") signedUrls -= token
        return files[fileId]
    }

    /** Keeps an uploaded file's bytes and sends its record to its workspace: a shared file to the others, a receipt to the uploader. */
    @Synchronized
    fun storeFile(file: StoredFile, bytes: ByteArray) {
        val metadata = file.metadata.copy(uploaded_timestamp = now(), file_size = bytes.size.toLong())
        files[metadata.id] = StoredFile(metadata, bytes)
        val uploader = accounts[metadata.user_id] ?: return
        val notice = Package(
            type = PackageType.FileMetadata,
            // The package carries the record as the app reads it: times in seconds.
            data_ = FileMetadataDto(
                id = metadata.id,
                name = metadata.name,
                mime_type = metadata.mime_type,
                created_timestamp = metadata.created_timestamp?.seconds?.toInt() ?: 0,
                uploaded_timestamp = nowSeconds().toInt(),
                workspace_id = metadata.workspace_id,
                user_id = metadata.user_id,
                file_size = metadata.file_size,
            ).encode().toByteString(),
            source_user_id = uploader.id.toLong(),
            workspace_id = metadata.workspace_id.toLongOrNull() ?: 0L,
            timestamp = nowSeconds().toInt(),
        )
        (if (metadata.workspace_id.isEmpty()) listOf(uploader) else accounts.values.filter { it.workspaceId == metadata.workspace_id }).forEach { deliver(it, notice) }
    }

    private companion object {
        const val ACCESS_SECONDS = 3600
        const val REFRESH_SECONDS = 30 * 24 * 3600
        const val REFERENCE_TEMP = 80
    }
}
