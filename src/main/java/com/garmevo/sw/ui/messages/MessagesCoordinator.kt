/*
 * Drives one conversation's message screen. present() starts MessagesActivity and suspends until
 * the screen's view model goes away (result null) or a resend moves a message to another
 * conversation (that conversation's id). Once a view model exists, Realm changeset flows of the
 * conversation's messages become MessagesRequest add, delete and update events on the view model's
 * messagesSubject, and each sender's mesh status is attached to their newest message. Device
 * connection, firmware and settings decide which send routes and push-to-talk states the screen
 * offers. As the activity's delegate it handles sends, resends, location, audio playback and
 * recording, sound clips, the smart routing intro and the no-backhaul dialog, sharing mutable
 * fields such as the previous id snapshot, the oldest unread index and the active audio player
 * across these callbacks.
 */
package com.garmevo.sw.ui.messages

import android.content.Context
import android.content.Intent

import androidx.lifecycle.viewModelScope

import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearcore.api.HasMediaSource
import com.garmevo.somewearcore.api.HasSoundPlayer
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.PTTStoppedResult
import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.somewearcore.audio.AudioFile
import com.garmevo.somewearcore.audio.AudioPlayerUtil
import com.garmevo.somewearcore.audio.AudioRecorderUtil
import com.garmevo.somewearcore.audio.SoundClipManager
import com.garmevo.somewearcore.bluetoothheadset.HasTwoWayAudioChannel
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.core.api.DEFAULT_CHANNELS
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.SendOptions
import com.garmevo.somewearshared.core.internal.util.toBoolean
import com.garmevo.somewearshared.core.source.PayloadSource
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.BuildConfig
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.R
import com.garmevo.sw.audio.HasBlePttButtonCoordinator
import com.garmevo.sw.config.HasAldanexRouter
import com.garmevo.sw.debug.GlobalRefs
import com.garmevo.sw.debug.MessageDelegate
import com.garmevo.sw.model.findContactsInActiveWorkspace
import com.garmevo.sw.model.findConversation
import com.garmevo.sw.model.findUnreadMessagesInConversation
import com.garmevo.sw.model.findUnreadMessagesNotInConversation
import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.entities.ConversationType
import com.garmevo.sw.model.entities.MeshNetworkUpdate
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.model.entities.message.ChatMessageViewState
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import com.garmevo.sw.model.entities.message.ChatUser
import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.model.entities.message.MessageType
import com.garmevo.sw.model.entities.message.SosEventType
import com.garmevo.sw.model.mappers.httpStatus
import com.garmevo.sw.model.mappers.satelliteStatus
import com.garmevo.sw.model.sources.HasConversationSource
import com.garmevo.sw.model.sources.HasMeshSource
import com.garmevo.sw.model.sources.SendLocationMessageResult
import com.garmevo.sw.service.HasRouterService
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.conversation.displayName
import com.garmevo.sw.ui.location.LocationActivity
import com.garmevo.sw.ui.location.LocationCoordinator
import com.garmevo.sw.ui.map.JumpToUsersDestination
import com.garmevo.sw.utils.HasDebugUserRecords
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.sw.utils.LocationUtil
import com.garmevo.sw.utils.toErrorResult
import com.garmevo.sw.utils.auth.HasAuthUtil
import com.garmevo.sw.utils.extensions.isFile
import com.garmevo.sw.utils.extensions.isHttps
import com.garmevo.sw.utils.extensions.presentWebBrowser
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.sw.utils.realm.RealmContainer
import com.garmevo.sw.utils.realm.RealmContainerImpl
import com.garmevo.sw.viewmodels.messages.MessagesViewModel
import com.garmevo.uicomponent.ui.CoreDialogs
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.RecordingState

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.realm.OrderedCollectionChangeSet
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.toChangesetFlow

import java.io.File
import java.util.Date

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class MessagesCoordinator(
    val conversationId: String,
    val coroutineScope: CoroutineScope? = null
) : MessagesActivityDelegate, HasAuthUtil, HasBlePttButtonCoordinator, HasConversationSource,
    HasDeviceUtil, HasDebugUserRecords, HasFeatureFlags, HasLifecycleContainerRegistry, HasMediaSource,
    HasMeshSource, HasRealm, HasRouterService, HasSoundPlayer, HasUserRecords, HasUserContextUtil,
    HasAldanexRouter, HasTwoWayAudioChannel {

    companion object : Log()

    /**
     * activity and viewModel are registry handles: subscribe and subscribeInvalidation callbacks
     * fire as the MessagesActivity and MessagesViewModel instances appear and go away, and .value
     * is null while none exists, which is why most methods here return early on null.
     */
    internal val activity =
        lifecycleContainerRegistry.subscribeNext(MessagesActivity::class)
    internal val viewModel =
        lifecycleContainerRegistry.subscribeNext(MessagesViewModel::class)

    /** Set in [present]. */
    lateinit var soundClipManager: SoundClipManager

    /**
     * Read once when the coordinator is built, so changing the debug record later does not affect
     * this screen.
     */
    private val showDebugIds: Boolean = userRecords.showPayloadIds.value ?: false

    /**
     * A map of user ID to most recent status message for that user. Updated as messages flow in. Consulted for cancel
     * when a new status message comes in, checking for previously active status to cancel.
     */
    private val latestMeshStatusMessageForUserId  = mutableMapOf<String, ChatMessageViewStateImpl>()

    private var previousMeshNetworkUpdates: List<MeshNetworkUpdate> = emptyList()

    /**
     * In debug builds only, a global hook lets debug tools send text through this conversation's
     * sendMessage path, including the smart routing intro check.
     */
    init {
        if (BuildConfig.debug) {
            GlobalRefs.messsageDelegate = object : MessageDelegate {
                override fun sendMessage(message: String, options: SendOptions) {
                    this@MessagesCoordinator.sendMessage(message, options)
                }
            }
        }
    }

    /**
     * The player and view state of the audio message now playing, both null when nothing plays;
     * together they let a second tap stop playback and let a new tap reset the previous message's
     * playing flag.
     */
    private var audioPlayerUtil: AudioPlayerUtil? = null
    private var activeAudioMessage: ChatMessageViewStateImpl? = null

    /**
     * Index of the oldest unread message in the newest-first list, recorded by
     * convertToChatMessage; null until that message has been mapped.
     */
    private var oldestUnreadMessageIndex: Int? = null
    /**
     * Message ids of the last snapshot in list order; Realm deletion indices refer to this old
     * snapshot, so it is replaced only after a changeset has been applied.
     */
    private var previousCollection: List<String> = emptyList()

    /**
     * Access to this conversation by id: reads go through value { }, the read-date write through
     * transactionAsync.
     */
    private val conversationContainer: RealmContainer<Conversation> =
        RealmContainerImpl(conversationId, Conversation::class.java, this@MessagesCoordinator)

    /**
     * Read from the conversation in present() and Direct until then; it switches on group-only
     * behaviour such as backhaul sending and the workspace subtitle.
     */
    internal var conversationType: ConversationType = ConversationType.Direct
    /**
     * Whether the smart routing intro has already been presented by this coordinator.
     */
    var showedRoutingIntroOnceForSession = false

    /**
     * Resumes with null when the view model is invalidated, or with another conversation's id when
     * a resend moved a message there. soundClipManager and conversationType are set before the
     * subscriptions and the activity start because callbacks triggered by them read both.
     */
    suspend fun present(from: Context) : String? = suspendCancellableCoroutine { continuation ->
        lifecycleContinuation = continuation

        soundClipManager = SoundClipManager(from.applicationContext, routerService)

        conversationType = conversationContainer.value { conversation: Conversation, _: Realm ->
            conversation.type
        } ?: ConversationType.Direct

        initializeSubscriptions(continuation)

        from.startActivity(Intent(from, MessagesActivity::class.java))
    }

    internal fun setupAppBarText(conversation: Conversation, viewModel: MessagesViewModel) {
        val activity = activity.value ?: return

        val hasMesh = featureFlags.hasMesh.value as Boolean
        val enableBackhaulMessages = debugUserRecords.enableBackhaulMessages.value!!

        val title = conversation.displayName(activity, enableBackhaulMessages)
        viewModel.conversationTitle.value = title

        val userContext = userContextUtil.userContext.value
        val hasWorkspace = !userContext.workspaceId.isNullOrEmpty()
        // Example: with a workspace id, the mesh flag on and a group conversation, the subtitle is
        // the user context's workspace name, or the default string if that name is empty; without
        // a workspace id it is the recipient's active contact info, provided the recipient has a
        // name.
        val subtitle: String? = if (hasWorkspace) {
            if (hasMesh && conversationType.isGroupType) {
                // Prefer the workspace name from user context if set; otherwise a readable default.
                val fromContext = userContext.workspaceName?.takeIf { it.isNotEmpty() }
                fromContext ?: activity.getString(com.garmevo.sw.R.string.workspace_default_name)
            } else {
                null
            }
        } else {
            conversation.recipient?.takeIf { it.name.isNotEmpty() }
                ?.activeContactInfo
        }
        // A null subtitle leaves the subtitle the view model already holds unchanged.
        subtitle?.let { viewModel.conversationSubtitle.value = it }
    }

    /**
     * Continuation of the pending present() call, kept so a resend into another conversation can
     * resume it with that conversation's id.
     */
    private var lifecycleContinuation: CancellableContinuation<String?>? = null

    private fun initializeSubscriptions(continuation: CancellableContinuation<String?>) {
        // Runs once a MessagesViewModel is available: fills the header and flags, wires the
        // message flows, and re-evaluates the send options whenever connection state or firmware
        // version changes; every flow is launched in viewModelScope and so ends with the view
        // model.
        viewModel.subscribe { viewModel, _ ->

            conversationContainer.value { conversation: Conversation, realm: Realm ->
                setupAppBarText(conversation, viewModel)

                val workspace = conversation.workspace
                // The screen reads the type, the workspace (for file uploads) and the archive
                // state; a tap on the SOS banner leaves for the map, as DidSelectMessageUser does.
                viewModel.conversationType.onNext(conversationType)
                viewModel.workspaceId = workspace?.workspaceId ?: ""
                viewModel.isRecipientArchived.onNext(conversation.recipient?.isArchived ?: false)
                // The handler only stores the destination and finishes the activity; the
                // destination is delivered later, in the activity invalidation callback.
                viewModel.sosBannerController.onClickedSosUser = { destination ->
                    sosBannerDestination = destination
                    activity.value?.finish()
                }
                // A group conversation with a workspace reads its messages from the conversation
                // found by workspace id, not from this container's conversation.
                if (conversationType.isGroupType && workspace != null) {
                    setupGroupConversationSubscriptions(workspace, viewModel)
                } else {
                    subscribeToConversationMessages(conversation, realm)
                    subscribeToNumUnreadMessagesOutsideThisConversation(conversation, viewModel, realm)
                }
                configureAllowedInteractions()
            }

            deviceUtil.connectionState
                .onEach { configureAllowedInteractions() }
                .launchIn(viewModel.viewModelScope)

            deviceUtil.firmwareVersion
                .onEach { configureAllowedInteractions() }
                .launchIn(viewModel.viewModelScope)

            // Makes this coordinator the target of the view model's delegate calls and routes each
            // Action to handleActivityAction.
            viewModel.delegate = this@MessagesCoordinator
            viewModel.actions = { action -> handleActivityAction(action) }
        }

        // Each new activity is registered as presenter with the BLE push-to-talk button
        // coordinator.
        activity.subscribe { activity, _ ->
            blePttButtonCoordinator.registerPresenter(activity.toViewPresenter())
        }

        // When the activity goes away, a stored destination is passed to
        // didSelectSosBannerDestination once and then cleared, so a later invalidation delivers
        // nothing.
        activity.subscribeInvalidation {
            sosBannerDestination?.let {
                didSelectSosBannerDestination?.invoke(it)
            }
            sosBannerDestination = null
        }

        // The end of the view model finishes present() with null; resumeIfActive is used because a
        // resend into another conversation may already have resumed it.
        viewModel.subscribeInvalidation {
            log.warn("initializeSubscriptions: messages view model destroyed")
            emptyStateDisposable.dispose()
            continuation.resumeIfActive(null)
        }
    }

    /**
     * Example: a connected hotspot that is a node, in a group conversation, with low data mode on
     * and sat_disabled false, allows backhaul, sets the low data mode flag and shows the satellite
     * option; a disconnected hotspot turns all three off and disables composite messages.
     */
    internal fun configureAllowedInteractions() {
        val viewModel = viewModel.value ?: return

        val isHotspotConnected = deviceUtil.connectionState.value == DeviceConnectionState.Connected
        viewModel.isHotspotConnected = isHotspotConnected
        val enableCompositeMessages = isHotspotConnected && deviceUtil.isNode()
        viewModel.disableCompositeMessages.value = !enableCompositeMessages

        // We don't allow sending messages using cellular backhaul when the hotspot is disconnected.
        val canSendWithBackhaul = enableCompositeMessages && (conversationType.isGroupType)
        viewModel.canSendWithBackhaul.value = canSendWithBackhaul

        val settings = deviceUtil.settings.value as SharedDevice.Settings
        val isLowDataModeEnabled = settings.lowDataModeEnabled ?: false

        // We don't allow sending messages using satellite when the hotspot is disconnected.
        val canSendWithSatellite = enableCompositeMessages && isLowDataModeEnabled
        viewModel.isInLowDataMode = canSendWithSatellite

        val settingsCommand = deviceUtil.settingsCommand.value as SettingsCommand
        val showSendWithSatellite = !settingsCommand.sat_disabled.toBoolean() && canSendWithSatellite
        viewModel.showSendWithMySatelliteOption = showSendWithSatellite

        val isTwoWayAudioChannelEnabled = featureFlags.hasMesh.value as Boolean
        // Without the mesh feature flag the record button is hidden, sending data is enabled and
        // no audio-stream collection starts.
        if (!isTwoWayAudioChannelEnabled) {
            viewModel.recordingState.onNext(RecordingState.Hidden)
            viewModel.disableSendingData.onNext(false)
            return
        }

        // The record button follows the stream: no node means DisabledWithoutRadio, incoming audio
        // means BlockedByIncomingAudio, otherwise Ready.
        twoWayAudioChannel.isStreamPlaying
            .onEach { isReceivingAudio ->
                val recordingState = when {
                    !deviceUtil.isNode() -> {
                        RecordingState.DisabledWithoutRadio
                    }
                    isReceivingAudio -> {
                        RecordingState.BlockedByIncomingAudio
                    }
                    else -> {
                        RecordingState.Ready
                    }
                }

                viewModel.recordingState.onNext(recordingState)
            }
            .launchIn(viewModel.viewModelScope)
    }

    internal fun handleActivityAction(action: MessagesActivity.Action) {
        log.debug("handleActivityAction: action=${action::class.java}")
        when (action) {
            is MessagesActivity.Action.DidFinishFirstMessageListLayout -> {
                showJumpButtonIfNeeded(
                    action.firstVisibleIndex, action.lastVisibleIndex
                )
            }

            is MessagesActivity.Action.DidSelectJumpButton -> {
                // Scrolls the list to the recorded oldest unread index and hides the jump button;
                // nothing happens until that index is known.
                val viewModel = viewModel.value ?: return
                val oldestUnreadMessageIndex = oldestUnreadMessageIndex ?: return

                viewModel.jumpToIndex.onNext(oldestUnreadMessageIndex)
                viewModel.jumpButtonItem.onNext(JumpButtonItem.None)
            }

            is MessagesActivity.Action.DidDismissJumpButton -> {
                val viewModel = viewModel.value ?: return

                viewModel.jumpButtonItem.onNext(JumpButtonItem.None)
            }

            is MessagesActivity.Action.DidSelectGroupMembers -> {
                presentGroupMembersScreen()
            }

            is MessagesActivity.Action.DidSelectMessageUser -> {
                // Tapping a user leaves for the map with that contact, through the same deferred
                // destination the SOS banner uses.
                val dest = JumpToUsersDestination("", listOf(action.contactId))
                sosBannerDestination = dest
                activity.value?.finish()
            }

            is MessagesActivity.Action.DidSelectCancelAll -> {

            }
        }
    }

    /**
     * Unread count taken when the conversation subscription starts; it feeds the jump button text
     * and is not refreshed by later changesets.
     */
    private var numUnreadMessages = 0

    /**
     * Example: oldest unread at index 12 with rows 0 to 8 visible shows the button with the stored
     * count; if index 12 lies inside the visible range, the button is left as it is.
     */
    private fun showJumpButtonIfNeeded(firstVisibleIndex: Int, lastVisibleIndex: Int) {
        val viewModel = viewModel.value ?: return

        val oldestUnreadMessageIndex = oldestUnreadMessageIndex ?: return
        if (firstVisibleIndex <= oldestUnreadMessageIndex && oldestUnreadMessageIndex <= lastVisibleIndex) {
            return
        }

        val text = "$numUnreadMessages unread messages"
        val jumpButtonItem = JumpButtonItem.JumpToOldestUnreadButtonItem(text)
        viewModel.jumpButtonItem.onNext(jumpButtonItem)
    }

    /**
     * Runs in viewModelScope, so nothing opens without a view model and the screen is cancelled
     * with it.
     */
    private fun presentGroupMembersScreen() {
        viewModel.value?.viewModelScope?.launch {
            val activity = activity.value ?: return@launch
            val coordinator = GroupMembersCoordinator()
            coordinator.present(activity)
        }
    }

    /**
     * Subscribes to messages and unread counts of the conversation stored under the workspace id;
     * if none exists nothing is subscribed, including the member count below.
     */
    internal fun setupGroupConversationSubscriptions(workspace: Workspace, viewModel: MessagesViewModel) {
        useRealm { realm ->
            val conversation = realm.findConversation(workspace.workspaceId) ?: return@useRealm

            this@MessagesCoordinator.subscribeToConversationMessages(conversation, realm)

            this@MessagesCoordinator.subscribeToNumUnreadMessagesOutsideThisConversation(
                conversation, viewModel, realm
            )

            // The members button counts the contacts the group members screen lists.
            realm.findContactsInActiveWorkspace(true)
                .toChangesetFlow()
                .onEach { viewModel.contactsInGroupConversation.value = it.collection.size }
                .launchIn(viewModel.viewModelScope)
        }
    }

    /**
     * - Listen to all message changes on the provided `conversation` and map them to `MessageViewStateImpl`
     *   that the view can consume.
     * - Ensure that the view does the appropriate updates (insertion, deletion, updates) depending on the
     *   changesets.
     */
    internal fun subscribeToConversationMessages(conversation: Conversation, realm: Realm) {
        // The unread count and oldest unread message are computed once here. The first changeset,
        // with null changes, then builds the whole list; messages are sorted newest first, so
        // index 0 is the newest.
        val messages = conversation.messages

        // Set before the null check, so a conversation without a message list leaves an empty
        // snapshot.
        previousCollection = messages?.map { it.id }.orEmpty()

        if (messages == null) {
            log.error("init: messages is null")
            return
        }

        val unreadMessages = realm.findUnreadMessagesInConversation(conversation.id)

        val oldestUnreadMessageResults = unreadMessages.sort(Message::dateSent.name, Sort.ASCENDING)
        numUnreadMessages = oldestUnreadMessageResults.size
        val oldestUnreadMessage = oldestUnreadMessageResults.firstOrNull()

        // Without a view model no flow starts, though the unread values above are already stored.
        val viewModel = viewModel.value ?: return

        messages.sort(Message::dateSent.name, Sort.DESCENDING)
            .toChangesetFlow()
            .onEach { changeSet ->
                val changes = changeSet.changeset
                val allMessages = changeSet.collection.toList()
                applyMessageChangesToViewModel(changes, allMessages, oldestUnreadMessage)

                // Update previousCollection for calculating deletions
                previousCollection = allMessages.map { it.id }
            }
            .launchIn(viewModel.viewModelScope)
    }

    /**
     * Turns one Realm changeset into requests in this order: deletions, insertions, changes, then
     * older messages whose mesh status was cleared. A null changeset is the initial snapshot and
     * becomes a single AddMessagesList.
     */
    private fun applyMessageChangesToViewModel(
        changes: OrderedCollectionChangeSet?, allMessages: List<Message>, oldestUnreadMessage: Message?
    ) {
        val viewModel = viewModel.value ?: return

        val isEmpty = allMessages.isEmpty()
        viewModel.isEmptyConversation.onNext(isEmpty)

        if (changes == null) {
            // The initial list contains all messages; map these to ChatMessageViewStates.
            val chatMessages = (allMessages.indices.mapNotNull { messageIndex ->
                convertToChatMessage(
                    messageIndex, allMessages, oldestUnreadMessage, mutableListOf(), isInitial = true,
                )
            })

            val isEmpty = chatMessages.isEmpty()
            viewModel.isEmptyConversation.onNext(isEmpty)

            viewModel.messagesSubject.onNext(MessagesRequest.AddMessagesList(chatMessages))

            return
        }

        // Deletion indices point into the previous snapshot, which is why previousCollection is
        // read instead of allMessages.
        changes.deletions.forEach { previousCollectionIndex ->
            val forDeletedId = previousCollection[previousCollectionIndex]
            val request: MessagesRequest.DeleteMessage = createDeleteMessageRequest(forDeletedId)

            viewModel.messagesSubject.onNext(request)
        }

        // Chat messages to clear the mesh status from, if necessary, i.e. the user sent an updated mesh status.
        val chatMessagesToClear = mutableListOf<ChatMessageViewStateImpl>()

        // Handle insertions - build a list of added messageList
        val addedMessages = mutableListOf<ChatMessageViewState>()
        // Insertion indices point into the new list; messages that do not map to a view state are
        // skipped.
        changes.insertions.forEach { index ->
            convertToChatMessage(
                index, allMessages, oldestUnreadMessage, chatMessagesToClear, isInitial = false,
            )?.let { addedMessages.add(it) }
        }

        // Send insertion requests before changes
        addedMessages.forEach { message ->
            viewModel.messagesSubject.onNext(MessagesRequest.AddMessage(message))

            // Handle any new incoming audio messages for adding to the 2-way audio channel.
            if (message is ChatMessageViewStateImpl) {
                // Only inserted messages reach the audio channel, so audio already in the initial
                // list is not replayed.
                processIncomingAudioMessageIfApplicable(message)
            }
        }

        // A changed message that no longer maps to a view state, such as one the user fully
        // cancelled, is removed from the list instead of updated.
        changes.changes.reversed().forEach { index ->
            val chatMessage = convertToChatMessage(index, allMessages, oldestUnreadMessage, chatMessagesToClear,
                isInitial = false
            )
            if (chatMessage != null) {
                viewModel.messagesSubject.onNext(MessagesRequest.UpdateMessage(chatMessage))
                return@forEach
            }

            val message = allMessages.getOrNull(index) ?: return@forEach
            val request = createDeleteMessageRequest(message.id)
            viewModel.messagesSubject.onNext(request)
        }

        // Send the updates for mesh status messages being cancelled.
        chatMessagesToClear.forEach { chatMessage ->
            viewModel.messagesSubject.onNext(MessagesRequest.UpdateMessage(chatMessage))
        }

        viewModel.isEmptyConversation.onNext(allMessages.isEmpty())
    }

    private fun convertToChatMessage(
        messageIndex: Int,
        messagesByRecency: List<Message>,
        oldestUnreadMessage: Message?,
        messagesToClear: MutableList<ChatMessageViewStateImpl>,
        isInitial: Boolean,
    ): ChatMessageViewState? {
        // Returns null for an index outside the list, for a user-cancelled message that is fully
        // cancelled, or when the mapped state is not a ChatMessageViewStateImpl; in the last two
        // cases the oldest unread index is still recorded.
        val message = messagesByRecency.getOrNull(messageIndex) ?: return null

        val isOldestUnread = (message.id == oldestUnreadMessage?.id)
        if (isOldestUnread) {
            oldestUnreadMessageIndex = messageIndex
        }

        if (message.userInitiatedCancel && message.isFullyCanceled()) {
            return null
        }

        val toChatMessage = message.toChatMessage(isOldestUnread, showDebugIds)

        return if (toChatMessage is ChatMessageViewStateImpl) {
            // A null result from addSenderMeshStatusIfNeeded means the mapped message is used
            // unchanged.
            addSenderMeshStatusIfNeeded(message, toChatMessage, messagesToClear, isInitial) ?: toChatMessage
        } else {
            null
        }
    }

    /**
     * Example: user U's latest status sits on message A, created at 10:00. When B from U, created
     * at 10:05, is inserted, A is copied without its status into messagesToClear, and B with U's
     * status becomes U's latest. Returns null, meaning unchanged, when there is no chat user,
     * sender or sender account id, or when withMeshStatus gives null.
     */
    private fun addSenderMeshStatusIfNeeded(
        message: Message,
        chatMessage: ChatMessageViewStateImpl,
        messagesToClear: MutableList<ChatMessageViewStateImpl>,
        isInitial: Boolean,
    ): ChatMessageViewStateImpl? {
        if (chatMessage.user == null) {
            return null
        }

        val sender = message.sender ?: return null
        val senderUserId = sender.userAccountId ?: return null
        val latestStatusForUser = latestMeshStatusMessageForUserId[senderUserId]

        // If the current chat message is newer than the latest mesh status message for this user, clear the mesh
        // status from that older message.
        if (latestStatusForUser != null
            && chatMessage.id != latestStatusForUser.id
            && latestStatusForUser.createdAt != null
            && chatMessage.createdAt != null && chatMessage.createdAt!!.time > latestStatusForUser.createdAt!!.time
        ) {
            val clearedMessage = latestStatusForUser.clearMeshStatus()
            messagesToClear += clearedMessage
        }

        // While building the initial list, keep the already known latest status for this user.
        if (latestStatusForUser != null && isInitial) {
            return chatMessage
        }

        // Attach the sender's mesh status and remember it as the latest status for this user.
        val chatMessageWithStatus =
            chatMessage.withMeshStatus(senderUserId, this) ?: return null
        latestMeshStatusMessageForUserId[senderUserId] = chatMessageWithStatus
        return chatMessageWithStatus
    }

    /**
     * Keeps the view model's count of unread messages in other conversations current for the life
     * of the view model.
     */
    internal fun subscribeToNumUnreadMessagesOutsideThisConversation(
        conversation: Conversation, viewModel: MessagesViewModel, realm: Realm
    ) {
        realm().findUnreadMessagesNotInConversation(conversation.id)
            .toChangesetFlow()
            .onEach { change ->
                viewModel.numUnreadMessagesInOtherConversations.value = change.collection.size
            }
            .launchIn(viewModel.viewModelScope)
    }

    /**
     * Disposed when the view model is invalidated.
     */
    private var emptyStateDisposable = CompositeDisposable()

    /**
     * Keeps the no-backhaul dialog to at most one showing per coordinator, whatever the user
     * answered.
     */
    private var showedNoBackhaulDialog = false

    /**
     * Sends through the conversation source and hands the resulting payload stream to the smart
     * routing intro check.
     */
    private fun sendMessage(text: String, params: SendOptions) {
        log.debug("sendMessage: start. ${conversationContainer}")

        conversationContainer.value { conversation: Conversation, _: Realm ->
            val sendObservable = conversationSource.sendMessage(text, conversation, params)
            handleSmartRoutingIntro(sendObservable)
        }
    }

    /**
     * A location send starts from a fresh Message and shares its send and error handling path with
     * resends.
     */
    private fun sendLocation(params: SendOptions?) {
        log.debug("sendLocation: start.")

        conversationContainer.value { conversation: Conversation, _: Realm ->
            val message = Message()
            sendLocationMessageWithErrorHandling(message, conversation, isResend = false, null, params)
        }
    }

    /**
     * Resends by type using the backhaul choice stored on the message: text through the source's
     * resend, which ends here if it returns null; location with location error handling; audio as
     * a new send of the stored file; files as a new upload from the local path. Any other type is
     * ignored.
     */
    private fun resendMessage(chatMessage: ChatMessageViewStateImpl, inConversation: Conversation) {
        val message = chatMessage.message
        log.debug("resendMessage: start.")

        val useBackhaul = chatMessage.requestedBackhaul
        // The stored backhaul choice fills both boolean flags of the options.
        val params = SendOptions(DEFAULT_CHANNELS, useBackhaul, useBackhaul)
        when (message.type) {
            MessageType.Text -> {
                val sendObservable = conversationSource
                    .resendMessage(message.id, inConversation, params) ?: return

                handleSmartRoutingIntro(sendObservable)
            }

            MessageType.Location -> {
                sendLocationMessageWithErrorHandling(
                    message, inConversation, isResend = true, chatMessage, params
                )
            }

            MessageType.Audio -> {
                val audioFile = message.audioFile ?: return

                conversationSource.sendAudioMessage(audioFile, inConversation)
            }

            MessageType.File -> {
                // Uploaded again from the message's local file, as a new file message.
                val fileMetadata = chatMessage.fileMetadataRealm ?: return
                val path = fileMetadata.uri?.path ?: return

                activity.value?.fileSharingViewModel?.initializeUploadFromMessage(
                    File(path), fileMetadata.fileMetadataId, fileMetadata.fileWorkspaceId
                )
            }

            else -> Unit
        }
    }

    /**
     * Shows the location request indicator for the length of the send. A permission or location
     * error goes to processLocationError, which can call this function again with the same
     * arguments, so each retry repeats the indicator and the send.
     */
    private fun sendLocationMessageWithErrorHandling(
        message: Message, conversation: Conversation, isResend: Boolean = false,
        chatMessageToResend: ChatMessageViewState? = null, params: SendOptions?,
    ) {
        val viewModel = viewModel.value ?: return

        viewModel.isRequestingLocation.onNext(true)

        val finalParams = params ?: SendOptions()
        viewModel.viewModelScope.launch {
            val sendResult = if (isResend) {
                conversationSource.resendLocationMessage(message.id, conversation, finalParams)
            } else {
                conversationSource.sendLocationMessage(message, conversation, finalParams)
            }
            viewModel.isRequestingLocation.onNext(false)
            // A sent request needs no handling; a missing permission becomes the location error
            // that the error handler takes.
            val errorResult = when (sendResult) {
                is SendLocationMessageResult.PermissionsError -> sendResult.locationPermissionStatus.toErrorResult()
                is SendLocationMessageResult.LocationError -> sendResult.locationResult
                else -> null
            }
            if (errorResult != null) {
                processLocationError(
                    errorResult, message, conversation, isResend, chatMessageToResend, finalParams
                )
            }
        }
    }

    /**
     * Retries only when the location error handler returns true; otherwise the send ends here with
     * no further feedback.
     */
    private suspend fun processLocationError(
        errorResult: LocationUtil.LocationResult, message: Message, conversation: Conversation, isResend: Boolean,
        chatMessageToResend: ChatMessageViewState?, finalParams: SendOptions?,
    ) {
        val activity = activity.value ?: return
        val handleResult = LocationCoordinator.handleErrorLocationResult(errorResult, activity.presenter)
        if (handleResult) {
            sendLocationMessageWithErrorHandling(message, conversation, isResend, chatMessageToResend, finalParams)
        }
    }

    /**
     * If the smart routing intro hasn't been completed and the hotspot is connected, subscribe to `sendObservable`
     * and present the intro once a payload was delivered over HTTP but not over satellite.
     */
    private fun handleSmartRoutingIntro(sendObservable: Observable<RouterPayload>) {
        // A null record counts as not completed.
        val didCompleteSmartRoutingIntro = userRecords.didCompleteSmartRoutingIntro.value as Boolean?
        val didComplete = didCompleteSmartRoutingIntro == true

        val shouldPresentIntro = !didComplete
                && deviceUtil.connectionState.value == DeviceConnectionState.Connected

        if (shouldPresentIntro) {
            // Results are observed on the main thread, and the subscription is disposed with the
            // activity's disposable.
            sendObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { responses: RouterPayload ->
                        if (!showedRoutingIntroOnceForSession) {
                            // Example: a payload whose newest HTTP status is Delivered while its
                            // satellite status is not Delivered shows the intro; delivery over
                            // both, or no HTTP delivery, does not.
                            val parcelId = responses.payload.parcelId
                            val statuses = PayloadSource.instance
                                .findStatusesOrderByCreatedDateDesc(listOf(parcelId))
                            val httpStatus = statuses.httpStatus
                            val showIntro = if (
                                httpStatus == DevicePayloadStatus.Delivered
                                && statuses.satelliteStatus != DevicePayloadStatus.Delivered
                            ) {
                                // Set before presenting, so later payloads in this session don't
                                // show the intro again.
                                showedRoutingIntroOnceForSession = true
                                true
                            } else false

                            if (showIntro) presentSmartRoutingTutorial()
                        }
                    }
                ).addTo(activity.disposable)
        }
    }

    private fun deleteMessage(message: ChatMessageViewStateImpl) {
        conversationSource.deleteMessageWithId(message.id)
    }

    /**
     * Opens the location screen with the message's coordinates as the latitude and longitude
     * extras.
     */
    private fun viewLocationMessage(message: ChatMessageViewStateImpl) {
        val activity = activity.value ?: return
        val intent = Intent(activity, LocationActivity::class.java)
            .putExtra("latitude", message.latitude)
            .putExtra("longitude", message.longitude)
        activity.startActivity(intent)
    }

    private fun updateReadDate() {
        // Note the use of async - we don't wait for the transaction to commit before continuing
        val now = Date()
        // The update runs as a ReadDateUpdater on this conversation, so every unread message gets
        // the same timestamp.
        conversationContainer.transactionAsync(ReadDateUpdater(now))
    }

    /**
     * Waits 400 ms before the dialog. Any non-null answer marks the intro completed; true also
     * opens the smart routing FAQ in a browser.
     */
    private fun presentSmartRoutingTutorial() {
        viewModel.value?.viewModelScope?.launch {
            delay(400)

            val activity = activity.value!!
            val presentSmartRoutingIntro = Dialogs.presentSmartRoutingIntro(activity)
            presentSmartRoutingIntro?.let { shouldShowMoreInfo ->
                userRecords.didCompleteSmartRoutingIntro.value = true
                if (shouldShowMoreInfo) {
                    val url = "https://www.vendor.example/faq#-how-does-smart-routing-work-"
                    activity.presentWebBrowser(url)
                }
            }
        }
    }

    private fun togglePlayingAudioMessage(message: ChatMessageViewStateImpl) {
        val uri = message.uri ?: return
        // A remote audio file is only downloaded on this tap, with the downloading flag shown;
        // this tap does not play it.
        if (uri.isHttps()) {

            val messageId = message.message.messageId ?: return
            log.debug("togglePlayingAudioMessage: will download file; messageId=$messageId")
            viewModel.value?.viewModelScope?.launch {
                updateMessageIsDownloadingStatus(message, isDownloading = true)

                withContext(Dispatchers.IO) {
                    conversationSource.downloadMediaMessage(messageId)
                }
            }

            return
        }


        val audioFile = message.message.audioFile ?: return

        // Any tap stops the current playback first. Example: tapping A plays A, tapping A again
        // stops it, and tapping B while A plays stops A and starts B.
        audioPlayerUtil?.let { audioPlayerUtil ->
            log.debug("messagesActivityDidTapAudioMessage: will stop playing audio; ${audioPlayerUtil.audioFile}")

            val tappedSameFile = audioPlayerUtil.audioFile == audioFile

            audioPlayerUtil.stopPlaying()
            this.audioPlayerUtil = null

            activeAudioMessage?.let { oldActiveMessage ->
                updateMessageAudioPlayingStatus(oldActiveMessage, isPlaying = false)
            }

            if (tappedSameFile) return // no need to start playing again
        }

        log.debug("messagesActivityDidTapAudioMessage: will start playing audio; $audioFile")

        playAudioMessage(message)
    }

    /**
     * The completion callback clears the playing flag and both fields, so the next tap starts from
     * no active player.
     */
    private fun playAudioMessage(message: ChatMessageViewStateImpl) {
        val audioFile = message.message.audioFile ?: return

        val player = AudioPlayerUtil(audioFile)
        audioPlayerUtil = player
        player.startPlaying {
            updateMessageAudioPlayingStatus(message, isPlaying = false)
            audioPlayerUtil = null
            activeAudioMessage = null
        }

        activeAudioMessage = message
        updateMessageAudioPlayingStatus(message, isPlaying = true)
    }

    /**
     * Both status helpers change the view state in place and resend it as UpdateMessage so the
     * list redraws that row.
     */
    private fun updateMessageAudioPlayingStatus(message: ChatMessageViewStateImpl, isPlaying: Boolean) {
        message.isPlaying = isPlaying
        val viewModel = viewModel.value ?: return
        viewModel.messagesSubject.onNext(MessagesRequest.UpdateMessage(message))
    }

    private fun updateMessageIsDownloadingStatus(message: ChatMessageViewStateImpl, isDownloading: Boolean) {
        val viewModel = viewModel.value ?: return
        message.isDownloading = isDownloading
        viewModel.messagesSubject.onNext(MessagesRequest.UpdateMessage(message))
    }

    /**
     * Sends at once unless backhaul is allowed, no backhaul is in range and the dialog has not
     * been shown. Otherwise the no-backhaul dialog appears, and the message goes out only on an
     * explicit true answer; the flag is set before the dialog, so a declined send never shows it
     * again.
     */
    override suspend fun messagesActivityDidRequestMessageSend(content: String, sendParams: SendOptions) {
        if (
            (sendParams?.allowBackhaul != true)
                    || noBackhaulInRange().not()
                    || showedNoBackhaulDialog
        ) {
            sendMessage(content, sendParams)
            return
        }

        val activity = this@MessagesCoordinator.activity.value ?: return
        showedNoBackhaulDialog = true
        val result = CoreDialogs.presentNoBackhaulDetected(activity)
        if (result != true) return

        sendMessage(content, sendParams)
    }

    /**
     * True when the Node doesn't have backhaul enabled and no mesh member in the active workspace can backhaul data.
     */
    private fun noBackhaulInRange() : Boolean {
        // Example: backhaul off on the node and no mesh user in the workspace able to backhaul
        // gives true; either one available gives false.
        val backhaulEnabled = (deviceUtil.settingsCommand.value as SettingsCommand)
            .backhaul_enabled
            .toBoolean()

        // Whether any mesh member in the active workspace can backhaul data.
        val connectedUsersWithBackhaul = meshSource.meshUsersForActiveWorkspace.value
            .any { it.canBackhaulData }

        return !backhaulEnabled && connectedUsersWithBackhaul.not()
    }

    override fun messagesActivityDidRequestLocationSend(sendParams: SendOptions) {
        sendLocation(sendParams)
    }

    override fun messagesActivityDidTapMessageDetails(message: ChatMessageViewStateImpl) {
        val activity = this@MessagesCoordinator.activity.value ?: return

        val viewModel = this@MessagesCoordinator.viewModel.value ?: return
        // The details screen runs in viewModelScope, so it ends with the view model.
        viewModel.viewModelScope.launch {
            PresentMessageDetails(message, activity)()
        }
    }

    /**
     * Resends into the current conversation using the backhaul choice stored on the message rather
     * than the params passed in.
     */
    override fun messagesActivityDidRequestMessageResend(
        message: ChatMessageViewStateImpl, params: SendOptions
    ) {
        conversationContainer.value { conversation: Conversation, _: Realm ->
            resendMessage(message, conversation)
        }
    }

    /**
     * Resends a message into the conversation this workspace's DesiredConversationFinder picks, in
     * a Realm read. Direct is rejected; if the picked conversation differs from this one,
     * present() resumes with its id and the screen closes.
     */
    override fun didRequestResendViaNewGroupConversation(
        message: ChatMessageViewStateImpl, newConversationType: ConversationType
    ) {
        if (newConversationType === ConversationType.Direct) return

        viewModel.value ?: return

        conversationContainer.value { conversation: Conversation, _: Realm ->
            val workspaceId = conversation.workspace?.workspaceId ?: return@value

            val conversationToSendMessageOn = useRealm(DesiredConversationFinder(workspaceId))

            if (conversationToSendMessageOn == null) {
                log.error("no conversation found for channel; newConversationType=$newConversationType")
                return@value
            }

            resendMessage(message, conversationToSendMessageOn)

            if (conversationToSendMessageOn != conversation) {
                lifecycleContinuation?.resumeIfActive(conversationToSendMessageOn.id)

                // Leave this screen
                val activity = this@MessagesCoordinator.activity.value
                activity?.finish()
            }
        }
    }

    override fun messagesActivityDidRequestMessageDelete(message: ChatMessageViewStateImpl) {
        deleteMessage(message)
    }

    override fun messagesActivityDidTapLocationMessage(message: ChatMessageViewStateImpl) {
        viewLocationMessage(message)
    }

    override fun messagesActivityDidTapAudioMessage(message: ChatMessageViewStateImpl) {
        togglePlayingAudioMessage(message)
    }

    override fun messagesActivityDidRead() {
        updateReadDate()
    }

    /**
     * The target ids are read inside the container callback, then the suspending recording runs on
     * the main scope.
     */
    override fun messagesActivityDidStartRecording() {
        conversationContainer.value { conversation: Conversation, _: Realm ->
            val workspaceId = conversation.workspace?.workspaceId
            val targetUserId = conversation.recipient?.userAccountId
            Scopes.main().launch {
                sendAudioRecording(targetUserId, workspaceId)
            }
        }
    }

    /**
     * Records a push-to-talk message for the given user or workspace and requests the audio permissions if they are
     * missing.
     */
    internal suspend fun sendAudioRecording(targetUserId: String?, targetWorkspaceId: String?) {
        // Plays the record cue, shows Recording and waits on startPTT for its stop result. Success
        // plays the sent cue. A missing permission plays the error cue and requests the
        // permissions, but a grant only gets logged and does not restart recording, so the user
        // must press again. Any other result plays the error cue.
        val viewModel = viewModel.value ?: return

        soundPlayer.playAsync(R.raw.record2)
        viewModel.recordingState.onNext(RecordingState.Recording)

        val audioCodec = userRecords.audioCodec
        val stopResult = mediaSource.startPTT(
            targetUserId,
            targetWorkspaceId,
            audioCodec,
        ) ?: return

        viewModel.recordingState.onNext(RecordingState.Ready)
        when (stopResult) {
            PTTStoppedResult.Success -> {
                soundPlayer.playAsync(R.raw.sent2)
            }
            PTTStoppedResult.PermissionRequired -> {
                soundPlayer.playAsync(R.raw.error_sound)
                val presenter = activity.value?.presenter ?: return
                log.debug("messagesActivityDidStartRecording: will request audio permissions")

                val requiredPermissions = AudioRecorderUtil.requiredPermissions()
                val results = presenter.requestPermissions(requiredPermissions)
                if (results.didGrantPermissions(requiredPermissions)) {
                    log.debug("messagesActivityDidStartRecording: user did grant audio permissions")
                } else {
                    log.debug("messagesActivityDidStartRecording: user did reject audio permissions")
                }
            }
            else ->  {
                soundPlayer.playAsync(R.raw.error_sound)
            }
        }
    }

    override fun messagesActivityDidStopRecording() {
        mediaSource.stopPTT()
    }

    /**
     * Passes a newly inserted message from another user to the two-way audio channel.
     */
    fun processIncomingAudioMessageIfApplicable(message: ChatMessageViewStateImpl) {
        log.debug(
            "processNewAudioMessageIfApplicable: start. user=${message.user}, id=${message.id}, uri=${message.uri}"
        )

        val isTwoWayAudioChannelEnabled = featureFlags.hasMesh.value as Boolean
        log.debug("isTwoWayAudioChannelEnabled=$isTwoWayAudioChannelEnabled")
        if (!isTwoWayAudioChannelEnabled) return

        val user = message.user
        if (user != null && user.getId() != "sender_id") {
            // A message is either located locally or located remotely
            viewModel.value?.viewModelScope?.launch { downloadMessageAndSendToChannel(message) }
        }
    }

    /**
     * Local audio goes straight to the channel. For an https uri the media is downloaded and kept
     * only if the result is a file uri, whose scheme-specific part serves as the file path;
     * anything else is logged and dropped.
     */
    private suspend fun downloadMessageAndSendToChannel(message: ChatMessageViewStateImpl) {
        log.debug("downloadMessageAndSendToChannel: start; uri=${message.uri}")
        val uri = message.uri ?: return

        if (!uri.isHttps()) {
            val audioFile = message.message.audioFile ?: return
            twoWayAudioChannel.incomingAudioMessage(incomingAudioFile = audioFile)

            return
        }

        val messageId = message.message.messageId ?: return

        val uriFile = conversationSource.downloadMediaMessage(messageId)
            .also { log.debug("downloaded uri=$it") }
            ?.takeIf { it.isFile() }

        if (uriFile == null) {
            log.debug("uri is not a file uri, cannot play")
            return
        }
        val audioFile = AudioFile(uriFile.schemeSpecificPart)
        twoWayAudioChannel.incomingAudioMessage(incomingAudioFile = audioFile)
    }

    override fun didTapSendSoundClip() {

        // Sends the recorded clip to this conversation from a coroutine on Scopes.serial().
        Scopes.serial().launch {
            log.debug("didTapSendSoundClip: start")
            conversationContainer.value(SendSoundClipToConversation(this@MessagesCoordinator))
        }
    }

    /**
     * Stopping also plays the recording back after 500 ms. soundClipManager is lateinit, so these
     * sound clip calls need present() to have run first.
     */
    override fun didTapRecordSoundClip(start: Boolean) {
        log.debug("didTapRecordSoundClip: start?=$start")

        if (start) {
            mediaSource.startRecordingToFile()
        } else {
            mediaSource.stopRecordingToFile()

            Scopes.default().launch {
                // Wait briefly before playing back the recording
                delay(500)
                soundClipManager.playRecordedAudio()
            }
        }
    }

    override fun didTapPlaySoundClip() {
        soundClipManager.playRecordedAudio()
    }

    override fun didTapPlayLogFileLines() {
        soundClipManager.playLogFileLines()
    }

    override fun cancelMessage(message: ChatMessageViewStateImpl) {
        conversationContainer.value { conversation: Conversation, _: Realm ->
            conversationSource.cancelMessage(message.message, conversation)
        }
    }

    /**
     * Builds a view state whose id and message id are the deleted id; the other fields are fixed
     * values: system user, text type, current date and zero coordinates.
     */
    private fun createDeleteMessageRequest(forDeletedMessageId: String): MessagesRequest.DeleteMessage {
        val message = Message().apply { id = forDeletedMessageId }
        val emptyMessage = ChatMessageViewStateImpl(
            ErrorViewState(),
            message,
            forDeletedMessageId,
            Date(),
            ChatUser.system(),
            MessageType.Text,
            "",
            "",
            false,
            false,
            0.0,
            0.0,
            null,
            SosEventType.None,
            false,
            false,
        )
        return MessagesRequest.DeleteMessage(emptyMessage)
    }

    /**
     * Set by whoever owns this coordinator; called from the activity invalidation callback with
     * the pending destination.
     */
    var didSelectSosBannerDestination: ((JumpToUsersDestination) -> Unit)? = null

    /**
     * Destination chosen by an SOS banner tap or a message user tap; held until the activity is
     * invalidated, then delivered and cleared.
     */
    var sosBannerDestination: JumpToUsersDestination? = null
}
