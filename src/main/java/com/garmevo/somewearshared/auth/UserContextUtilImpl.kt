/*
 * Keeps the signed-in user's context (uid, active workspace, identity profile, display name,
 * email) as a state flow built from the auth state. The per-user active workspace and the
 * workspace-user flag are saved in global stores keyed by user. start() must be called to apply
 * the current auth state at once and then follow later changes on a serial coroutine scope, which
 * destroy() cancels. Each context update activates the database for that context, syncs
 * isWorkspaceUser, publishes the context and reloads the account ids known for the identity.
 * updateIsWorkspaceUser and activateWorkspace copy the published context with one field changed
 * and save the choice for the signed-in user.
 */
package com.garmevo.somewearshared.auth

import com.aldanex.wire.WorkspaceResponse
import com.garmevo.somewearshared.common.UUID
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.api.database.CoreDatabase
import com.garmevo.somewearshared.core.common.EmailAddress
import com.garmevo.somewearshared.core.extension.takeIfNotEmpty
import com.garmevo.somewearshared.database.DaoFactory
import com.garmevo.somewearshared.database.open
import com.garmevo.somewearshared.util.BlockingStateFlow
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.GlobalStore
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearshared.util.WireSettingsMapper
import com.garmevo.somewearshared.util.defaultValue
import com.garmevo.somewearshared.util.keyByAuthUser
import com.garmevo.somewearshared.util.withBoolean
import com.garmevo.somewearshared.util.withString
import com.garmevo.somewearshared.workspace.HasWorkspaceDao
import com.garmevo.somewearshared.workspace.WorkspaceDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserContextUtilImpl(
    private val applicationClientIdProvider: (() -> String)? = null,
    override val authUtil: AuthUtil = AuthUtil.instance,
    scopeProvider: ScopeProvider = Scopes,
    private val coreDatabase: CoreDatabase = CoreDatabase.instance,
    override val workspaceDaoFactory: DaoFactory<WorkspaceDao>
) : UserContextUtil,
    HasAuthUtil,
    HasWorkspaceDao {
    /**
     * start() collects auth changes on this serial scope; once destroy() cancels it, auth changes
     * no longer update the context.
     */
    private val scope: CoroutineScope = scopeProvider.serial()

    // User account ids of the workspaces known for the active identity:
    private val accountsForIdentity = MutableStateFlow<Set<String>>(emptySet())

    // Used to persist the active workspace between sessions:
    private val activeWorkspaceStore = GlobalStore(
        "UserSource.activeWorkspace",
        WireSettingsMapper { bytes: ByteArray -> WorkspaceResponse.ADAPTER.decode(bytes) }
    ).keyByAuthUser()

    // Used to persist the "is workspace user" state between sessions:
    private val isWorkspaceUserStore = GlobalStore
        .withBoolean("UserSource.isWorkspaceUser")
        .keyByAuthUser()

    /**
     * Seeded from the stored flag of the user signed in at construction, and false when nobody is
     * signed in or the store gives no value.
     */
    override val isWorkspaceUser = BlockingStateFlow(
        authUtil.activeUser?.let(isWorkspaceUserStore::get) ?: false
    )

    /**
     * When the store has no value, the default comes from applicationClientIdProvider or, if none
     * was given, a new UUID string.
     */
    private val _applicationClientId = GlobalStore
        .withString("UserContextUtil.applicationClientId")
        .defaultValue { applicationClientIdProvider?.invoke() ?: UUID().toString() }

    override val applicationClientId get() = _applicationClientId.value!!
    override val userContext = CommonStateFlow(UserContext())

    override fun start() {

        // Builds a whole context from one auth state: an empty uid or display name becomes null,
        // an email that is empty or not valid becomes null, a missing stored workspace becomes
        // WorkspaceResponse(), and the profile is null when signed out.
        fun toUserContext(state: AuthProvider.State) = UserContext(
            uid = state.signedInUser()?.uid?.takeIf(String::isNotEmpty),
            workspace = activeWorkspaceStore[state.signedInUser()] ?: WorkspaceResponse(),
            profile = getIdentityProfile(state.signedInUser(), state.signedInUser()?.let(isWorkspaceUserStore::get) ?: false),
            userDisplayName = state.signedInUser()?.displayName?.takeIf(String::isNotEmpty),
            email = state.signedInUser()?.email?.takeIfNotEmpty()?.let { EmailAddress.buildIfValid(it) },
            authState = state
        )

        // The database is activated for the new context before userContext is published, and the
        // account set is reloaded last from a DAO opened for that same auth state.
        fun updateContext(context: UserContext) {
            coreDatabase.activateUserContext(context)
            isWorkspaceUser.value = context.profile == IdentityProfile.Enterprise
            userContext.value = context
            reloadAccountsForIdentity(context)
        }

        // Captured once so the collector below can skip it; dropWhile skips only the leading run
        // of states equal to it, so a later return to this state is still applied.
        val initialState = authUtil.authState.value
        toUserContext(initialState).let { context ->
            LoggerModule.provider(UserContextUtilImpl::class.simpleName ?: "")
                .debug("activeUser: init; uid=${context.uid}; identityId=${context.identityId}; userAccountId=${context.userAccountId}; workspaceId=${context.workspaceId}; workspaceName=${context.workspaceName}; profile=${context.profile}")
            updateContext(context)
        }

        // The current state was applied above; only react to later changes.
        authUtil
            .authState
            .dropWhile { it == initialState }
            .onEach { state ->
                val context = toUserContext(state)
                LoggerModule.provider(UserContextUtilImpl::class.simpleName ?: "")
                    .debug("activeUser: updated; uid=${context.uid}; identityId=${context.identityId}; userAccountId=${context.userAccountId}; workspaceId=${context.workspaceId}; workspaceName=${context.workspaceName}; profile=${context.profile}")
                updateContext(context)
            }
            .launchIn(scope)
    }

    override fun destroy() {
        scope.cancel()
    }

    /**
     * Gives null when signed out, Enterprise when the flag is set and Consumer otherwise; for
     * example, a signed-in user whose flag is false gets Consumer.
     */
    private fun getIdentityProfile(
        authUser: AuthProvider.User?,
        isWorkspaceUser: Boolean = this.isWorkspaceUser.value
    ) = when {
        authUser == null -> null
        isWorkspaceUser -> IdentityProfile.Enterprise
        else -> IdentityProfile.Consumer
    }

    /**
     * Replaces accountsForIdentity with the non-empty userAccountIds of every workspace the DAO
     * lists, and repeated ids collapse in the set.
     */
    private fun reloadAccountsForIdentity(context: UserContext) {
        context.authState.let { authState ->
            workspaceDaoFactory.open(authState) { dao ->
                accountsForIdentity.value = dao.findAll().mapNotNull { it.userAccountId.takeIfNotEmpty() }.toSet()
            }
        }
    }

    /**
     * The flag is saved for the user of the published context, while the new profile is worked out
     * from authUtil's current auth state; only the profile field of the context changes.
     */
    override fun updateIsWorkspaceUser(isWorkspaceUser: Boolean) {
        this.isWorkspaceUser.value = isWorkspaceUser
        val authState = userContext.value.authState
        authState.signedInUser()?.let { activeUser ->
            isWorkspaceUserStore[activeUser] = isWorkspaceUser
        }

        authUtil.authState.value.signedInUser().also {
            LoggerModule.provider(UserContextUtilImpl::class.simpleName ?: "")
                .debug("isWorkspaceUser: updated; isWorkspaceUser=$isWorkspaceUser; activeUser=${it?.uid}; isEmpty=${it?.isEmpty}")
        }

        getIdentityProfile(authUtil.authState.value.signedInUser(), isWorkspaceUser).let { profile ->
            userContext.value = userContext.value.copy(profile = profile)
        }
    }

    /**
     * If the active workspace is personal, the answer is true for any id, so active id "" with
     * "abc" gives true. A null id with a non-personal active workspace gives false, and in every
     * other case the ids must be equal.
     */
    override fun isWorkspaceActive(workspaceId: String?): Boolean {
        val active = userContext.value.workspace
        return when {
            workspaceId == null || active.isPersonal() -> active.isPersonal()
            else -> active.id == workspaceId
        }
    }

    /**
     * A null workspace becomes WorkspaceResponse(). The choice is stored only when a user is
     * signed in, but the published context changes either way.
     */
    override fun activateWorkspace(workspace: WorkspaceResponse?) {
        val input = workspace ?: WorkspaceResponse()
        LoggerModule.provider(UserContextUtilImpl::class.simpleName ?: "")
            .debug("activateWorkspace: will activate; workspace.id=${input.id}; workspace.identityId=${input.identity_id}; workspace.userAccountId=${input.user_account_id}")

        userContext
            .value
            .authState
            .signedInUser()
            ?.let { authUser ->
                activeWorkspaceStore[authUser] = input
            }

        userContext.value = userContext.value.copy(workspace = input)
    }

    /**
     * Reads the set loaded by the last context update, so it is false before start() has run.
     */
    override fun belongsToActiveUserIdentity(userAccountId: String): Boolean =
        accountsForIdentity.value.contains(userAccountId)

    override suspend fun accountHeaderForActiveUser(): String? =
        userContext.value.userAccountId
}

/**
 * An empty id marks the personal workspace, and isWorkspaceActive treats a personal workspace as
 * active for any id.
 */
fun WorkspaceResponse.isPersonal() = id.isEmpty()
