/*
 * Turns the peripheral stream from DeviceUtil into UI state for the sensors settings page.
 * getSensorData collects that stream in viewModelScope and maps each emission's name and
 * connection state through toSensorConnectionState. It publishes the result on
 * sensorPageViewState, which holds an empty name and Disconnected until the first emission. Status
 * bar behaviour is delegated to the injected DeviceStatusBarViewModel.
 */
package com.garmevo.sw.ui.settings.sensors

import androidx.lifecycle.viewModelScope
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.Peripheral
import com.garmevo.somewearshared.util.BaseViewModel
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModelImpl
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Both dependencies have defaults, so the class can be built with no arguments or given
 * substitutes.
 */
class SensorViewModel(
    private val deviceStatusBarViewModel: DeviceStatusBarViewModel = DeviceStatusBarViewModelImpl(),
    private val deviceUtil: DeviceUtil = DeviceUtil.instance
) : BaseViewModel(), DeviceStatusBarViewModel by deviceStatusBarViewModel {

    data class SensorPageViewState(
        val sensorName: String,
        val sensorConnectionState: SensorConnectionState
    )

    enum class SensorConnectionState {
        Connecting, Disconnecting, Disconnected, Connected, ConnectionFailed
    }

    /**
     * The page shows this initial value until a peripheral arrives, replacing the empty name with
     * a fallback label.
     */
    private val _sensorPageViewState = MutableStateFlow(SensorPageViewState("", SensorConnectionState.Disconnected))
    val sensorPageViewState: StateFlow<SensorPageViewState> = _sensorPageViewState

    /**
     * Collection runs until viewModelScope is cancelled when the view model is cleared, and each
     * call launches one more collector.
     */
    fun getSensorData() {
        viewModelScope.launch {
            deviceUtil.peripheral.collect {
                LogModule.logger(CoroutineScope::class.java.simpleName ?: "")
                    .info(String.format("Peripheral status: %s", it))
                _sensorPageViewState.value = SensorPageViewState(it.name, toSensorConnectionState(it.connectionState))
            }
        }
    }

    /**
     * Unknown has no matching UI state, so it is shown as ConnectionFailed. Because the when is
     * exhaustive, a new Peripheral state stops compilation here until it is mapped.
     */
    private fun toSensorConnectionState(connectionState: Peripheral.ConnectionState): SensorConnectionState {
        return when(connectionState) {
            Peripheral.ConnectionState.Connecting -> SensorConnectionState.Connecting
            Peripheral.ConnectionState.Disconnecting  -> SensorConnectionState.Disconnecting
            Peripheral.ConnectionState.Disconnected -> SensorConnectionState.Disconnected
            Peripheral.ConnectionState.Connected -> SensorConnectionState.Connected
            Peripheral.ConnectionState.Unknown -> SensorConnectionState.ConnectionFailed
        }
    }
}
