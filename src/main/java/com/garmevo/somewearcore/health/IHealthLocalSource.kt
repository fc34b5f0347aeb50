/*
 * Local storage contract for health activity that saves inbound payloads and exposes each user
 * account's newest and last sent records as nullable state flows. It also declares a destroy call.
 */
package com.garmevo.somewearcore.health

import com.garmevo.somewearcore.api.InboundHealthActivityPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal interface IHealthLocalSource {
    fun saveHealthActivityPayload(healthPayload: InboundHealthActivityPayload)
    fun findMostRecentHealthActivity(userAccountId: String, scope: CoroutineScope): StateFlow<HealthActivityEntity?>
    fun findLastSentHealthActivity(userAccountId: String, scope: CoroutineScope): StateFlow<HealthActivityEntity?>
    fun destroy()
}
