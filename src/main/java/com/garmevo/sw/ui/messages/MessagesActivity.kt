/*
 * Runs the conversation screen. onCreate builds the compose nav bar, the chat list adapter and the
 * input listeners, in that order. It then subscribes to the MessagesViewModel's Rx streams on the
 * main thread and collects the file sharing view model's upload state. User requests leave in two
 * ways: as delegate calls, or as Action values through the view model's actions callback. Both are
 * read from the view model at the moment of use, so a null one silently drops the request. All Rx
 * subscriptions share one CompositeDisposable that is released in onDestroy, while coroutine work
 * runs in lifecycleScope.
 */
package com.garmevo.sw.ui.messages

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.audio.AudioRecorderUtil
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.filesharing.data.FileStatus
import com.garmevo.somewearshared.core.api.DEFAULT_CHANNELS
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.SendOptions
import com.garmevo.somewearshared.util.BuildConfig
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.databinding.ActivityMessagesBinding
import com.garmevo.sw.filesharing.viewmodel.FileSharingViewModel
import com.garmevo.sw.model.entities.message.ChatMessageViewState
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import com.garmevo.sw.model.entities.message.FileUploadViewState
import com.garmevo.sw.model.entities.message.MessageType
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.Snackbars
import com.garmevo.sw.ui.base.BindingActivity
import com.garmevo.sw.ui.bottomsheet.AttachmentBottomSheet
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.NavBars
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.contact.ContactId
import com.garmevo.sw.ui.contact.toContactId
import com.garmevo.sw.ui.messages.holders.FileListener
import com.garmevo.sw.ui.messages.holders.IngoingAudioMessageViewHolder
import com.garmevo.sw.ui.messages.holders.IngoingDefaultMessageViewHolder
import com.garmevo.sw.ui.messages.holders.IngoingFileMessageViewHolder
import com.garmevo.sw.ui.messages.holders.IngoingLocationMessageViewHolder
import com.garmevo.sw.ui.messages.holders.IngoingSosMessageViewHolder
import com.garmevo.sw.ui.messages.holders.OutgoingAudioMessageViewHolder
import com.garmevo.sw.ui.messages.holders.OutgoingDefaultMessageViewHolder
import com.garmevo.sw.ui.messages.holders.OutgoingFileMessageViewHolder
import com.garmevo.sw.ui.messages.holders.OutgoingLocationMessageViewHolder
import com.garmevo.sw.ui.messages.holders.OutgoingSosMessageViewHolder
import com.garmevo.sw.ui.messages.holders.SendingChannelStateViewHolder
import com.garmevo.sw.ui.sos.SosBanner
import com.garmevo.sw.utils.extensions.subscribeAsState
import com.garmevo.sw.viewmodels.messages.MessagesViewModel
import com.garmevo.uicomponent.util.RecordingState
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.stfalcon.chatkit.commons.ViewHolder
import com.stfalcon.chatkit.messages.MessageHolders
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The conversation screen: the message list, the text input with its attachment sheet (location,
 * file) and the push-to-talk button. MessagesCoordinator presents it and does the work through
 * [delegate] and [MessagesViewModel.actions]; the view model's subjects drive what it shows.
 */
class MessagesActivity : BindingActivity<ActivityMessagesBinding>(),
    AttachmentBottomSheet.AttachmentListener, FileListener {

    companion object : Log()

    /** What the user asked of the screen, for the coordinator to act on. */
    sealed class Action {
        /**
         * Sent once, after the first batch of history is laid out. The values are
         * LinearLayoutManager's visible adapter positions, and either can be
         * RecyclerView.NO_POSITION (-1) when nothing is visible.
         */
        data class DidFinishFirstMessageListLayout(val firstVisibleIndex: Int, val lastVisibleIndex: Int) : Action()
        data object DidSelectJumpButton : Action()
        data object DidDismissJumpButton : Action()
        data object DidSelectGroupMembers : Action()
        data class DidSelectMessageUser(val contactId: ContactId) : Action()
        data object DidSelectCancelAll : Action()
    }

    /** The channel choices of the send menu; each item's id is its [menuId]. */
    enum class SendMenuResult(val sendOptions: SendOptions) {
        /**
         * Satellite is the only channel.
         */
        SendWithSatelliteNoBackhaul(SendOptions(setOf(DevicePayloadChannel.Satellite))),
        /**
         * The default channels, with backhaul allowed and a backhaul acknowledgement required.
         */
        SendWithSatelliteBackhaul(SendOptions(DEFAULT_CHANNELS, allowBackhaul = true, requiresBackhaulAck = true)),
        /**
         * SendOptions with its defaults, offered as the plain send.
         */
        SendWithoutBackhaul(SendOptions());

        /**
         * Ids follow declaration order: 1, 2 and 3. They stay clear of dismissMenuId (100) and of
         * Menu.NONE (0). Reordering the entries changes which id means which option.
         */
        fun menuId(): Int = ordinal + 1

        companion object {
            /** The menu's cancel item. */
            const val dismissMenuId = 100
        }
    }

    /**
     * The factory runs only when the provider holds no MessagesViewModel for this activity yet.
     * onCreate therefore runs once per view model, not again when the activity is recreated.
     */
    val messagesViewModel: MessagesViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { MessagesViewModel().apply { onCreate() } })[MessagesViewModel::class.java]
    }

    val fileSharingViewModel: FileSharingViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(FileSharingViewModelFactory(this)))[FileSharingViewModel::class.java]
    }

    /**
     * Read through the view model on every access. Each call site uses a safe call, so while this
     * is null, record, send, resend and read reports do nothing.
     */
    val delegate: MessagesActivityDelegate?
        get() = messagesViewModel.delegate

    /**
     * Assigned in setupMessagesList during onCreate. handleMessagesRequest and the file callbacks
     * rely on it being set.
     */
    lateinit var messagesAdapter: MessagesAdapter

    /** The attachment sheet while it shows. */
    var visibleBottomSheet: AttachmentBottomSheet? = null

    val GroupMembersTextStyle = TextStyles.BodyTextStyle14(Colors.secondaryOnSurface)

    /**
     * Holds every subscription made in subscribeToViewModel, so that all of them end together in
     * onDestroy.
     */
    private val disposable = CompositeDisposable()
    /**
     * Makes sure the first-layout Action is reported only for the first AddMessagesList request.
     */
    private var didLayOutFirstList = false

    /**
     * Registered while the activity is being constructed, because the Activity Result API needs
     * registration before the activity is started. A null uri (the picker was cancelled) does
     * nothing. A chosen file is prepared for upload into the conversation's workspace.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { fileSharingViewModel.prepareFileForUpload(this, it, messagesViewModel.workspaceId) }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityMessagesBinding =
        ActivityMessagesBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupNavBar()
        // The list is set up before subscribeToViewModel, so messagesAdapter is assigned before
        // any MessagesRequest can reach it.
        setupMessagesList()
        setupInput()
        subscribeToViewModel()
        // Collects upload states for the activity's lifetime; lifecycleScope cancels the
        // collection on destroy.
        lifecycleScope.launch { fileSharingViewModel.fileUploadViewState.collect(FileUploadStateCollector(this@MessagesActivity)) }
    }

    override fun onResume() {
        super.onResume()
        // Reports the conversation as read on every return to the screen, which covers messages
        // that arrived while it was not resumed.
        delegate?.messagesActivityDidRead()
    }

    override fun onDestroy() {
        // The subscriptions are disposed before super.onDestroy, so no view model emission reaches
        // the views during teardown.
        disposable.dispose()
        super.onDestroy()
    }

    private fun setupNavBar() {
        views.navBarAndBannerArea.setContent {
            val title by messagesViewModel.conversationTitle.collectAsState()
            val subtitle by messagesViewModel.conversationSubtitle.collectAsState()
            val badgeCount by messagesViewModel.numUnreadMessagesInOtherConversations.collectAsState()
            val numGroupMembers by messagesViewModel.contactsInGroupConversation.collectAsState()
            // conversationType comes from an Rx source, hence subscribeAsState, while the other
            // values are collected as Compose state. Any change recomposes the bar.
            val conversationType by messagesViewModel.conversationType.subscribeAsState()
            Column {
                NavBars.MessagesNavBar(
                    titleView = {
                        Column {
                            Views.NavBarTitle(title)
                            // The subtitle line is added only when the subtitle is non-empty, so a
                            // blank subtitle takes no space.
                            if (subtitle.isNotEmpty()) Text(subtitle, style = TextStyles.appBarSubtitleTextStyle)
                        }
                    },
                    hotspotStatusViewModel = messagesViewModel,
                    onBack = OnBackPressedAction(this@MessagesActivity),
                    badgeCount = badgeCount,
                ) {
                    // The group members button exists only for group conversation types. Tapping
                    // it sends DidSelectGroupMembers.
                    if (conversationType.isGroupType) {
                        IconButton(onClick = { messagesViewModel.actions?.invoke(Action.DidSelectGroupMembers) }) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                with(GroupMembersButtonContent(numGroupMembers, this@MessagesActivity)) { Content() }
                            }
                        }
                    }
                }
                // The SOS banner sits in the same column, directly below the nav bar.
                SosBanner(messagesViewModel.sosBannerController)
            }
        }
    }

    private fun setupMessagesList() {
        val checker = MessageTypeChecker()
        // Text messages use the default holders. Audio, location, SOS and file messages each
        // register a content type, and chatkit asks the shared checker whether an item belongs to
        // that type. Only the file holders receive this activity as their payload, so they can
        // call back through FileListener.
        val holders = MessageHolders()
            .setIncomingTextConfig(IngoingDefaultMessageViewHolder::class.java, R.layout.item_ingoing_default_message, null)
            .setOutcomingTextConfig(OutgoingDefaultMessageViewHolder::class.java, R.layout.item_outgoing_default_message, null)
            .registerContentType(
                MessageTypeChecker.MessageTypeAudio,
                IngoingAudioMessageViewHolder::class.java, null, R.layout.item_ingoing_audio_message,
                OutgoingAudioMessageViewHolder::class.java, null, R.layout.item_outgoing_audio_message, checker,
            )
            .registerContentType(
                MessageTypeChecker.MessageTypeLocation,
                IngoingLocationMessageViewHolder::class.java, null, R.layout.item_ingoing_location_message,
                OutgoingLocationMessageViewHolder::class.java, null, R.layout.item_outgoing_location_message, checker,
            )
            .registerContentType(
                MessageTypeChecker.MessageTypeSos,
                IngoingSosMessageViewHolder::class.java, null, R.layout.item_ingoing_sos_message,
                OutgoingSosMessageViewHolder::class.java, null, R.layout.item_outgoing_sos_message, checker,
            )
            .registerContentType(
                MessageTypeChecker.MessageFileType,
                IngoingFileMessageViewHolder::class.java, this, R.layout.item_ingoing_file_message,
                OutgoingFileMessageViewHolder::class.java, this, R.layout.item_outgoing_file_message, checker,
            )
        messagesAdapter = MessagesAdapter(holders, MessagesHolderBinder(this))
        views.messagesList.adapter = messagesAdapter
    }

    private fun setupInput() {
        val input = views.bottomLayout
        // The send button starts disabled. It is re-checked against the current text after each
        // edit and in setNormalMode, and setFileUploadMode forces it on.
        input.button.isEnabled = false
        input.inputEditText.doAfterTextChanged { MessageInputEnabler(input)(it.toString()) }
        // While a file has been added successfully, a send tap starts that upload instead of
        // sending the text. Returning true tells chatkit the input was accepted, which clears the
        // text box.
        input.setInputListener { text ->
            val uploadState = fileSharingViewModel.fileUploadViewState.value
            if (uploadState is FileUploadViewState.FileAddedSuccess) {
                startUpload(uploadState)
            } else {
                lifecycleScope.launch { MessageSender(this@MessagesActivity, text).send() }
            }
            true
        }
        // Holding the send button opens the channel menu, but only for non-blank text. The text is
        // captured before the menu opens and cleared only after an option is chosen, so cancelling
        // keeps what was typed. Returning true consumes the long press.
        input.button.setOnLongClickListener {
            val text = input.inputEditText.text.toString()
            if (text.isNotBlank()) lifecycleScope.launch {
                val result = presentSendMenu() ?: return@launch
                input.inputEditText.setText("")
                delegate?.messagesActivityDidRequestMessageSend(text, result.sendOptions)
            }
            true
        }
        input.getAttachmentButton().setOnClickListener {
            // The file option is offered only when the conversation has a non-empty workspace id.
            // The sheet reports back to this activity through AttachmentListener.
            visibleBottomSheet = AttachmentBottomSheet.showBottomSheet(
                isFileUploadSupported = messagesViewModel.workspaceId.isNotEmpty(),
                supportFragmentManager = supportFragmentManager,
            ).also { it.attachmentListener = this }
        }
        // Drops the file chosen for upload by resetting the upload view state.
        views.fileUploadBottom.buttonUpload.setOnClickListener { fileSharingViewModel.resetFileUploadViewState() }

        // Push to talk: ACTION_DOWN tries to start recording, and ACTION_UP or ACTION_CANCEL asks
        // the delegate to stop. Returning true on ACTION_DOWN is what keeps the later UP and
        // CANCEL events coming to this view.
        views.recordButton.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> startRecording()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> delegate?.messagesActivityDidStopRecording()
            }
            true
        }

        // The sound clip tools are for debug builds only.
        val soundClipTools = listOf(views.recordSoundClip, views.playSoundClip, views.sendSoundClip, views.playLogLines)
        // These tools are visible only when BuildConfig.debug is set; otherwise they are GONE and
        // take no space.
        soundClipTools.forEach { it.visibility = if (BuildConfig.debug) View.VISIBLE else View.GONE }
        views.recordSoundClip.setOnClickListener {
            // Toggles the selection and passes the new state. The first tap sends true and the
            // next one sends false.
            it.isSelected = !it.isSelected
            delegate?.didTapRecordSoundClip(it.isSelected)
        }
        views.playSoundClip.setOnClickListener { delegate?.didTapPlaySoundClip() }
        views.sendSoundClip.setOnClickListener { delegate?.didTapSendSoundClip() }
        views.playLogLines.setOnClickListener { delegate?.didTapPlayLogFileLines() }

        // Each tap builds a fresh action object and invokes it at once, so no action state carries
        // over between taps.
        views.jumpToOldestUnreadTitle.setOnClickListener { JumpToOldestUnreadButtonAction(this)() }
        views.jumpButtonUpArrow.setOnClickListener { JumpToOldestUnreadArrowAction(this)() }
        views.dismissJumpButton.setOnClickListener { DismissJumpButtonAction(this)() }
        views.emptyMessagesTitle.setText(R.string.send_a_message)
    }

    private fun subscribeToViewModel() {
        val viewModel = messagesViewModel
        viewModel.messagesSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = MessagesRequestHandler(this))
            .addTo(disposable)
        viewModel.isEmptyConversation
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { isEmpty -> views.emptyMessagesLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE }
            .addTo(disposable)
        viewModel.isRequestingLocation
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { requesting -> views.loadingAnimation.visibility = if (requesting) View.VISIBLE else View.GONE }
            .addTo(disposable)
        viewModel.jumpButtonItem
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { item ->
                val button = item as? JumpButtonItem.JumpToOldestUnreadButtonItem
                // Only a JumpToOldestUnreadButtonItem shows the button; any other item hides it.
                // The title changes only while the button is shown.
                views.jumpToOldestUnreadButton.visibility = if (button != null) View.VISIBLE else View.GONE
                button?.let { views.jumpToOldestUnreadTitle.text = it.title }
            }
            .addTo(disposable)
        // Indices that NotMinusOneFilter rejects are dropped before the switch to the main thread,
        // so they never scroll the list.
        viewModel.jumpToIndex
            .filter { NotMinusOneFilter(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { index -> views.messagesList.scrollToPosition(index) }
            .addTo(disposable)
        viewModel.recordingState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = RecordButtonStateUpdater(views.recordButton, this))
            .addTo(disposable)
        // Merging the two streams means a change in either one re-evaluates the bottom layout from
        // both current values.
        viewModel.disableSendingData.mergeWith(viewModel.isRecipientArchived)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { setupBottomLayout() }
            .addTo(disposable)
    }

    /** Disables the input while sending is off or the recipient is archived. */
    fun setupBottomLayout() {
        val viewModel = messagesViewModel
        // A null current value counts as false, so the input stays enabled until one of the
        // streams reports true.
        val disabled = viewModel.disableSendingData.value == true || viewModel.isRecipientArchived.value == true
        views.disableAllBottomLayout.visibility = if (disabled) View.VISIBLE else View.GONE
        views.bottomLayout.isEnabled = !disabled
        // The record button also hides when the recording state is Hidden, even while sending is
        // allowed.
        views.recordButton.visibility =
            if (disabled || viewModel.recordingState.value == RecordingState.Hidden) View.GONE else View.VISIBLE
    }

    private fun startRecording() {
        // The checks run in this order: no radio shows a snackbar, and a missing audio permission
        // starts a permission request. Only when both pass does the delegate start recording. For
        // example, with a radio connected but no permission, this press asks for permission and
        // records nothing.
        when {
            messagesViewModel.recordingState.value == RecordingState.DisabledWithoutRadio ->
                Snackbars.presentRadioNotConnected(views.inputLayout)
            !AudioRecorderUtil.isAudioPermissionGranted(this) ->
                lifecycleScope.launch { RecordingPermissionRequest(this@MessagesActivity).request() }
            else -> delegate?.messagesActivityDidStartRecording()
        }
    }

    /** Backhaul goes with a send only where the conversation allows it and low data mode is off. */
    fun getSendParamsForDataMode(): SendOptions {
        val viewModel = messagesViewModel
        // With backhaul allowed by the conversation and low data mode off, the send allows
        // backhaul and requires its acknowledgement. If either condition fails, it does neither.
        val allowBackhaul = viewModel.canSendWithBackhaul.value && !viewModel.isInLowDataMode
        return SendOptions(DEFAULT_CHANNELS, allowBackhaul = allowBackhaul, requiresBackhaulAck = allowBackhaul)
    }

    /**
     * Offers the channels this conversation can use; null when the menu is cancelled. The
     * satellite item shows only with the satellite option, the backhaul item only where backhaul
     * is allowed.
     */
    suspend fun presentSendMenu(): SendMenuResult? {
        val menuView = NavigationView(this)
        val menu = menuView.menu
        // The menu is built from scratch on every call. The optional satellite and backhaul items
        // come first, and the plain send and cancel items are always present.
        if (messagesViewModel.showSendWithMySatelliteOption) {
            menu.add(0, SendMenuResult.SendWithSatelliteNoBackhaul.menuId(), 0, R.string.swui_payload_channel_satellite)
        }
        if (messagesViewModel.canSendWithBackhaul.value) {
            menu.add(0, SendMenuResult.SendWithSatelliteBackhaul.menuId(), 0, R.string.swui_backhaul)
        }
        menu.add(0, SendMenuResult.SendWithoutBackhaul.menuId(), 0, R.string.swui_no_backhaul_dialog_send)
        menu.add(0, SendMenuResult.dismissMenuId, 0, R.string.cancel)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(menuView)
        // Suspends until the sheet ends. A selection hands the continuation to
        // onSendMenuItemSelected before the dialog is dismissed, so the dismiss listener's
        // resumeIfActive(null) always runs after the selection has been handled.
        return suspendCancellableCoroutine { continuation ->
            menuView.setNavigationItemSelectedListener { item ->
                onSendMenuItemSelected(item, this, continuation)
                dialog.dismiss()
                true
            }
            dialog.setOnCancelListener(SendMenuCancelListener(continuation))
            // The cancel item dismisses rather than cancels; either way no option was chosen.
            dialog.setOnDismissListener { continuation.resumeIfActive(null) }
            // If the waiting coroutine is cancelled, for example when lifecycleScope ends on
            // destroy, the sheet is closed with it.
            continuation.invokeOnCancellation { dialog.dismiss() }
            // The dialog is shown only after every listener is in place.
            dialog.show()
        }
    }

    fun handleMessagesRequest(request: MessagesRequest) {
        when (request) {
            is MessagesRequest.AddMessage -> {
                // New messages go to the start of chatkit's list, and passing true scrolls the
                // list there.
                messagesAdapter.addToStart(request.message, true)
                // A live message counts as read only while the screen is resumed; otherwise
                // onResume reports it later.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) delegate?.messagesActivityDidRead()
            }
            is MessagesRequest.AddMessagesList -> {
                // History batches are added at the end in the order given; false tells chatkit not
                // to reverse them.
                messagesAdapter.addToEnd(request.messages, false)
                if (!didLayOutFirstList) {
                    didLayOutFirstList = true
                    // Posting defers the report until after the pending layout pass, so the
                    // visible positions include the new items.
                    views.messagesList.post { reportFirstListLayout() }
                }
            }
            is MessagesRequest.UpdateMessage -> messagesAdapter.update(request.message)
            is MessagesRequest.DeleteMessage -> messagesAdapter.delete(request.message)
        }
    }

    private fun reportFirstListLayout() {
        // If the list uses any other layout manager, no first-layout Action is sent.
        val layoutManager = views.messagesList.layoutManager as? LinearLayoutManager ?: return
        messagesViewModel.actions?.invoke(
            Action.DidFinishFirstMessageListLayout(
                layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition(),
            )
        )
    }

    /**
     * A tap plays an audio clip, shows a location or resends a failed message; a long press offers
     * the message's actions; a tap on an incoming sender's name jumps to them on the map.
     */
    fun messagesHolderDidBind(holder: ViewHolder<*>, item: ChatMessageViewState) {
        // Items that are not ChatMessageViewStateImpl get no listeners. Each rebind replaces the
        // listeners set for the previous item.
        val message = item as? ChatMessageViewStateImpl ?: return
        holder.itemView.setOnClickListener {
            when {
                // A failed message is resent before its type is considered. A failed audio message
                // therefore resends instead of playing. Other types do nothing on tap.
                message.errorViewState.errorStateUiVisibility == View.VISIBLE ->
                    delegate?.messagesActivityDidRequestMessageResend(message, getSendParamsForDataMode())
                message.type == MessageType.Audio -> delegate?.messagesActivityDidTapAudioMessage(message)
                message.type == MessageType.Location -> delegate?.messagesActivityDidTapLocationMessage(message)
            }
        }
        holder.itemView.setOnLongClickListener {
            lifecycleScope.launch { presentMessageActions(message) }
            true
        }
        // Only messages with a sender get the name tap, and only when the layout has a
        // messageItemTitle view.
        message.message.sender?.let { sender ->
            holder.itemView.findViewById<View>(R.id.messageItemTitle)?.setOnClickListener {
                messagesViewModel.actions?.invoke(Action.DidSelectMessageUser(sender.id.toContactId()))
            }
        }
        // The tutorial is shown only for holders that show a channel state, and only when the view
        // model asks for it. The tutorial is marked complete once highlightSatelliteIndicator
        // returns.
        if (holder is SendingChannelStateViewHolder && messagesViewModel.presentSatelliteTutorialForMessage(message)) {
            lifecycleScope.launch {
                MessagesTutorialManager.highlightSatelliteIndicator(this@MessagesActivity, holder.getChannelStateView())
                messagesViewModel.didCompleteSatelliteTutorial()
            }
        }
    }

    private suspend fun presentMessageActions(message: ChatMessageViewStateImpl) {
        // The delegate is read once, so every action in the dialog uses that same instance. If it
        // is null, no dialog is shown.
        val delegate = delegate ?: return
        // The dialog's indices match this list's order. An incoming message gets details (0) and
        // delete (1). An outgoing one gets details, resend, cancel and delete (0 to 3).
        val actions = mutableListOf<Pair<Int, () -> Unit>>(
            R.string.message_details_nav_bar to { delegate.messagesActivityDidTapMessageDetails(message) },
        )
        if (message.message.outgoing) {
            actions += R.string.swui_resend_message to {
                delegate.messagesActivityDidRequestMessageResend(message, getSendParamsForDataMode())
            }
            actions += R.string.swui_cancel to { delegate.cancelMessage(message) }
        }
        actions += R.string.delete to { delegate.messagesActivityDidRequestMessageDelete(message) }
        val choice = Dialogs.presentSingleChoiceListDialog(this, actions.map { getString(it.first) }.toTypedArray())
        // A choice outside the list does nothing.
        actions.getOrNull(choice)?.second?.invoke()
    }

    fun setFileUploadMode(fileName: String) {
        // Shows the upload bar and enables send even with an empty text box, so a send tap reaches
        // the upload branch of the input listener.
        views.fileUploadBottom.root.visibility = View.VISIBLE
        views.fileUploadBottom.fileUploadName.text = fileName
        views.bottomLayout.button.isEnabled = true
    }

    fun setNormalMode() {
        views.fileUploadBottom.root.visibility = View.GONE
        // Hides the upload bar and applies the text rule to the send button again.
        MessageInputEnabler(views.bottomLayout)(views.bottomLayout.inputEditText.text.toString())
    }

    private fun startUpload(state: FileUploadViewState.FileAddedSuccess) {
        fileSharingViewModel.initializeUpload(state.file, state.uploadUrl, state.fileMetadata)
        // The status flow is looked up by the new file's metadata id. Without one, the upload is
        // started but its progress is not observed here.
        val statusFlow = fileSharingViewModel.fileStatusFlowMap[state.fileMetadata.id] ?: return
        lifecycleScope.launch { FileUploadStatusObserver(statusFlow, this@MessagesActivity).observe() }
    }

    fun showUploadErrorSnackbar(status: FileStatus.Upload) {
        // Only a Failed status shows a snackbar; other upload statuses are ignored.
        if (status is FileStatus.Upload.Failed) Snackbars.cannotUploadFile(views.inputLayout, status.errorCode)
    }

    fun displayFileDownloadSnackbar(status: FileStatus.Download) {
        if (status is FileStatus.Download.Failed) Snackbars.cannotDownloadFile(views.inputLayout, status.errorCode)
    }

    fun updateFileStatusMessage(status: FileStatus.Download, message: ChatMessageViewStateImpl) {
        // The adapter gets a copy of the message with the new status inserted. The snackbar
        // appears only on failure.
        messagesAdapter.update(fileSharingViewModel.insertFileSyncStatusInViewState(message, status))
        displayFileDownloadSnackbar(status)
    }

    fun showSoundClipSentToast() {
        Toast.makeText(this, "Sound clip sent", Toast.LENGTH_SHORT).show()
    }

    // AttachmentBottomSheet.AttachmentListener

    override fun onUploadPressed() {
        visibleBottomSheet?.dismiss()
        pickFile.launch("*/*")
    }

    /**
     * A long press on upload behaves like a tap.
     */
    override fun onUploadLongPressed() = onUploadPressed()

    override fun onLocationPressed() {
        // The location is sent at once with the data-mode options. The sheet is then closed after
        // a delay, if one is showing.
        delegate?.messagesActivityDidRequestLocationSend(getSendParamsForDataMode())
        val sheet = visibleBottomSheet ?: return
        lifecycleScope.launch { dismissAttachmentBottomSheetAfterDelay(sheet) }
    }

    override fun onLocationLongPressed() {
        lifecycleScope.launch {
            // A cancelled menu sends nothing and leaves the sheet open.
            val result = presentSendMenu() ?: return@launch
            delegate?.messagesActivityDidRequestLocationSend(result.sendOptions)
            visibleBottomSheet?.let { dismissAttachmentBottomSheetAfterDelay(it) }
        }
    }

    // FileListener

    /** Downloads the file, or stops a running download. */
    override fun onDownloadClicked(fileId: String, workspaceId: String, message: ChatMessageViewStateImpl) {
        // A tap on a running download cancels it, and a tap on a finished download does nothing.
        // Any other status, including none, starts a download whose statuses update the message
        // until the flow ends or the activity is destroyed.
        when (val status = message.fileStatus) {
            is FileStatus.Download.Downloading -> fileSharingViewModel.cancelDownload(status.fileSyncId)
            is FileStatus.Download.Downloaded -> Unit
            else -> lifecycleScope.launch {
                fileSharingViewModel.initializeDownload(fileId, workspaceId)
                    .collect(FileDownloadStatusCollector(this@MessagesActivity, message))
            }
        }
    }

    override fun onLongClicked(fileId: String, workspaceId: String, message: ChatMessageViewStateImpl) {
        // A long press on a file shows the same action dialog as a long press on any message.
        lifecycleScope.launch { presentMessageActions(message) }
    }

    /** Uploads again a file that did not reach the server. */
    override fun onUploadClicked(fileId: String, workspaceId: String, message: ChatMessageViewStateImpl) {
        // Nothing happens when the message has no metadata or no local path, or when the file is
        // already on the server.
        val fileMetadata = message.fileMetadataRealm ?: return
        val path = fileMetadata.uri?.path ?: return
        if (fileMetadata.isFileUploaded) return
        fileSharingViewModel.initializeUploadFromMessage(File(path), fileId, workspaceId)
        // Without a status flow for this file id, the retry starts but its statuses are not
        // collected.
        val statusFlow = fileSharingViewModel.fileStatusFlowMap[fileId] ?: return
        lifecycleScope.launch { collectFileUploadStatus(statusFlow, message, this@MessagesActivity) }
    }
}
