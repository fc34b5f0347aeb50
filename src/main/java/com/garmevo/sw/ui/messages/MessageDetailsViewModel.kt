/*
 * Builds and publishes the list of per-channel delivery states shown for one message. setMessageId
 * loads the message through Realm, turns its stored channel states into ChannelStateViewModel
 * entries and then follows the conversation source's live updates for the same parcel id. Each
 * matching update replaces the entry for the same channel and hotspot user, and the list is
 * re-organized before being pushed to channelViewModels. Nothing appears until setMessageId finds
 * a message, and each successful call starts one more update subscription in viewModelScope.
 */
package com.garmevo.sw.ui.messages

import androidx.lifecycle.viewModelScope
import com.garmevo.somewearcore.util.AnalyticsRecorder
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.HotspotId
import com.garmevo.somewearshared.core.api.successScore
import com.garmevo.somewearshared.util.BaseViewModel
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.model.entities.message.ChannelStateViewModel
import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl
import com.garmevo.sw.model.entities.message.UserViewModel
import com.garmevo.sw.model.entities.message.toUserViewModel
import com.garmevo.sw.model.findMessage
import com.garmevo.sw.model.sources.ContactSource
import com.garmevo.sw.model.sources.ConversationSource
import com.garmevo.sw.model.sources.HasContactSource
import com.garmevo.sw.model.sources.HasConversationSource
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import io.realm.Realm
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MessageDetailsViewModel : BaseViewModel(),
    HasAnalyticsRecorder,
    HasContactSource,
    HasConversationSource,
    HasRealm {
    private val log: Logger = LoggerModule.provider(MessageDetailsViewModel::class.simpleName ?: "")
    /**
     * Holds the already organized list for the UI; it stays empty if setMessageId never finds a
     * message.
     */
    val channelViewModels = MutableStateFlow(listOf<ChannelStateViewModel>())

    init {
        onCreate()
        analyticsRecorder?.emitEvent(event = AppAnalyticEvent.MessageDetails)
    }

    override fun realm(): Realm = super.realm()

    override val analyticsRecorder: AnalyticsRecorder?
        get() = super.analyticsRecorder

    override val contactSource: ContactSource
        get() = super.contactSource

    override val conversationSource: ConversationSource
        get() = super.conversationSource

    fun setMessageId(messageId: String) {
        // An unknown id returns here, so no initial state is built and no update subscription
        // starts.
        val message = useRealm { realm ->
            realm.findMessage(messageId)
        } ?: return
        // The stored states are published first, so that live updates have a list to merge into.
        createViewState(message)

        // Updates carry only a parcel id, so the message's parcel id picks out its own ones.
        val parcelId = message.parcelId
        conversationSource.messageUpdates
            .onEach { update ->
                if (update.parcelId == parcelId) insertNewUpdate(update)
            }
            .launchIn(viewModelScope)
    }

    private fun insertNewUpdate(update: ConversationSource.MessageUpdate) {
        // Works on a copy of the published list, and the result is assigned as a whole at the end
        // so collectors see one new value.
        val viewModels = channelViewModels.value.toMutableList()
        // When the hotspot has no user, the hotspot user is null, so the update is matched and
        // stored with a null user.
        val hotspotUser = useRealm { realm -> findOrCreateBackhaulUser(update.hotspotId, realm) }
        // Keeps at most one entry per channel and hotspot user pair, so a Cellular update relayed
        // by Me replaces the earlier Cellular/Me entry, while one relayed by another contact is
        // added beside it.
        val didRemoveModel = viewModels.removeAll { vm ->
            vm.channel == update.sentByChannel && vm.hotspotUser == hotspotUser
        }
        if (didRemoveModel) log.trace("insertNewUpdate: removed matching status and replaced with: update=$update")
        val newViewModel = createChannelViewModel(update, hotspotUser)
        viewModels.add(newViewModel)
        log.trace("insertNewUpdate: addingViewModel=$newViewModel")
        val organizedViewModels = organize(viewModels)
        channelViewModels.value = organizedViewModels
    }

    /**
     * Mine and UnknownUser both map to Me, Irrelevant maps to null, and OtherUser finds or creates
     * an inbound contact by account id inside the realm passed in.
     */
    private fun findOrCreateBackhaulUser(hotspotId: HotspotId, realm: Realm): UserViewModel? {
        return when (hotspotId) {
            is HotspotId.Mine -> UserViewModel.Me
            is HotspotId.UnknownUser -> UserViewModel.Me
            is HotspotId.Irrelevant -> null
            is HotspotId.OtherUser -> contactSource.findOrCreateInboundContact(hotspotId.hotspotUserAccountId.toString(), realm).toUserViewModel()
        }
    }

    private fun createViewState(message: Message) {
        val viewModels = message.messageChannelStates
            .map { messageChannelState -> createChannelViewModel(messageChannelState) }
        val orderedViewModels = organize(viewModels)
        channelViewModels.value = orderedViewModels
    }

    /**
     * Canceled entries are dropped; the first remaining Radio, Satellite and Cellular entries are
     * taken, plus the backhaul entry with the highest successScore. Satellite, cellular and
     * backhaul are sorted by updatedDateTime ascending, and the first Delivered one wins, so with
     * Satellite delivered at t=5 and Cellular delivered at t=8 the result is Radio (if present)
     * and Satellite. Without any delivered entry, the order is Radio, Cellular, Satellite,
     * backhaul.
     */
    private fun organize(channelStates: List<ChannelStateViewModel>): List<ChannelStateViewModel> {
        log.debug("organize: total states=$channelStates")
        val displayableChannelStates = channelStates
            .run { filter { !it.isBackhaulChannel && shouldShowChannel(it) } }
        val udpState = displayableChannelStates.firstOrNull { state -> state.channel == DevicePayloadChannel.Radio }
        val satelliteState = displayableChannelStates.firstOrNull { state -> state.channel == DevicePayloadChannel.Satellite }
        val cellularState = displayableChannelStates.firstOrNull { state -> state.channel == DevicePayloadChannel.Cellular }
        val backhaulState = channelStates
            .filter { it.isBackhaulChannel && shouldShowChannel(it) }
            .maxByOrNull { it.channelStatus.successScore }
        val lastDelivered = listOfNotNull(satelliteState, cellularState, backhaulState)
            .sortedBy { it.updatedDateTime }
            .firstOrNull { it.channelStatus == DevicePayloadStatus.Delivered}
        return if (lastDelivered != null) {
            listOfNotNull(udpState, lastDelivered)
        } else {
            listOfNotNull(udpState, cellularState, satelliteState, backhaulState)
        }
    }

    /**
     * Only Canceled is hidden; every other status is shown.
     */
    private fun shouldShowChannel(state: ChannelStateViewModel) = when (state.channelStatus) {
        DevicePayloadStatus.Canceled -> false
        else -> true
    }

    /**
     * Maps a stored channel state, keeping its stored timestamps, direction and hotspot user.
     */
    private fun createChannelViewModel(messageChannelState: MessageChannelStateImpl): ChannelStateViewModel {
        return ChannelStateViewModel(
            createdDateTime = messageChannelState.createdDateTime,
            updatedDateTime = messageChannelState.updatedDateTime,
            channel = messageChannelState.sentByChannel,
            channelStatus = messageChannelState.messageState.toDevicePayloadStatus(),
            isOutbound = messageChannelState.isOutbound,
            hotspotUser = messageChannelState.hotspotUser,
            errorReason = messageChannelState.errorReason,
        )
    }

    /**
     * Both timestamps are set to the moment of insertion, so in organize a fresh update sorts
     * after older entries with earlier times; the entry is always marked inbound.
     */
    private fun createChannelViewModel(
        update: ConversationSource.MessageUpdate,
        hotspotUser: UserViewModel?,
    ): ChannelStateViewModel {
        return ChannelStateViewModel(
            createdDateTime = Date(),
            updatedDateTime = Date(),
            channel = update.sentByChannel,
            channelStatus = update.state.toDevicePayloadStatus(),
            isOutbound = false,
            hotspotUser = hotspotUser,
            errorReason = update.errorReason,
        )
    }
}
