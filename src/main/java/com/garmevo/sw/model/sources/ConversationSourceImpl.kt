/*
 * Turns router payloads, push notifications and server sync responses into Realm conversations,
 * messages and per-channel delivery states, and sends outbound text, location and audio messages
 * through the router. start() connects the inputs: router payloads and push notifications go to
 * type-specific handlers, and changes to the active workspace or to database authentication upsert
 * the workspace group chat. An outbound send first persists the message through
 * prepareMessageForSend, which gives it a new parcel id and one outbound cellular channel state.
 * internalSend then builds the payload, adjusts the channels and hands it to the router. Inbound
 * status updates meet in handleMessageUpdate and upsertChannelState, which merge channel states
 * keyed by channel and hotspot, emit messageUpdates and raise a notification when a message first
 * becomes received. lastEcho, the in-progress download set and the Realm database are mutable
 * state shared by the coroutines this class launches.
 */
package com.garmevo.sw.model.sources

import android.content.Context
import android.net.Uri

import com.google.common.annotations.VisibleForTesting
import com.aldanex.gen.ConversationProto.ConversationResponse
import com.aldanex.gen.FileMetadataProto
import com.aldanex.gen.MediaProto
import com.aldanex.gen.MessageProto.IntegrationType
import com.aldanex.gen.MessageProto.MessageResponse
import com.aldanex.gen.UserProto
import com.garmevo.somewearcore.api.FileMetadataPayload
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.MessagePayload
import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.somewearcore.api.AldanexRouter
import com.garmevo.somewearcore.api.SosMessagePayload
import com.garmevo.somewearcore.api.isTerminal
import com.garmevo.somewearcore.audio.AudioFile
import com.garmevo.somewearcore.common.MessageState
import com.garmevo.somewearcore.extension.toDate
import com.garmevo.somewearcore.filesharing.model.FileMetadataRealm
import com.garmevo.somewearcore.internal.extension.addTo
import com.garmevo.somewearcore.internal.extension.launchToSubject
import com.garmevo.somewearcore.util.RandomIdProvider
import com.garmevo.somewearcore.util.genericMetric
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.common.RealmId
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.HotspotId
import com.garmevo.somewearshared.core.api.HotspotIdType
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.api.SendOptions
import com.garmevo.somewearshared.core.api.debugString
import com.garmevo.somewearshared.core.api.isTerminal
import com.garmevo.somewearshared.core.api.database.HasCoreDatabase
import com.garmevo.somewearshared.core.internal.service.DebugTools
import com.garmevo.somewearshared.core.util.IdProvider
import com.garmevo.somewearshared.core.util.MetricUtil
import com.garmevo.somewearshared.core.util.TimeUtil
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.HasLocationPermissionsChecker
import com.garmevo.somewearshared.util.LocationPermissionStatus
import com.garmevo.sw.config.HasLocationUtil
import com.garmevo.sw.filesharing.data.FileMetadataSource
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.entities.ConversationType
import com.garmevo.sw.model.entities.GroupChatType
import com.garmevo.sw.model.entities.MediaPayload
import com.garmevo.sw.model.entities.MessageResponseLinkingId
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl
import com.garmevo.sw.model.entities.message.SosEventType
import com.garmevo.sw.model.entities.message.computeState
import com.garmevo.sw.model.entities.message.toSosEventType
import com.garmevo.sw.model.mappers.MessageMapper
import com.garmevo.sw.model.mappers.PushNotification
import com.garmevo.sw.model.mappers.toMessage
import com.garmevo.sw.model.mappers.toMessageState
import com.garmevo.sw.model.mappers.toOutboundMediaPayload
import com.garmevo.sw.model.findConversation
import com.garmevo.sw.model.findContactsByUserAccountIds
import com.garmevo.sw.model.findContactByUserAccountId
import com.garmevo.sw.model.findConversations
import com.garmevo.sw.model.findMatchingSosMessage
import com.garmevo.sw.model.findMessage
import com.garmevo.sw.model.findMessageByParcelId
import com.garmevo.sw.model.findQueuedMessages
import com.garmevo.sw.model.findWorkspaceFromSelfUserAccount
import com.garmevo.sw.model.conversationsIn
import com.garmevo.sw.model.groupConversationsIn
import com.garmevo.sw.service.HasRelayService
import com.garmevo.sw.service.Response
import com.garmevo.sw.ui.contact.ContactPickerCoordinator
import com.garmevo.sw.ui.conversation.toNotificationPreviewText
import com.garmevo.sw.utils.HasDebugUserRecords
import com.garmevo.sw.utils.HasNotificationUtil
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.sw.utils.LocationUtil
import com.garmevo.sw.utils.extensions.verbose
import com.garmevo.sw.utils.extensions.toInstant
import com.garmevo.sw.utils.extensions.toDate
import com.garmevo.sw.utils.extensions.conversationLinkingId
import com.garmevo.sw.utils.extensions.conversationType
import com.garmevo.sw.utils.extensions.inbound
import com.garmevo.sw.utils.extensions.isPersonal
import com.garmevo.sw.utils.extensions.isHttps
import com.garmevo.sw.utils.extensions.saveIfValid
import com.garmevo.sw.utils.extensions.beginTransactionIfNeeded
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.extensions.useRealmScoped
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.sw.utils.realm.HasRealmBuilder

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo as rxAddTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import io.realm.kotlin.where

import java.util.Date
import java.util.UUID

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.threeten.bp.temporal.ChronoUnit

/**
 * Most collaborators come from the Has* interfaces it implements, such as realm access,
 * contactSource, userSource, notificationUtil, relayService and locationUtil. The constructor
 * defaults point at shared singletons, and tests can replace them, for example by giving
 * parcelIdProvider a fixed sequence.
 */
class ConversationSourceImpl(
    val context: Context,
    val scopeProvider: ScopeProvider,
    private val parcelIdProvider: IdProvider = RandomIdProvider,
    private val routerService: AldanexRouter = AldanexRouter.instance,
    private val metricUtil: MetricUtil = MetricUtil.instance,
    private val userContextUtil: UserContextUtil = UserContextUtil.instance
) : ConversationSource, HasDebugUserRecords,
    HasFeatureFlags,
    HasLocationPermissionsChecker,
    HasLocationUtil,
    HasMeshSource,
    HasNotificationUtil,
    HasRealm,
    HasCoreDatabase,
    HasRealmBuilder,
    HasRelayService,
    HasUserRecords,
    HasContactSource,
    HasUserSource {

    companion object : Log()

    /**
     * Wall-clock millis of the last radio echo. It starts at 0, so the first echo passes the 1000
     * ms gate in echoRadioMessage whenever the clock is past 1000.
     */
    private var lastEcho = 0L

    /**
     * A hot Rx subject with no replay: a subscriber only sees events emitted after it subscribes.
     */
    override val events: PublishSubject<ConversationSource.Event> = PublishSubject.create()
    /**
     * Holds the router, push-notification and workspace subscriptions that start() creates, so
     * they can be released together.
     */
    private val disposable = CompositeDisposable()
    /**
     * Scope for background media downloads. It is kept apart from the payload scope that handles
     * router and push traffic.
     */
    private val defaultScope = scopeProvider.default()

    // region Media
    private val downloadingAudioMessageIds = mutableSetOf<String>()
    // endregion

    // region Payload
    private val scope = scopeProvider.payload()
    /**
     * Created with no replay and no extra buffer. emit suspends until every current subscriber has
     * taken the value, and it returns at once and drops the value when there are none. That is why
     * upsertChannelState emits from a launched coroutine.
     */
    override val messageUpdates: MutableSharedFlow<ConversationSource.MessageUpdate> =
        MutableSharedFlow()
    // endregion

    private val fileMetadataSource = FileMetadataSource(parcelIdProvider)

    /**
     * Concatenation evaluates to the list [1, 2].
     */
    val list: List<Int> = listOf(1) + listOf(2)

    /**
     * DebugTools is assigned statically, so each new instance replaces the serializer and file
     * handler installed by any earlier instance.
     */
    init {
        DebugTools.serializer = GsonSerializer()
        DebugTools.fileHandler = object : DebugTools.FileHandler {
            override fun writeToFile(type: DebugTools.Type, data: String, suffix: String?) {
                // The write runs on the payload scope, so writeToFile returns at once. This class
                // is passed along so writeDebugFile works with this source's context.
                scope.launch {
                    writeDebugFile(this@ConversationSourceImpl, type, suffix, data)
                }
            }
        }
    }

    private val isBackhaulEnabled: Boolean
        get() = debugUserRecords.enableBackhaulMessages.value!!

    /**
     * Each call adds a fresh set of subscriptions to disposable. Calling it twice would therefore
     * handle every router payload, push notification and workspace change twice.
     */
    override fun start() {
        log.trace("start.")
        // Every payload from the router stream is dispatched by handleRouterPayload on the thread
        // that delivers it. Realm work happens inside that call.
        routerService.payload
            .onEach { handleRouterPayload(it) }
            .addTo(disposable)

        // Each notification gets its own coroutine on the payload scope. Notification kinds other
        // than new message, SOS event and file upload are ignored.
        notificationUtil.pushNotification
            .subscribeBy(onNext = { notification ->
                scope.launch {
                    when (notification) {
                        is PushNotification.NewMessage -> processRemotePushNotification(notification)
                        is PushNotification.NewSosEvent -> processRemoteSosEventNotification(notification)
                        is PushNotification.NewFileUploaded -> processRemoteFileUploadEventNotification(notification)
                        else -> Unit
                    }
                }
            })
            .rxAddTo(disposable)

        val activeWorkspaceFlow = userSource.activeWorkspaceFlow
        val isDatabaseUserAuthenticatedFlow = realmBuilder.onDatabaseChanged

        // Each argument defaults to the latest value of the other flow. Whichever flow changes,
        // createGroupChats therefore sees the new value together with the other flow's current
        // one.
        fun didUpdateConversationState(
            isDatabaseUserAuthenticated: Boolean = isDatabaseUserAuthenticatedFlow.value,
            activeWorkspace: UserProto.WorkspaceResponse = activeWorkspaceFlow.value
        ) {
            log.debug(
                "user conversation state changed; isDatabaseUserAuthenticated=$isDatabaseUserAuthenticated; activeWorkspace=${activeWorkspace.id}"
            )
            createGroupChats(isDatabaseUserAuthenticated, activeWorkspace)
        }

        // Every active-workspace emission launches a separate coroutine. Rapid workspace switches
        // can therefore run createGroupChats concurrently.
        activeWorkspaceFlow
            .onEach {
                scope.launch {
                    didUpdateConversationState(activeWorkspace = it)
                }
            }
            .addTo(disposable)

        // drop(1) skips the first value the authentication flow emits, so only later
        // authentication changes call didUpdateConversationState.
        isDatabaseUserAuthenticatedFlow.drop(1)
            .onEach { didUpdateConversationState(isDatabaseUserAuthenticated = it) }
            .launchIn(scope)
    }

    /**
     * Does nothing until the database belongs to an authenticated user and the workspace has a
     * non-empty id. The !! on the id throws if the response carries null.
     */
    private fun createGroupChats(
        isDatabaseForAuthenticatedUser: Boolean,
        activeWorkspace: UserProto.WorkspaceResponse
    ) {
        if (!isDatabaseForAuthenticatedUser) return

        val workspaceId = activeWorkspace.id!!
        if (workspaceId.isEmpty()) return

        upsertGroupConversation(workspaceId, GroupChatType.Workspace)
    }

    /**
     * Dispatches on the runtime payload type. Message and media handlers get the summary status
     * and delivering channel, SOS gets only the status, file metadata gets neither, and any other
     * payload type is dropped.
     */
    private fun handleRouterPayload(routerPayload: RouterPayload) {
        val summaryStatus = routerPayload.summaryStatus
        val deliveredDeviceChannel = routerPayload.deliveredDeviceChannel
        when (val payload = routerPayload.payload) {
            is MessagePayload -> {
                didReceiveMessagePayload(payload, summaryStatus, deliveredDeviceChannel)
            }
            is MediaPayload -> {
                log.debug(
                    "handleRouterPayload: Media- start; parcelId=${payload.parcelId}; summaryStatus=$summaryStatus channel=${payload.channel}; deliveredDeviceChannel=$deliveredDeviceChannel"
                )
                didReceiveMediaPayload(payload, summaryStatus, deliveredDeviceChannel)
            }
            is SosMessagePayload -> {
                log.debug(
                    "handleRouterPayload: SosMessage - start; parcelId=${payload.parcelId}; summaryStatus=$summaryStatus;"
                )

                receivedSosMessage(payload, routerPayload.summaryStatus)
            }

            is FileMetadataPayload -> {
                log.debug("handleRouterPayload: FileMetadata - start; parcelId=${payload.parcelId}; summaryStatus=$summaryStatus;")
                receivedFileMetadata(payload)
            }

            else -> {
                // no-op
            }
        }
    }

    /**
     * If the message already carries a location, it is persisted and sent straight away with no
     * permission check. Otherwise permission is checked first; when it is denied, the method
     * returns PermissionsError without writing the message.
     */
    override suspend fun sendLocationMessage(message: Message, conversation: Conversation, options: SendOptions): SendLocationMessageResult {
        if (message.hasLocation) {
            useRealm { prepareMessageForSend(it, message, conversation, options) }
            return SendLocationMessageResult.DidRequest(internalSend(message, conversation, options))
        }

        val authorized = locationPermissionsChecker.check()
        if (authorized !is LocationPermissionStatus.Success) {
            log.debug("sendLocationMessage: unauthorized; result=$authorized")
            return SendLocationMessageResult.PermissionsError(authorized)
        } else {
            // The message is persisted before the location request. A failed lookup therefore
            // leaves a saved message, whose channels are then marked as errors rather than the
            // message vanishing.
            useRealm { prepareMessageForSend(it, message, conversation, options) }
        }

        log.debug("sendLocationMessage: will request location")
        return when (val result = locationUtil.requestLocation()) {
            is LocationUtil.LocationResult.Success -> {
                // The transaction applies the location result to the persisted message before it
                // is sent, so the payload built by internalSend includes the coordinate.
                useRealm { SendLocationMessageTransaction(message, result)(it) }
                SendLocationMessageResult.DidRequest(internalSend(message, conversation, options))
            }
            else -> {
                log.debug("sendLocationMessage: failed to get location; result=$result")
                // The result is LocationError and nothing is sent. The persisted message stays in
                // the conversation with its channel states marked as errors.
                useRealm { MarkMessageChannelsErrorTransaction(message)(it) }
                SendLocationMessageResult.LocationError(result)
            }
        }
    }

    override suspend fun resendLocationMessage(messageRealmId: String, conversation: Conversation, options: SendOptions): SendLocationMessageResult? {
        // Returns null when no message has that realm id. Otherwise the fresh copy goes through
        // the full location flow, including the permission and location checks.
        val message = useRealm { copyToNewMessage(it, messageRealmId) } ?: return null
        return sendLocationMessage(message, conversation, options)
    }

    /**
     * copyFromRealm gives an unmanaged copy. A new UUID makes prepareMessageForSend store it as a
     * separate record instead of overwriting the original, and clearing conversation lets that
     * step reassign it. If the id is unknown, null is returned before any transaction starts.
     */
    private fun copyToNewMessage(realm: Realm, messageRealmId: String): Message? {
        val oldMessage = realm.findMessage(messageRealmId) ?: return null

        realm.beginTransactionIfNeeded()
        val newMessage = realm.copyFromRealm(oldMessage).also { it.id = UUID.randomUUID().toString() }
        newMessage.conversation = null
        log.debug("copyToNewMessage: computeState(oldMessage)=${computeState(oldMessage)}")
        // computeState must be read before deleteFromRealm, because the managed object is invalid
        // after deletion. Only an errored original is removed; resending a message in any other
        // state keeps both records.
        if (computeState(oldMessage) == MessageState.Error) {
            oldMessage.deleteFromRealm()
        }

        // The commit runs even when nothing was deleted, which closes the transaction opened by
        // beginTransactionIfNeeded.
        realm.commitTransaction()
        return newMessage
    }

    /**
     * Creates a new group conversation or fetches an existing group conversation associated with a workspace.
     * For now, this is only used for a Workspace group chat.
     **/
    private fun upsertGroupConversation(workspaceId: String, groupType: GroupChatType) {
        // The lookup or creation happens inside UpsertGroupConversation, using a realm opened only
        // for this call.
        useRealm { realm ->
            UpsertGroupConversation(workspaceId, groupType)(realm)
        }
    }

    /**
     * The Message starts with only its text. prepareMessageForSend fills in dates, conversation,
     * parcel id and channel state, and that is why the parcel id is only available for logging
     * after it runs.
     */
    override fun sendMessage(
        text: String,
        conversation: Conversation,
        options: SendOptions
    ): Observable<RouterPayload> {
        with(conversation) {
            log.debug(
                "sendMessage: start; conversation.id=$id; conversationId=$conversationId; conversation.integrationType=${recipient?.integrationType}; conversation.groupType=$groupType; options=$options"
            )
        }
        val message = Message().apply {
            this.text = text
        }
        useRealm { prepareMessageForSend(it, message, conversation, options) }
        log.debug("sendMessage: message parcelId=${message.parcelId.debugString}; id=${message.id}")

        return internalSend(message, conversation, options)
    }

    /**
     * Marks the local channel states as Canceling before asking the router to cancel that parcel.
     * A failure of the local update only shows as a false return, which is ignored here, and the
     * router cancel is still requested.
     */
    override fun cancelMessage(
        message: Message,
        conversation: Conversation
    ) {
        log.debug("cancel Message: start; conversation.id=${conversation.id} message.id ${message.id}")

        updateMessageState(message.parcelId, MessageState.Canceling, userInitiatedCancel = true)

        routerService.cancel(message.parcelId)
    }

    /**
     * Returns true both when the state was written and when no message matches the parcel id; it
     * returns false only if an exception escapes. The cancel flag is saved in its own transaction
     * before the queued channel states are changed in a second one.
     */
    private fun updateMessageState(
        parcelId: Int,
        messageState: MessageState,
        userInitiatedCancel: Boolean
    ): Boolean {
        log.debug("updateMessageState: start; parcelId=${parcelId} $messageState")
        return try {
            // use closes the realm instance when the block exits, including when it throws.
            realm().use { realm ->
                val message = realm.findMessageByParcelId(parcelId)
                if (message == null) {
                    log.warn("updateMessageState: message not found; id=$parcelId")
                } else {
                    realm.executeTransaction { _ ->
                        message.userInitiatedCancel = userInitiatedCancel
                        realm.copyToRealmOrUpdate(message)
                    }

                    val queuedMessages = realm.findQueuedMessages(parcelId)

                    if (queuedMessages == null) {
                        log.warn("updateMessageState: message not found; id=$parcelId")
                    } else {

                        realm.beginTransactionIfNeeded()
                        queuedMessages.forEach { messageChannelState ->
                            when {
                                // A channel already in a terminal state is never moved back to a
                                // non-terminal one. If the incoming state is also terminal, it
                                // does overwrite.
                                messageChannelState.messageState.isTerminal() && !messageState.isTerminal() -> {
                                    log.debug(
                                        "updateMessageState: ${messageChannelState.sentByChannel}; hotspotId=${messageChannelState.hotspotId} - skip terminal overwrite; current=${messageChannelState.messageState}; ignored=$messageState"
                                    )
                                }
                                else -> {
                                    log.debug(
                                        "updateMessageState: ${messageChannelState.sentByChannel}; hotspotId=${messageChannelState.hotspotId} - from=${messageChannelState.messageState}; to=$messageState"
                                    )
                                    messageChannelState.messageState = messageState
                                }
                            }
                        }
                        // Every queued channel state is written back, including the skipped ones
                        // whose values did not change, and the manual transaction is then
                        // committed.
                        realm.copyToRealmOrUpdate(queuedMessages)
                        realm.commitTransaction()
                    }
                }
            }

            true
        } catch (error: Throwable) {
            log.error("updateMessageState: failed -> ", error)
            false
        }
    }

    override fun resendMessage(
        messageRealmId: String,
        conversation: Conversation,
        options: SendOptions
    ): Observable<RouterPayload>? {
        with(conversation) {
            log.debug(
                "resendMessage: start; messageRealmId=$messageRealmId; conversation.id=$id; conversationId=$conversationId; conversation.integrationType=${recipient?.integrationType}; conversation.groupType=$groupType"
            )
        }
        // Copying and preparing happen against the same realm instance. A missing message id ends
        // the resend with null before anything is sent.
        val message = useRealm { realm ->
            copyToNewMessage(realm, messageRealmId)?.also {
                prepareMessageForSend(realm, it, conversation, options)
            }
        } ?: return null
        log.debug("resendMessage: newMessage parcelId=${message.parcelId.debugString}; id=${message.id}")

        return internalSend(message, conversation, options)
    }

    /**
     * Unlike text sends, this skips prepareMessageForSend. No cellular channel state is created
     * and backhaul is not set, and the router send is fire-and-forget with no observable returned.
     */
    override fun sendAudioMessage(audioFile: AudioFile, conversation: Conversation) {
        log.debug("sendAudioMessage: start; $audioFile")

        val message = Message().apply {
            dateSent = Date(TimeUtil.instance.nowInMillis())
            uri = audioFile.uri
            this.conversation = conversation
            parcelId = parcelIdProvider.nextId()
        }

        // The message is written before serialization is tried. If toOutboundMediaPayload then
        // returns null, the record stays in the database but is never sent.
        useRealm { SendAudioMessageTransaction(message)(it) }

        val payload = message.toOutboundMediaPayload(conversation)
        if (payload == null) {
            log.warn("sendAudioMessage: skip - failed to serialize to payload; $audioFile")
            return
        }

        routerService.send(payload)
    }

    /**
     * Returns null when nobody is signed in, when the same id is already downloading, or when the
     * relay returns nothing. On success the file is written under the user's uid and the Uri comes
     * from MediaMessageDownloadAction.
     */
    override suspend fun downloadMediaMessage(messageId: String): Uri? {
        log.debug("downloadMediaMessage: start; $messageId")

        val uid = userContextUtil.getUserContextIfSignedIn()?.uid
        if (uid.isNullOrEmpty()) return null

        // The in-memory set stops a second concurrent call for the same message id from starting a
        // duplicate download. The id is removed on relay failure and after the file write.
        if (downloadingAudioMessageIds.contains(messageId)) {
            log.debug("downloadMediaMessage: skip \u2013 message download is already in progress; messageId=$messageId")
            return null
        }

        // add the message id
        downloadingAudioMessageIds.add(messageId)

        // call the relay service
        val response: Response<MediaProto.MediaDto> = relayService.downloadMediaMessage(messageId) ?: run {
            downloadingAudioMessageIds.remove(messageId)
            return null
        }

        // put audio into file
        val binaryAudioFile: AudioFile = writeMediaToFile(response.data, uid)
        downloadingAudioMessageIds.remove(messageId)

        return useRealm { realm ->
            MediaMessageDownloadAction(messageId, binaryAudioFile)(realm)
        }
    }

    /**
     * Only messages whose uri is https and that have a messageId are fetched. All downloads run
     * one after another in a single coroutine on defaultScope.
     */
    private fun downloadMediaMessagesIfApplicable(messages: Collection<Message>) {
        val messageIds = messages.mapNotNull {
            if (it.uri?.isHttps() == true) it.messageId else null
        }

        if (messageIds.isEmpty()) return

        log.debug("downloadMediaMessagesIfApplicable: will start message downloads; messageIds=$messageIds")
        defaultScope.launch {
            messageIds.forEach { downloadMediaMessage(it) }
        }
    }

    /**
     * Every send and resend passes through here. Dates are reset, a new parcel id is taken so a
     * resend never reuses the old one, requestedBackhaul is copied from the options, and the
     * message is upserted by its id in one transaction. The caller's Message object is itself
     * changed, so later steps read the new parcel id from it.
     */
    private fun prepareMessageForSend(realm: Realm, message: Message, conversation: Conversation, options: SendOptions) {
        realm.executeTransaction {
            message.apply {
                dateSent = Date(TimeUtil.instance.nowInMillis())
                readDate = null
                updatedDate = null
                this.conversation = conversation
                parcelId = parcelIdProvider.nextId()
                // Drop any leftover channel states and start with a single outbound cellular state
                messageChannelStates.clear()
                messageChannelStates.add(
                    CellChannelFactory().newInstance(
                        parcelId = message.parcelId,
                        isOutbound = true
                    )
                )
                requestedBackhaul = options.allowBackhaul

                val recipient = conversation.recipient
                log.trace(
                    "saving message to database; message parcelId=${message.parcelId}, dateSent=${message.dateSent.verbose}; conversationId=${conversation.id}; recipientId=${recipient?.id}; recipientUserAccountId=${recipient?.userAccountId}; workspaceId=${message.conversation?.workspace?.workspaceId}"
                )
                it.copyToRealmOrUpdate(message)
            }
        }
    }

    /**
     * Throws when a group conversation has no workspace or a direct conversation has no recipient,
     * because toPayload dereferences them with !!.
     */
    @VisibleForTesting
    fun prepareForSend(message: Message, conversation: Conversation): MessagePayload {
        return message.toPayload(conversation)
    }

    /**
     * Sends nothing if editSendOptions returns null; the empty Observable completes without
     * emitting, and the persisted message keeps its initial None cellular state. Otherwise a
     * metric is recorded and sendAwaitTerminal runs on the payload scope, with its result bridged
     * into the returned Observable.
     */
    @VisibleForTesting
    fun internalSend(
        message: Message,
        conversation: Conversation,
        unvalidatedOptions: SendOptions
    ): Observable<RouterPayload> {
        log.debug("internalSend: will send message; parcelId=${message.parcelId}; options=$unvalidatedOptions")
        val payload = prepareForSend(message, conversation)

        val options = editSendOptions(payload, unvalidatedOptions) ?: return Observable.empty()

        metricUtil.genericMetric("SendMessage") {
            InternalSendMetricsLambda(message, payload, conversation)(this)
        }

        return scope.launchToSubject {
            routerService.sendAwaitTerminal(payload, options)
        }
    }

    /**
     * Edits SendOptions if `payload` does not have a workspace ID nor a target user ID
     */
    @VisibleForTesting
    fun editSendOptions(payload: MessagePayload, options: SendOptions): SendOptions? {
        // A workspace id and target user id of zero both mean the id is absent. Example: with
        // channelIntent empty, all channels minus Radio are used. With channelIntent {Radio}, the
        // set becomes empty, the method returns null, and internalSend sends nothing.
        val parcelId = payload.parcelId
        return if (payload.workspaceId == 0L && payload.targetUserId == 0L) {
            val newChannels = (options.channelIntent.takeIf { it.isNotEmpty() } ?: SendOptions.allChannels)
                .minusElement(DevicePayloadChannel.Radio)
            if (newChannels.isEmpty()) {
                log.warn(
                    "editSendOptions: skip - payload lacks a workspace and target user ID and thus cannot be sent over mesh; parcelId=${parcelId};"
                )
                null
            } else {
                log.warn(
                    "editSendOptions: removing mesh channel (if specified) because payload lacks a workspace and target user ID; parcelId=$parcelId; options=$options"
                )

                // Only the channel set is kept from the caller's options; the second constructor
                // argument is set to false.
                SendOptions(newChannels, false)
            }
        } else {
            options
        }
    }

    /**
     * @throws IllegalArgumentException when required id properties on conversation or conversation.recipient are null
     */
    private fun Message.toPayload(
        conversation: Conversation
    ): MessagePayload {
        // Group payloads carry the workspace id and no recipient, and direct payloads carry the
        // recipient and no workspace. The !! means a conversation missing the field its type needs
        // throws here.
        val workspaceId = when (conversation.type) {
            ConversationType.Group -> conversation.workspace!!.workspaceId
            ConversationType.Direct -> null
        }

        val recipient = when (conversation.type) {
            ConversationType.Direct -> conversation.recipient!!
            ConversationType.Group -> null
        }

        // A parcel id of 0 is passed as null. The source user id comes from the current user
        // context, and the recipient's email, phone and account id are null for group messages.
        return MessagePayload.build(
            messageContent = text,
            timestamp = dateSent,
            workspaceId = workspaceId,
            parcelId = if (parcelId != 0) parcelId else null,
            sourceUserId = userContextUtil.userContext.value.getUserAccountIdProto(),
            targetUserId = recipient?.userAccountId,
            email = recipient?.emailAddress,
            phone = recipient?.phoneNumber,
            coordinate = location
        ).apply {
            // Group messages have no recipient, so their integration type is always
            // IntegrationTypeNone.
            integrationType = recipient?.integrationType ?: IntegrationType.IntegrationTypeNone
        }
    }

    override fun findConversation(
        contactId: String
    ): Conversation? = useRealm { ContactConversationLookup(contactId)(it) }

    override fun findOrCreateDirectConversation(
        contactPickerResult: ContactPickerCoordinator.ContactPickerResult
    ): Conversation? {
        // The picked contact is saved first. When saving fails, the method returns null without
        // opening a realm.
        val savedContact = contactSource.saveContact(contactPickerResult)

        log.debug("findOrCreateDirectConversation: savedContact - contactId=${savedContact?.id}, userAccountId=${savedContact?.userAccountId}")
        if (savedContact == null) return null

        return useRealm { findOrCreateDirectConversationInternal(savedContact, it) }
    }

    override fun findOrCreateDirectConversation(contactId: RealmId): Conversation? {
        return useRealm { FindOrCreateDirectConversationLambda(contactId, this)(it) }
    }

    /**
     * Reuses the contact's existing conversation when it has one. Otherwise it builds a
     * conversation with the contact as recipient and persists it through saveIfValid, and returns
     * null if that does not produce a conversation.
     */
    internal fun findOrCreateDirectConversationInternal(
        contact: Contact,
        realm: Realm
    ): Conversation? {
        contact.conversation?.let { return it }

        val conversation = Conversation().apply { recipient = contact }
        return realm.saveIfValid(conversation)
    }

    override fun findOrCreateConversationWithIntegrationType(
        integrationType: IntegrationType,
        userAccountId: String?
    ): Conversation? {
        log.debug("findOrCreateConversationWithIntegrationType: start; integrationType=$integrationType; userAccountId=$userAccountId")

        // Opens its own realm for the lookup, even when the caller already holds one, as
        // createMessageFromPayload does.
        return useRealm {
            IntegrationConversationLookup(userAccountId, integrationType, this)(it)
        }
    }

    // region Response Backfilling
    override fun findOrCreateConversationsForResponses(
        realm: Realm,
        conversationResponses: List<ConversationResponse>
    ): List<Conversation> {
        // Runs against the caller's realm. It links each participant's contact to a conversation
        // that carries the server conversation id, creating or updating conversations as needed.
        // Any exception is logged and rethrown.
        log.debug("findOrCreateConversationsForResponses: start; conversationCount=${conversationResponses.size}")

        if (conversationResponses.isEmpty()) return emptyList()

        // Responses without a participantId are dropped. If two responses share a participant id,
        // the later one wins in the map, and LinkedHashMap keeps the first-seen insertion order.
        val participantIdToResponse = conversationResponses.mapNotNull { conversationResponse ->
            conversationResponse.participantId?.let { participantId -> participantId to conversationResponse }
        }.toMap(LinkedHashMap())

        val participantIds = participantIdToResponse.keys.toTypedArray()

        try {
            val conversationContacts = realm.findContactsByUserAccountIds(participantIds)

            // If none of the participants has a local contact, nothing is created and an empty
            // list is returned, whatever responses were passed.
            if (conversationContacts.isEmpty()) {
                log.error("findOrCreateConversationsForResponses: failed to find contacts for conversations; participantIds=${participantIds}")
                return emptyList()
            }

            val conversationsToSave = mutableListOf<Conversation>()
            val existingConversations = mutableListOf<Conversation>()

            conversationContacts.forEach { contact ->
                val userAccountId = contact.userAccountId
                if (userAccountId == null) {
                    log.error("findOrCreateConversationsForContacts: userAccountId is nil; id=${contact.id}")
                    return@forEach
                }

                // remove consumes the response, so a second contact with the same userAccountId
                // finds nothing and is skipped. Each response yields at most one conversation.
                val responseForContact = participantIdToResponse.remove(userAccountId)

                if (responseForContact == null) {
                    log.warn("findOrCreateConversationsForContacts: failed to find conversationResponse \u2013 contact might be duplicated; userAccountId=$userAccountId")
                    return@forEach
                }

                val conversation = contact.conversation

                if (conversation != null) {
                    if (conversation.conversationId != null) {
                        log.debug(
                            "findOrCreateConversationsForResponses: found conversation; userAccountId=$userAccountId; conversationId=${conversation.conversationId}"
                        )
                        existingConversations.add(conversation)
                    } else {
                        // The existing managed conversation is changed inside a write transaction.
                        // That transaction stays open until the batch save below commits it.
                        realm.beginTransactionIfNeeded()
                        conversation.conversationId = responseForContact.id
                        conversationsToSave.add(conversation)
                        log.debug(
                            "findOrCreateConversationsForResponses: found conversation. Updating conversationId; userAccountId=$userAccountId; conversationId=${conversation.conversationId}"
                        )
                    }
                } else {
                    val newConversation = Conversation().apply {
                        conversationId = responseForContact.id
                        recipient = contact
                    }

                    conversationsToSave.add(newConversation)
                    val currentWorkspaceId = contact.workspace?.workspaceId
                    log.debug(
                        "findOrCreateConversationsForResponses: will create conversation; id=${newConversation.id}; conversationId=${newConversation.conversationId}; userAccountId=$userAccountId, workspace=$currentWorkspaceId, conversationId=null"
                    )
                }
            }

            // All new and updated conversations are saved in one transaction. The returned list
            // puts saved conversations first and untouched existing ones after; when nothing
            // needed saving, only the existing ones are returned.
            if (conversationsToSave.isNotEmpty()) {
                realm.beginTransactionIfNeeded()
                realm.copyToRealmOrUpdate(conversationsToSave)
                realm.commitTransaction()

                return conversationsToSave + existingConversations
            }

            return existingConversations
        } catch (error: Throwable) {
            log.error("findOrCreateConversationsForResponses: failed; error=$error")
            throw error
        }
    }

    override fun saveMessageResponses(
        messageResponses: List<MessageResponse>,
        markAsRead: Boolean
    ): Map<String, SaveMessageResponseResult>? {
        log.debug("processSyncConversationsResponse: start; messageCount=${messageResponses.size}; markAsRead=$markAsRead")

        // Opens a realm for the sync; the private overload does the work.
        return useRealm { realm ->
            saveMessageResponses(realm, messageResponses, markAsRead)
        }
    }

    /**
     * Returns null for an empty list. Otherwise it returns a result per response id:
     * RequiredDataMissing, MessageAlreadyExists or NewMessageSaved. A response is left out of the
     * map if it has no linking id, or if it is inbound with no resolvable sender while markAsRead
     * is true. All creates and updates are committed in one transaction at the end.
     */
    private fun saveMessageResponses(realm: Realm, messageResponses: List<MessageResponse>, markAsRead: Boolean): Map<String, SaveMessageResponseResult>? {
        log.debug("saveMessageResponses: processing ${messageResponses.size} message responses; markAsRead=$markAsRead")

        // Listing every response is limited to calls not made with markAsRead.
        if (!markAsRead) {
            for (messageResponse in messageResponses) {
                log.debug(
                    "messageResponse: id=${messageResponse.id}; outbound=${messageResponse.outgoing}; workspace=${messageResponse.workspaceId}; conversationId=${messageResponse.conversationId}; senderId=${messageResponse.senderId}; timestamp=${messageResponse.timestamp.seconds}"
                )
            }
        }

        if (messageResponses.isEmpty()) return null

        // Sorting newest first lets first() and last() supply the bounds of the database query
        // window.
        val sortedResponses = messageResponses
            .sortedByDescending { it.updatedDate.seconds }

        val newestResponse = sortedResponses.first()
        val oldestResponse = sortedResponses.last()

        // Query range: one second past the newest update down to the oldest update truncated to whole seconds
        val newestMessageDate = newestResponse.updatedDate.toInstant()
            .plus(1L, ChronoUnit.SECONDS)
            .toDate()
        // Example: if the newest updatedDate is 100.4 s and the oldest is 50.7 s, the window runs
        // from 50 s to 101.4 s, so both boundary records are included despite sub-second
        // precision.
        val oldestMessageDate = oldestResponse.updatedDate.toInstant()
            .truncatedTo(ChronoUnit.SECONDS)
            .toDate()

        val messagesToCreate = mutableListOf<Message>()
        val messagesToUpdate = mutableListOf<Message>()

        // Conversations sharing a linking id are reduced to one, and the extras are deleted from
        // the database before any matching, so each linking id maps to exactly one conversation.
        val workspaceConversations = removeConversationsWithDuplicateLinkingIds(
            realm,
            findConversationsForMessages(realm, messageResponses)
        )

        val linkingIdToConversations = workspaceConversations.mapNotNull { conversation ->
            conversation.messageResponseLinkingId?.let { it to conversation }
        }.toMap()
        val results = mutableMapOf<String, SaveMessageResponseResult>()

        // Candidates for matching are local messages not yet synced, which have a null
        // updatedDate, plus those updated within the response window.
        val realmMessages = realm.where<Message>()
            .isNull("updatedDate")
            .or()
            .between(
                "updatedDate",
                oldestMessageDate,
                newestMessageDate
            )
            .findAll()

        val messageIdToMessage = realmMessages.mapNotNull { message ->
            message.messageId?.let { it to message }
        }.toMap()
        // If two candidates share a data hash, the later one in the results overwrites the earlier
        // in this map.
        val dataHashToMessage = realmMessages.associateBy { it.dataHash }

        // With markAsRead the saved messages get the current time as updatedDate; otherwise the
        // mapper receives null.
        val newUpdatedDate = if (markAsRead) Date() else null

        sortedResponses.forEach { messageResponse ->
            val messageId = messageResponse.id
            val messageResponseLinkingId = messageResponse.conversationLinkingId ?: run {
                log.error(
                    "saveMessageResponses: skip - missing group id; messageId=${messageResponse.id}, workspaceId=${messageResponse.workspaceId}, conversationId=${messageResponse.conversationId}"
                )
                return@forEach
            }

            val conversation = linkingIdToConversations[messageResponseLinkingId] ?: run {
                log.error(
                    "saveMessageResponses: skip - missing conversation matching response id; messageId=${messageResponse.id}, linkingId=$messageResponseLinkingId; responseConversationId=${messageResponse.conversationId}"
                )
                results[messageId] = SaveMessageResponseResult.RequiredDataMissing
                return@forEach
            }

            val recipient = conversation.recipient
            val workspace = conversation.workspace

            val contact = findSenderContactFromResponse(realm, messageResponse, conversation)
            // An inbound message needs a sender contact. Outgoing responses always resolve to a
            // null contact and pass.
            if (messageResponse.inbound && contact == null) {
                if (!markAsRead) {
                    log.error(
                        "saveMessageResponses: skip - missing contact for senderId; messageId=${messageResponse.id}, conversation.id=${conversation.id}; conversation.conversationId=${conversation.conversationId}; recipientUserAccountId=${recipient?.userAccountId}; recipientId=${recipient?.id}; conversation.workspaceId=${workspace?.workspaceId}"
                    )
                    results[messageId] = SaveMessageResponseResult.RequiredDataMissing
                }
                return@forEach
            }

            val message = MessageMapper.messageFromMessageResponse(messageResponse, conversation, contact, newUpdatedDate)

            val existingMessageById = messageIdToMessage[messageResponse.id]

            // A local record with the same server message id means this response was already
            // synced, so nothing is written for it.
            if (existingMessageById != null) {
                log.trace(
                    "saveMessageResponses: message already synced; messageId=${messageResponse.id}; conversation.id=${conversation.id}; conversation.conversationId=${conversation.conversationId}; recipientUserAccountId=${recipient?.userAccountId}; recipientId=${recipient?.id}; conversation.workspaceId=${workspace?.workspaceId}"
                )
                results[messageId] = SaveMessageResponseResult.MessageAlreadyExists
                return@forEach
            }

            val existingMessageByDataHash = dataHashToMessage[message.dataHash]

            val existingConversationId = existingMessageByDataHash?.conversation?.id

            // A record with the same data hash in the same conversation, typically one sent from
            // this device, adopts the server message id and updatedDate instead of being
            // duplicated. A hash match in another conversation falls through to creating a new
            // message.
            if (existingMessageByDataHash != null && existingConversationId != null && existingConversationId == conversation.id) {
                // The managed record is changed inside a write transaction, which stays open until
                // the batch commit below.
                realm.beginTransactionIfNeeded()

                val oldMessageId = existingMessageByDataHash.messageId
                existingMessageByDataHash.messageId = message.messageId
                existingMessageByDataHash.updatedDate = message.updatedDate
                messagesToUpdate.add(existingMessageByDataHash)

                log.debug(
                    "saveMessageResponses: found existing message in database matching this message response. Updating existing record with response data; new messageId=${message.messageId}, old messageId=$oldMessageId, messageId=${messageResponse.id}, conversation.id=${conversation.id}; conversation.conversationId=${conversation.conversationId}; recipientUserAccountId=${recipient?.userAccountId}; recipientId=${recipient?.id}; conversation.workspaceId=${workspace?.workspaceId}"
                )
                results[messageId] = SaveMessageResponseResult.MessageAlreadyExists
            } else {
                messagesToCreate.add(message)
                log.debug(
                    "saveMessageResponses: will create message; messageId=${messageResponse.id}; dateSent=${message.dateSent.verbose}; conversation.id=${conversation.id}; conversation.conversationId=${conversation.conversationId}; recipientUserAccountId=${recipient?.userAccountId}; recipientId=${recipient?.id}; conversation.workspaceId=${workspace?.workspaceId}}"
                )
                results[messageId] = SaveMessageResponseResult.NewMessageSaved(message)
            }
        }

        val messagesToSave = messagesToCreate + messagesToUpdate

        if (messagesToSave.isNotEmpty()) {
            realm.beginTransactionIfNeeded()
            realm.copyToRealmOrUpdate(messagesToSave)
            realm.commitTransaction()
        }

        log.debug("saveMessageResponses: finished; messagesToCreate=${messagesToCreate.size}; messagesToUpdate=${messagesToUpdate.size}")

        return results
    }

    /**
     * Keeps the first conversation for each linking id in input order and deletes the rest from
     * the database in their own transaction. Conversations with no linking id are left out of the
     * returned list but are not deleted. Example: ids a, b, c where a and c share a linking id
     * return a and b, and c is deleted.
     */
    private fun removeConversationsWithDuplicateLinkingIds(realm: Realm, allConversations: List<Conversation>): List<Conversation> {
        val seenLinkingIds = linkedMapOf<MessageResponseLinkingId, Conversation>()
        val unmappedConversations = allConversations.filter { it.messageResponseLinkingId != null }

        unmappedConversations.forEach { conversation ->
            val linkingId = conversation.messageResponseLinkingId ?: return@forEach
            if (seenLinkingIds.containsKey(linkingId)) return@forEach
            seenLinkingIds[linkingId] = conversation
        }

        val distinctConversations = seenLinkingIds.values.toList()

        val distinctIds = distinctConversations.map { it.id }.toSet()

        val duplicateIds = unmappedConversations.map { it.id } - distinctIds

        if (duplicateIds.isNotEmpty()) {
            val dbConversations = realm.findConversations(duplicateIds.map { RealmId(it) })

            log.error("deleting duplicate conversations: ids=$duplicateIds")
            // executeTransaction opens its own transaction, so this runs before the caller starts
            // a write transaction on the same realm.
            realm.executeTransaction {
                dbConversations.deleteAllFromRealm()
            }
        }

        return distinctConversations
    }

    /**
     * Outgoing messages have no sender contact, because the sender is the current user. Group
     * senders are looked up by senderId, which may return null, while direct conversations use
     * their recipient as the sender.
     */
    private fun findSenderContactFromResponse(
        realm: Realm,
        messageResponse: MessageResponse,
        conversation: Conversation
    ): Contact? {
        if (messageResponse.outgoing) return null

        return when (messageResponse.conversationType) {
            ConversationType.Group -> realm.findContactByUserAccountId(messageResponse.senderId)
            ConversationType.Direct -> conversation.recipient
        }
    }

    /**
     * Direct responses match by server conversation id and group responses by workspace id; empty
     * ids are dropped. The !! throws if a response carries a null id, and both sets are fetched in
     * one OR query.
     */
    private fun findConversationsForMessages(realm: Realm, allMessageResponses: List<MessageResponse>): List<Conversation> {
        val (groupResponses, directResponses) = allMessageResponses.partition { it.conversationType == ConversationType.Group }

        val directResponseConversationIds = directResponses.mapNotNull { response ->
            response.conversationId!!.takeIf { it.isNotEmpty() }
        }

        val groupResponseWorkspaceIds = groupResponses.mapNotNull { response ->
            response.workspaceId!!.takeIf { it.isNotEmpty() }
        }

        return realm.where<Conversation>()
            .conversationsIn(directResponseConversationIds)
            .or()
            .groupConversationsIn(groupResponseWorkspaceIds)
            .findAll()
    }

    override suspend fun deleteConversations(conversationRealmIds: List<RealmId>): List<RealmId> {
        log.debug("deleteConversations: start; conversationRealmIds=$conversationRealmIds")

        if (conversationRealmIds.isEmpty()) return emptyList()

        // Deletion runs in a scoped realm. If the delegate yields null, an empty list is returned,
        // so callers always get the realm ids that were actually deleted.
        val deletedLocalIds = useRealmScoped { deleteLocalConversations(this, it, conversationRealmIds) } ?: emptyList()

        log.debug("deleteConversations: finished; deletedLocalIds=$deletedLocalIds")

        return deletedLocalIds
    }

    /**
     * Returns true both when the message was deleted and when no message had that id; it returns
     * false only if an exception escapes.
     */
    override fun deleteMessageWithId(
        id: String
    ): Boolean {
        log.debug("deleteMessageWithId: start; messageId=$id")
        return try {
            realm().use {
                val message = it.findMessage(id)

                if (message == null) {
                    log.warn("deleteMessageWithId: message not found; id=$id")
                } else {
                    it.executeTransaction { message.deleteFromRealm() }
                }
            }

            true
        } catch (error: Throwable) {
            log.error("deleteMessageWithId: failed", error)
            false
        }
    }
    // endregion
    // region Payload
    private fun didReceiveMessagePayload(
        payload: MessagePayload,
        status: DevicePayloadStatus,
        deliveredDeviceChannel: DevicePayloadChannel
    ) {
        val parcelId = payload.parcelId
        // Zero user ids mean absent and become null rather than the string "0".
        val sourceUserId = payload.sourceUserId.takeIf { it != 0L }?.toString()
        val targetUserId = payload.targetUserId.takeIf { it != 0L }?.toString()
        log.trace(
            "didReceiveMessagePayload: start; parcelId=${parcelId.debugString}, deliveredDeviceChannel=$deliveredDeviceChannel, isOutbound=${payload.isOutbound}, sourceUserAccountId=$sourceUserId, targetUserAccountId=$targetUserId; isSelf=${payload.isSelf}; messagePayload.userId=${payload.userId}; timestamp=${payload.timestamp.verbose}; payload=${payload.routingInfo}"
        )
        // The update logic runs with the payload's parcel id, its isSelf flag and the source
        // account id; status and deliveredDeviceChannel are not forwarded.
        useRealm { realm: Realm ->
            MessagePayloadUpdate(parcelId, payload, payload.isSelf, sourceUserId, this)(realm)
        }
    }

    private fun didReceiveMediaPayload(payload: MediaPayload, summaryStatus: DevicePayloadStatus, deliveredDeviceChannel: DevicePayloadChannel) {
        log.debug("didReceiveMediaPayload: start; parcelId=${payload.parcelId}; summaryStatus=$summaryStatus; deliveredDeviceChannel=$deliveredDeviceChannel;")
        // The media update logic receives this source, so it can reach shared helpers such as
        // upsertChannelState and handleMessageUpdate.
        useRealm { MediaPayloadUpdate(payload, this)(it) }
    }

    /**
     * Records one channel event on a message and may fire the receive notification. For inbound
     * messages it fires only when this event makes the first state on the event's channel Received
     * and no channel was Received before. Later duplicate deliveries therefore do not notify
     * again.
     */
    internal fun handleMessageUpdate(realm: Realm, message: Message, event: PayloadInfo) {
        val parcelId = message.parcelId
        val messageStatus = event.channelStatus
        val channel = event.channel

        log.trace(
            "handleMessageUpdate: parcelId=${message.parcelId.debugString}; current message state=${message.messageChannelStates.debugString}, message dateSent=${message.dateSent.verbose}; message isMine=${message.outgoing}; isChannelOutbound=${event.isOutbound}; nodeId=${event.hotspotId}; channel=${event.channel}; channelStatus=${event.channelStatus}; errorReason=${event.errorReason}"
        )

        // This must be read before upsertChannelState changes the states, because the comparison
        // afterwards detects the change to received.
        val notifyReceived = message.shouldNotifyReceived()

        // An event with channel None carries no channel to record, so the states are left
        // untouched.
        if (channel != DevicePayloadChannel.None) {
            upsertChannelState(
                realm = realm,
                parcelId = parcelId,
                message = message,
                channel = channel,
                channelStatus = messageStatus,
                hotspotId = event.hotspotId,
                isChannelOutbound = event.isOutbound,
                errorReason = event.errorReason
            )
        }

        if (!message.outgoing && messageStatus.isTerminal) {
            message.messageChannelStates.firstOrNull { it.sentByChannel == channel }?.let { messageChannelState ->
                if (messageChannelState.messageState == MessageState.Received && !notifyReceived && message.shouldNotifyReceived()) {
                    log.debug("handleMessageUpdate: notifying that message was received; parcelId=${message.parcelId}")
                    notifyDidReceiveMessage(realm, message)

                    // Echoing happens only when the user record enables it, and echoRadioMessage
                    // limits it further to radio deliveries.
                    if (userRecords.echoRadioMessages.value == true) echoRadioMessage(messageChannelState, message)
                }
            }
        }
    }

    /**
     * True for an inbound message once any of its channel states is Received.
     */
    private fun Message.shouldNotifyReceived() = !outgoing && messageChannelStates.isNotEmpty() && messageChannelStates.any {
        it.messageState == MessageState.Received
    }

    @VisibleForTesting
    private fun echoRadioMessage(currentChannel: MessageChannelStateImpl, message: Message) {
        // Limits echoes to one per second. Example: after an echo at 5000 ms, a delivery at 5800
        // ms is not echoed and one at 6100 ms is. lastEcho is updated before sending, so a failed
        // send still counts.
        if (currentChannel.sentByChannel == DevicePayloadChannel.Radio && (System.currentTimeMillis() - lastEcho > 1000)) {
            lastEcho = System.currentTimeMillis()
            // Sends through the normal text path, so the echo gets its own parcel id and channel
            // state. A message without a conversation makes the !! throw.
            sendMessage("echo received over radio \n ${message.parcelId}", message.conversation!!)
        }
    }

    /**
     * Ranks states for comparison: Canceling 200 is highest, then Received 100, then the in-flight
     * states at 10, with Canceled and Error lowest at 0.
     */
    fun MessageState.successScore(): Int = when (this) {
        MessageState.None,
        MessageState.Sending,
        MessageState.Connecting -> 10
        MessageState.Received -> 100
        MessageState.Canceling -> 200
        MessageState.Canceled,
        MessageState.Error -> 0
    }

    /**
     * Orders states by how far they have advanced: None 0, Connecting 2, Sending 3, Canceled and
     * Error 8, Received 10, Canceling 100.
     */
    fun MessageState.progress(): Int = when (this) {
        MessageState.None -> 0
        MessageState.Sending -> 3
        MessageState.Connecting -> 2
        MessageState.Received -> 10
        MessageState.Canceling -> 100
        MessageState.Canceled,
        MessageState.Error -> 8
    }

    /**
     * Returns the first state on the same channel whose hotspot matches. Every backhaul hotspot
     * counts as the same slot, so a Cellular state from OtherUser A is updated by a later Cellular
     * event from UnknownUser rather than getting a second entry.
     */
    private fun findExistingChannelState(
        states: List<MessageChannelStateImpl>,
        hotspotId: HotspotId,
        channel: DevicePayloadChannel
    ): MessageChannelStateImpl? {
        states.forEach { messageChannelState ->
            val matchesChannelType = channel == messageChannelState.sentByChannel
            val stateHotspotId = messageChannelState.hotspotId
            val matchesHotspotId = hotspotId == stateHotspotId ||
                (hotspotId.isBackhaul() && stateHotspotId.isBackhaul())

            if (matchesChannelType && matchesHotspotId) {
                return messageChannelState
            }
        }

        return null
    }

    private fun HotspotId.isBackhaul(): Boolean =
        this is HotspotId.OtherUser || this is HotspotId.UnknownUser

    /**
     * Emits a MessageUpdate for every call, even one skipped below, and then upserts the state for
     * this channel and hotspot. A Received state is final: later events for the same slot,
     * including errors, are ignored. Each write runs in its own executeTransaction, so the caller
     * must not hold an open transaction.
     */
    internal fun upsertChannelState(
        realm: Realm,
        parcelId: Int,
        message: Message,
        channel: DevicePayloadChannel,
        channelStatus: DevicePayloadStatus,
        hotspotId: HotspotId,
        isChannelOutbound: Boolean,
        errorReason: PayloadErrorReason?
    ) {
        val dateSent = Date(TimeUtil.instance.nowInMillis())
        val messageUpdate = ConversationSource.MessageUpdate(
            parcelId = parcelId,
            updatedTime = dateSent,
            state = channelStatus.toMessageState(),
            sentByChannel = channel,
            hotspotId = hotspotId,
            errorReason = errorReason
        )
        // Each update is emitted from its own coroutine, so this non-suspending method never waits
        // on slow subscribers.
        scope.launch {
            messageUpdates.emit(messageUpdate)
        }

        // look for pre-existing state
        val existingChannelState = findExistingChannelState(
            states = message.messageChannelStates,
            hotspotId = hotspotId,
            channel = channel
        )

        if (existingChannelState != null) {
            val currentState = existingChannelState.messageState

            if (currentState == MessageState.Received) {
                log.trace(
                    "upsertChannelState: skip update because we already delivered over this channel; parcelId=$parcelId; channel=$channel; updateSkipped=$channelStatus"
                )
                return
            }

            // The hotspot contact is resolved before executeTransaction opens.
            val hotspotContact = hotspotId.getContact(realm)
            realm.executeTransaction {
                // If we've already captured a state for this channel, update it
                with(existingChannelState) {
                    messageState = channelStatus.toMessageState()
                    updatedDateTime = dateSent
                    isOutbound = isChannelOutbound
                    this.errorReason = errorReason
                    this.hotspotIdType = hotspotId.type
                    this.hotspotContact = hotspotContact
                }
                realm.copyToRealmOrUpdate(message)
            }
        } else {
            // A new state is inserted and also appended to the message's list, then the message is
            // upserted so the link is stored.
            val hotspotContact = hotspotId.getContact(realm)
            // otherwise, insert the new state
            val messageChannelState = MessageChannelStateImpl.new(
                messageState = channelStatus.toMessageState(),
                sentByChannel = channel,
                outbound = isChannelOutbound,
                parcelId = parcelId,
                hotspotIdType = hotspotId.type,
                hotspotContact = hotspotContact,
                errorReason = errorReason
            )

            realm.executeTransaction {
                realm.insert(messageChannelState)
                message.messageChannelStates.add(
                    messageChannelState
                )
                realm.copyToRealmOrUpdate(message)
            }
        }

        log.trace(
            "upsertChannelState: added the new channel state; parcelId=$parcelId; allChannelStates=${message.messageChannelStates.debugString}"
        )
    }

    /**
     * Only an OtherUser hotspot maps to a contact, which is created if missing; every other
     * hotspot kind yields null.
     */
    private fun HotspotId.getContact(realm: Realm): Contact? {
        var contact: Contact? = null
        if (this is HotspotId.OtherUser) {
            contact = contactSource.findOrCreateInboundContact(userId, realm)
        }
        return contact
    }

    /**
     * Attempts to save the message, if there was data to save
     */
    internal fun createMessageFromPayload(
        realm: Realm,
        messagePayload: MessagePayload
    ): Message? {
        // Zero ids from the payload mean absent and become null.
        val sourceUserAccountId = messagePayload.sourceUserId.takeIf { it != 0L }?.toString()
        val targetUserAccountId = messagePayload.targetUserId.takeIf { it != 0L }?.toString()
        val workspaceId = messagePayload.workspaceId.takeIf { it != 0L }?.toString()

        log.debug("createMessageFromUnrecognizedPayload: sourceUserId=$sourceUserAccountId; targetUserId=$targetUserAccountId; workspaceId=$workspaceId")

        // Without an integration type, the conversation is chosen as follows: a workspace id
        // selects that workspace's group conversation, which may not exist; a payload from someone
        // else resolves or creates the sender and a direct conversation; a self payload with no
        // workspace gets none. Integration payloads use the integration conversation keyed by the
        // source account.
        val conversation = if (messagePayload.integrationType == IntegrationType.IntegrationTypeNone) {
            when {
                workspaceId != null -> {
                    val groupChatType = GroupChatType.Workspace
                    log.debug("createMessageFromUnrecognizedPayload: message belongs to conversation type $groupChatType")
                    realm.findConversation(workspaceId)
                }
                !messagePayload.isSelf -> {
                    val sender = contactSource.findOrCreateInboundContact(
                        email = messagePayload.email,
                        phoneNumber = messagePayload.phoneNumber,
                        userAccountId = sourceUserAccountId,
                        identityId = null,
                        name = null,
                        isArchived = false,
                        realm = realm
                    ) ?: return null

                    findOrCreateDirectConversationInternal(sender, realm)
                }
                else -> {
                    log.debug("createMessageFromUnrecognizedPayload: outbound message payload - Could not find related contact.")
                    null
                }
            }
        } else {
            findOrCreateConversationWithIntegrationType(
                integrationType = messagePayload.integrationType,
                userAccountId = sourceUserAccountId
            )
        }

        // The method returns null without building a message when no conversation could be
        // resolved.
        if (conversation == null) {
            log.error("createMessageFromUnrecognizedPayload: there was an error creating a conversation with the payload information; parcelId=${messagePayload.parcelId};")
            return null
        }

        // Repeats the contact lookup from the direct branch with the same arguments. Self payloads
        // get a null sender, marking the message as the current user's own.
        val sender = when {
            messagePayload.isSelf -> null
            else -> contactSource.findOrCreateInboundContact(
                email = messagePayload.email,
                phoneNumber = messagePayload.phoneNumber,
                userAccountId = sourceUserAccountId,
                identityId = null,
                name = null,
                isArchived = false,
                realm = realm
            )
        }

        // This method itself issues no Realm write. The caller gets a message with its
        // conversation set and requestedBackhaul cleared.
        val message = messagePayload.toMessage(sender = sender).apply {
            requestedBackhaul = false
            this.conversation = conversation
        }

        return message
    }

    /**
     * Without a signed-in user the uid defaults to an empty string. The AudioFile wrapper is
     * returned whether or not the write succeeded, so callers cannot tell a failed write from the
     * return value.
     */
    internal fun writeMediaToFile(
        mediaDto: MediaProto.MediaDto,
        uid: String = userContextUtil.getUserContextIfSignedIn()?.uid ?: ""
    ): AudioFile {
        val binaryAudioFile = AudioFile(context, uid)
        val audioFile = binaryAudioFile.write(mediaDto.content.toByteArray(), mediaDto.audioCodec)
        if (audioFile != null) {
            log.debug("writeMediaToFile: did write file; path=$binaryAudioFile")
        } else {
            log.warn("writeMediaToFile: failed to write file")
        }

        return binaryAudioFile
    }

    internal fun notifyDidReceiveMessage(
        realm: Realm,
        message: Message,
    ) {
        log.debug("notifyDidReceiveMessage: start; id=${message.id}, messageId=${message.messageId}")

        // Building the notification reads sender and conversation from the managed message, which
        // requires an open realm.
        if (realm.isClosed) {
            log.error("notifyMessage: skip - realm is closed; id=${message.id}, messageId=${message.messageId}")
            return
        }

        notificationUtil.notifyDidReceiveMessage(
            title = message.sender?.displayName,
            content = message.toNotificationPreviewText(context),
            conversationRealmId = message.conversation?.id,
            sosEventType = message.sosEventType
        )
    }
    // endregion
    // region Push Messages

    internal fun processRemotePushNotification(notification: PushNotification.NewMessage) {
        // The notification is handled against a realm opened for this call, with this source
        // passed for shared helpers.
        useRealm { realm: Realm ->
            ProcessRemotePushNotificationLambda(notification, this)(realm)
        }
    }

    internal fun processRemoteSosEventNotification(notification: PushNotification.NewSosEvent) {
        val sosEventResponse = notification.sosEventResponse

        // A parcel id is taken even if the event is then skipped as a duplicate.
        useRealm { realm ->
            val nextParcelId = parcelIdProvider.nextId()

            val eventType: SosEventType = sosEventResponse.type.toSosEventType()
            // An SOS event is deduplicated by session id and event type, so a push for an event
            // already saved, for example one that first arrived over the router, creates nothing.
            val existingSos = realm.findMatchingSosMessage(
                sessionId = sosEventResponse.sessionId,
                sosEventType = eventType
            )

            if (existingSos != null) {
                log.debug(
                    "processRemoteSosEventNotification: skip - sos event already exists; sessionId=${sosEventResponse.sessionId}"
                )
                return@useRealm
            }

            val message = createSosMessageInWorkspaceConversation(
                realm = realm,
                parcelId = nextParcelId,
                wrapsEmptyData = false,
                isOutbound = false,
                userAccountId = sosEventResponse.userId,
                sosEventType = eventType,
                sosSessionId = sosEventResponse.sessionId,
                timestamp = sosEventResponse.timestamp.toDate()
            )

            if (message == null) {
                log.warn("saveSosMessage: did not create sos message")
                return@useRealm
            }

            // The message must be saved before upsertChannelState, which upserts it again along
            // with its new state.
            realm.executeTransaction {
                realm.copyToRealmOrUpdate(message)
            }

            // A push-delivered SOS is recorded as an inbound Cellular channel that was delivered,
            // with no hotspot.
            upsertChannelState(
                realm = realm,
                parcelId = message.parcelId,
                message = message,
                channel = DevicePayloadChannel.Cellular,
                channelStatus = DevicePayloadStatus.Delivered,
                hotspotId = HotspotId.Irrelevant,
                isChannelOutbound = false,
                errorReason = null
            )

            log.debug("processRemoteSosEventNotification: notifying user.")

            // Notifies unconditionally, unlike handleMessageUpdate, which notifies only when a
            // message first becomes received.
            notifyDidReceiveMessage(
                realm = realm,
                message = message
            )
        }
    }

    internal fun processRemoteFileUploadEventNotification(notification: PushNotification.NewFileUploaded) {
        val fileMetadataDto = notification.fileMetadataDto
        useRealm { realm ->
            val fileMetaOrigin = fileMetadataSource.getFileMetadataOrigin(realm, fileMetadataDto.userId, fileMetadataDto.id)
            log.debug("process upload notification for file: %s, origin: %s".format(fileMetadataDto.id, fileMetaOrigin))
            // Files sent by a peer become a downloadable message. The user's own finished uploads
            // only mark the upload as succeeded, and any other origin is ignored.
            if (fileMetaOrigin == FileMetadataSource.FileMetadataOrigin.ReceivedFromPeer) {
                realm.saveFileMetadataMessage(fileMetadataDto)
            } else if (fileMetaOrigin == FileMetadataSource.FileMetadataOrigin.UploadCompleted) {
                updateRealmWithFileUploadSuccess(fileMetadataDto.id)
            }
        }
    }

    /**
     * Push path for peer files: after the file message is saved, it gets a delivered inbound
     * Cellular state and the user is notified directly. Nothing happens if saveFileMessage returns
     * null.
     */
    private fun Realm.saveFileMetadataMessage(fileMetadata: FileMetadataProto.FileMetadataDto) {
        val message = fileMetadataSource.saveFileMessage(this, fileMetadata = fileMetadata, FileMetadataRealm.FileTransferType.Download)

        if (message != null) {
            log.debug("processFileMetadata: notifying user.")

            upsertChannelState(
                realm = this,
                parcelId = message.parcelId,
                message = message,
                channel = DevicePayloadChannel.Cellular,
                channelStatus = DevicePayloadStatus.Delivered,
                hotspotId = HotspotId.Irrelevant,
                isChannelOutbound = false,
                errorReason = null
            )

            notifyDidReceiveMessage(
                realm = this,
                message = message
            )
        }
    }

    /**
     * Router counterpart of the push handler. The origin check is the same, but saving goes
     * through the payload overload, which uses the payload's own routing info.
     */
    private fun receivedFileMetadata(payload: FileMetadataPayload) {
        useRealm {
            val fileMetaOrigin = fileMetadataSource.getFileMetadataOrigin(it, userId = payload.userId, payload.id)
            log.debug("process upload notification for file: %s, origin: %s".format(payload.id, fileMetaOrigin))
            if (fileMetaOrigin == FileMetadataSource.FileMetadataOrigin.ReceivedFromPeer) {
                it.saveFileMetadataMessage(payload)
            } else if (fileMetaOrigin == FileMetadataSource.FileMetadataOrigin.UploadCompleted) {
                updateRealmWithFileUploadSuccess(payload.id)
            }
        }
    }

    /**
     * Routes the saved message through handleMessageUpdate with the payload's routing info, so the
     * notification follows the first-receipt rule and is not forced.
     */
    private fun Realm.saveFileMetadataMessage(payload: FileMetadataPayload) {
        val routingInfo = payload.routingInfo
        log.debug("saveFileMetadataMessage: will save; parcelId=%s; routingInfo=%s".format(payload.parcelId, routingInfo))

        val message = fileMetadataSource.saveFileMessage(
            realm = this,
            payload = payload,
            fileTransferType = FileMetadataRealm.FileTransferType.Download
        )

        if (message != null) {
            handleMessageUpdate(
                realm = this,
                message = message,
                event = routingInfo
            )
        } else {
            log.error("saveFileMetadataMessage: did not create file message; parcelId=%s".format(payload.parcelId))
        }
    }

    private fun updateRealmWithFileUploadSuccess(fileMetadataId: String) {
        // Uses a realm obtained from realm() rather than the one the caller already holds.
        realm().useRealm { realm ->
            UpdateRealmWithFileUploadSuccess(fileMetadataId, this)(realm)
        }
    }

    private fun receivedSosMessage(payload: SosMessagePayload, summaryStatus: DevicePayloadStatus) {
        useRealm { realm ->
            val message = saveSosMessage(payload, realm) ?: return@useRealm

            // Whatever channel carried the payload, the event is recorded as an inbound Cellular
            // delivery with no hotspot and the router's summary status. Every SOS therefore has at
            // most one channel slot.
            handleMessageUpdate(
                realm = realm,
                message = message,
                event = payload.routingInfo.copy(
                    hotspotId = HotspotId.Irrelevant,
                    channel = DevicePayloadChannel.Cellular,
                    channelStatus = summaryStatus,
                    isOutbound = false,
                    errorReason = null,
                )
            )
        }
    }
    // endregion
    // region Utils
    /**
     * Creates sos message and saves to realm
     */
    internal fun saveSosMessage(
        payload: SosMessagePayload,
        realm: Realm
    ): Message? {
        val parcelId = payload.parcelId

        // A zero source user id becomes null, and createSosMessageInWorkspaceConversation then
        // refuses to build the message.
        val sourceUserId = payload.sourceUserId.takeIf { it != 0L }?.toString()
        val sosEventType = payload.type.toSosEventType()

        val message = createSosMessageInWorkspaceConversation(
            realm = realm,
            parcelId = payload.parcelId,
            wrapsEmptyData = payload.wrapsEmptyDto,
            isOutbound = payload.isOutbound,
            userAccountId = sourceUserId,
            sosEventType = sosEventType,
            sosSessionId = payload.sessionId,
            timestamp = payload.timestamp
        )

        if (message == null) {
            log.debug("saveSosMessage: did not create sos message; parcelId=$parcelId")
            return null
        }

        // Saved in its own transaction before handleMessageUpdate adds channel states, so the
        // caller must not hold an open transaction.
        realm.executeTransaction {
            realm.copyToRealmOrUpdate(message)
        }

        return message
    }

    /**
     * Returns null for a payload that wraps empty data, a missing user account id, or an
     * unresolved sender and workspace. The message is not saved here, and its conversation is null
     * if the workspace has no group conversation yet.
     */
    private fun createSosMessageInWorkspaceConversation(
        realm: Realm,
        parcelId: Int,
        wrapsEmptyData: Boolean,
        isOutbound: Boolean,
        userAccountId: String?,
        sosEventType: SosEventType,
        sosSessionId: String,
        timestamp: Date
    ): Message? {
        log.debug(
            "createSosMessageInWorkspaceConversation: start; parcelId=${parcelId.debugString}, sosType=$sosEventType, isOutbound=$isOutbound, userAccountId=$userAccountId, sosPayloadTimestamp=${timestamp.verbose}, sosPayloadSessionId=$sosSessionId"
        )

        if (wrapsEmptyData) {
            log.error("createSosMessageInWorkspaceConversation: skip - payload wraps empty data object and could not be found by parcel id")

            return null
        }

        if (userAccountId == null) {
            log.error(
                "createSosMessageInWorkspaceConversation: failed to handle SOS message payload - sourceUserId missing; parcelId=${parcelId.debugString}, sosType=$sosEventType, isOutbound=$isOutbound, timestamp=${timestamp.verbose}"
            )

            return null
        }

        val senderWorkspacePair = realm.resolveSenderAndWorkspace(isOutbound, userAccountId)

        if (senderWorkspacePair == null) {
            log.warn(
                "createSosMessageInWorkspaceConversation: failed to resolve sender and workspace; could be because workspace is personal; parcelId=${parcelId.debugString}, sosType=$sosEventType, timestamp=${timestamp.verbose}"
            )
            return null
        }

        // A null sender marks an outbound SOS from the current user.
        val (sender, workspace) = senderWorkspacePair

        val conversation = realm.findConversation(workspace.workspaceId)

        val message = Message().apply {
            this.parcelId = parcelId
            dateSent = timestamp
            this.sosEventType = sosEventType
            this.sosSessionId = sosSessionId
            this.sender = sender
            this.conversation = conversation
        }

        log.debug(
            "createSosMessageInWorkspaceConversation: did create message; parcelId=${parcelId.debugString}, sosType=$sosEventType, messageId=${message.id}, timestamp=${timestamp.verbose}"
        )

        return message
    }

    /**
     * Outbound payloads resolve the current user's workspace, and a personal workspace yields
     * null. Inbound payloads create or reuse the contact for the account id and use that contact's
     * workspace, returning null if there is none.
     */
    private fun Realm.resolveSenderAndWorkspace(
        isOutbound: Boolean,
        payloadUserAccountId: String
    ): SenderWorkspacePair? {
        val (sender, workspace) = if (isOutbound) {
            val workspace = findWorkspaceFromSelfUserAccount(payloadUserAccountId)

            if (workspace.isPersonal()) {
                log.debug("resolveSenderAndWorkspace: found personal workspace for self user; selfUserAccountId=$payloadUserAccountId")
                return null
            }

            workspace!!.let {
                SenderWorkspacePair(
                    senderOrNullForSelf = null,
                    workspace = workspace
                )
            }
        } else {
            val contact = contactSource.findOrCreateInboundContact(
                email = null,
                phoneNumber = null,
                userAccountId = payloadUserAccountId,
                identityId = null,
                name = null,
                isArchived = false,
                realm = this
            )

            if (contact == null) {
                log.error("resolveSenderAndWorkspace: failed to create a contact with this user account id; userAccountId=$payloadUserAccountId")
                return null
            }

            val workspace = contact.workspace

            if (workspace == null) {
                log.debug("resolveSenderAndWorkspace: failed to find workspace; userAccountId=$payloadUserAccountId")
                return null
            }

            SenderWorkspacePair(
                senderOrNullForSelf = contact,
                workspace = workspace
            )
        }
        return SenderWorkspacePair(sender, workspace)
    }

    // endregion
    interface PayloadChannelFactory {
        /**
         * The channel that every state produced by newInstance is attached to.
         */
        val channel: DevicePayloadChannel

        fun newInstance(
            parcelId: Int,
            isOutbound: Boolean,
        ): MessageChannelStateImpl
    }

    /**
     * Produces the starting state for a send: state None, on Cellular, with an irrelevant hotspot
     * and no contact or error. prepareMessageForSend puts exactly one of these on each outgoing
     * message.
     */
    class CellChannelFactory : PayloadChannelFactory {
        override val channel = DevicePayloadChannel.Cellular

        override fun newInstance(
            parcelId: Int,
            isOutbound: Boolean
        ): MessageChannelStateImpl {
            return MessageChannelStateImpl.new(
                messageState = MessageState.None,
                sentByChannel = channel,
                outbound = isOutbound,
                parcelId = parcelId,
                hotspotIdType = HotspotIdType.Irrelevant,
                hotspotContact = null,
                errorReason = null
            )
        }
    }

    /**
     * senderOrNullForSelf is null when the SOS came from the current user and holds the contact
     * otherwise.
     */
    private data class SenderWorkspacePair(
        val senderOrNullForSelf: Contact?,
        val workspace: Workspace
    )
}
