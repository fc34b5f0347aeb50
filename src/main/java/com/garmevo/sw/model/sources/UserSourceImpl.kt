/*
 * Keeps the active workspace and workspace account data in step with the shared user context, with
 * router payloads and with gRPC fetches stored in local Realm storage. start() mirrors
 * userContextUtil.userContext into activeWorkspaceFlow and subscribes to routerService.payload for
 * UserAccountPayload messages. destroy() cancels and disposes all of these. Account payloads for
 * the user's own identity delete, update or archive the matching stored workspace, and an archive
 * triggers a notification plus deactivation when that workspace is the active one. The refresh
 * methods fetch accounts and assets and hand them to contactSource for storage.
 */
package com.garmevo.sw.model.sources

import com.aldanex.api.v1.GetAssetsResponse
import com.aldanex.api.v1.GetWorkspaceAccountsRequest
import com.aldanex.gen.UserProto.WorkspaceResponse
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.UserAccountPayload
import com.garmevo.somewearcore.api.okData
import com.garmevo.somewearcore.extension.takeIfNotEmpty
import com.garmevo.somewearcore.extension.toBehaviorSubject
import com.garmevo.somewearcore.internal.service.HasAldanexGrpcClient
import com.garmevo.somewearcore.util.PreparedSubject
import com.garmevo.somewearcore.util.toPlatformProto
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.service.GrpcResult
import com.garmevo.somewearshared.user.SharedUserSource
import com.garmevo.somewearshared.util.BlockingStateFlow
import com.garmevo.somewearshared.util.DisposableGroup
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearshared.util.debug
import com.garmevo.somewearshared.util.error
import com.garmevo.somewearshared.util.addTo
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.model.findAllWorkspaces
import com.garmevo.sw.model.findWorkspaceByUserAccountId
import com.garmevo.sw.model.findWorkspaceByWorkspaceId
import com.garmevo.sw.model.mappers.toUserResponse
import com.garmevo.sw.model.mappers.toWorkspace
import com.garmevo.sw.model.repository.toShared
import com.garmevo.sw.service.HasRelayService
import com.garmevo.sw.service.HasRouterService
import com.garmevo.sw.utils.HasNotificationUtil
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm

import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserSourceImpl(
    val sharedUserSource: SharedUserSource = SharedUserSource.instance,
    val userContextUtil: UserContextUtil = UserContextUtil.instance,
    val scopeProvider: ScopeProvider = Scopes
) : UserSource,
    HasContactSource,
    HasSharedConnectivityUtil,
    HasNotificationUtil,
    HasRealm,
    HasRelayService,
    HasRouterService,
    HasAldanexGrpcClient,
    HasUserRecords {

    /**
     * Holds the router payload subscription made in start; disposed in destroy.
     */
    private val disposable = DisposableGroup()
    /**
     * Serial scope on which the user-context collector runs.
     */
    private val scope: CoroutineScope = scopeProvider.serial()

    /**
     * Cache for identityId(); an empty value means not yet resolved, and nothing shown here ever
     * clears it once set.
     */
    private var identityId: String = ""

    /**
     * Kept so a repeated start can cancel the previous collector instead of leaving two writers on
     * activeWorkspaceFlow.
     */
    private var workspaceJob: Job? = null

    override val activeWorkspaceFlow: BlockingStateFlow<WorkspaceResponse>

    /**
     * Maps an empty response to null so callers need only a null check.
     */
    override val activeWorkspace: WorkspaceResponse?
        get() {
            val response = activeWorkspaceFlow.value
            return if (response.isEmpty) null else response
        }

    override val userAccountIds = MutableStateFlow(emptySet<String>())

    /**
     * With no active workspace this reports true, so an absent workspace counts as personal.
     */
    override val isPersonalWorkspaceActive: Boolean get() {
        return activeWorkspace?.isPersonal ?: true
    }

    private val _isWorkspaceUser: PreparedSubject<Boolean> = userContextUtil.isWorkspaceUser.toBehaviorSubject()
    override val isWorkspaceUser: BehaviorSubject<Boolean> = _isWorkspaceUser.subject

    /**
     * Seeds the flow from the current context so activeWorkspace is readable before start runs.
     */
    init {
        val initialWorkspace = userContextUtil.userContext.value.workspace.toPlatformProto()
        activeWorkspaceFlow = BlockingStateFlow(initialWorkspace)
    }

    override fun start() {
        log.debug("start: activeWorkspace=${activeWorkspace?.id}; isWorkspaceUser=${isWorkspaceUser.value}")

        workspaceJob?.cancel()
        workspaceJob = userContextUtil.userContext
            .onEach { context -> activeWorkspaceFlow.value = context.workspace.toPlatformProto() }
            .launchIn(scope)

        // Only UserAccountPayload is acted on; any other payload type matches no branch and is
        // ignored.
        routerService.payload
            .onEach { payload ->
                when(val p = payload.payload) {
                    is UserAccountPayload -> didReceiveUserAccountPayload(p)
                }
            }
            .addTo(disposable)
    }

    /**
     * Releases the collector job, the payload subscription, the subject's disposables and the
     * flow.
     */
    override fun destroy() {
        workspaceJob?.cancel()
        workspaceJob = null
        disposable.dispose()
        _isWorkspaceUser.compositeDisposable.dispose()
        activeWorkspaceFlow.dispose()
    }

    override fun isWorkspaceActive(workspace: Workspace?): Boolean {
        return userContextUtil.isWorkspaceActive(workspace?.workspaceId)
    }

    override fun activateWorkspace(workspace: Workspace?) {
        sharedUserSource.activateWorkspace(workspace?.toShared())
    }

    override suspend fun refreshWorkspaces(): Boolean {
        return sharedUserSource.refreshWorkspaces()
    }

    /**
     * Returns false when the call fails, when grpcClient is null (the result is then null, not
     * Success) or when no self account id is available; otherwise it stores the response via
     * contactSource.
     */
    override suspend fun refreshWorkspaceUserAccounts(workspace: WorkspaceResponse): Boolean {
        log.debug("refreshWorkspaceUserAccounts: start")

        // A non-empty userAccountId is sent as the override and also wins as the self id; an empty
        // one becomes null, so the id reported by the result is used instead.
        val overrideUserAccountId = workspace.userAccountId.takeIfNotEmpty()

        val result = grpcClient?.getWorkspaceAccounts(
            GetWorkspaceAccountsRequest.getDefaultInstance(),
            overrideUserAccountId
        )
        if (result !is GrpcResult.Success) {
            log.debug("refreshWorkspaceUserAccounts: invalid response")
            return false
        }

        val data = result.data
        val selfId = overrideUserAccountId ?: result.userAccountId
        if (selfId == null) {
            log.error { "refreshWorkspaceUserAccounts: self account id not found" }
            return false
        }

        log.debug("refreshWorkspaceUserAccounts: success - will save; count=${data.responsesCount}")
        contactSource.storeWorkspaceUserAccountsResponse(data, selfId)

        return true
    }

    /**
     * A missing client returns true, while a failed call returns false.
     */
    override suspend fun refreshAssets(): Boolean {
        val grpcClient = grpcClient ?: return true
        log.debug { "refreshAssets: start" }

        val response: GetAssetsResponse? = grpcClient.getWorkspaceAssets().okData()
        if (response == null) {
            log.debug { "refreshAssets: failed" }
            return false
        }

        log.debug { "refreshAssets: success – will save; identityCount=${response.identitiesCount}; accountCount=${response.accountsCount}" }

        val identities = response.identitiesList
        val accounts = response.accountsList

        // With either list empty nothing can be resolved, so this is treated as success without
        // any write.
        if (identities.isEmpty() || accounts.isEmpty()) {
            return true
        }

        val identityById = identities.associateBy { it.id }

        // Accounts without a workspace id are dropped, as are accounts whose current and archived
        // identity ids both miss the map.
        val resolved = accounts.mapNotNull { account ->
            if (account.workspaceId.isEmpty()) return@mapNotNull null

            val identity = account.identityId.takeIfNotEmpty()
                ?.let { identityId -> identityById[identityId] }

            val archivedIdentity = account.archivedIdentityId.takeIfNotEmpty()
                ?.let { archivedId -> identityById[archivedId] }

            // Fall back to the archived identity when the current one is not known
            val identityRecord = identity ?: archivedIdentity ?: return@mapNotNull null
            // True exactly when only the archived identity matched; e.g. identityId "" with a
            // known archivedIdentityId gives the archived record and isArchived true.
            val isArchived = identity == null

            identityRecord.toUserResponse(account, isArchived)
        }

        // Only workspaces already stored locally receive contacts; resolved accounts for other
        // workspace ids are discarded.
        useRealm { realm ->
            val workspaces = realm.findAllWorkspaces()
            val groupedAccounts = resolved.groupBy { it.workspaceId }

            workspaces.forEach { workspace ->
                val workspaceId = workspace.workspaceId
                if (workspaceId.isEmpty()) return@forEach

                val accountsForWorkspace = groupedAccounts[workspaceId].orEmpty()
                if (accountsForWorkspace.isEmpty()) return@forEach

                contactSource.upsertContactsFromResponses(
                    realm,
                    workspace,
                    accountsForWorkspace
                )
            }
        }

        log.debug { "refreshAssets: complete" }
        return true
    }

    /**
     * Duplicate account ids collapse in the set, and a null from useRealm yields an empty set.
     */
    override fun accountsForIdentity(): Set<String> {
        return useRealm { realm ->
            realm.findAllWorkspaces()
                .map { it.userAccountId }
                .filter { it.isNotEmpty() }
                .toSet()
        } ?: emptySet()
    }

    /**
     * Resolves in order: cached value, then the active workspace's identity, then the first stored
     * workspace with a non-empty identity. Any value found is cached, and an empty string is
     * returned when none is found.
     */
    private fun identityId(): String {
        if (identityId.isNotEmpty()) { return identityId }

        val active = activeWorkspace
            ?.identityId
            ?.takeIf { it.isNotEmpty() }

        if (active != null) {
            identityId = active
            return active
        }

        val queried = useRealm { realm ->
            realm.findAllWorkspaces()
                .firstOrNull { it.identityId.isNotEmpty() }
                ?.identityId
        }
        if (queried != null) {
            identityId = queried
            return queried
        }

        return ""
    }

    private fun didReceiveUserAccountPayload(payload: UserAccountPayload) {
        // Outbound payloads are ignored; only inbound account updates are applied.
        if (payload.isOutbound)
            return

        val selfIdentityId = identityId()
        // Skips only when the own identity is known and differs, so while it is unknown (empty)
        // every payload is accepted.
        if (selfIdentityId.isNotEmpty() && selfIdentityId != payload.proto.identityId.toString()) {
            log.debug("didReceiveUserAccountPayload: skip – not self;receivedIdentityId=${payload.proto.identityId}; selfIdentityId=$selfIdentityId")
            return
        }
        // Deleted accounts go straight to sharedUserSource, with no local lookup.
        val isDeleted = payload.proto.accountStatus.isDeleted
        if (isDeleted) {
            val workspace = payload.proto.toWorkspace()
            log.debug("didReceiveUserAccountPayload: workspace is marked for deletion; workspaceId=${workspace.workspaceId}")
            sharedUserSource.deleteWorkspace(workspace.toShared())
            return
        }
        useRealm { realm ->
            val workspace = realm.findWorkspaceByUserAccountId(payload.proto.id.toString())
                ?: realm.findWorkspaceByWorkspaceId(payload.proto.workspaceId.toString())

            if (workspace == null) {
                log.debug("didReceiveUserAccountPayload: workspace not found;" +
                        "workspaceId=${payload.proto.workspaceId};" +
                        " userId=${payload.proto.id}; identityId=${payload.proto.identityId}")
                return@useRealm
            }
            log.debug("didReceiveUserAccountPayload: will update workspace - ${workspace.name};" +
                        " isCurrentlyMemberOf=${workspace.isMemberOf}" +
                        " isArchived=${payload.proto.accountStatus.isArchived};" +
                        " workspaceId=${payload.proto.workspaceId};" +
                        " userId=${payload.proto.id};" +
                        " identityId=${payload.proto.identityId};")
            // Copies the payload's fields onto the stored workspace inside a Realm transaction.
            realm.executeTransaction {
                workspace.apply(payload.proto.toWorkspace())
            }
            // Archive handling runs after the write, still inside the useRealm block.
            if (payload.proto.accountStatus.isArchived) {
                log.debug("didReceiveUserAccountPayload: user was removed from workspace")
                handleWorkspaceArchived(workspace)
            }
        }
    }

    /**
     * An archived active workspace is cleared with activateWorkspace(null) and gets the
     * active-removal notice; any other workspace gets only the general notice.
     */
    internal fun handleWorkspaceArchived(
        workspace: Workspace
    ) {
        log.debug("handleWorkspaceArchived start;")
        // With no active workspace, null never equals the id, so the non-active branch runs.
        val isActiveWorkspace = activeWorkspace?.id == workspace.workspaceId
        if (isActiveWorkspace) {
            activateWorkspace(null)
            notificationUtil.notifyRemovedFromActiveWorkspace(workspace.name)
        } else {
            notificationUtil.notifyRemovedFromWorkspace(workspace.name)
        }
    }

    companion object : Log()
}
