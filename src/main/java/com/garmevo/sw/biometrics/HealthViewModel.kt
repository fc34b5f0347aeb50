/*
 * Exposes one UI state holding the latest heart rate and the time of the last sent health
 * activity, for the current user or a contact. getHeartRate resolves the account id and asks the
 * repository for two StateFlows bound to viewModelScope. It then combines them into a
 * HeartRateUIState and writes that into a private MutableStateFlow. heartRateState stays null
 * until the first combined value arrives.
 */
package com.garmevo.sw.biometrics

import androidx.lifecycle.viewModelScope
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.health.HealthRepository
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.util.BaseViewModel
import com.garmevo.sw.model.sources.ContactSource
import com.garmevo.sw.model.sources.ContactSourceConfig
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class HealthViewModel internal constructor(
    private val healthRepository: HealthRepository = HealthRepositoryMod.instance,
    private val contactSource: ContactSource = ContactSourceConfig.contactSource,
) : BaseViewModel() {

    data class HeartRateUIState(
        val lastSent: Date?,
        val heartRate: Int?,
    )

    private val _heartRateState = MutableStateFlow<HeartRateUIState?>(null)
    val heartRateState: StateFlow<HeartRateUIState?> = _heartRateState

    fun getHeartRate(ownerId: String?) {

        val userAccountId = getUserAccount(ownerId)

        val heartRateStateFlow = healthRepository.findMostRecentHealthActivity(
            userAccountId,
            viewModelScope
        )
        val lastSentFlow = healthRepository.findLastSentHealthActivity(
            userAccountId,
            viewModelScope
        )

        viewModelScope.launch {
            // combine emits only once both flows have a value, and again whenever either one
            // changes. A null entity gives a null field: with no last-sent record, lastSent is
            // null while heartRate can still be set.
            heartRateStateFlow.combine(lastSentFlow) { heartRateState, lastSentState ->
                HeartRateUIState(
                    heartRate = heartRateState?.heartRate,
                    lastSent = lastSentState?.timestamp
                )
            }
                .collect {
                    _heartRateState.value = it
                }
        }
    }

    // The current user's account when ownerId is null, otherwise the contact's; empty if none is found.
    private fun getUserAccount(ownerId: String?): String {
        return if (ownerId == null) {
            UserContextUtil.instance.userContext.value.userAccountId.orEmpty()
        } else {
            contactSource.findContact(ownerId)?.userAccountId.orEmpty()
        }.also {
            // An empty id is still passed on to the repository; this step only logs it.
            if(it.isEmpty()) {
                LogModule.logger("HealthViewModel").debug("No user account found for contact $ownerId")
            }
        }
    }
}
