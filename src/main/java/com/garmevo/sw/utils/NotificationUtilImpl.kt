/*
 * Connects the device's Firebase push token to the relay service and turns incoming Firebase
 * messages into push notifications. When start() runs, each change of signed-in user fetches a
 * fresh token, and that token is registered on the coroutine scope through the relay service. An
 * atomic flag and an atomic request state stop duplicate registrations while a fetch or request is
 * in flight. Parsed remote messages go out on a subject, and handled pushes are acknowledged with
 * a receipt. Local notification calls are passed straight to the injected local notification util.
 */
package com.garmevo.sw.utils

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.aldanex.gen.ClientProto
import com.aldanex.gen.NotificationReceiptProto
import com.garmevo.somewearcore.extension.with
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.model.entities.message.SosEventType
import com.garmevo.sw.model.mappers.NotificationMapper
import com.garmevo.sw.model.mappers.PushNotification
import com.garmevo.sw.service.HasRelayService
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NotificationUtilImpl(
    val context: Context,
    val scope: CoroutineScope = Scopes.network(),
    val localNotificationUtil: LocalNotificationUtil =
        LocalNotificationUtil.instance,
) : NotificationUtil,
    LocalNotificationUtil,
    HasFeatureFlags,
    HasRelayService,
    HasUserRecords,
    HasUserContextUtil {

    /**
     * Fed only by didReceiveRemoteMessage; as a PublishSubject it keeps no history, so subscribers
     * attached later miss earlier pushes.
     */
    override val pushNotification: PublishSubject<PushNotification> = PublishSubject.create<PushNotification>()

    private val log: Logger = LoggerModule.provider(NotificationUtilImpl::class.simpleName ?: "")

    private val DebugNotficationId = 11

    private val notificationManager by lazy {
        NotificationManagerCompat.from(context)
    }

    /**
     * True from the start of requestToken until its Firebase task completes, whatever the outcome;
     * while set, the public registerClient() returns early.
     */
    private val isRefreshingToken = AtomicBoolean(false)

    /**
     * Holds one of the companion RequestState values; it goes back to RequestStateNone only after
     * the relay call in the private registerClient finishes.
     */
    private val isRequesting = AtomicInteger(RequestStateNone)

    /**
     * Last user id seen from the user context, compared on each emission so a token is fetched
     * only when the user changes.
     */
    private var currentUid: String? = null

    override fun start() {
        log.debug("start")

        // Listen for changes to user context so we can register push tokens
        localNotificationUtil.start()
        // Only emissions whose uid differs from the stored one start a fetch, so repeated
        // emissions for the same user do nothing.
        userContextUtil.userContext.onEach {
            if (currentUid != it.uid) {
                currentUid = it.uid
                requestToken()
            }
        }.launchIn(scope)
    }

    override fun didReceiveToken(token: String) {
        scope.launch {
            log.debug("didReceiveToken: start")
            registerClient(pushToken = token)
        }
    }

    override fun clearPushToken() {
        if (log.isDebugEnabled) {
            log.debug("clearPushToken: start")
        }

        // Success needs no handling here; a failure is only logged at warn level.
        FirebaseMessaging.getInstance().deleteToken()
            .addOnFailureListener { error ->
                if (log.isWarnEnabled) {
                    LoggerModule.provider(Logger::class.simpleName ?: "")
                        .warn("clearPushToken: failed", error)
                }
            }
    }

    override fun registerClient() {
        if (isRefreshingToken.get()) {
            log.debug("registerClient: skip - token is refreshing")
            return
        }

        // If the Firebase token task has not already finished successfully, this passes null and a
        // tokenless registration is attempted.
        registerClient(pushToken = currentToken())
    }

    override fun didReceiveRemoteMessage(remoteMessage: RemoteMessage) {
        log.debug("didReceiveRemoteMessage: start, pushId=${remoteMessage.messageId}")

        val pushNotification =
            NotificationMapper.pushNotificationFromRemoteMessage(remoteMessage)

        if (pushNotification == null) {
            log.error("didReceiveRemoteMessage: skip - unable to process remote message")
            return
        }

        log.debug("didReceiveRemoteMessage: created push notification=${pushNotification.type}, pushId=${pushNotification.pushId}")
        // Passes the mapped notification to the subscribers of the pushNotification subject.
        this.pushNotification.onNext(pushNotification)
    }

    override fun didHandlePush(pushNotification: PushNotification) {
        sendNotificationReceipt(
            pushId = pushNotification.pushId,
            type = pushNotification.type
        )
    }

    private fun registerClient(pushToken: String?) {
        if (!userContextUtil.isSignedIn) {
            log.debug("registerClient: skip \u2013 not signed in")
            return
        }

        // A tokenless call claims the slot only when nothing is in flight, while a token call
        // takes over unless a token call is already running. For example, state 1 (tokenless) plus
        // a new token makes getAndSet return 1, which is not 2, so registration proceeds and the
        // state becomes 2. In state 2, a tokenless call fails the compareAndSet and is skipped.
        val isRequested = if (pushToken.isNullOrEmpty()) {
            isRequesting.compareAndSet(RequestStateNone, RequestStateTokenless)
        } else {
            val previousState = isRequesting.getAndSet(RequestStateToken)
            previousState != RequestStateToken
        }

        if (!isRequested) {
            if (log.isDebugEnabled) {
                log.debug("registerClient: skip \u2013 request in progress")
            }
            return
        }

        // Read on the calling thread before the launch; the `!!` throws if the application client
        // id has no value yet.
        val applicationClientId = userRecords.applicationClientId.value!!

        // Registration runs asynchronously, so the caller returns before the relay call completes.
        scope.launch {
            if (log.isDebugEnabled) {
                log.debug(
                    "registerClient: " +
                            "start; " +
                            "token=${pushToken?.take(8)}; " +
                            "appClientId=$applicationClientId"
                )
            }

            val client = ClientProto.Client.newBuilder().with {
                type = ClientProto.Client.ClientType.Android
                // A null token is sent as an empty string, which marks a tokenless registration.
                token = pushToken.orEmpty()
                packageApiVersion = 2
                setApplicationClientId(applicationClientId)
                appVersion = "4.12.0"
                osVersion = Build.VERSION.RELEASE
                manufacturer = Build.MANUFACTURER
                model = Build.MODEL
            }

            relayService.registerClient(client!!)

            // Frees the slot so that later calls to registerClient can pass the check on
            // isRequesting again.
            isRequesting.set(RequestStateNone)
        }
    }

    private fun currentToken(): String? {
        // This does not wait for the task: an incomplete or failed task yields null.
        return FirebaseMessaging.getInstance().token.takeIf { it.isSuccessful }?.result
    }

    private fun requestToken() {
        // Set before the asynchronous fetch so that a concurrent public registerClient() call
        // defers to the token delivered below.
        isRefreshingToken.set(true)

        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                isRefreshingToken.set(false)

                // On failure or a null token, the flag is already cleared and no registration is
                // attempted.
                if (!task.isSuccessful) {
                    log.error(
                        "requestToken: failed to get token",
                        Throwable(task.exception)
                    )
                    return@addOnCompleteListener
                }

                val token = task.result

                if (token == null) {
                    log.debug("requestToken: token is null")
                    return@addOnCompleteListener
                }

                log.debug("requestToken: finished")
                // Registration then continues on the scope through the private registerClient.
                didReceiveToken(token)
            }
    }

    /**
     * Launched on GlobalScope, so the receipt is sent independently of the injected scope; a null
     * pushId is sent as an empty string.
     */
    private fun sendNotificationReceipt(
        pushId: String?,
        type: NotificationReceiptProto.NotificationType,
    ) = GlobalScope.launch {
        val receipt = NotificationReceiptProto.NotificationReceipt.newBuilder().with {
            this.type = type
            id = pushId.orEmpty()
        }

        relayService.sendNotificationReceipt(receipt)
    }

    /**
     * This and the notify and debug overrides below only forward their arguments to
     * localNotificationUtil.
     */
    override fun notifyDidReceiveMessage(
        title: String?,
        content: String,
        conversationRealmId: String?,
        sosEventType: SosEventType,
    ) = localNotificationUtil.notifyDidReceiveMessage(
        title = title,
        content = content,
        conversationRealmId = conversationRealmId,
        sosEventType = sosEventType,
    )

    override fun notifyDidReceiveRoute(id: String, routeName: String, ownerFullName: String) =
        localNotificationUtil.notifyDidReceiveRoute(
            id = id,
            routeName = routeName,
            ownerFullName = ownerFullName
        )

    override fun notifyMessageSendError(conversationRealmId: String?) =
        localNotificationUtil.notifyMessageSendError(

            conversationRealmId = conversationRealmId
        )

    override fun notifyRemovedFromActiveWorkspace(workspaceName: String) =
        localNotificationUtil.notifyRemovedFromActiveWorkspace(

            workspaceName = workspaceName
        )

    override fun notifyRemovedFromWorkspace(workspaceName: String) =
        localNotificationUtil.notifyRemovedFromWorkspace(

            workspaceName = workspaceName
        )

    override fun createDebugNotification() =
        localNotificationUtil.createDebugNotification()

    companion object {
        // States for isRequesting: none in flight, a tokenless request in flight, or a request
        // with a token in flight.
        private const val RequestStateNone = 0
        private const val RequestStateTokenless = 1
        private const val RequestStateToken = 2
    }
}
