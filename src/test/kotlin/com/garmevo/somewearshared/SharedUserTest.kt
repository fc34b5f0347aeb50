/*
 * Tests sign-in state and workspace membership by joining SharedUserSourceImpl,
 * UserContextUtilImpl and AuthUtilImpl over hand-made fakes. These are an in-memory WorkspaceDao,
 * a recorder for removal notifications, and interface proxies from fake() whose answers depend
 * only on the called method's name. A workspace refresh sends the known workspace IDs to the gRPC
 * fake, stores the returned workspaces, drops the deleted ones and picks an active workspace. The
 * user context keeps that choice per user ID in shared preferences, which are reset before each
 * test. The auth tests drive the provider's state flow and the connectivity flag to check the
 * active user while offline, when back online, and after an app restart.
 */
package com.garmevo.somewearshared

import android.app.Application
import com.aldanex.api.v1.wire.GetWorkspacesRequest
import com.aldanex.api.v1.wire.GetWorkspacesResponse
import com.aldanex.wire.WorkspaceResponse
import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.somewearshared.auth.AuthProviderFactory
import com.garmevo.somewearshared.auth.AuthUtil
import com.garmevo.somewearshared.auth.AuthUtilImpl
import com.garmevo.somewearshared.auth.IdentityProfile
import com.garmevo.somewearshared.auth.UserContextUtilImpl
import com.garmevo.somewearshared.config.InMemorySharedPreferences
import com.garmevo.somewearshared.config.SharedPreferencesConfig
import com.garmevo.somewearshared.core.util.EnvironmentUtil
import com.garmevo.somewearshared.database.DaoFactory
import com.garmevo.somewearshared.database.RowId
import com.garmevo.somewearshared.notification.SharedNotificationUtil
import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.service.UnaryGrpcDelegate
import com.garmevo.somewearshared.service.UnauthenticatedClientFactory
import com.garmevo.somewearshared.user.SharedUserSourceImpl
import com.garmevo.somewearshared.util.AppContext
import com.garmevo.somewearshared.util.CommonSharedFlow
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearshared.util.SharedConnectivityUtil
import com.garmevo.somewearshared.workspace.SharedWorkspace
import com.garmevo.somewearshared.workspace.WorkspaceDao
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign-in state and workspaces, as the shared config joins auth, user context and user source. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedUserTest {
    private val environment = SharedEnvironmentInfo.default()
    /**
     * One DAO instance for the whole test, and the factory below returns it for every auth state.
     * The source and each context util therefore see the same rows.
     */
    private val dao = MemoryWorkspaceDao()
    private val daoFactory = object : DaoFactory<WorkspaceDao> {
        override fun build(authState: AuthProvider.State): WorkspaceDao = dao
    }
    private val removedFrom = mutableListOf<String>()
    private val notifications = object : SharedNotificationUtil {
        // Removals are recorded in order. A removal from the active workspace is prefixed with
        // "active " so assertions can tell which notification fired.
        override fun notifyRemovedFromWorkspace(workspaceName: String) { removedFrom += workspaceName }
        override fun notifyRemovedFromActiveWorkspace(workspaceName: String) { removedFrom += "active $workspaceName" }
    }

    @Before
    fun freshPreferences() = SharedPreferencesConfig.setup(InMemorySharedPreferences())

    @Test
    fun refreshStoresServerWorkspacesActivatesOneAndKeepsItPerUser() = runBlocking {
        // Two stored workspaces: w-old, which the server no longer lists, and w-gone, which the
        // server reports as deleted.
        dao.insert(workspace("w-old", "a-old", "Old"))
        dao.insert(workspace("w-gone", "a-gone", "Gone"))
        val contextUtil = userContextUtil("uid-1").apply { start() }
        var request: GetWorkspacesRequest? = null
        // Captures the request and answers with Beta before Alpha, so the pick by name checked
        // below is not just the list order.
        val grpc = fake<SharedGrpcClient> { _, args ->
            request = args[0] as GetWorkspacesRequest
            GetWorkspacesResponse(
                workspaces = listOf(response("w-b", "a-b", "Beta"), response("w-a", "a-a", "Alpha")),
                deleted_workspace_ids = listOf("w-gone"),
            )
        }
        val source = SharedUserSourceImpl(fake(), grpc, contextUtil, notifications, daoFactory, null)

        // refreshWorkspaces returns true when the refresh completes.
        assertTrue(source.refreshWorkspaces())

        // The request carries the IDs already stored, in DAO insertion order.
        assertEquals(listOf("w-old", "w-gone"), request!!.known_workspace_ids)
        // The deleted workspace is removed outright, while w-old stays stored but is no longer
        // marked as a member.
        assertNull(dao.findByWorkspaceId("w-gone"))
        assertFalse(dao.findByWorkspaceId("w-old")!!.isMemberOf)
        // The server's workspaces are added next to the kept w-old row.
        assertEquals(setOf("w-old", "w-a", "w-b"), dao.findAll().map { it.workspaceId }.toSet())
        // While only the personal (empty) workspace is active, any deleted one counts as active.
        assertEquals(listOf("active Gone", "Old"), removedFrom)
        // With none active, the first workspace by name becomes the active one.
        assertEquals("w-a", contextUtil.userContext.value.workspaceId)
        assertTrue(contextUtil.isWorkspaceUser.value)

        // The choice is kept for this user and returned when the context starts again; another
        // user starts without it.
        val again = userContextUtil("uid-1").apply { start() }
        assertEquals("w-a", again.userContext.value.workspaceId)
        assertTrue(again.isWorkspaceUser.value)
        val other = userContextUtil("uid-2").apply { start() }
        assertNull(other.userContext.value.workspaceId)
        assertFalse(other.isWorkspaceUser.value)
    }

    @Test
    fun removalFromTheOnlyTeamWorkspaceEndsTheWorkspaceUser() = runBlocking {
        dao.insert(workspace("w-old", "a-old", "Old"))
        val contextUtil = userContextUtil("uid-1").apply { start() }
        // The only workspace returned has an empty ID, the form the first test treats as the
        // personal workspace, so no team workspace is left.
        val grpc = fake<SharedGrpcClient> { _, _ -> GetWorkspacesResponse(workspaces = listOf(response("", "a-p", "Personal"))) }

        assertTrue(SharedUserSourceImpl(fake(), grpc, contextUtil, notifications, daoFactory, null).refreshWorkspaces())

        // With only the personal workspace left, refresh clears the workspace-user flag.
        assertFalse(contextUtil.isWorkspaceUser.value)
    }

    @Test
    fun offlineSignOutKeepsTheLastSignedInUserAcrossRestarts() = runBlocking {
        // Every AuthUtilImpl built below shares one provider state flow and one connectivity util,
        // so a rebuilt instance sees the same provider state and network.
        val user = AuthProvider.User("uid-1", "", "Ann")
        val providerState = CommonStateFlow<AuthProvider.State>(AuthProvider.State.SignedIn(environment, user))
        // Starts online.
        val connectivity = SharedConnectivityUtil().apply { hasConnectivity.value = true }
        // Each call builds and starts a fresh AuthUtilImpl, standing in for an app restart. The
        // EnvironmentUtil fake answers getEnvironmentInfo with the info and every other call with
        // a state flow. The provider fake serves the shared state for getAuthState, an empty error
        // flow for getAuthError, and null otherwise.
        fun authUtil() = AuthUtilImpl(
            AppContext(), Scopes, connectivity,
            fake<EnvironmentUtil> { name, _ -> if (name == "getEnvironmentInfo") environment else MutableStateFlow(environment) },
            object : AuthProviderFactory {
                override fun build(info: AuthProviderFactory.ProviderInfo) = fake<AuthProvider> { name, _ ->
                    if (name == "getAuthState") providerState else if (name == "getAuthError") CommonSharedFlow<AuthProvider.Error>() else null
                }
            },
            fake<UnauthenticatedClientFactory> { _, _ -> fake<UnaryGrpcDelegate>() },
        ).apply { start() }

        val auth = authUtil()
        assertEquals(user, auth.activeUser)
        // Going offline before the sign-out is what the test expects to turn the sign-out into
        // Disconnected, carrying the last user.
        connectivity.hasConnectivity.value = false
        providerState.value = AuthProvider.State.SignedOut(environment)
        // Waits up to 20 s for the first state that is not SignedIn.
        val offline = withTimeout(20_000) { auth.authState.first { it !is AuthProvider.State.SignedIn } }
        assertEquals(AuthProvider.State.Disconnected(environment, user), offline)

        // A restart while offline finds the stored user; once online, signed out stays signed out.
        assertEquals(user, authUtil().activeUser)
        connectivity.hasConnectivity.value = true
        // Back online, a fresh instance reads the SignedOut provider state and has no active user.
        assertNull(authUtil().activeUser)
        // The running one leaves Disconnected too.
        assertEquals(AuthProvider.State.SignedOut(environment), withTimeout(5_000) { auth.authState.first { it !is AuthProvider.State.Disconnected } })
    }

    @Test
    fun theNextUserSignedInOnTheSameContextDoesNotTakeOverTheWorkspaceFlag() = runBlocking {
        // A state flow the test can change later, signing a second user in without a sign-out in
        // between.
        val state = CommonStateFlow<AuthProvider.State>(AuthProvider.State.SignedIn(environment, AuthProvider.User("uid-1", "", "User uid-1")))
        val contextUtil = userContextUtil("uid-1", state).apply { start() }
        // The flag is set while uid-1 is the signed-in user.
        contextUtil.updateIsWorkspaceUser(true)

        state.value = AuthProvider.State.SignedIn(environment, AuthProvider.User("uid-2", "", "User uid-2"))

        // Waits for the context to switch to uid-2, which then has the Consumer profile and does
        // not inherit uid-1's flag.
        val next = withTimeout(5_000) { contextUtil.userContext.first { it.uid == "uid-2" } }
        assertEquals(IdentityProfile.Consumer, next.profile)
        assertFalse(contextUtil.isWorkspaceUser.value)
    }

    /**
     * Builds a context util over an AuthUtil proxy that returns the given state for getAuthState,
     * that state's signed-in user for getActiveUser, and null for any other call. By default the
     * state is uid signed in, named "User " plus the uid.
     */
    private fun userContextUtil(
        uid: String,
        state: CommonStateFlow<AuthProvider.State> = CommonStateFlow(AuthProvider.State.SignedIn(environment, AuthProvider.User(uid, "", "User $uid"))),
    ): UserContextUtilImpl {
        val authUtil = fake<AuthUtil> { name, _ ->
            when (name) {
                "getAuthState" -> state
                "getActiveUser" -> state.value.signedInUser()
                else -> null
            }
        }
        // The core database is a proxy whose calls all return null.
        return UserContextUtilImpl(authUtil = authUtil, coreDatabase = fake(), workspaceDaoFactory = daoFactory)
    }

    /**
     * The identity ID is "i-" followed by the account ID.
     */
    private fun response(id: String, account: String, name: String) =
        WorkspaceResponse(id = id, name = name, user_account_id = account, identity_id = "i-$account")

    private fun workspace(id: String, account: String, name: String) =
        SharedWorkspace(response(id, account, name))

    /** Answers every call of the interface with [answer]; only the calls a test needs matter. */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> 0
                "toString" -> T::class.java.simpleName
                else -> answer(method.name, args ?: emptyArray())
            }
        } as T

    /** Keeps workspaces in a list, the way the app's database keeps them. */
    private class MemoryWorkspaceDao : WorkspaceDao {
        /**
         * Rows stay in insertion order, which is the order findAll returns and refresh reports as
         * known IDs.
         */
        private val rows = mutableListOf<SharedWorkspace>()
        override fun findByWorkspaceId(workspaceId: String) = rows.find { it.workspaceId == workspaceId }
        override fun findByWorkspaceIdIn(workspaceId: Collection<String>) = rows.filter { it.workspaceId in workspaceId }
        override fun findAll() = rows.toList()
        override fun findPersonalWorkspace() = rows.find { it.isPersonal() }
        override fun findById(rowId: RowId) = rows.find { it.rowId == rowId }
        override fun insert(entity: SharedWorkspace) { rows += entity }
        /**
         * upsert replaces by row ID, whereas delete removes every row with the same workspace ID.
         */
        override fun upsert(entity: SharedWorkspace) { rows.removeAll { it.rowId == entity.rowId }; rows += entity }
        override fun delete(entity: SharedWorkspace) { rows.removeAll { it.workspaceId == entity.workspaceId } }
        /**
         * Runs the block directly, with no rollback if it throws.
         */
        override fun transaction(block: () -> Unit) = block()
        override fun close() {}
    }
}
