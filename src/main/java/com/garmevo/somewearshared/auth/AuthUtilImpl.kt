/*
 * Puts one auth provider, chosen by environment, behind a single auth interface. The provider is
 * rebuilt when the environment changes, and its state and errors are republished. start()
 * subscribes to environment and connectivity changes on the serial scope, then startActiveProvider
 * seeds authState and forwards the provider's flows on a child scope. That child scope is
 * cancelled and recreated on every provider swap. updateAuthState remembers the last signed-in
 * user per environment, and when the provider reports signed out while offline it publishes
 * Disconnected with that user. Sign-in, sign-up, token and header calls go straight to whichever
 * provider is active.
 */
package com.garmevo.somewearshared.auth

import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.extension.childSupervisorScope
import com.garmevo.somewearshared.core.util.EnvironmentUtil
import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.service.UnauthenticatedClientFactory
import com.garmevo.somewearshared.service.build
import com.garmevo.somewearshared.util.AppContext
import com.garmevo.somewearshared.util.CommonSharedFlow
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.GlobalStore
import com.garmevo.somewearshared.util.JsonSettingsMapper
import com.garmevo.somewearshared.util.KeyedGlobalStore
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.SharedConnectivityUtil
import com.garmevo.somewearshared.util.keyByEnvironment
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AuthUtilImpl(
    val context: AppContext,
    val scopeProvider: ScopeProvider,
    val connectivityUtil: SharedConnectivityUtil = SharedConnectivityUtil.instance,
    val environmentUtil: EnvironmentUtil = EnvironmentUtil.instance,
    val providerFactory: AuthProviderFactory = DefaultAuthProviderFactory(),
    val unauthenticatedClientFactory: UnauthenticatedClientFactory,
) : AuthUtil {

    /**
     * Parent scope for the environment and connectivity collectors, for signOutAsync, and for each
     * provider child scope.
     */
    private val scope = scopeProvider.serial()

    /**
     * Each provider gets a lambda that reads this property at call time, so reassigning it later
     * also changes the client that providers already built will get.
     */
    var authenticatedClientProvider: () -> SharedGrpcClient = {
        SharedGrpcClient.instance
    }

    override val environmentInfo: CommonStateFlow<SharedEnvironmentInfo> by lazy {
        CommonStateFlow(environmentUtil.environmentInfo)
    }
    private val currentEnvironment: SharedEnvironmentInfo get() = environmentUtil.environmentInfo
    /**
     * Built for the environment current at construction; its state is only forwarded once start()
     * has run.
     */
    private var activeProvider = authProviderForEnvironment(currentEnvironment)
    private var isDestroyed = false
    /**
     * Recreated on each provider start so that the old provider's collectors end with it.
     */
    private var activeProviderScope = scope.childSupervisorScope()
    /**
     * Persisted per environment, so a Disconnected state can still name the user who was last
     * signed in there.
     */
    private val disconnectedUser: KeyedGlobalStore<SharedEnvironmentInfo, AuthProvider.User> by lazy {
        GlobalStore("AuthUtil.disconnectedUser", JsonSettingsMapper(AuthProvider.User.serializer())).keyByEnvironment()
    }
    override val authState: CommonStateFlow<AuthProvider.State> by lazy {
        // The first value comes from the provider that is active when this is first read;
        // startActiveProvider overwrites it through updateAuthState.
        CommonStateFlow(activeProvider.authState.value)
    }
    override val authError = CommonSharedFlow<AuthProvider.Error>()
    override val activeUser: AuthProvider.User? get() = authState.value.signedInUser()

    override fun start() {
        LoggerModule.provider(this::class.simpleName ?: "").trace("start")
        // drop(1) skips the first emission, so only later environment changes reach
        // resetAuthProviderIfNeeded.
        environmentUtil.environmentInfoFlow.drop(1).onEach {
            if (isDestroyed) return@onEach
            environmentInfo.value = currentEnvironment
            resetAuthProviderIfNeeded()
        }.launchIn(scope)
        // will update authState based on any connectivity changes
        val connected = connectivityUtil.hasConnectivity.value
        // dropWhile skips emissions equal to the value read just above. With connected=true and
        // emissions true, true, false, the first one handled is false.
        connectivityUtil.hasConnectivity.dropWhile { it == connected }.onEach { hasConnectivity ->
            if (isDestroyed) return@onEach
            updateAuthState(state = activeProvider.authState.value, hasConnectivity = hasConnectivity)
        }.launchIn(scope)
        startActiveProvider()
    }

    override fun destroy() {
        LoggerModule.provider(this::class.simpleName ?: "").trace("destroy: start")
        isDestroyed = true
        activeProviderScope.cancel()
        activeProvider.destroy()
    }

    override suspend fun authTokenForSignedInUser(): String? {
        return activeProvider.authTokenForSignedInUser()
    }

    override suspend fun authHeaderForActiveUser(): String? {
        return activeProvider.authHeaderForActiveUser()
    }

    override suspend fun signIn(email: String, password: String) {
        activeProvider.signIn(email, password)
    }

    override suspend fun signUp(email: String, password: String, firstname: String, lastName: String) {
        activeProvider.signUp(email, password, firstname, lastName)
    }

    override suspend fun signOut(isUserInitiated: Boolean) {
        // While offline, the sign-out is always passed on as not user-initiated, whatever the
        // caller asked for.
        if (!connectivityUtil.isConnected()) {
            LoggerModule.provider(this::class.simpleName ?: "").let { logger ->
                if (logger.isDebugEnabled) logger.debug("signOut: user is offline, will force non user initiated sign out; wasUserInitiated=$isUserInitiated")
            }
            activeProvider.signOut(isUserInitiated = false)
        } else {
            activeProvider.signOut(isUserInitiated)
            // Being online means the offline substitution no longer applies, so a leftover
            // Disconnected is replaced with SignedOut for the current environment.
            if (authState.value is AuthProvider.State.Disconnected) authState.value = AuthProvider.State.SignedOut(currentEnvironment)
        }
    }

    override fun signOutAsync(isUserInitiated: Boolean) {
        scope.launch {
            signOut(isUserInitiated)
        }
    }

    private fun startActiveProvider() {
        LoggerModule.provider(this::class.simpleName ?: "").let { logger ->
            if (logger.isDebugEnabled) logger.debug("startAuthProvider: ${activeProvider::class.simpleName}")
        }
        // Collectors from any earlier start are cancelled before a fresh child scope takes their
        // place.
        activeProviderScope.cancel()
        activeProviderScope = scope.childSupervisorScope()
        // Seed authState with the provider's current value here, then skip that same value below
        // so it is not processed twice; a change before the collector starts still comes through.
        val seeded = activeProvider.authState.value
        updateAuthState(seeded)
        activeProvider.authState.dropWhile { it == seeded }.onEach { state ->
            updateAuthState(state)
        }.launchIn(activeProviderScope)
        activeProvider.authError.onEach { e ->
            authError.emit(e)
        }.launchIn(activeProviderScope)
        // The provider is started only after its state and error collectors have been launched.
        activeProvider.start()
    }

    private fun resetAuthProviderIfNeeded() {
        LoggerModule.provider(this::class.simpleName ?: "").debug("resetAuthProviderIfNeeded: start; environment=$currentEnvironment")
        authProviderForEnvironment(currentEnvironment).let { provider ->
            if (activeProvider != provider) resetAuthProvider(provider) else {
                LoggerModule.provider(this::class.simpleName ?: "").debug("resetAuthProviderIfNeeded - no reset needed")
            }
        }
    }

    private fun resetAuthProvider(newAuthProvider: AuthProvider) {
        LoggerModule.provider(this::class.simpleName ?: "").debug("resetAuthProvider: destroying auth provider - ${activeProvider::class.simpleName}")
        // The old provider is destroyed and its collectors cancelled before the swap, so nothing
        // it emits afterwards is forwarded into authState.
        activeProvider.destroy()
        activeProviderScope.cancel()
        LoggerModule.provider(this::class.simpleName ?: "").debug("resetAuthProvider: starting new auth provider - ${newAuthProvider::class.simpleName}")
        activeProvider = newAuthProvider
        startActiveProvider()
    }

    /**
     * Each call also builds a new unauthenticated client for the given environment.
     */
    private fun authProviderForEnvironment(info: SharedEnvironmentInfo): AuthProvider = providerFactory.build(
        AuthProviderFactory.ProviderInfo(
            context = context,
            environmentInfo = info,
            scopeProvider = scopeProvider,
            unauthenticatedClient = unauthenticatedClientFactory.build(info),
            authenticatedClientProvider = { authenticatedClientProvider() },
        ),
    )

    /**
     * The defaults let a caller pass only the value that changed. Example: SignedOut(env) with
     * hasConnectivity=false and stored user U gives Disconnected(env, U). The same state with
     * connectivity passes through unchanged.
     */
    private fun updateAuthState(
        state: AuthProvider.State = authState.value,
        hasConnectivity: Boolean = connectivityUtil.hasConnectivity.value,
    ) {
        LoggerModule.provider(this::class.simpleName ?: "").debug("updateAuthState: start; state=$state; hasConnectivity=$hasConnectivity")
        // Every SignedIn state stores its user, so a later offline sign-out can still report it.
        if (state is AuthProvider.State.SignedIn) disconnectedUser[state.environment] = state.user
        authState.value = if (state is AuthProvider.State.SignedOut && !hasConnectivity) {
            // This may be null if no user was ever signed in for that environment; Disconnected
            // then carries null.
            val user = disconnectedUser[state.environment]
            LoggerModule.provider(this::class.simpleName ?: "").debug("updateAuthState: user is signed out and offline, will update to auth state to disconnected; ${user ?: ""}")
            AuthProvider.State.Disconnected(state.environment, user)
        } else {
            state
        }
    }

    // Reference equality
    override fun equals(other: Any?): Boolean = super.equals(other)
}
