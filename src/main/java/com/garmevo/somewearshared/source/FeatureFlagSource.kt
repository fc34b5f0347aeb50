/*
 * Declares the contract for reading feature flags, as a list of enabled features, per-flag boolean
 * flows and direct lookups, plus lifecycle calls to load, sync and clear them. A companion
 * singleton supplies the shared instance. logString renders a features response as a compact list
 * of enabled feature names.
 */
package com.garmevo.somewearshared.source

import com.aldanex.wire.FeatureInfo
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.aldanex.api.v1.wire.GetFeaturesResponse

interface FeatureFlagSource {
    val enabledFeatures: StateFlow<List<FeatureInfo>>
    val hasMesh: MutableStateFlow<Boolean>
    val hasFirmwareDebugging: MutableStateFlow<Boolean>
    val supportsNfcConnection: MutableStateFlow<Boolean>
    val isInternalUser: MutableStateFlow<Boolean>
    val hasPhoneTracking: CommonStateFlow<Boolean>

    fun hasFeature(feature: FeatureInfo.FeatureName): Boolean
    fun getFeatureFlow(forFeature: FeatureInfo.FeatureName): MutableStateFlow<Boolean>
    fun start()
    fun destroy()
    suspend fun syncFeatures()

    companion object : Singleton<FeatureFlagSource>() {
        // Lateinit, so it must be assigned before it is first read.
        override lateinit var instanceProvider: () -> FeatureFlagSource
    }
}

/**
 * Null, empty and all-disabled responses all yield "[]". Only features whose treatmentBoolean is
 * exactly true are listed, so null counts as off. For example, A=true, B=false, C=true gives
 * "[A,C]".
 */
internal fun GetFeaturesResponse?.logString(): String {
    if (this == null || this.features.isEmpty()) return "[]"

    val enabledFeatures = StringBuilder("[")
    var didAddFeature = false

    this.features.forEach {
        if (it.treatmentBoolean == true) {
            // Adds a comma before every name except the first one that is actually appended.
            if (didAddFeature) {
                enabledFeatures.append(",")
            }
            enabledFeatures.append(it.name_text)
            didAddFeature = true
        }
    }

    enabledFeatures.append("]")

    return enabledFeatures.toString()
}
