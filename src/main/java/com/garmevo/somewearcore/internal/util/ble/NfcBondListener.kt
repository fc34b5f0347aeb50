/*
 * Waits, during a search, for the next bond the system reports, then connects to that device over
 * GATT and checks it for the service under BleUtilityManager.serviceUUID. search() suspends the
 * caller after clearing bonds of devices with Node names and registering a BondStatusReceiver,
 * which reports back through onNewBondCreated and onBondDeleted. The pending continuation and the
 * open GATT are the shared state: a new bond is examined only while a search is pending and no
 * other GATT is open. Service discovery ends the search with the device or null, and stopSearch()
 * ends it early with null.
 */
package com.garmevo.somewearcore.internal.util.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.internal.config.HasLocationPermissionUtil
import com.garmevo.somewearcore.internal.util.BleUtilityManager
import com.garmevo.somewearcore.util.BondStatusReceiver
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.util.Scopes
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Waits for a newly created bond and validates that the bonded device exposes the Aldanex service.
 */
internal class NfcBondListener(
    private val context: Context,
    private val scopeProvider: ScopeProvider = Scopes,
    private val bleBondManager: BleBondManager = BleBondManager(),
) : HasAnalyticsRecorder,
    HasLocationPermissionUtil,
    BondStatusReceiver.Callback {
    /**
     * Receives this listener as its callback; it is registered in search and unregistered by
     * stopSearch or after services are discovered.
     */
    private val bondStatusReceiver = BondStatusReceiver(this, context)

    /**
     * If the continuation is null, it means there is no active searching occuring.
     * If the continuation is in place, we are actively searching for a valid Aldanex device.
     */
    private var awaitingAldanexDevice: CancellableContinuation<BluetoothDevice?>? = null

    /**
     * Non-null while a newly bonded device is being validated.
     */
    private var temporarilyOpenGatt: BluetoothGatt? = null

    /**
     * Only one continuation is held, so a second caller gets null at once instead of waiting.
     */
    suspend fun search(): BluetoothDevice? {
        if (awaitingAldanexDevice != null) {
            LogModule.logger<NfcBondListener>().warn("search: Skip - already searching")
            return null
        }

        // The continuation is stored before the receiver is registered, so a bond reported
        // afterwards finds a pending search instead of failing the null check in onNewBondCreated.
        return suspendCancellableCoroutine { continuation ->
            awaitingAldanexDevice = continuation
            // Remove any existing Node bonds
            bleBondManager.removeBondedNodes()
            bondStatusReceiver.register()
        }
    }

    /**
     * With no search pending, the null-safe calls skip the continuation and the GATT, but the
     * receiver is still unregistered.
     */
    fun stopSearch() {
        awaitingAldanexDevice?.resumeIfActive(null)
        awaitingAldanexDevice = null
        bondStatusReceiver.unregister()
        // The finally block clears the field even if teardown throws, so the check in
        // onNewBondCreated does not block later bonds.
        try {
            temporarilyOpenGatt?.disconnect()
            temporarilyOpenGatt?.close()
        } catch (e: Exception) {
            LogModule.logger<NfcBondListener>().error("stopSearch: Error tearing down the gatt", e)
        } finally {
            temporarilyOpenGatt = null
        }
    }

    override fun onNewBondCreated(device: BluetoothDevice) {
        // Both checks below run inside the launched coroutine, not at the moment the bond is
        // reported.
        scopeProvider.deviceConnection().launch {
            if (awaitingAldanexDevice == null) {
                LogModule.logger<CoroutineScope>().trace("onNewBondCreated: Ignoring because no one initiated listening")
                return@launch
            }

            // Only one device is validated at a time. A bond that arrives while a GATT is open is
            // dropped, not queued.
            if (temporarilyOpenGatt != null) {
                LogModule.logger<CoroutineScope>().trace("onNewBondCreated: Skip - already validating an NFC bonded device")
                return@launch
            }

            val callback =
                object : BluetoothGattCallback() {
                    @SuppressLint("MissingPermission")
                    override fun onConnectionStateChange(
                        gatt: BluetoothGatt?,
                        status: Int,
                        newState: Int,
                    ) {
                        LogModule.logger("").debug("onNewBondCreated/onConnectionStateChange: $status $newState")
                        // Any other state, such as a disconnect before discovery, closes the GATT
                        // but leaves the search pending, so the next new bond can still be tried.
                        if (newState == BluetoothProfile.STATE_CONNECTED) {
                            gatt?.discoverServices()
                        } else {
                            gatt?.close()
                            temporarilyOpenGatt = null
                        }
                    }

                    @SuppressLint("MissingPermission")
                    override fun onServicesDiscovered(
                        gatt: BluetoothGatt?,
                        status: Int,
                    ) {
                        LogModule.logger("").debug("onNewBondCreated/onServicesDiscovered: $status")

                        // This local copy shadows the field, so the continuation can be resumed
                        // while the field itself is cleared through this@NfcBondListener.
                        val awaitingAldanexDevice = awaitingAldanexDevice

                        // If the first bonded device lacks the service, the search resumes with
                        // null rather than waiting for another bond.
                        if (gatt?.getService(BleUtilityManager.serviceUUID) != null) {
                            awaitingAldanexDevice?.resumeIfActive(device)
                        } else {
                            awaitingAldanexDevice?.resumeIfActive(null)
                        }
                        this@NfcBondListener.awaitingAldanexDevice = null
                        gatt?.disconnect()
                        gatt?.close()
                        temporarilyOpenGatt = null
                        bondStatusReceiver.unregister()
                    }
                }

            // With autoConnect false this is a direct connection attempt. The callbacks above
            // clear this field once they finish.
            temporarilyOpenGatt = device.connectGatt(context, false, callback)
        }
    }

    override fun onBondDeleted(device: BluetoothDevice) {
        LogModule.logger<NfcBondListener>().debug("onBondDeleted: called; device=$device")

        // Matching is by address. The continuation is not resumed, so the search keeps waiting,
        // and clearing the field lets another new bond be validated.
        if (temporarilyOpenGatt?.device?.address == device.address) {
            LogModule.logger<NfcBondListener>().debug("onBondDeleted: bond deleted for device we are currently validating")
            try {
                temporarilyOpenGatt?.disconnect()
                temporarilyOpenGatt?.close()
            } catch (e: Exception) {
                LogModule.logger<NfcBondListener>().error("onBondDeleted: Error tearing down the gatt", e)
            } finally {
                temporarilyOpenGatt = null
            }
        }
    }
}
