package com.garmevo.sw.ui.sos

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.model.sources.HasSosSource
import com.garmevo.sw.model.sources.SosAlarmMessage
import com.garmevo.sw.ui.contact.ContactId
import com.garmevo.sw.ui.contact.toContactId
import com.garmevo.sw.ui.map.JumpToUsersDestination
import com.garmevo.sw.utils.realm.HasRealm
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows a banner for active alarms from other users that were sent after the last stored banner
 * dismissal. Call destroy to stop both the Rx and the flow subscriptions.
 */
class SosBannerController(
    private val logTag: String,
    private val viewModel: SosBannerViewModel = SosBannerViewModelImpl()
) : SosBannerViewModel by viewModel, HasRealm, HasSosSource {
    private val disposable = CompositeDisposable()

    private val scope = Scopes.mainImmediate()

    /**
     * Null means no banner is shown. Then any dismissal date counts as covering it, so a dismissal
     * only resets state.
     */
    private var currentBannerDate: Date? = null
    private var currentContactIdsDisplayed: List<ContactId> = emptyList()

    var onClickedSosUser: ((JumpToUsersDestination) -> Unit)? = null
    init {
        // Update the observable users flow and view state
        sosSource.activeNonSelfSosAlarmsSortedByRecency
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy() {
                changeBannerVisibility(it)
            }
            .addTo(disposable)

        // If user dismisses banner from anywhere in the app, update the view state
        sosSource.lastSosBannerDismissedDateFlow
            .onEach { lastDismissedSosBannerDate ->
                // Respond based on if user was viewing SOS alarm... in-app or in a banner
                if (bannerWasDismissedSomewhereInApp(lastDismissedSosBannerDate)) {
                    hideBannerAndReset()
                }
            }
            .launchIn(scope)

        // Listen for user intent, triggered by the view
        actions
            .onEach { action -> handleViewAction(action) }
            .launchIn(scope)
    }

    private fun handleViewAction(action: SosBannerAction) {
        log.debug("handleViewAction: start; action=${action::class.java}; currentContactIdsDisplayed=$currentContactIdsDisplayed")

        when (action) {
            SosBannerAction.DidSelectBanner -> {
                // Passes every distinct sender currently shown. The list is empty if the banner
                // was reset before the tap.
                val destination = JumpToUsersDestination(
                    "",
                    currentContactIdsDisplayed
                )
                onClickedSosUser?.invoke(destination)
            }
            SosBannerAction.DidSelectDismiss -> {
                viewModel.shouldShow.value = false
                // Storing the newest shown alarm's date filters out every alarm sent at or before
                // it on later emissions. Newer alarms still reappear.
                userCompletedBannerInteraction()
            }
        }
    }



    fun destroy() {
        disposable.dispose()
        scope.cancel()
    }

    private fun userCompletedBannerInteraction() {
        // If the state was already reset, nothing is persisted, but the banner is still hidden.
        currentBannerDate?.let {
            log("recordUserDismissedBanner: start; storing timestamp=${it} (${it.time})")
            // Persist the dismissal through sos source
            sosSource.storeSosBannerDismissedDate(it.time)
        }
        hideBannerAndReset()
    }

    private fun bannerWasDismissedSomewhereInApp(
        lastDismissedSosBannerDate: Long
    ): Boolean {
        return currentBannerDate?.let { currentBanner ->
            // Check chronologically if the user is viewing one of the displayable sos messages to the
            // ones that the user interacted with
            // User dismissed banner, older sos timestamps are now outdated
            // N.B. does not account for user dismissing newer sos messages in the currently displayed sos banner...
            // ...because they are consuming the info the newer one contains
            currentBanner.time <= lastDismissedSosBannerDate
        } ?: true
    }

    private fun changeBannerVisibility(activeNonSelfSosAlarms: List<SosAlarmMessage>) {
        log("showSosBanner: start; mostRecentActiveSosMessages count=${activeNonSelfSosAlarms.size} ")

        // Filter out any messages that were already dismissed
        val displayableSosMessages = activeNonSelfSosAlarms.filter {
            shouldDisplaySosMessageAsBanner(it)
        }

        // Display sos banner if there is at least one displayable message
        val shouldShowBanner = displayableSosMessages.isNotEmpty()
        log("showSosBanner: displayableSosMessages count=${displayableSosMessages.size}")
        viewModel.shouldShow.value = shouldShowBanner

        // if there is nothing to display, then dismiss existing banners
        if (!shouldShowBanner) {
            hideBannerAndReset()
            return
        }

        // there is at least one message, build the aggregated alarm
        val senderRealmIds = mutableSetOf<String>()
        val users = mutableListOf<SosUser>()

        // Aggregate all the senders where we haven't seen them yet
        displayableSosMessages.forEach {
            // Keeps one entry per sender. The first seen is the sender's most recent message, so
            // that message's name is used.
            if (!senderRealmIds.contains(it.senderRealmId)) {
                senderRealmIds.add(it.senderRealmId)
                users.add(SosUser(it.senderRealmId, it.senderFullName))
            }
        }
        // The input is sorted by recency, so first() is the newest displayable alarm. The early
        // return guarantees the list is not empty.
        val mostRecentSosMessageTimestamp = displayableSosMessages.first().dateSent

        viewModel.users.value = users
        viewModel.shouldShow.value = shouldShowBanner
        currentBannerDate = mostRecentSosMessageTimestamp
        currentContactIdsDisplayed = users.map { it.realmId.toContactId() }
    }

    private fun shouldDisplaySosMessageAsBanner(sosMessage: SosAlarmMessage): Boolean {
        // check if already dismissed through all means of user input anywhere in the app
        val currentSosMessageTimestamp = sosMessage.dateSent.time
        val lastSosBannerDismissedDate = sosSource.lastSosBannerDismissedDateFlow.value
        // Inclusive, matching bannerWasDismissedSomewhereInApp. An alarm sent exactly at the
        // stored dismissal time counts as already dismissed.
        val sosMessageWasAlreadyDismissed = currentSosMessageTimestamp <= lastSosBannerDismissedDate

        log("shouldDisplaySosMessageAsBanner: sosMessageTimestamp=$currentSosMessageTimestamp;" +
                " wasBannerAlreadyDismissed=$sosMessageWasAlreadyDismissed" +
                "; lastSosBannerDismissed=$lastSosBannerDismissedDate")

        // handle logic if current sos message was NOT already dismissed
        return !sosMessageWasAlreadyDismissed
    }



    companion object : Log()

    private fun hideBannerAndReset() {
        viewModel.shouldShow.value = false
        currentBannerDate = null
        currentContactIdsDisplayed = emptyList()
    }

    private fun log(string: String) {
        log.debug("$logTag: $string")
    }
}
