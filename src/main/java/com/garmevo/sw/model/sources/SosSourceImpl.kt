package com.garmevo.sw.model.sources

import androidx.annotation.VisibleForTesting
import com.aldanex.gen.MessageProto
import com.aldanex.gen.SosMessageProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.SosMessagePayload
import com.garmevo.somewearcore.internal.extension.addTo
import com.garmevo.somewearcore.util.UserAccountPreference
import com.garmevo.somewearcore.util.defaultValue
import com.garmevo.somewearcore.util.withLong
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.model.entities.message.SosEventType
import com.garmevo.sw.model.findAllNonSelfSosInWorkspaceSortedByRecency
import com.garmevo.sw.service.HasRouterService
import com.garmevo.sw.utils.extensions.verbose
import com.garmevo.sw.utils.extensions.toUpdateFlow
import com.garmevo.sw.utils.formattedDisplayName
import com.garmevo.sw.utils.realm.HasRealm

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import java.util.Date

import kotlin.random.Random

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Groups non-self SOS messages in the active workspace into one "active alarm" per sender, stores
 * the banner-dismissed date, and opens a Geos integration conversation for every incoming SOS
 * payload except a cancel.
 */
class SosSourceImpl(
    scopeProvider: ScopeProvider = Scopes
): SosSource, HasConversationSource, HasRealm, HasRouterService, HasUserContextUtil, HasUserSource {

    companion object: Log()

    private var sosMessageJob: Job? = null
    /**
     * Starts as an empty list, so subscribers get a value before the first query result arrives.
     */
    override val activeNonSelfSosAlarmsSortedByRecency = BehaviorSubject.createDefault(listOf<SosAlarmMessage>())

    private val dateActiveUserDismissedBannerPref by lazy {
        UserAccountPreference.withLong("SosSource.lastSosBannerDismissed").defaultValue { 0L }
    }

    /**
     * Holds 0 until the user context emits and the stored value is read.
     */
    override val lastSosBannerDismissedDateFlow = MutableStateFlow<Long>(0L)

    private val mainScope = scopeProvider.main()
    private val disposable = CompositeDisposable()

    /**
     * Writes the preference and the flow together so that the stored and observed values match.
     */
    override fun storeSosBannerDismissedDate(dateMs: Long) {
        dateActiveUserDismissedBannerPref.value = dateMs
        lastSosBannerDismissedDateFlow.value = dateMs
    }

    override fun start() {
        userSource.activeWorkspaceFlow.onEach { workspace ->
            mainScope.launch {
                // The previous workspace's query is cancelled first so that it stops pushing
                // results into the subject. A personal workspace gets no new subscription.
                sosMessageJob?.cancel()
                sosMessageJob = null
                if (workspace.isPersonal) return@launch
                subscribeToSosMessagesInActiveWorkspace()
            }
        }.addTo(disposable)

        // update our date when user changes
        userContextUtil.userContext.onEach {
            // An unset preference reads as 0.
            lastSosBannerDismissedDateFlow.value = dateActiveUserDismissedBannerPref.value ?: 0L
        }.launchIn(mainScope)

        routerService.payload.onEach {
            when (val payload = it.payload) {
                is SosMessagePayload -> didReceiveSosMessagePayload(payload)
            }
        }.addTo(disposable)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @VisibleForTesting
    internal fun subscribeToSosMessagesInActiveWorkspace() {
        log.debug("subscribeToSosMessagesInActiveWorkspace: starting new subscription for new active workspace.")
        // A change whose collection is null throws and ends this flow.
        sosMessageJob = realm().findAllNonSelfSosInWorkspaceSortedByRecency().toUpdateFlow()
            .onEach { change ->
                @Suppress("NAME_SHADOWING")
                val change = change.collection!!

                val allActiveSosTransmissions = getActiveSosAlarmMessagesByRecency(change)
                activeNonSelfSosAlarmsSortedByRecency.onNext(allActiveSosTransmissions.map(::convertNonSelfSosAlarmMessageToViewModel))
            }.launchIn(mainScope)
    }

    /**
     * Examines all SOS-alarm messages sent from all non-self users within the active workspace.
     * Filters list to only include active SOS-alarms, returning those active transmissions
     * sorted by date, descending (i.e. most-recent sos alarm first).
     * A caller may apply whatever further filtering logic they care about - i.e. last access date
     * to display an alert to the user.
     */
    private fun getActiveSosAlarmMessagesByRecency(allNonSelfSosMessagesSortedByRecency: List<Message>): List<Message> {
        val result = mutableListOf<Message>()

        // Each sender's list keeps the newest-first order of the input, which the index logic
        // below relies on. A message with a null sender throws.
        val sosAlarmsSentByUserId = mutableMapOf<Contact, MutableList<Message>>()
        allNonSelfSosMessagesSortedByRecency.forEach { sosAlarmMessage ->
            sosAlarmsSentByUserId.getOrPut(sosAlarmMessage.sender!!) { mutableListOf() }
                .add(sosAlarmMessage)
        }

        sosAlarmsSentByUserId.forEach { (_, sosAlarmsForUserSortedByRecency) ->
            if (sosAlarmsForUserSortedByRecency.isEmpty()) return@forEach

            val indexOfMostRecentSosCancellation = sosAlarmsForUserSortedByRecency
                .indexOfFirst { it.sosEventType == SosEventType.Cancel }

            when {
                // first event is a cancellation; do not add to active sos alarms
                indexOfMostRecentSosCancellation == 0 -> {}
                // GIVEN cancellation event has been sent;
                // THEN we find the first-active SOS (i.e. first non-cancellation alarm sent after
                // the last cancellation), and add to active alarm array
                indexOfMostRecentSosCancellation > 0 -> {
                    // The list is newest first, so the entry just before the cancel is the oldest
                    // alarm sent after it. Example: [A3, A2, Cancel, A1] gives index 2, and A2 is
                    // kept.
                    val oldestActiveSosAlarmIndex = indexOfMostRecentSosCancellation - 1
                    val oldestActiveSosAlarm = sosAlarmsForUserSortedByRecency[oldestActiveSosAlarmIndex]
                    result.add(oldestActiveSosAlarm)
                }
                // GIVEN cancellation event has never been sent
                // THEN we find the oldest sos event sent by this user session, and add to active alarm array
                else -> {
                    // With no cancel ever sent, session ids mark where the current alarm began. A
                    // null here only comes from an empty list, and then no entry is added.
                    val mostRecentSosSession = findEarliestActiveSosBySessionIdSwitch(sosAlarmsForUserSortedByRecency) ?: return@forEach
                    result.add(mostRecentSosSession)
                }
            }
        }

        // Map iteration follows each sender's first appearance, so the result is re-sorted. Each
        // entry is the start of its alarm, so the order is by when each active SOS began.
        return result.sortedByDescending { it.dateSent }
    }

    /**
     * Returns earliest sos alarm message in the session described by the most recent alarm.
     * If only a single sos message has been sent (i.e. input list is size = 1),
     * then that most-recent sos alarm message is interpreted as the start of the sos session, and is returned.
     *
     * If more than 1 sos messages are passed in, we iterate from most-recent to earliest.
     * First sos alarm whose sessionId does not match that of the most recent alarm is interpreted
     * as the last sos in the previous sos session; thus its previous index should hold the oldest
     * sos alert in the current session.
     * If no previous session is found (i.e. all alarms belong to same session), we interpret
     * the oldest sos message as the start, and return that as the oldest active alert.
     *
     * Will return null if (by chance) input list is empty.
     */
    private fun findEarliestActiveSosBySessionIdSwitch(sosAlarmsForUserSortedByRecency: List<Message>): Message? {
        val mostRecent = sosAlarmsForUserSortedByRecency.firstOrNull() ?: return null
        // The general path would give the same answer; this only skips the scan.
        if (sosAlarmsForUserSortedByRecency.size == 1) { return mostRecent }

        val mostRecentSessionId = mostRecent.sosSessionId
        // Example: session ids [s2, s2, s1] give index 2, so element 1 is the start of session s2.
        // If every id matches, the result is -1 and the last element is returned.
        val previousSosSessionStartIndex = sosAlarmsForUserSortedByRecency
            .indexOfFirst { previousSosAlarm ->
                mostRecentSessionId != previousSosAlarm.sosSessionId
            }

        return when {
            // Found 1st SOS alert with mismatched sessionId.
            // the earliest alert in the most-recent session is just before said mismatched alert.
            previousSosSessionStartIndex > 0 -> {
                val mostRecentSosSessionStartIndex = previousSosSessionStartIndex - 1
                sosAlarmsForUserSortedByRecency[mostRecentSosSessionStartIndex]
            }
            // didn't find a previous sos session in passed-in list.
            // return the last sos message as the oldest in the session.
            else -> sosAlarmsForUserSortedByRecency.last()
        }
    }

    private fun convertNonSelfSosAlarmMessageToViewModel(sosAlarmMessage: Message): SosAlarmMessage {
        val sender = sosAlarmMessage.sender!!
        return SosAlarmMessage(sender.id, sender.formattedDisplayName(), sosAlarmMessage.dateSent)
    }

    private fun didReceiveSosMessagePayload(payload: SosMessagePayload) {
        with(payload) {
            val convType = MessageProto.IntegrationType.IntegrationTypeGeos

            log.debug("didReceiveSosMessagePayload: start; parcelId=$parcelId; payloadTimestamp=${timestamp.verbose}; sourceUserId=$sourceUserId; sessionId=$sessionId; sosType=$type")

            // This is null when the routing info has no outbound registered user.
            val intendedRecipient = routingInfo.outboundRegisteredUserId?.toString()

            // A cancel returns before any conversation is created.
            if (type == SosMessageProto.SosMessageDto.SosMessageType.Cancel) return

            conversationSource.findOrCreateConversationWithIntegrationType(convType, intendedRecipient)
        }
    }

    override fun sendFakeSos(sosType: SosMessageProto.SosMessageDto.SosMessageType) {
        log.debug("sendFakeSos: start; sosType=$sosType")

        // move lat or long to a random location within about 2 km
        val latitude = 37.676861 + (0.0001 * Random.nextInt(0, 200))
        val longitude = -122.46199 + (0.0001 * Random.nextInt(0, 200))

        // If the build returns null, this throws.
        val coordinate = Coordinate.build(latitude, longitude)!!
        val timestamp = Date()
        val sourceUserId = userContextUtil.getUserAccountIdProto()
        val parcelId = "0"

        val payload = SosMessagePayload(
            isSandbox = true,
            type = sosType,
            timestamp = timestamp,
            coordinate = coordinate,
            sessionId = parcelId,
            sourceUserId = sourceUserId
        )

        routerService.send(payload = payload)
    }
}
