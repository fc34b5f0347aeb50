/*
 * Exposes the selected Environment and its SharedEnvironmentInfo, both as current values and as
 * StateFlows, and lets callers update them. The companion supplies the shared instance through
 * instanceProvider, which must be set before use.
 */
package com.garmevo.somewearshared.core.util

import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearshared.util.Singleton

import kotlinx.coroutines.flow.StateFlow

interface EnvironmentUtil {
    val environment: StateFlow<Environment>
    val environmentInfo: SharedEnvironmentInfo
    val environmentInfoFlow: StateFlow<SharedEnvironmentInfo>
    val customEnvironment: SharedEnvironmentInfo

    fun updateEnvironment(environment: SharedEnvironmentInfo)

    /** Update the environment together with its environment info. */
    fun updateEnvironment(environment: Environment, info: SharedEnvironmentInfo)

    companion object :
        Singleton<EnvironmentUtil>() {
        override lateinit var instanceProvider: () -> EnvironmentUtil
    }

}
