/*
 * Tracks the devices reported by two sources, the stored workspace device list and the user's
 * registration info, in a map keyed by IMEI. When the known entry for the connected device's IMEI
 * has a different non-empty serial, it pushes that serial to the device. start launches one
 * collector per source on a serial scope, and each collector feeds addKnownDevice, which runs
 * scanKnownDevices after every change. refreshWorkspaceDevices fetches the list over gRPC and
 * writes it to the store, which the workspace collector then observes. destroy cancels the scope
 * and ends both collectors.
 */
package com.garmevo.somewearshared.device

import com.aldanex.wire.DeviceDto
import com.aldanex.wire.DeviceList
import com.garmevo.somewearshared.auth.AuthUtil
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.user.UserDeviceRegistrationUtil
import com.garmevo.somewearshared.user.toDto
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.IdentityStore
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearshared.util.StoreFlow
import com.garmevo.somewearshared.util.WireSettingsMapper
import com.garmevo.somewearshared.util.toFlow
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DeviceSourceImpl(
    private val grpcClient: SharedGrpcClient = SharedGrpcClient.instance,
    private val deviceUtil: DeviceUtil = DeviceUtil.instance,
    private val userDeviceRegistrationUtil: UserDeviceRegistrationUtil = UserDeviceRegistrationUtil.instance,
    scopeProvider: ScopeProvider = Scopes,
) : DeviceSource {

    /**
     * Both collectors run on this scope, and they are the only path into addKnownDevice, so every
     * change to knownDevices happens inside coroutines launched here.
     */
    private val scope = scopeProvider.serial()
    /**
     * Holds one entry per IMEI. A later device replaces an earlier one unless the later one has an
     * empty serial.
     */
    private val knownDevices = mutableMapOf<String, DeviceDto>()

    /**
     * Built on first access. Persisted bytes are decoded with DeviceList.ADAPTER, and an empty
     * DeviceList is the initial value.
     */
    override val workspaceDevices: StoreFlow<DeviceList, IdentityStore<DeviceList>> by lazy {
        IdentityStore(
            "UserSource.workspaceDevices",
            WireSettingsMapper { bytes: ByteArray -> DeviceList.ADAPTER.decode(bytes) },
            AuthUtil.instance,
        ).toFlow(DeviceList())
    }

    override val registerUserId = CommonStateFlow<String>("")
    override fun start() {
        workspaceDevices.onEach {
            it.devices.forEach { device -> addKnownDevice(device) }
        }.launchIn(scope)
        userDeviceRegistrationUtil.registrationInfo.onEach {
            // Only valid devices are recorded. The remote device goes in before the connected one,
            // so when both share an IMEI the connected one ends up in the map, unless its serial
            // is empty.
            if (it.remoteDevice.isValid()) {
                addKnownDevice(it.remoteDevice.toDto())
            }
            if (it.connectedDevice.isValid()) {
                addKnownDevice(it.connectedDevice.toDto())
            }
        }.launchIn(scope)
    }

    override fun destroy() {
        scope.cancel()
    }

    override suspend fun refreshWorkspaceDevices() {
        LoggerModule.provider(DeviceSourceImpl::class.simpleName ?: "").debug("refreshWorkspaceDevices: start")
        // A null result from the client leaves the stored list unchanged.
        val deviceList = grpcClient.getWorkspaceDevices() ?: run {
            return
        }

        LoggerModule.provider(DeviceSourceImpl::class.simpleName ?: "")
            .debug("refreshWorkspaceDevices: success - got ${deviceList.devices.size} devices")
        // associateBy keeps the last device for each IMEI. For example, IMEIs A, B, A give two
        // devices: the second A, placed where the first A was, then B.
        val uniqueDevices = deviceList.devices.associateBy { it.imei }.values.toList()
        workspaceDevices.value = DeviceList(
            devices = uniqueDevices,
        )
    }

    override suspend fun refreshActiveDevice(): DeviceDto? {
        return userDeviceRegistrationUtil.refreshActiveDevice()
    }

    private suspend fun addKnownDevice(device: DeviceDto) {
        // An empty-serial device still gets stored when no entry exists for its IMEI. When an
        // entry does exist, the old one is kept, but the scan still runs.
        knownDevices[device.imei]?.let {
            if (device.serial.isEmpty()) {
                // Keep the known entry instead of replacing it with one lacking a serial.
                return scanKnownDevices()
            }
        }
        knownDevices[device.imei] = device
        scanKnownDevices()
    }

    private suspend fun scanKnownDevices() {
        val connectedDevice = userDeviceRegistrationUtil.registrationInfo.value.connectedDevice
        if (connectedDevice.imei.isEmpty()) {
            // no device registered yet - do nothing.
            return
        }
        val imei = connectedDevice.imei
        val knownDevice = knownDevices[imei] ?: run {
            LoggerModule.provider(DeviceSourceImpl::class.simpleName ?: "").debug("scanKnownDevices: no match found")
            return
        }
        // An empty known serial means there is nothing to push.
        if (knownDevice.serial.isEmpty()) {
            // not set.
            return
        }
        if (knownDevice.serial == connectedDevice.serial) {
            return
        }

        LoggerModule.provider(DeviceSourceImpl::class.simpleName ?: "")
            .debug("scanKnownDevices: will update; imei=$imei; serial=${knownDevice.serial}")
        // A null result from updateSerial ends the scan without logging; a non-null result is
        // logged as the serial.
        val command = deviceUtil.updateSerial(knownDevice.serial) ?: return
        LoggerModule.provider(DeviceSourceImpl::class.simpleName ?: "")
            .debug("scanKnownDevices: success – did update serial; imei=$imei; serial=$command")
    }
}
