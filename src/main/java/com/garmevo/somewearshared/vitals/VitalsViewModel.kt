/*
 * Turns vitals data from the repository into observable view states for a vitals screen. The init
 * block launches two collectors in the given scope. One merges tracking state, device settings and
 * account status into a VitalsViewState that says which control groups to show. The other sends
 * each vitals update, by the runtime type of its data, to one of four per-category flows, along
 * with whether the session counts as successful. Top-level helpers sort CheckDeviceResult into
 * success and activation-required cases.
 */
package com.garmevo.somewearshared.vitals

import com.aldanex.wire.SettingsCommand
import com.aldanex.wire.VitalsCheckUpdateCommand
import com.garmevo.somewearshared.core.internal.util.toBoolean
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.core.util.HasTrackingUtil
import com.garmevo.somewearshared.util.CommonSharedFlow
import com.garmevo.somewearshared.util.CommonStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.garmevo.somewearshared.service.SharedGrpcClient

class VitalsViewModel(
    val scope: CoroutineScope,
    val vitalsRepository: VitalsRepository
) : HasDeviceUtil, HasTrackingUtil {
    data class VitalsViewState(
        val showSatelliteControls: Boolean = false,
        val showRadioControls: Boolean = false,
        val showGpsControls: Boolean = false,
    )

    val satelliteVitalsViewState = CommonSharedFlow<SatVitalViewState>()
    /**
     * Unlike the other three vitals flows, GPS is built with an initial view state, so it holds a
     * value before any update arrives.
     */
    val gpsVitalsViewState = CommonStateFlow<GpsVitalViewState>(GpsVitalViewState(true, 0))
    val radioVitalViewState = CommonSharedFlow<RadioVitalViewState>()
    val powerVitalsViewState = CommonSharedFlow<PowerVitalsViewState>()
    val isConnectedToHardware = vitalsRepository.connectionState
    val vitalsViewState = CommonStateFlow<VitalsViewState>(VitalsViewState())
    val accountStatus = vitalsRepository.accountStatus

    init {
        // combine emits only once all three sources have produced a value, then recomputes on any
        // change; e.g. a node with satellite enabled but a non-Success account result still hides
        // satellite controls.
        combine(
            trackingUtil.isTracking,
            deviceUtil.settingsCommand,
            accountStatus
        ) { isTracking,
            settingsCommand,
            checkDeviceResult ->
            vitalsViewState.value = vitalsViewState.value.copy(
                showSatelliteControls = !settingsCommand.sat_disabled.toBoolean()
                        && deviceUtil.isNode()
                        && checkDeviceResult.isSuccess(),
                showRadioControls = settingsCommand.radio_mode == SettingsCommand.RadioMode.RadioModeEnabled
                        && deviceUtil.isNode(),
                showGpsControls = isTracking
            )
        }.launchIn(scope)

        // Only satellite views also get the session id; vitals matching none of these four types
        // emit nothing.
        vitalsRepository.updates.onEach { update ->
            when (val vitals = update.vitals) {
                is SharedSatVitalData -> satelliteVitalsViewState.emit(
                    vitals.toViewState(
                        update.sessionId.toString(),
                        update.status.isSessionSuccess()
                    )
                )

                is SharedGpsVitalData -> gpsVitalsViewState.emit(
                    vitals.toViewState(
                        update.status.isSessionSuccess()
                    )
                )

                is SharedRadioVitalData -> radioVitalViewState.emit(
                    vitals.toViewState(
                        update.status.isSessionSuccess()
                    )
                )

                is SharedPowerVitalData -> powerVitalsViewState.emit(
                    vitals.toViewState(
                        update.status.isSessionSuccess()
                    )
                )
            }
        }.launchIn(scope)

    }

    /**
     * A running session counts as successful too, so in-progress vitals are not shown as failed.
     */
    private fun VitalsCheckUpdateCommand.VitalsSessionStatus.isSessionSuccess(): Boolean {
        return this == VitalsCheckUpdateCommand.VitalsSessionStatus.VitalsSessionStatusSuccess ||
                this == VitalsCheckUpdateCommand.VitalsSessionStatus.VitalsSessionStatusRunning
    }
}

/**
 * True only for the Success result; every other result type gives false.
 */
fun SharedGrpcClient.CheckDeviceResult.isSuccess() = this is SharedGrpcClient.CheckDeviceResult.Success

/**
 * True only for the ActivationRequired result.
 */
fun SharedGrpcClient.CheckDeviceResult.activationRequired() = this is SharedGrpcClient.CheckDeviceResult.ActivationRequired
