/*
 * Runs the conversation list screen once both a ConversationFragment and a ConversationViewModel
 * are available from the lifecycle container registry. It watches Realm conversations, all
 * messages and the mesh feature flag, and rebuilds the list sections on every change. Each rebuild
 * filters conversations to the active workspace, puts SOS-integration conversations first, orders
 * the rest by newest activity, and places a group chat section above the direct chats. As a
 * ConversationFragmentDelegate and the view model's delegate, it handles taps, long-press
 * selection, adding a contact and deleting. Opening a conversation always goes through a
 * MessagesCoordinator launched in the view model's scope. The top-level extensions build preview
 * texts and display names.
 */
package com.garmevo.sw.ui.conversation

import android.app.ProgressDialog
import android.content.Context

import androidx.lifecycle.viewModelScope

import com.aldanex.gen.MessageProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearshared.common.RealmId
import com.garmevo.somewearshared.contact.WorkspaceContactPickerCoordinator
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearshared.util.toPresenter
import com.garmevo.sw.R
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.entities.message.MessageType
import com.garmevo.sw.model.sources.HasConversationSource
import com.garmevo.sw.model.findActiveWorkspace
import com.garmevo.sw.model.findAllMessages
import com.garmevo.sw.model.findConversation
import com.garmevo.sw.model.findConversations
import com.garmevo.sw.model.findConversationsForActiveWorkspace
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.Snackbars
import com.garmevo.sw.ui.component.BaseSection
import com.garmevo.sw.ui.component.SimpleSectionFooterItem
import com.garmevo.sw.ui.contact.ContactPickerCoordinator
import com.garmevo.sw.ui.map.JumpToUsersDestination
import com.garmevo.sw.ui.messages.MessagesCoordinator
import com.garmevo.sw.utils.HasDebugUserRecords
import com.garmevo.sw.utils.extensions.isPersonal
import com.garmevo.sw.utils.extensions.toUpdateFlow
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.extensions.useRealmScoped
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.sw.viewmodels.conversation.ConversationViewModel
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.LifecycleContainer
import com.garmevo.uicomponent.util.ViewPresenter

import io.reactivex.disposables.CompositeDisposable
import io.realm.RealmResults

import java.util.Date

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.garmevo.sw.model.entities.ConversationType
import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.model.entities.message.SosEventType
import com.garmevo.sw.utils.DateFormatter
import com.garmevo.sw.utils.formattedDisplayName

class ConversationCoordinator : ConversationFragmentDelegate, HasAnalyticsRecorder,
    HasSharedConnectivityUtil, HasConversationSource, HasDebugUserRecords, HasFeatureFlags,
    HasLifecycleContainerRegistry, HasRealm {
    companion object : Log()

    /**
     * value is read as null while no fragment is attached, which is why most methods below return
     * early when it is missing.
     */
    private val fragment: LifecycleContainer<ConversationFragment> =
        lifecycleContainerRegistry.subscribeNext(ConversationFragment::class)
    private val viewModel: LifecycleContainer<ConversationViewModel> =
        lifecycleContainerRegistry.subscribeNext(ConversationViewModel::class)
    private val disposable = CompositeDisposable()
    private var activeWorkspaceId: String? = null
    /**
     * Read once at construction and forced non-null. Later changes to the setting do not reach
     * display names built by this instance.
     */
    private val hasBackhaul = debugUserRecords.enableBackhaulMessages.value!!
    /**
     * Assigned in subscribeToConversations. Every reload path is started from there, so reloads
     * never read it before it is set.
     */
    private lateinit var conversations: RealmResults<Conversation>
    private var selfUserFullName: String? = null
    /**
     * Holds a conversation id from presentMessages while no fragment exists. It is used once the
     * fragment arrives.
     */
    private var conversationIdToPresent: String? = null
    private var messagesCoordinator: MessagesCoordinator? = null
    var onClickedSosUser: ((JumpToUsersDestination) -> Unit)? = null

    init {
        // Runs on each view model attachment: wires the SOS banner callback through to
        // onClickedSosUser, starts the Realm watchers, records the analytics event and registers
        // this object as the delegate.
        viewModel.subscribe { viewModel, _ ->
            viewModel.sosBannerController.onClickedSosUser = {
                onClickedSosUser?.invoke(it)
            }
            subscribeToConversations()
            analyticsRecorder?.emitEvent(AppAnalyticEvent.MessagesList)
            viewModel.delegate = this
        }

        fragment.subscribe { fragment, disposable ->
            log.debug("setting delegate: delegate=${this@ConversationCoordinator}")
            // The pending id is cleared before presenting, so it is presented only once even if
            // another fragment attaches later.
            conversationIdToPresent?.let {
                log.debug("presentMessages: delay complete, will present")
                conversationIdToPresent = null
                presentMessages(it)
            }
        }

        // When the view model goes away, the fragment container is invalidated too, so no screen
        // is left without a view model.
        viewModel.subscribeInvalidation {
            fragment.invalidate()

            log.warn("initializeSubscriptions: messages view model destroyed")

            unsubscribeFromConversations()
        }
    }

    private fun subscribeToConversations() {
        val logger = log
        if (logger.isDebugEnabled) {
            logger.debug("subscribeToConversations: start; viewModelExists=${viewModel.value != null}")
        }

        // Without a view model there is no scope to launch the watchers in, so nothing is
        // subscribed.
        val viewModel = viewModel.value ?: return

        useRealm { realm ->
            val workspace = realm.findActiveWorkspace()
            // With no active workspace, both fields keep their previous values rather than being
            // reset to null.
            if (workspace != null) {
                selfUserFullName = workspace.userAccountName
                activeWorkspaceId = workspace.workspaceId
            } else {
                log.debug("Found workspace of null for the user")
            }
        }

        conversations = realm().findConversationsForActiveWorkspace()

        // Only emissions that carry a changeset cause a reload. The direct reloadConversationItems
        // call below covers the first render.
        conversations.toUpdateFlow()
            .filter { it.changeset != null }
            .onEach {
                reloadConversationItems()
            }
            .launchIn(viewModel.viewModelScope)

        // Any message change anywhere triggers a reload, because previews, unread badges and
        // ordering all come from each conversation's most recent message.
        val messages = realm().findAllMessages()

        messages.toUpdateFlow()
            .filter { it.changeset != null }
            .onEach {
                reloadConversationItems()
            }
            .launchIn(viewModel.viewModelScope)

        reloadConversationItems()

        // Each mesh flag emission rebuilds the list. All three watchers end when the view model's
        // scope is cancelled.
        featureFlags.hasMesh
            .onEach {
                reloadConversationItems()
            }.launchIn(viewModel.viewModelScope)
    }

    private fun unsubscribeFromConversations() {
        disposable.clear()
    }

    fun presentMessages(conversationId: String) {
        // While the fragment is not ready, only the newest requested id is kept; an earlier
        // pending id is overwritten.
        if (this.fragment.value == null) {
            log.debug("presentMessages: delay - conversation fragment is not ready")
            this.conversationIdToPresent = conversationId
            return
        }

        // Expects the id to match a stored conversation, because the lookup result is forced
        // non-null. A null from useRealm ends the call without presenting.
        val messagesCoordinator =
            useRealm { realm ->
                val conversation = realm.findConversations(listOf(RealmId(conversationId)))
                    .firstOrNull()!!

                createMessagesCoordinator(conversation.id)
            } ?: return

        presentMessagesCoordinator(messagesCoordinator)
    }

    //region ConversationFragmentDelegate

    override fun conversationFragmentDidPressAdd() {
        log.trace("conversationFragmentDidPressAdd")

        val viewModel = this.viewModel.value ?: return

        // The contact picker suspends, so it runs in the view model's scope, and the fragment is
        // read again inside the coroutine in case it changed.
        viewModel.viewModelScope.launch {
            val fragment = this@ConversationCoordinator.fragment.value ?: return@launch

            // Which picker is used depends on whether a workspace is active; see
            // presentContactPicker.
            val result = presentContactPicker(fragment.presenter, activeWorkspaceId)

            log.debug("conversationFragmentDidPressAdd: did complete; result=$result")

            when (result) {
                is ContactPickerCoordinator.ContactPickerResult.DidCancel -> {
                    return@launch
                }

                is ContactPickerCoordinator.ContactPickerResult.PermissionDenied -> {
                    val context = fragment.context ?: return@launch

                    Dialogs.presentContactPermissionsDeniedError(context)
                }

                is ContactPickerCoordinator.ContactPickerResult.Email,
                is ContactPickerCoordinator.ContactPickerResult.Phone,
                is ContactPickerCoordinator.ContactPickerResult.ContactRealmId ->
                {
                    // A null result means no direct conversation could be made for that contact,
                    // and an error dialog is shown instead.
                    val conversation = conversationSource.findOrCreateDirectConversation(result)
                    if (conversation == null) {
                        val context = fragment.context ?: return@launch
                        Dialogs.presentUnsupportedWorkspaceContactError(context)
                        return@launch
                    }

                    val messagesCoordinator = createMessagesCoordinator(conversation.id)

                    presentMessagesCoordinator(messagesCoordinator)
                }

                else -> {
                    // Any other picker result is reported with a snackbar on the fragment.
                    fragment.showContactErrorSnackbar()
                }
            }
        }
    }

    /**
     * Without a workspace, the general contact picker is used and may return any
     * ContactPickerResult. With a workspace, the workspace picker is used, and it can only yield
     * ContactRealmId, or DidCancel when nothing is picked.
     */
    private suspend fun presentContactPicker(
        viewPresenter: ViewPresenter,
        activeWorkspaceId: String?,
    ) = if (activeWorkspaceId == null) {
        ContactPickerCoordinator.presentContactPicker(viewPresenter)
    } else {
        val presenter = viewPresenter.context.toPresenter()

        val realmId = WorkspaceContactPickerCoordinator().present(presenter)

        realmId?.let {
            ContactPickerCoordinator.ContactPickerResult.ContactRealmId(it.value)
        } ?: ContactPickerCoordinator.ContactPickerResult.DidCancel
    }

    override fun conversationFragmentDidClickItem(item: ConversationItemViewModel) {
        val viewModel = this.viewModel.value ?: return

        // An empty selection means normal mode, where a tap opens the conversation. Once anything
        // is selected, taps toggle selection for direct conversations only, and taps on group
        // items do nothing.
        val selectedItemIds = viewModel.selectedItemIds.value!!

        if (selectedItemIds.isEmpty()) {
            presentMessagesCoordinator(createMessagesCoordinator(item.id))
        } else if (item.isDirectConversation) {
            selectItem(item)
        }
    }

    /**
     * Presents the coordinator and waits for it to finish. If it returns another conversation id,
     * openNewConversation presents that one the same way, so conversations can be opened one after
     * another.
     */
    private fun presentMessagesCoordinator(coordinator: MessagesCoordinator) {
        val viewModel = this.viewModel.value ?: return

        viewModel.viewModelScope.launch {
            val conversationFragment = this@ConversationCoordinator.fragment.value ?: return@launch
            val context = conversationFragment.context ?: return@launch

            // Set before present so SOS banner taps inside the messages screen reach the same
            // onClickedSosUser handler as the list banner.
            coordinator.didSelectSosBannerDestination = {
                onClickedSosUser?.invoke(it)
            }

            val conversationIdToOpen = coordinator.present(context)

            log.debug("presentMessagesCoordinator: finished; conversationIdToOpen: $conversationIdToOpen")

            conversationIdToOpen?.let {
                openNewConversation(it)
            }
        }
    }

    /**
     * Unlike presentMessages, an unknown id is ignored here: the lookup returns null and nothing
     * opens.
     */
    private fun openNewConversation(realmId: String) {
        log.debug("openNewConversation: start; realmId=$realmId")

        val messagesCoordinator =
            useRealm { realm ->
                val conversation = realm.findConversations(listOf(RealmId(realmId)))
                    .firstOrNull() ?: return@useRealm null

                return@useRealm createMessagesCoordinator(conversation.id)
            } ?: return

        presentMessagesCoordinator(messagesCoordinator)
    }

    override fun conversationFragmentDidLongClickItem(item: ConversationItemViewModel) {
        // Long press starts or changes a selection only for direct conversations; group items
        // cannot be selected.
        if (item.isDirectConversation) {
            selectItem(item)
        }
    }

    override fun conversationFragmentDidSelectDeleteAction() {
        val viewModel = viewModel.value ?: return

        // The selected ids are read once, before launching, so the delete works on the selection
        // as it was when the action was chosen.
        val selectedItemIds = viewModel.selectedItemIds.value!!

        if (selectedItemIds.isEmpty()) return

        viewModel.viewModelScope.launch {
            useRealmScoped { realm ->
                val conversationIds = selectedItemIds.map {
                    RealmId(it)
                }

                val conversations = realm.findConversations(conversationIds)

                // If none of the selected ids still exist, nothing happens and the selection stays
                // as it is.
                if (conversations.isNullOrEmpty()) {
                    return@useRealmScoped
                }

                // A conversation with a conversationId is treated as remote. If any is remote,
                // deleting needs connectivity. For example, two local-only conversations can be
                // deleted offline, but adding one remote conversation brings up the offline dialog
                // instead.
                val hasRemote = conversations.any { it.conversationId != null }

                val fragment = this@ConversationCoordinator.fragment.value ?: return@useRealmScoped
                val context = fragment.context ?: return@useRealmScoped

                if (hasRemote && connectivityUtil.isNotConnected()) {
                    Dialogs.presentDeleteConversationOfflineError(context)
                } else {
                    // The dialog cannot be cancelled, so the user cannot leave while the
                    // suspending delete runs.
                    val progressDialog = ProgressDialog(context)
                    progressDialog.setCancelable(false)
                    progressDialog.setMessage(context.getString(R.string.deleting_in_progress))
                    progressDialog.show()
                    val results = conversationSource.deleteConversations(conversationIds)
                    progressDialog.dismiss()

                    // An empty result list counts as failure and keeps the selection. Otherwise
                    // the selection is cleared.
                    if (results.isEmpty()) {
                        val view = this@ConversationCoordinator.fragment.value?.view ?: return@useRealmScoped
                        Snackbars.presentDeleteConversationsFailed(view)
                    } else {
                        val viewModel = this@ConversationCoordinator.viewModel.value ?: return@useRealmScoped
                        viewModel.clearSelection()
                    }
                }
            }
        }
    }

    //endregion

    //region Actions

    fun onHide() {
        // Leaving the screen drops any selection so the list reopens in normal mode.
        viewModel.value?.clearSelection()
    }

    private fun selectItem(item: ConversationItemViewModel) {
        val viewModel = viewModel.value ?: return

        val oldSelectedItemIds = viewModel.selectedItemIds.value!!

        // Toggles the id within the set. Example: with {a}, selecting a gives {} and selecting b
        // gives {a, b}.
        val newSelectedItemIds =
            if (oldSelectedItemIds.contains(item.id)) {
                oldSelectedItemIds.minus(item.id)
            } else {
                oldSelectedItemIds.plus(item.id)
            }

        viewModel.selectedItemIds.onNext(newSelectedItemIds)
    }


    private fun reloadConversationItems() {
        // Needs both the view model, to publish to, and the fragment's context, for strings.
        val viewModel = this.viewModel.value ?: return
        val fragment = this.fragment.value ?: return

        val context = fragment.context ?: return

        // With a workspace, a conversation is kept when it has no workspace of its own and its
        // recipient belongs to the active workspace. Without a workspace, a conversation is kept
        // when it has a recipient who is in no workspace. Either way, conversations without a
        // recipient are left out.
        val filteredConversation = if (activeWorkspaceId != null)
            conversations.filter {
                it.workspace == null && it.recipient?.workspace?.workspaceId == activeWorkspaceId
            }
        else
            conversations.filter {
                it.recipient != null && it.recipient?.workspace == null
            }

        val sortedConversations = filteredConversation.sortedWith(Comparator { c1, c2 ->
            //Place Sos messages on top
            val c1IsSos = c1.recipient?.integrationType == MessageProto.IntegrationType.IntegrationTypeGeos
            val c2IsSos = c2.recipient?.integrationType == MessageProto.IntegrationType.IntegrationTypeGeos
            if (c1IsSos && !c2IsSos) {
                return@Comparator -1
            } else if (c2IsSos && !c1IsSos) {
                return@Comparator 1
            }

            // Within the same SOS class, newer comes first, using the last sent date or, with no
            // messages, the creation date. Example: c1's last message at 10:00 and c2, created at
            // 11:00 with no messages, puts c2 first.
            val c1LastMessageDate = c1.mostRecentMessage?.dateSent ?: c1.dateOfCreation
            val c2LastMessageDate = c2.mostRecentMessage?.dateSent ?: c2.dateOfCreation

            c2LastMessageDate.compareTo(c1LastMessageDate)

        })

        // mapNotNull drops conversations that createDirectConversationItem refuses, such as those
        // with no messages.
        val items = sortedConversations.mapNotNull { conversation ->
            createDirectConversationItem(context, conversation)
        }.toMutableList<Any>()

        val finalList = mutableListOf<BaseSection>()

        if (activeWorkspaceId != null) {

            val groupChatList = createGroupChatItems()

            if (groupChatList != null) {
                // The footer is added only when direct items follow, so it separates the two
                // sections. A lone group section gets no footer.
                val footer = if (items.isEmpty()) null else {
                    SimpleSectionFooterItem()
                }

                finalList.add(
                    BaseSection(
                        header = null,
                        footer = footer,
                        items = groupChatList
                    )
                )
            }
        }

        if (items.isNotEmpty()) {
            finalList.add(
                BaseSection(
                    header = null,
                    footer = null,
                    items = items
                )
            )
        }

        // An empty result is pushed too, so sections that are gone leave the screen.
        viewModel.sections.onNext(finalList)
    }

    /**
     * Returns a one-item list, or null when no workspace is active, no fragment context exists, or
     * no conversation is found for the workspace id.
     */
    private fun createGroupChatItems(): List<Any>? {

        val workspaceId = activeWorkspaceId ?: return null

        val fragment = this.fragment.value ?: return null
        val context = fragment.context ?: return null

        val list = mutableListOf<Any>()

        val workspaceConversation = useRealm { realm ->
            realm.findConversation(workspaceId)
        } ?: return null

        list.add(createGroupConversationItem(context, workspaceConversation))

        return list
    }

    //endregion

    //region Helpers

    internal fun createMessagesCoordinator(conversationId: String): MessagesCoordinator {
        // Only the most recently created coordinator is kept; each call replaces the previous
        // reference.
        val messagesCoordinator =
            MessagesCoordinator(conversationId)

        this.messagesCoordinator = messagesCoordinator

        return messagesCoordinator
    }

    private fun createGroupConversationItem(
        context: Context,
        groupConversation: Conversation,
    ): ConversationItemViewModel {
        val conversationId = groupConversation.id
        val displayName = groupConversation.displayName(context, hasBackhaul)

        // A group with no messages falls back to a placeholder item.
        val message = groupConversation.mostRecentMessage
            ?: return createEmptyGroupConversationItem(context, groupConversation)

        val messagePreviewText =
            message.toMessagePreviewText(context, selfUserFullName)
        val messageDate = message.dateSent
        val messageType = message.type
        // The badge depends only on the latest message. An unread incoming message hides no badge
        // unless it is the newest, and if the newest is outgoing or read, no badge is shown.
        val groupConversationUnreadBadgeIsVisible = message.outgoing.not() && message.readDate == null

        val workspaceName = groupConversation.workspace?.name
            ?: context.getString(R.string.workspace_default_name)

        val availableUser = selfUserFullName
        return ConversationItemViewModel(
            id = conversationId,
            displayName = displayName,
            workspaceName = workspaceName,
            previewText = messagePreviewText,
            availableUser = availableUser,
            timestamp = messageDate,
            messageType = messageType,
            showUnreadBadge = groupConversationUnreadBadgeIsVisible,
            isDirectConversation = false,
            type = groupConversation.type
        )
    }

    private fun createEmptyGroupConversationItem(
        context: Context,
        groupConversation: Conversation,
    ): ConversationItemViewModel {
        val conversationId = groupConversation.id
        val displayName = groupConversation.displayName(context, hasBackhaul)
        // The rebuild time is used as the timestamp, so it changes on every reload.
        val timestamp = Date()
        val messageType = MessageType.Text

        val workspaceName = groupConversation.workspace?.name
            ?: context.getString(R.string.workspace_default_name)

        val availableUser = selfUserFullName
        return ConversationItemViewModel(
            id = conversationId,
            displayName = displayName,
            workspaceName = workspaceName,
            previewText = "Send a message.",
            availableUser = availableUser,
            timestamp = timestamp,
            messageType = messageType,
            showUnreadBadge = false,
            isDirectConversation = false,
            type = groupConversation.type
        )
    }

    private fun createDirectConversationItem(
        context: Context,
        conversation: Conversation,
    ): ConversationItemViewModel? {
        val displayName = conversation.displayName(context, hasBackhaul)
        val previewText: String
        val timestamp: Date?
        val messageType: MessageType
        val unreadBadgeIsVisible: Boolean

        // An SOS conversation with no messages is shown only when its workspace isPersonal(), with
        // a fixed preview and the current time. In any other workspace it is left out.
        if (conversation.recipient?.integrationType == MessageProto.IntegrationType.IntegrationTypeGeos &&
            conversation.mostRecentMessage == null
        ) {
            if (!conversation.workspace.isPersonal()) {
                return null
            }

            previewText =
                context.getString(R.string.conversation_sos_personal_workspace_preview)
            timestamp = Date()
            messageType = MessageType.Text
            unreadBadgeIsVisible = false
        } else {
            // A conversation that is not an empty SOS one still needs a message to appear in the
            // list.
            val message = conversation.mostRecentMessage ?: return null

            previewText = message.toMessagePreviewText(context, selfUserFullName)
            timestamp = message.dateSent
            messageType = message.type
            unreadBadgeIsVisible = message.outgoing.not() && message.readDate == null
        }

        val availableUser = selfUserFullName
        return ConversationItemViewModel(
            id = conversation.id,
            displayName = displayName,
            workspaceName = null,
            previewText = previewText,
            availableUser = availableUser,
            timestamp = timestamp,
            messageType = messageType,
            showUnreadBadge = unreadBadgeIsVisible,
            isDirectConversation = true,
            type = conversation.type
        )
    }

    //endregion
}

/**
 * A null sender marks the user's own message. For SOS messages, the alarm event picks the alarm
 * string and any other event picks the resolved string. Example: an incoming alarm gives the alarm
 * preview with the sender's formatted name, while the user's own alarm with no known name gives
 * the no-name alarm string. File messages name the sender or "You", and unlisted types show the
 * message text.
 */
fun Message.toMessagePreviewText(context: Context, selfUserFullName: String?) =
    when (type) {
        MessageType.Sos -> {
            val isSelf = sender == null
            // The user's own SOS with no known name uses the nameless strings.
            if (isSelf && selfUserFullName == null) {
                context.getString(if (sosEventType == SosEventType.Alarm)
                    R.string.message_sos_alarm_no_name_preview else R.string.message_sos_resolved_outbound)
            } else {
                // The non-null assertion holds because isSelf is false only when sender is set.
                val senderName = if (isSelf) selfUserFullName else sender!!.formattedDisplayName()
                val resId = if (sosEventType == SosEventType.Alarm)
                    R.string.message_sos_alarm_preview else R.string.message_sos_resolved_preview

                context.getString(resId, senderName)
            }
        }
        MessageType.File -> {
            val name = sender?.formattedDisplayName() ?: "You"
            context.getString(R.string.message_file_preview, name)
        }
        MessageType.Location -> {
            context.getString(R.string.location)
        }
        MessageType.Audio -> {
            context.getString(R.string.audio)
        }
        else -> text
    }

/**
 * Notification previews never name anyone. SOS messages show the shortened send time instead.
 */
fun Message.toNotificationPreviewText(context: Context) =
    when (type) {
        MessageType.Sos -> {
            val shortTime = DateFormatter.formatTimeShortened(context, dateSent)
            val resId = if (sosEventType == SosEventType.Alarm)
                R.string.message_sos_alarm_preview_notification
            else
                R.string.message_sos_resolved_preview_notification

            context.getString(resId, shortTime)
        }
        MessageType.Location -> {
            context.getString(R.string.shared_their_location)
        }
        MessageType.Audio ->{
            context.getString(R.string.shared_an_audio_message)
        }
        MessageType.File -> {
            context.getString(R.string.shared_a_file)
        }
        else -> text
    }


/**
 * A direct title prefers the SOS integration title, then the recipient's name, then the
 * recipient's activeContactInfo, and finally a fixed fallback name. A group title is the workspace
 * display name or a default string.
 */
fun Conversation.displayName(context: Context, hasBackhaul: Boolean) = when (type) {
    ConversationType.Direct -> {
        val recipientName = recipient?.name.orEmpty()
        when {
            recipient?.integrationType == MessageProto.IntegrationType.IntegrationTypeGeos -> {
                context.getString(R.string.geos_conversation_title)
            }
            recipientName.isNotEmpty() -> recipientName
            // An empty name falls back to activeContactInfo; a conversation with no recipient gets
            // the fixed fallback.
            recipient != null -> recipient?.activeContactInfo ?: "Aldanex User"
            else -> "Aldanex User"
        }
    }
    ConversationType.Group -> {
        val workspaceDisplayName = workspace?.displayName(context)
        if (workspaceDisplayName != null)
            workspaceDisplayName
        else
            context.getString(R.string.group_conversation_default_workspace_name)
    }
}
