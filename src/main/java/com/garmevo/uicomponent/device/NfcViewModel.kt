package com.garmevo.uicomponent.device

import com.garmevo.somewearcore.internal.util.BleBridge
import com.garmevo.somewearcore.util.NfcUtils
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.NfcBondConnectResult
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.source.FeatureFlagSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * ViewModel for NFC settings UI.
 *
 * Use cases:
 * - Initiate a one-shot NFC bond discovery and connect flow and surface status via [nfcPairState]
 * - Cancel an in-flight NFC bond discovery attempt
 * - Query NFC feature support via [isNfcSupported] and [supportsNfc]
 */
class NfcViewModel(
    private val viewModelScope: CoroutineScope,
    private val deviceUtil: DeviceUtil,
    featureFlags: FeatureFlagSource?,
    nfcUtils: NfcUtils,
) {
    enum class NfcPairState {
        None,
        /** NFC interaction blocked */
        Disabled,
        Pairing,
        Paired,
        Error,
    }

    /**
     * Optional callback to request BLUETOOTH_CONNECT permission when NFC connect
     * reports that the permission is required.
     * When null, permission is not requested.
     */
    var requestBluetoothConnectPermission: (suspend () -> Boolean)? = null

    val nfcPairState = MutableStateFlow(NfcPairState.None)

    /**
     * The cast runs on every access and throws ClassCastException if deviceUtil.bleBridge is not a
     * BleBridge.
     */
    private val bleBridge: BleBridge
        get() = deviceUtil.bleBridge as BleBridge

    /** Whether the device has NFC hardware and the feature is supported */
    val isNfcSupported: Boolean = (featureFlags?.supportsNfcConnection?.value ?: false) &&
        nfcUtils.deviceHasNfc()

    /**
     * Unlike isNfcSupported, which reads the flag once at construction, this stays observable;
     * without flags it is a constant false flow.
     */
    val supportsNfc = featureFlags?.supportsNfcConnection ?: MutableStateFlow(false)

    init {
        // Connection changes overwrite nfcPairState even while a pairing is in flight; other
        // states leave it unchanged.
        deviceUtil.connectionState
            .onEach {
                when (it) {
                    DeviceConnectionState.Scanning -> {
                        nfcPairState.value = NfcPairState.Disabled
                    }
                    DeviceConnectionState.Disconnected -> {
                        nfcPairState.value = NfcPairState.None
                    }
                    DeviceConnectionState.Connected -> {
                        nfcPairState.value = NfcPairState.Paired
                    }
                    else -> { /* no-op */ }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Initiates a one-shot NFC bond discovery and connect flow.
     * When a pairing is already in progress, resets the state and disconnects instead.
     * Call [stopNfcBondSearch] to cancel the discovery.
     */
    fun nfcPair(): Job = viewModelScope.launch {
        // Only None starts a search and Pairing acts as a cancel toggle; Disabled, Paired and
        // Error are ignored until a Disconnected state resets to None.
        when (nfcPairState.value) {
            NfcPairState.None -> {
                nfcPairState.value = NfcPairState.Pairing

                // Suspends until the search ends, so a second nfcPair call meanwhile sees Pairing
                // and disconnects.
                when (bleBridge.nfcBondSearchAndConnect()) {
                    NfcBondConnectResult.BondedAndConnected -> {
                        nfcPairState.value = NfcPairState.Paired
                    }

                    NfcBondConnectResult.BluetoothConnectPermissionRequired -> {
                        // Disabled while the permission is requested, then back to None
                        nfcPairState.value = NfcPairState.Disabled

                        // The permission result is ignored, and with no callback this step is
                        // skipped, so the user must start pairing again.
                        requestBluetoothConnectPermission?.let { it() }

                        nfcPairState.value = NfcPairState.None
                    }

                    NfcBondConnectResult.NoDeviceFound -> {
                        nfcPairState.value = NfcPairState.None
                    }

                    NfcBondConnectResult.ConnectionError -> {
                        nfcPairState.value = NfcPairState.Error
                    }
                }
            }
            NfcPairState.Pairing -> {
                nfcPairState.value = NfcPairState.None
                deviceUtil.disconnect()
            }
            else -> { /* no-op */ }
        }
    }

    /**
     * Cancels an in-flight NFC bond discovery attempt started by
     * [com.garmevo.uicomponent.device.NfcViewModel.nfcPair].
     */
    suspend fun stopNfcBondSearch() {
        bleBridge.stopNfcBondSearch()
    }
}
