/*
 * Defines the observable state that a device status bar renders and the tap events it emits. Each
 * state field is a BehaviorSubject, so a new subscriber at once gets the latest value. Taps go out
 * through a PublishSubject, so only subscribers present at that moment see them. The companion
 * classifies firmware update progress values.
 */
package com.garmevo.uicomponent.ui.device

import com.aldanex.gen.CommandProto
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.common.FirmwareVersion

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

interface DeviceStatusBarViewModel {
    val quality: BehaviorSubject<Int>
    val signalQuality: BehaviorSubject<SignalQuality>
    val activityState: BehaviorSubject<DeviceActivityState>
    val wakeDateText: BehaviorSubject<String>
    val deviceName: BehaviorSubject<DeviceName>
    val serial: BehaviorSubject<String>
    val firmwareVersion: BehaviorSubject<FirmwareVersion>
    val isTracking: BehaviorSubject<Boolean>
    val batteryLevel: BehaviorSubject<Int>
    val isConnected: BehaviorSubject<Boolean>
    val isScanning: BehaviorSubject<Boolean>
    val connectionState: BehaviorSubject<DeviceConnectionState>
    val connectionMode: BehaviorSubject<CommandProto.SettingsCommand.ConnectionMode>
    val isNode: BehaviorSubject<Boolean>
    val meshGroupMembersInRange: BehaviorSubject<Int>
    val firmwareUpdateProgress: BehaviorSubject<Int>
    val isBackhaulEnabled: BehaviorSubject<Boolean>
    val deviceStatusBarEvent: PublishSubject<Event>

    fun didTapDevicePill()
    fun didTapRadioMeshPill()
    fun didLongPressOnDevicePill()

    sealed class Event {
        object DidTapDeviceBar : Event()
        object DidStartBleSelectorFlow : Event()
        object DidTapRadioMeshPill : Event()
        object DidTapDevicePill : Event()
    }

    companion object {
        /**
         * The range is inclusive, so both 0 and 100 are valid, while -1 falls outside it.
         */
        private val validFirmwareProgressRange = 0..100

        fun isValidFirmwareUpdateProgress(progress: Int) = progress in validFirmwareProgressRange

        /**
         * True only for 0, a value that also passes isValidFirmwareUpdateProgress.
         */
        fun isUndeterminedFirmwareUpdateProgress(progress: Int): Boolean {
            return progress == 0
        }
    }
}
