package com.garmevo.somewearshared.source

import com.aldanex.wire.FeatureInfo
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface FeatureFlagSource {
    val enabledFeatures: StateFlow<List<FeatureInfo>>
    val hasMesh: MutableStateFlow<Boolean>
    val hasFirmwareDebugging: MutableStateFlow<Boolean>
    val supportsNfcConnection: MutableStateFlow<Boolean>
    val isInternalUser: MutableStateFlow<Boolean>
    val hasPhoneTracking: CommonStateFlow<Boolean>

    fun hasFeature(feature: FeatureInfo.FeatureName): Boolean
    /**
     * Emits false until the feature is known to be enabled.
     */
    fun getFeatureFlow(forFeature: FeatureInfo.FeatureName): MutableStateFlow<Boolean>
    fun start()
    fun destroy()
    suspend fun syncFeatures()

    /**
     * instanceProvider is lateinit, so it must be assigned before the singleton is first
     * requested.
     */
    companion object : Singleton<FeatureFlagSource>() {
        override lateinit var instanceProvider: () -> FeatureFlagSource
    }
}
