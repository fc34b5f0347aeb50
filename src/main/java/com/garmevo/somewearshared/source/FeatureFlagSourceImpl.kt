/*
 * Keeps feature flags in memory, seeded from a cached server response and refreshed over gRPC.
 * start restores the cached response. syncFeatures fetches a new one and passes it to
 * updateFeatures, which writes the cache and then rebuilds both enabledFeatures and
 * featureTreatmentMap. The per-flag flows and hasFeature all read featureTreatmentMap, so they
 * change together whenever it is replaced. destroy empties the in-memory state but leaves the
 * cache.
 */
package com.garmevo.somewearshared.source

import com.aldanex.api.v1.wire.GetFeaturesResponse
import com.aldanex.wire.FeatureInfo
import com.garmevo.somewearshared.auth.AuthUtil
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.extension.toStateFlow
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.IdentityStore
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearshared.util.WireSettingsMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

internal class FeatureFlagSourceImpl(
    private val grpcClient: SharedGrpcClient = SharedGrpcClient.instance,
    authUtil: AuthUtil = AuthUtil.instance,
    private val scopeProvider: ScopeProvider = Scopes,
) : FeatureFlagSource {

    /**
     * Holds the last response received, decoded from stored bytes with the Wire adapter, so flags
     * are available before any network sync.
     */
    private val cachedFeatureFlags: IdentityStore<GetFeaturesResponse> = IdentityStore(
        "FeatureSource.allFeatures",
        WireSettingsMapper { bytes: ByteArray -> GetFeaturesResponse.ADAPTER.decode(bytes) },
        authUtil
    )

    override val enabledFeatures: MutableStateFlow<List<FeatureInfo>> = MutableStateFlow(emptyList())

    /**
     * Maps name_text to its treatment. A feature missing from the map reads as false.
     */
    private val featureTreatmentMap = MutableStateFlow(emptyMap<String, Boolean>())

    /**
     * Each lazy flag builds its flow once, on first access, and reuses it afterwards.
     */
    override val hasMesh: MutableStateFlow<Boolean> by lazy {
        getFeatureFlow(FeatureInfo.FeatureName.Radio)
    }
    override val hasFirmwareDebugging: MutableStateFlow<Boolean> by lazy {
        getFeatureFlow(FeatureInfo.FeatureName.MobileFirmwareDebugging)
    }
    override val supportsNfcConnection: MutableStateFlow<Boolean> by lazy {
        getFeatureFlow(FeatureInfo.FeatureName.Nfc)
    }
    override val isInternalUser: MutableStateFlow<Boolean> by lazy {
        getFeatureFlow(FeatureInfo.FeatureName.Internal)
    }
    override val hasPhoneTracking: CommonStateFlow<Boolean> by lazy {
        CommonStateFlow(getFeatureFlow(FeatureInfo.FeatureName.MobileCellTracking))
    }

    override fun start() {
        val cachedData = cachedFeatureFlags.value
        // With no cached response, the result is an empty list and the treatment map is left
        // unchanged.
        val features = cachedData?.features?.filter { it.treatmentBoolean ?: false } ?: emptyList()
        enabledFeatures.value = features
        cachedData?.let { updateTreatmentMap(it) }
        val logger = LoggerModule.provider(FeatureFlagSourceImpl::class.simpleName ?: "")
        if (logger.isDebugEnabled) {
            logger.debug("start: complete; features=${cachedData.logString()}")
        }
    }

    /**
     * The cache is not cleared, so a later start can restore these values.
     */
    override fun destroy() {
        enabledFeatures.value = emptyList()
        featureTreatmentMap.value = emptyMap()
    }

    override suspend fun syncFeatures() {
        LoggerModule.provider(FeatureFlagSourceImpl::class.simpleName ?: "").debug("syncFeatures: start")

        val featuresResponse = grpcClient.getFeatures()
        // A null response returns early and keeps the current flags and cache.
        if (featuresResponse == null) {
            LoggerModule.provider(FeatureFlagSourceImpl::class.simpleName ?: "").debug("syncFeatures: invalid response")
            return
        }

        val logger = LoggerModule.provider(FeatureFlagSourceImpl::class.simpleName ?: "")
        if (logger.isDebugEnabled) {
            logger.debug("syncFeatures: success; features=${featuresResponse.logString()}")
        }

        updateFeatures(featuresResponse)
    }

    /**
     * Each call derives a new flow from featureTreatmentMap, starting at false. Lookup uses the
     * enum constant's name, so a flag matches only when the server's name_text equals it exactly.
     */
    override fun getFeatureFlow(forFeature: FeatureInfo.FeatureName): MutableStateFlow<Boolean> {
        return featureTreatmentMap
            .map { it[forFeature.name] ?: false }
            .toStateFlow(scopeProvider.serial(), false)
    }

    /**
     * Reads the current map synchronously, and an absent flag gives false.
     */
    override fun hasFeature(feature: FeatureInfo.FeatureName): Boolean {
        return featureTreatmentMap.value[feature.name] ?: false
    }

    private fun updateFeatures(features: GetFeaturesResponse) {
        // The cache is written before the in-memory flows, so the next start sees the newest
        // response.
        cachedFeatureFlags.value = features
        val enabledFeatures = features.features.mapNotNull { feature ->
            val isEnabled = feature.treatmentBoolean ?: false
            if (isEnabled) feature else null
        }
        this.enabledFeatures.value = enabledFeatures
        updateTreatmentMap(features)
    }

    private fun updateTreatmentMap(features: GetFeaturesResponse) {
        // associate keeps the last entry for a duplicated name_text, and a null treatment becomes
        // false. For example, X=null, Y=true gives {X=false, Y=true}.
        val map = features.features
            .associate { it.name_text to (it.treatmentBoolean ?: false) }
        featureTreatmentMap.value = map
    }
}
