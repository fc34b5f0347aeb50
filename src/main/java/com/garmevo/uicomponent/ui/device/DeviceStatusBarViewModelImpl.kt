/*
 * Backs each status-bar field with a BehaviorSubject seeded with a disconnected, empty default, so
 * a view shows a blank bar before any device data is pushed. Values change only when other code
 * calls onNext on these subjects. The three tap methods emit events on deviceStatusBarEvent and
 * change no state.
 */
package com.garmevo.uicomponent.ui.device

import com.aldanex.gen.CommandProto
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.common.FirmwareVersion

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class DeviceStatusBarViewModelImpl : DeviceStatusBarViewModel {
    override val quality = BehaviorSubject.createDefault(0)
    override val signalQuality = BehaviorSubject.createDefault(SignalQuality.Weak)
    override val activityState = BehaviorSubject.createDefault(DeviceActivityState.Disconnected)
    override val wakeDateText = BehaviorSubject.createDefault("")
    /**
     * The explicit type argument widens the subject to DeviceName, so any DeviceName subtype can
     * be pushed later, not just Name.
     */
    override val deviceName = BehaviorSubject.createDefault<DeviceName>(DeviceName.Name(""))
    override val serial = BehaviorSubject.createDefault("")
    override val firmwareVersion = BehaviorSubject.createDefault(FirmwareVersion.buildEmpty())
    override val isTracking = BehaviorSubject.createDefault(false)
    override val batteryLevel = BehaviorSubject.createDefault(0)
    override val isConnected = BehaviorSubject.createDefault(false)
    override val isScanning = BehaviorSubject.createDefault(false)
    /**
     * The explicit type argument widens the subject to DeviceConnectionState, not just the
     * Disconnected subtype.
     */
    override val connectionState =
        BehaviorSubject.createDefault<DeviceConnectionState>(DeviceConnectionState.Disconnected)
    override val connectionMode =
        BehaviorSubject.createDefault(CommandProto.SettingsCommand.ConnectionMode.Bluetooth)
    override val isNode = BehaviorSubject.createDefault(false)
    override val meshGroupMembersInRange = BehaviorSubject.createDefault(0)
    /**
     * -1 lies outside 0..100, so isValidFirmwareUpdateProgress returns false for the initial
     * value, unlike 0, which counts as undetermined.
     */
    override val firmwareUpdateProgress =
        BehaviorSubject.createDefault(-1)
    override val isBackhaulEnabled = BehaviorSubject.createDefault(false)

    /**
     * A PublishSubject keeps no last value, so events emitted before a view subscribes are lost.
     */
    override val deviceStatusBarEvent = PublishSubject.create<DeviceStatusBarViewModel.Event>()

    override fun didTapDevicePill() {
        deviceStatusBarEvent.onNext(DeviceStatusBarViewModel.Event.DidTapDevicePill)
    }

    override fun didTapRadioMeshPill() {
        deviceStatusBarEvent.onNext(DeviceStatusBarViewModel.Event.DidTapRadioMeshPill)
    }

    override fun didLongPressOnDevicePill() {
        // A long press emits the BLE selector flow event rather than a device pill tap.
        deviceStatusBarEvent.onNext(DeviceStatusBarViewModel.Event.DidStartBleSelectorFlow)
    }
}
