/*
 * Keeps local contacts, conversations, tracking viewers, workspaces, devices, routes, assets and
 * feature flags in step with the relay service. Sync runs when connectivity returns, when a
 * signed-in user context is emitted, when the app becomes active, or when the conversation or
 * route source asks for it. Each trigger goes through requestSync, which passes only for a
 * signed-in user with an active app and is rate limited per user and workspace. The workspace
 * refresh must succeed before the other syncs run in a fixed order. Conversation and
 * tracking-viewer syncs page through the server with cursors that persist between runs.
 */
package com.garmevo.sw.service

import com.aldanex.gen.SyncProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.UserAccountPreference
import com.garmevo.somewearcore.util.withString
import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.auth.UserContext
import com.garmevo.somewearshared.config.HasDeviceSource
import com.garmevo.somewearshared.core.api.ApplicationState
import com.garmevo.somewearshared.core.internal.service.DebugTools
import com.garmevo.somewearshared.core.util.HasEnvironmentUtil
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearshared.util.RateLimiterCache
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearui.internal.util.HasApplicationUtil
import com.garmevo.sw.model.findContactsMissingUserAccountId
import com.garmevo.sw.model.mappers.ContactMapper
import com.garmevo.sw.model.mappers.TrackingMapper
import com.garmevo.sw.model.sources.ConversationSource
import com.garmevo.sw.model.sources.HasContactSource
import com.garmevo.sw.model.sources.HasConversationSource
import com.garmevo.sw.model.sources.HasRouteSource
import com.garmevo.sw.model.sources.HasTrackingSource
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.model.sources.RouteSource
import com.garmevo.sw.utils.GsonUtils
import com.garmevo.sw.utils.HasNotificationUtil
import com.garmevo.sw.utils.extensions.durationFromNow
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * Flow collectors and Rx-triggered syncs run on scope, which defaults to Scopes.serial(); only the
 * asset refresh is sent to backgroundScope.
 */
class SyncServiceImpl constructor(
    val scope: CoroutineScope = Scopes.serial(),
    val backgroundScope: CoroutineScope = Scopes.network(),
) : SyncService,
    HasApplicationUtil,
    HasSharedConnectivityUtil,
    HasContactSource,
    HasConversationSource,
    HasDeviceSource,
    HasEnvironmentUtil,
    HasFeatureFlags,
    HasNotificationUtil,
    HasRealm,
    HasRelayService,
    HasTrackingSource,
    HasUserSource,
    HasRouteSource,
    HasUserContextUtil {

    /**
     * Holds the Rx subscriptions that start() makes to the conversation and route event streams.
     */
    private val disposable = CompositeDisposable()
    /**
     * Set just before each tracking sync that requestTrackingPeopleSync lets through. It stays
     * null until the first one, so the first call always syncs.
     */
    private var lastTrackingSyncRequest: Instant? = null
    /**
     * Paging cursors kept as persisted string preferences, so the next sync resumes where the last
     * saved page ended. An empty or null conversation cursor marks the conversation sync as
     * initial.
     */
    private val nextCursor = UserAccountPreference.withString("SyncService.nextCursor")
    private val nextTrackingCursor = UserAccountPreference.withString("SyncService.nextTrackingCursor")

    /**
     * Windows in milliseconds, for example 2 minutes = 120000 ms, passed to the matching limiters
     * below.
     */
    private val syncThreshold = Duration.ofMinutes(2).toMillis()
    private val featureSyncThreshold = Duration.ofSeconds(30).toMillis()
    private val assetSyncThreshold = Duration.ofMinutes(5).toMillis()

    /**
     * acquire(key) returning false means the key is still inside its window, and the caller skips.
     * resetDeadline(key) lets the next acquire pass at once.
     */
    private val syncLimiter = RateLimiterCache.withMillis(syncThreshold)
    private val featureSyncLimiter = RateLimiterCache.withMillis(featureSyncThreshold)
    private val assetSyncLimiter = RateLimiterCache.withMillis(assetSyncThreshold)

    /**
     * Registers every trigger. Each call adds another set of collectors and subscriptions, so
     * calling it twice would make each trigger sync twice.
     */
    override fun start() {
        // drop(1) skips the value current at start, so only a later change that is true
        // (connectivity regained) triggers a sync.
        connectivityUtil.hasConnectivity
            .drop(1)
            .filter { it }
            .onEach { requestSync() }
            .launchIn(scope)

        // This flow has no drop, so the context current at start triggers a sync if the user is
        // already signed in.
        userContextUtil.userContext
            .onEach { userContext ->
                if (userContext.authState !is AuthProvider.State.SignedIn) {
                    if (log.isDebugEnabled) {
                        log.debug("onUserContext: not signed in, will skip sync; $userContext")
                    }

                    return@onEach
                }

                requestSync(userContext)
            }
            .launchIn(scope)

        // The first state is dropped, and after that only a move to Active triggers a sync.
        applicationUtil.state
            .drop(1)
            .onEach { state ->
                if (state != ApplicationState.Active) {
                    if (log.isDebugEnabled) {
                        log.debug("onApplicationState: not active, will skip sync; appState=$state")
                    }

                    return@onEach
                }

                requestSync()
            }
            .launchIn(scope)

        // requestSync is a suspend function, so the Rx callbacks launch it on scope instead of
        // calling it directly.
        conversationSource.events
            .subscribeBy(onNext = { event ->
                if (event is ConversationSource.Event.SyncRequired) {
                    scope.launch { requestSync() }
                }
            })
            .addTo(disposable)

        routeSource.events
            .subscribeBy(onNext = { event ->
                when (event) {
                    RouteSource.Event.SyncRequired -> scope.launch { requestSync() }
                    else -> {}
                }
            })
            .addTo(disposable)
    }

    /**
     * Syncs one page and calls itself while the server reports more. isInitialSync is computed
     * once and passed unchanged to every page.
     */
    private suspend fun syncConversations(isInitialSync: Boolean) {
        log.trace("syncConversations: start; cursor=${nextCursor.value}")

        // Becomes null when no contacts lack a userAccountId or the read fails, and then the
        // request is sent with no body.
        val unidentifiedContacts = try {
            realm().use { realm ->
                realm.findContactsMissingUserAccountId()
                    .takeIf { it.isNotEmpty() }
                    ?.map { realmContact -> ContactMapper.userResponseFromContact(realmContact) }
            }
        } catch (e: Throwable) {
            log.error("syncConversations: failed to get contacts missing userAccountId", e)
            null
        }

        val requestBody = unidentifiedContacts
            ?.let { SyncProto.ConversationSyncRequest.newBuilder()
                .addAllUnidentifiedContacts(it)
                .build() }
        val response = relayService.syncConversations(nextCursor.value, requestBody)
        // A missing response or data ends the sync and leaves the cursor unchanged.
        val data = response?.data ?: return

        // An empty page is not saved and does not advance the cursor.
        if (data.contactsList.isEmpty() && data.conversationsList.isEmpty() && data.messagesList.isEmpty()) {
            log.trace("syncConversations: no data to sync, skipping")
            return
        }

        log.debug("syncConversations: saving sync data")

        try {
            realm().use { realm ->
                log.debug("syncConversations: response.userAccountId=${response.userAccountId}")
                // Without a userAccountId, contacts and conversations are not stored, but message
                // saving and cursor advancement below still run.
                response.userAccountId?.let { userAccountId ->
                    contactSource.findOrCreateContactsFromResponse(realm, userAccountId, data.contactsList)
                    conversationSource.findOrCreateConversationsForResponses(realm, data.conversationsList)
                }
            }

            data.messagesList.forEach {  response ->
                DebugTools.logData(
                    DebugTools.Type.INBOUND_REST_API,
                    GsonUtils.GSON.toJson(response),
                    ConversationSource::class.simpleName,
                    ";",
                    198
                )
            }

            // A null result returns before the cursor is advanced, so the next sync asks for the
            // same page again.
            conversationSource.saveMessageResponses(data.messagesList, isInitialSync) ?: return

            nextCursor.value = data.nextCursor

            // Each further page is a nested suspend call using the cursor that was just saved.
            if (data.hasMore) {
                syncConversations(isInitialSync)
            }
        } catch (e: Throwable) {
            // Any failure while saving leaves the cursor where it was, and the loop stops.
            log.error("syncConversations: failed", e)
        }
    }

    /**
     * Viewers sync first, then the source refreshes tracking intervals.
     */
    private suspend fun syncTracking() {
        syncTrackingViewers()
        trackingSource.syncTrackingIntervals()
    }

    private suspend fun syncTrackingViewers() {
        log.trace("syncTrackingViewers: start; cursor=${nextTrackingCursor.value}")

        // Same pattern as syncConversations, but contacts are mapped to tracking viewers for the
        // request.
        val unidentifiedContacts = try {
            realm().use { realm ->
                realm.findContactsMissingUserAccountId()
                    .takeIf { it.isNotEmpty() }
                    ?.map { realmContact -> TrackingMapper.trackingViewerFromContact(realmContact) }
            }
        } catch (e: Throwable) {
            log.error("syncTrackingViewers: failed to get contacts missing userAccountId", e)
            null
        }

        val requestBody = unidentifiedContacts
            ?.let { SyncProto.TrackingSyncRequest.newBuilder()
                .addAllUnidentifiedViewers(it)
                .build() }
        val response = relayService.syncTracking(nextTrackingCursor.value, requestBody)
        val data = response?.data ?: return

        // A page with no viewers returns without advancing nextTrackingCursor.
        if (data.viewersCount == 0) {
            log.trace("syncTrackingViewers: no data to sync, skipping")
            return
        }

        useRealm { realm ->
            val userAccountId = response.userAccountId
            if (userAccountId == null) {
                // This leaves only the useRealm block, so the cursor update after it still runs.
                return@useRealm
            }

            log.trace("syncTrackingViewers: saving sync data")

            trackingSource.updateTrackingViewersWithResponses(realm, userAccountId, data.viewersList)
        }

        nextTrackingCursor.value = data.nextCursor

        if (data.hasMore) {
            // Unlike syncConversations, there is no try/catch here, so exceptions reach the
            // caller.
            syncTrackingViewers()
        }
    }

    /**
     * The default reads the current user context. The userContext collector passes the emitted one
     * instead.
     */
    private suspend fun requestSync(userContext: UserContext = userContextUtil.userContext.value) {
        val user = userContext.authState.signedInUser(true)
        val appState = applicationUtil.state.value
        if (user == null || appState != ApplicationState.Active) {
            if (log.isDebugEnabled) {
                log.debug("requestSync: skip - not permitted; appState=$appState; isSignedIn=${user != null}")
            }
            return
        }

        // Launch a non-blocking task to sync application feature flags.
        scope.requestFeatureSync(user)

        // A user "u1" with no workspace gives key "u1_". Switching workspace gives a new key,
        // which is not limited by the old one's window.
        val userCacheKey = "${user.uid}_${userContext.workspaceId.orEmpty()}"
        if (!syncLimiter.acquire(userCacheKey)) {
            log.debug(
                "requestSync: skip - rate limit hasn't been reached; uid=${user.uid}; " +
                    "workspaceId=${userContext.workspaceId}"
            )
            return
        }

        log.debug("requestSync: will sync; uid=${user.uid}; workspaceId=${userContext.workspaceId}")

        // Runs on every permitted sync, before the workspace refresh.
        registerClient()

        // The workspace sync runs first; the dependent syncs only run if it succeeds.
        if (!requestWorkspaceSync()) {
            syncLimiter.resetDeadline(userCacheKey)

            // On failure, allow an immediate retry and skip the dependent syncs.
            log.debug("requestSync: early exit - requestWorkspaceSync failed")
            return
        }

        // Asset sync runs in the background; the remaining syncs run in order.
        backgroundScope.launch { requestAssetSync(user) }
        requestWorkspaceDevicesSync()
        requestConversationSync()
        syncTracking()
        requestRouteSync()
        requestRegisteredDeviceSync()
    }

    private fun registerClient() {
        notificationUtil.registerClient()
    }

    /**
     * Returns the launched Job, and requestSync does not wait for it. The flags limiter is keyed
     * by uid alone, with a 30-second window.
     */
    private fun CoroutineScope.requestFeatureSync(user: AuthProvider.User): Job = launch {
        if (!featureSyncLimiter.acquire(user.uid)) {
            log.debug("requestFeatureSync: skip - rate limit hasn't been reached; uid=${user.uid}")

            return@launch
        }

        // Fetches application feature flags
        featureFlags.syncFeatures()
    }

    private suspend fun requestRouteSync() {
        routeSource.syncRoutes()
    }

    private suspend fun requestConversationSync() {
        log.debug("requestConversationSync: start")

        // Start sync loop with current cursor, if cursor is null or empty, it is from a fresh state
        syncConversations(isInitialSync = nextCursor.value.isNullOrEmpty())
    }

    /**
     * Requests a tracking sync unless one was requested within the last 15 seconds.
     */
    override suspend fun requestTrackingPeopleSync() {
        // A request 10 s after the last one is skipped, and one after 20 s goes ahead. abs() makes
        // a recorded time in the future count the same way.
        val minDurationForSync = Duration.ofSeconds(15)
        val lastSync = lastTrackingSyncRequest

        if (lastSync != null && lastSync.durationFromNow().abs() <= minDurationForSync) {
            return
        }

        // The time is recorded before syncing, so requests during a slow sync within 15 s are
        // skipped.
        lastTrackingSyncRequest = Instant.now()

        syncTracking()
    }

    /**
     * Its Boolean decides whether requestSync continues. A false result resets the main limiter.
     */
    private suspend fun requestWorkspaceSync(): Boolean {
        return userSource.refreshWorkspaces()
    }

    /**
     * Returns false both when the limiter skips and when the refresh fails. Only a failure resets
     * the deadline.
     */
    private suspend fun requestAssetSync(user: AuthProvider.User): Boolean {
        if (!assetSyncLimiter.acquire(user.uid)) {
            log.debug("requestAssetSync: skip - rate limit hasn't been reached; uid=${user.uid}")

            return false
        }

        val result = userSource.refreshAssets()

        if (!result) {
            if (log.isDebugEnabled) {
                log.debug("requestAssetSync: failed; uid=${user.uid}")
            }

            // Provide a way to retry immediately
            // if asset sync fails.
            assetSyncLimiter.resetDeadline(user.uid)
        }

        return result
    }

    private suspend fun requestWorkspaceDevicesSync() {
        deviceSource.refreshWorkspaceDevices()
    }

    private suspend fun requestRegisteredDeviceSync() {
        deviceSource.refreshActiveDevice()
    }

    /**
     * The companion object supplies the log used throughout the class.
     */
    companion object : Log()
}
