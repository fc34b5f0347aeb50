/*
 * Decides which root screen the app shows (home, sign-in or device registration) and keeps it in
 * step with the signed-in user context. updateActiveContext is the entry point: it stores the
 * application context and calls start. start stops setup after an abnormal prior shutdown or when
 * a notification is handled, and otherwise applies the current user context and then each later
 * change through configureRootActivity. That method derives the target screen from the auth state
 * and device-registration status and presents it only when the screen type or the active user has
 * changed. Notification intents that cannot be handled yet are held and replayed when home is next
 * presented.
 */
package com.garmevo.sw.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.valueIfInitialized
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearcore.util.provider
import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.somewearshared.auth.AuthUtil
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.auth.UserContext
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.user.HasUserDeviceRegistrationUtil
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.TestHarness
import com.garmevo.sw.debug.GlobalRefs
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.entities.Route
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.model.mappers.NotificationInfo
import com.garmevo.sw.model.sources.HasConversationSource
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.ui.auth.GetStartedCoordinator
import com.garmevo.sw.ui.base.ShutdownReason
import com.garmevo.sw.ui.device.DeviceRegistrationCoordinator
import com.garmevo.sw.ui.home.HomeCoordinator
import com.garmevo.sw.utils.DebugUtil
import com.garmevo.sw.utils.HasNotificationUtil
import com.garmevo.sw.utils.LocationProviderUtil
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.sw.utils.realm.RealmContainerImpl
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppCoordinator(
    private val priorShutdownReason: ShutdownReason?,
    scopeProvider: ScopeProvider = Scopes
) : HasAnalyticsRecorder,
    HasConversationSource,
    HasNotificationUtil,
    HasRealm,
    HasUserDeviceRegistrationUtil,
    HasUserSource,
    HasUserContextUtil {

    companion object : Log() {

        /**
         * Extra key under which relaunchApplication stores the shutdown reason's enum name and
         * from which parseShutDownReason reads it back.
         */
        private const val shutDownReasonKey = "com.garmevo.AppConfigResult"

        /**
         * Process-wide flag shared by every coordinator instance. It is set both by
         * updateActiveContext and by relaunchApplicationIfNeeded, so after either has run, later
         * relaunchApplicationIfNeeded calls do nothing.
         */
        var didSetupApplication = false

        fun parseShutDownReason(intent: Intent): ShutdownReason? {
            // A missing extra gives null, but a string that is not an exact ShutdownReason name
            // makes valueOf throw IllegalArgumentException.
            return intent.extras?.getString(shutDownReasonKey)?.let { shutDownReasonString ->
                ShutdownReason.valueOf(shutDownReasonString)
            }
        }

        /**
         * If the app has not yet been setup, relaunch the app. Otherwise do nothing.
         *
         * Returns true if the app is relaunching.
         */
        fun relaunchApplicationIfNeeded(
            context: Activity,
            shutDownReason: ShutdownReason? = null
        ): Boolean {
            if (didSetupApplication) return false
            // The flag is set before relaunching, so a second call made while the relaunch is
            // still starting returns false instead of starting another LaunchActivity.
            didSetupApplication = true

            log.debug("relaunchApplicationIfNeeded: will relaunch; shutdownReason=$shutDownReason")

            relaunchApplication(context, shutDownReason)
            return true
        }

        fun relaunchApplication(context: Context, shutDownReason: ShutdownReason? = null) {
            log.debug("will relaunch application; shutDownReason=$shutDownReason")

            val intent = Intent(context, LaunchActivity::class.java)
            shutDownReason?.let {
                intent.putExtra(shutDownReasonKey, it.name)
            }
            // CLEAR_TASK together with NEW_TASK leaves the new LaunchActivity as the only activity
            // in its task. NEW_TASK also allows this call with a non-Activity context such as the
            // application context.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            )

            context.startActivity(intent)
        }
    }

    data class AuthExtras(
        var mockLocation: Boolean? = null,
        var userName: String? = null,
        var password: String? = null,
        var swLanBridgeIp: String? = null
    ) {
        /**
         * This is a lambda rather than a stored value, so it reads the mutable fields each time it
         * is called and reflects values assigned after construction.
         */
        val cliSignIn: () -> Boolean = { userName != null && password != null }
    }

    enum class RootActivityType {

        None,
        Home,
        SignIn,
        DeviceRegistration
    }

    @Suppress("MemberVisibilityCanBePrivate")
    var destroyed = false

    /**
     * Lazily creates the HomeCoordinator. presentHomeCoordinator invalidates it so that the next
     * .value builds a fresh instance.
     */
    private val homeCoordinator = provider { HomeCoordinator() }

    /**
     * activeUid and activeAccountId hold the identity last presented by configureRootActivity. A
     * mismatch with a new UserContext forces home to reload even when the screen type is
     * unchanged.
     */
    private var activeUid: String? = null
    private var activeAccountId: String? = null
    /**
     * Notification held until home is presented, either because the root screen was not home yet
     * or because a workspace switch had to happen first.
     */
    private var unprocessedNotificationInfo: NotificationInfo? = null
    /**
     * Root screen currently shown. None means nothing is presented yet, or home's activity has
     * been invalidated, so the next configuration presents again.
     */
    private var activityType = RootActivityType.None
    private val disposable = CompositeDisposable()
    private val debugUtil = DebugUtil()
    private val scope = scopeProvider.main()
    /**
     * Lets presentFatalErrorOptions suspend until updateActiveContext has provided a context, even
     * when the fatal error comes first.
     */
    private val deferredAppContext = CompletableDeferred<Context>()
    private var appContext: Context? = null
    private var registrationDidFail = false
    private var deviceRegistrationCoordinator: DeviceRegistrationCoordinator? = null
    private var launchActivity: LaunchActivity? = null

    private suspend fun awaitAppContext(): Context {
        // Fast path reads the stored field; otherwise it suspends on the deferred, which
        // updateActiveContext completes.
        return appContext ?: deferredAppContext.await()
    }

    fun updateActiveContext(context: Context, intent: Intent?) {
        log.debug(
            "updateActiveContext: starting; didSetupApplication=$didSetupApplication; priorShutdownReason=$priorShutdownReason; intent.isNull=${intent == null}"
        )
        didSetupApplication = true
        appContext = context.applicationContext
        // Both the field and the deferred are filled. Only the first complete() on a
        // CompletableDeferred takes effect, so later calls update the field but leave the
        // deferred's value as it was.
        deferredAppContext.complete(context.applicationContext)

        val authExtras = extractExtras(intent)

        if (authExtras != null && authExtras.cliSignIn()) {
            scope.launch {
                withContext(Dispatchers.IO) {
                    AuthUtil.instance.signIn(
                        authExtras.userName!!,
                        authExtras.password!!
                    )
                }

                // After a command-line sign-in, start runs only once signIn has returned on the IO
                // dispatcher, so the first configureRootActivity sees the new auth state.
                start(context, intent)
            }
        } else {
            start(context, intent)
        }
    }

    private fun authExtras(intent: Intent): AuthExtras = authExtras { authExtras ->
        authExtras.userName = intent.extras?.getString("un")
        authExtras.password = intent.extras?.getString("pw")
        authExtras.swLanBridgeIp = intent.extras?.getString("sw_lan_bridge_ip")

        // Bundle.getBoolean yields false for a missing key, so the value is null only when the
        // intent has no extras. Null is then treated as false for the global mock-location switch.
        intent.extras?.getBoolean("mock_location").let {
            LocationProviderUtil.useMockLocation = it ?: false
            authExtras.mockLocation = it
        }

        // Besides filling the returned object, this writes process-wide globals for mock location
        // and the LAN bridge address.
        GlobalRefs.swLanBridgeIp = authExtras.swLanBridgeIp

    }

    fun authExtras(block: (authExtras: AuthExtras) -> Unit): AuthExtras = AuthExtras().also {
        block(it)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun extractExtras(intent: Intent?): AuthExtras? = null

    private fun start(context: Context, intent: Intent?) {
        // Kept only when the context is a LaunchActivity, so finishLaunchActivity can close it
        // later. For any other context the reference is cleared.
        launchActivity = context as? LaunchActivity
        TestHarness.initialize(context)

        // Runs before any screen is configured, so after an abnormal prior shutdown nothing is
        // presented here and recovery is left to presentFatalErrorOptions.
        if(fatalShutdownOccurred(intent)) {
            log.debug("start: previous shut down reason was abnormal. Stopping app setup.")
            return
        }

        if(intent != null) {
            // This check happens before activityType is reset, so a notification arriving while
            // home is already shown is routed straight to home without rebuilding the root screen.
            if (tryHandleNotificationInfo(intent)) {
                log.debug("start: notification will be handled by other coordinators. Stopping app setup.")
                return
            }
        }

        // Resetting to None makes the following configureRootActivity present a screen even if the
        // computed type equals the one shown before.
        activityType = RootActivityType.None

        disposable.clear()
        // Clearing subscriptions and cancelling the scope's child coroutines stops the
        // user-context collector from any earlier start call, so repeated starts never leave two
        // collectors reconfiguring the root.
        scope.coroutineContext.cancelChildren()

        // The first pass uses the given context, which may be the LaunchActivity, so the
        // LaunchActivity-specific branches can apply. Later passes from the flow use the
        // application context.
        configureRootActivity(userContextUtil.userContext.value, context)
        userContextUtil.userContext
            .drop(1)
            .onEach {
                configureRootActivity(it)
            }
            .launchIn(scope)
        debugUtil.start()
    }

    private fun tryHandleNotificationInfo(intent: Intent): Boolean {
        val notificationInfo = NotificationInfo.parseInfoFromIntent(intent)
        log.debug("tryProcessNotification: notificationInfo=${notificationInfo?.javaClass?.simpleName}, activityType=$activityType")
        if (notificationInfo == null) {
            return false
        }

        // True stops start from configuring the root. False lets setup continue, and the stored
        // notification is processed once presentHomeCoordinator runs.
        return if(activityType == RootActivityType.Home) {
            processNotificationInfo(notificationInfo)
            finishLaunchActivity()
            true
        } else {
            log.debug("start: set unprocessed notification.")
            unprocessedNotificationInfo = notificationInfo
            false
        }
    }

    private fun processNotificationInfo(info: NotificationInfo) {
        log.debug("processNotificationInfo: start; will handle; notification info=${info.javaClass.simpleName}")
        // Cleared first, so the notification counts as handled. If handleNotification has to
        // switch workspaces, it stores the notification again.
        unprocessedNotificationInfo = null
        // Message and Waypoint load their Realm object to learn its workspace before handling.
        // ExternalWaypoint is sent to home directly, and any other kind is ignored.
        when (info) {
            is NotificationInfo.Message -> {
                log.debug("processNotificationInfo: found message info.")
                // get Conversation so that can check AppWorkspace
                info.conversationRealmId.let { conversationRealmId ->
                    RealmContainerImpl(
                        conversationRealmId,
                        Conversation::class.java,
                        this
                    ).value { conversation, _ ->

                        handleNotification(
                            notificationInfo = info,
                            notifyingObject = conversation,
                            appWorkspace = conversation.appWorkspace
                        )
                    }
                }
            }

            is NotificationInfo.Waypoint -> {
                log.debug("processNotificationInfo: found waypoint info.")
                info.routeRealmId.let { routeRealmId ->
                    RealmContainerImpl(
                        routeRealmId,
                        Route::class.java,
                        this
                    ).value { route, _ ->
                        log.debug("processNotificationInfo: handling waypoint.")
                        handleNotification(
                            notificationInfo = info,
                            notifyingObject = route,
                            appWorkspace = route.workspace
                        )
                    }

                }
            }
            is NotificationInfo.ExternalWaypoint -> homeCoordinator.value.handleExternalWaypoint(info)
            else -> Unit
        }
    }

    // MARK: - processNotificationInfo utilities
    private fun handleNotification(
        @Suppress("UNUSED_PARAMETER") notifyingObject: Any,
        notificationInfo: NotificationInfo,
        appWorkspace: Workspace?
    ) {
        val departingAppWorkspaceId = appWorkspace?.workspaceId
        log.debug("handleNotification: start; appWorkspace=$departingAppWorkspaceId")
        // If the notification's workspace is already active, home is sent to the conversation or
        // route. Otherwise the notification is stored, the workspace is activated, and a toast
        // names the new workspace. The stored notification is handled the next time home is
        // presented.
        if (userSource.isWorkspaceActive(appWorkspace)) {
            if (notificationInfo is NotificationInfo.Message) {
                log.debug("handleNotification: will handle message")
                homeCoordinator.value.handleMessageNotification(notificationInfo.conversationRealmId)
            } else if (notificationInfo is NotificationInfo.Waypoint) {
                log.debug("handleNotification: will handle waypoint.")
                homeCoordinator.value.handleNewRouteNotification(notificationInfo.routeRealmId)
            } else if (notificationInfo is NotificationInfo.ExternalWaypoint) {
                // External waypoints are handled directly in processNotificationInfo.
            }
        } else {
            log.debug("handleNotification: will delay notification processing." +
                    "Switching workspaces to workspace=$departingAppWorkspaceId.")
            unprocessedNotificationInfo = notificationInfo

            userSource.activateWorkspace(appWorkspace)

            homeCoordinator.value.presentSwitchedWorkspaceToast(Workspace.workspaceDisplayName(
                appContext!!,
                appWorkspace?.name))
        }
    }

    private fun configureRootActivity(userContext: UserContext = userContextUtil.userContext.value) {
        // Used by the flow collector and after device registration, both of which run only after
        // start, and start runs after appContext is set.
        configureRootActivity(userContext, appContext!!)
    }

    private fun configureRootActivity(userContext: UserContext, context: Context) {
        // destroyed is a public flag. Once set, every further user-context change is ignored.
        if (destroyed) {
            log.debug("configureRootActivity: skip because coordinator is destroyed")
            return
        }

        val forceReloadHome = activeUid != userContext.uid ||
                activeAccountId != userContext.userAccountId

        val authState = run {
            var authState = userContext.authState
            val unknownAuthState =
                authState is AuthProvider.State.Unknown

            // reset auth state to force presenting a configured environment,
            // which starts from the "Get Started" screen.
            if ((unknownAuthState && context is LaunchActivity) ||
                (unknownAuthState && activityType == RootActivityType.SignIn)
            ) {
                authState = AuthProvider.State.SignedOut(userContext.environment)
            }
            authState
        }
        val activeUserId = userContext.userAccountId

        log.debug("configureRootActivity: start; ${userContext.authState}; activeUserAccountId=$activeUserId; workspace=${userContext.workspaceId}; forceReload=$forceReloadHome")

        val activityType = when (authState) {
            is AuthProvider.State.SignedIn -> {
                // Signed in without finished device registration gives DeviceRegistration. If a
                // registration attempt has failed, registrationDidFail stays set and home is shown
                // instead. Nothing here clears that flag.
                if(!userDeviceRegistrationUtil.didCompleteDeviceRegistration && !registrationDidFail) {
                    RootActivityType.DeviceRegistration
                } else {
                    RootActivityType.Home
                }
            }

            is AuthProvider.State.SignedOut -> {
                RootActivityType.SignIn
            }

            is AuthProvider.State.Disconnected -> {
                analyticsRecorder?.emitEvent(AppAnalyticEvent.HomeScreenUnauthenticated)
                RootActivityType.Home
            }

            is AuthProvider.State.Unknown -> {
                RootActivityType.None
            }
        }

        // Same screen type: for example, with Home shown and a new context for the same uid and
        // account, the call returns early. If the uid changed, forceReloadHome is true and home is
        // presented again. Other matching types always return early.
        if (this.activityType == activityType) {
            val shouldReloadHome =
                forceReloadHome && activityType == RootActivityType.Home

            if (activityType == RootActivityType.None || !shouldReloadHome) {
                log.debug("configureRootActivity: skip - currentActivity=${this.activityType}; activeUserId=$activeUserId; forceReload=$forceReloadHome")
                return
            } else if (log.isDebugEnabled) {
                log.debug("configureRootActivity: will reload home")
            }
        }

        when (activityType) {
            RootActivityType.Home -> {
                log.debug("configureRootActivity: presenting HomeActivity; authState=$authState; activeUserId=$activeUserId, forceReload=$forceReloadHome")
                presentHomeCoordinator(context)
            }

            RootActivityType.SignIn -> {
                log.debug("configureRootActivity: presenting sign in; authState=$authState; forceReload=$forceReloadHome, activeUserId=$activeUserId,")
                startSignInActivity(context)
            }

            RootActivityType.DeviceRegistration -> {
                log.debug("configureRootActivity: present device registration; authState=$authState; forceReload=$forceReloadHome, activeUserId=$activeUserId")
                startDeviceRegistrationCoordinator(context)
            }

            RootActivityType.None -> {
                // None is reached only when the current screen is something else and the auth
                // state is Unknown with neither rewrite condition met. The method throws then,
                // before updating the stored identity.
                throw IllegalStateException("Invalid activity type; activeUserId=$activeUserId")
            }
        }

        // The identity and type are recorded only after presenting, so an early return or a throw
        // leaves the previous values for the next comparison.
        activeUid = userContext.uid
        activeAccountId = userContext.userAccountId
        this.activityType = activityType
    }

    private fun presentHomeCoordinator(context: Context) {
        log.debug("presentHomeCoordinator: start")

        // The previous HomeCoordinator, if one was created, is completed, and the provider is
        // reset so the .value calls below build a new one.
        homeCoordinator.valueIfInitialized()?.onComplete()
        homeCoordinator.invalidate()

        if(context is LaunchActivity) {
            val vp = context.toViewPresenter()
            homeCoordinator.value.present(context, false)
            // The LaunchActivity is finished one second after home is presented, in a coroutine
            // tied to the LaunchActivity's view presenter.
            vp.launch {
                delay(1000)
                finishLaunchActivity()
            }
        } else {
            homeCoordinator.value.present(context, true)
        }

        // When home's activity is invalidated, the type drops to None, so the next user-context
        // change presents a root screen again.
        homeCoordinator.value.activity.subscribeInvalidation {
            activityType = RootActivityType.None
        }

        // A notification deferred by tryHandleNotificationInfo or by a workspace switch is
        // replayed now that home exists.
        unprocessedNotificationInfo?.let {
            log.debug("presentHomeCoordinator: will process unprocessed notification")
            processNotificationInfo(it)
        }
    }

    /**
     * Runs on a new main-scope coroutine, so configureRootActivity records SignIn before the
     * screen is actually presented.
     */
    private fun startSignInActivity(context: Context) = Scopes.main().launch {
        val getStartedCoordinator = GetStartedCoordinator()

        if (context !is LaunchActivity) {
            getStartedCoordinator.present(context, true)

        } else {
            val vp = context.toViewPresenter()
            getStartedCoordinator.present(context)
            vp.launch {
                delay(1000)
                finishLaunchActivity()
            }
        }

    }

    internal fun finishLaunchActivity() {
        // The reference is cleared before finish, so repeated calls (from the delayed coroutines
        // and the fatal-error path) finish the activity at most once.
        launchActivity?.let {
            launchActivity = null
            it.finish()
        }
    }

    private fun startDeviceRegistrationCoordinator(
        context: Context
    ) = Scopes.main().launch {
        deviceRegistrationCoordinator = DeviceRegistrationCoordinator()

        deviceRegistrationCoordinator?.let {
            // present suspends until registration ends. A false result sets registrationDidFail,
            // and the following configureRootActivity then resolves a signed-in user to Home.
            val didSucceed = it.present(context, true)
            registrationDidFail = !didSucceed
            deviceRegistrationCoordinator = null
            configureRootActivity()
        }
    }

    suspend fun presentFatalErrorOptions(error: ShutdownReason): AppConfigRecoveryChoice? {
        log.debug("presentFatalErrorOptions: start; error=$error")
        // dispose, unlike clear, leaves the CompositeDisposable unusable: anything added
        // afterwards is disposed immediately.
        disposable.dispose()

        finishLaunchActivity()

        // Suspends until updateActiveContext has run, so this can be called before the app has a
        // context.
        val context = awaitAppContext()

        homeCoordinator.valueIfInitialized()?.close()
        deviceRegistrationCoordinator?.close()

        val appConfigFailureCoordinator = AppConfigFailureCoordinator()
        return appConfigFailureCoordinator.present(context, error)
    }

    private fun fatalShutdownOccurred(intent: Intent?): Boolean {
        // The reason passed to the constructor takes precedence over any reason carried in the
        // intent.
        val shutdownReason = priorShutdownReason ?: (intent?.let {
            parseShutDownReason(it)
        })
        log.debug("detected fatal shutdown reason=${shutdownReason}")

        // SystemKilledApp counts as a normal restart, so only other reasons block setup in start.
        return shutdownReason != null && shutdownReason != ShutdownReason.SystemKilledApp
    }
}
