/*
 * Implements VitalsRepository with a fixed activated device, connection state and account result,
 * and a vitals check that emits four vitals one second after it is called. The check runs on a
 * one-shot Timer thread. It builds each vital from a TestCommands command using the constructor's
 * context and converts it with the matching toXVital extension. It then forces the satellite
 * vital's quality state to FAILURE and emits satellite, GPS, radio and power vitals, in that
 * order, into the shared updates flow.
 */
package com.garmevo.uicomponent.mock

import android.content.Context

import com.aldanex.wire.DeviceRecord
import com.aldanex.wire.WorkspaceResponse
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearshared.config.AppContainer
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.util.CommonSharedFlow
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearshared.vitals.DeviceData
import com.garmevo.somewearshared.vitals.SharedSatVitalData
import com.garmevo.somewearshared.vitals.Vital
import com.garmevo.somewearshared.vitals.VitalStatsSession
import com.garmevo.somewearshared.vitals.VitalsRepository
import com.garmevo.somewearshared.vitals.toGpsVital
import com.garmevo.somewearshared.vitals.toPowerVital
import com.garmevo.somewearshared.vitals.toRadioVital
import com.garmevo.somewearshared.vitals.toSatVital

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.launch

class MockVitalsRepository(
    val context: Context,
    container: AppContainer
) : VitalsRepository {

    override val deviceData: DeviceData
        get() = TODO("Not yet implemented")
    /**
     * The getter builds a new DeviceRecord with the EMSS gateway, and a new flow around it, on
     * every read.
     */
    override val activatedDevice: CommonStateFlow<DeviceRecord>
        get() = CommonStateFlow(
            DeviceRecord(gateway = DeviceRecord.Gateway.EMSS)
        )
    /**
     * Created once per instance, so every collector shares this flow. startVitalsCheck is the only
     * code in this class that emits into it.
     */
    override val updates: CommonSharedFlow<Vital<*>> = CommonSharedFlow()
    override val activeWorkspace: WorkspaceResponse
        get() = TODO("Not yet implemented")
    override val connectionState: CommonStateFlow<DeviceConnectionState> =
        CommonStateFlow(DeviceConnectionState.Connected)
    /**
     * Built once at construction: a Success wrapping a default DeviceRecord, which, unlike
     * activatedDevice's record, sets no gateway.
     */
    override val accountStatus: CommonStateFlow<SharedGrpcClient.CheckDeviceResult> = CommonStateFlow(
        SharedGrpcClient.CheckDeviceResult.Success(
            DeviceRecord()
        )
    )

    /**
     * Returns as soon as the task is scheduled, before any vital is emitted. Each call creates its
     * own Timer, so calling it twice emits two full sets of four vitals.
     */
    override suspend fun startVitalsCheck() {
        LogModule.logger("MockVitalsRepository").debug("satelliteVitalsViewState: starting vitals check.")
        // Emits a failed satellite vital followed by mock GPS, radio and power vitals after a delay.
        val timer = Timer()
        // The task is scheduled once, after a 1000 ms delay, and runs on the Timer's own
        // background thread rather than the caller's.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The task runs once, so the timer's thread is released after this run completes.
                timer.cancel()

                LogModule.logger("TimerTask").debug("satelliteVitalsViewState: sending vitals")
                // The quality state is set on this vital before it is emitted, so collectors see
                // FAILURE on the first update, whatever the command itself carried.
                val vitalsCommand = TestCommands.satErrorVitalsCommand(context)
                val vitals = vitalsCommand.toSatVital()
                (vitals.vitals as SharedSatVitalData)
                    .setSatQualityState(VitalStatsSession.State.FAILURE)
                // emit suspends, so the emits are launched on the main scope from the timer
                // thread. Running all four sequentially in one coroutine fixes their order as
                // satellite, GPS, radio, power.
                Scopes.main().launch {
                    updates.emit(vitals)

                    val gpsVitals = TestCommands.gpsVitalsCommand(context)
                    val gV = gpsVitals.toGpsVital()

                    updates.emit(gV)

                    val radioVitals = TestCommands.getRadioVitalsCommand(context)
                    val rV = radioVitals.toRadioVital()
                    updates.emit(rV)

                    val powerVitals = TestCommands.getPowerVitalsCommand(context)
                    val pV = powerVitals.toPowerVital()
                    updates.emit(pV)
                }
            }
        }, 1000)
    }

    override suspend fun startPeekGpxLoop() {
        TODO("Not yet implemented")
    }
}
