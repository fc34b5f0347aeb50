/*
 * Holds a messages screen's observable state as Rx subjects and coroutine StateFlows, and forwards
 * every DeviceStatusBarViewModel member to the injected implementation through Kotlin delegation.
 * The two satellite tutorial methods work as a pair: one answers true at most once until the other
 * records completion in the user records. Clearing the view model disposes the collected
 * subscriptions and destroys the SOS banner controller.
 */
package com.garmevo.sw.viewmodels.messages

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.bluetoothheadset.PushToTalkControllerEvent
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearui.internal.util.LifecycleViewModel
import com.garmevo.sw.model.entities.ConversationType
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import com.garmevo.sw.ui.messages.JumpButtonItem
import com.garmevo.sw.ui.messages.MessagesActivity
import com.garmevo.sw.ui.messages.MessagesActivityDelegate
import com.garmevo.sw.ui.messages.MessagesRequest
import com.garmevo.sw.ui.sos.SosBannerController
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModelImpl
import com.garmevo.uicomponent.util.RecordingState

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject

import kotlinx.coroutines.flow.MutableStateFlow

class MessagesViewModel(
    val sosBannerController: SosBannerController = SosBannerController(Companion.javaClass.simpleName),
    deviceStatusBarViewModel: DeviceStatusBarViewModel =
        DeviceStatusBarViewModelImpl(),
) : LifecycleViewModel(),
    HasUserRecords,
    DeviceStatusBarViewModel by deviceStatusBarViewModel {

    val conversationTitle: MutableStateFlow<String> = MutableStateFlow("")
    val conversationSubtitle: MutableStateFlow<String> = MutableStateFlow("")
    val conversationType: BehaviorSubject<ConversationType> =
        BehaviorSubject.createDefault(ConversationType.Direct)
    val recordingState: BehaviorSubject<RecordingState> =
        BehaviorSubject.createDefault(RecordingState.Hidden)
    val numUnreadMessagesInOtherConversations: MutableStateFlow<Int> = MutableStateFlow(0)
    val contactsInGroupConversation: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * An unbounded ReplaySubject, so each new subscriber receives every MessagesRequest emitted so
     * far, not just the latest.
     */
    val messagesSubject = ReplaySubject.create<MessagesRequest>()
    val isRequestingLocation: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val jumpButtonItem: BehaviorSubject<JumpButtonItem> =
        BehaviorSubject.createDefault(JumpButtonItem.None)
    val jumpToIndex: BehaviorSubject<Int> = BehaviorSubject.createDefault(-1)
    val isEmptyConversation: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val canSendWithBackhaul: MutableStateFlow<Boolean> = MutableStateFlow(false)
    var delegate: MessagesActivityDelegate? = null
    var workspaceId: String = ""
    var actions: ((MessagesActivity.Action) -> Unit)? = null
    var isHotspotConnected = false
    var isInLowDataMode = false
    /**
     * A PublishSubject keeps nothing, so headset events sent before a subscriber attaches are
     * never seen by it.
     */
    val headsetControllerEvents = PublishSubject.create<PushToTalkControllerEvent>()
    val disableSendingData = BehaviorSubject.createDefault(false)

    val isRecipientArchived = BehaviorSubject.createDefault(false)

    val disableCompositeMessages: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Built on first access; if nothing subscribed earlier, onCleared creates it only to dispose
     * it.
     */
    val disposable by lazy { CompositeDisposable() }
    var showSendWithMySatelliteOption: Boolean = false

    /**
     * Set once a tutorial is requested and reset only by didCompleteSatelliteTutorial.
     */
    private var didRequestToPresentSatelliteTutorial = false

    /**
     * Gets true only for a Satellite message when the intro record is not true (null counts as
     * incomplete) and no request is pending. For example, two satellite messages in a row give
     * true then false.
     */
    fun presentSatelliteTutorialForMessage(message: ChatMessageViewStateImpl): Boolean {
        return if (userRecords.didCompleteSatelliteIndicatorIntro.value == true ||
            didRequestToPresentSatelliteTutorial ||
            message.sentByChannel != DevicePayloadChannel.Satellite
        ) {
            false
        } else {
            didRequestToPresentSatelliteTutorial = true
            true
        }
    }

    fun didCompleteSatelliteTutorial() {
        userRecords.didCompleteSatelliteIndicatorIntro.value = true
        didRequestToPresentSatelliteTutorial = false
    }

    /**
     * Releases subscriptions and the banner controller before the base class finishes clearing.
     */
    override fun onCleared() {
        disposable.dispose()
        sosBannerController.destroy()
        super.onCleared()
    }

    companion object : Log()
}
