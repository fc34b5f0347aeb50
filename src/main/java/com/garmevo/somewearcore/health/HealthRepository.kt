/*
 * Read contract for a user account's health activity, extending Source: the newest record and the
 * last sent one, each as a nullable StateFlow.
 */
package com.garmevo.somewearcore.health

import com.garmevo.somewearshared.config.Source
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal interface HealthRepository : Source {
    fun findMostRecentHealthActivity(userAccountId: String, scope: CoroutineScope): StateFlow<HealthActivityEntity?>
    fun findLastSentHealthActivity(userAccountId: String, scope: CoroutineScope): StateFlow<HealthActivityEntity?>
}
