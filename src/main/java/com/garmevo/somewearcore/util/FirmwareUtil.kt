/*
 * Defines the firmware update service for a Bluetooth device, plus read-only checks over
 * FirmwareDeviceUpdate. The service exposes the device's firmware version, an integer progress and
 * the update state as CommonStateFlow values. Its companion stores a provider that setup binds to
 * FirmwareUtilImpl, passing a Nordic DFU service class and a notification flag. The extension
 * properties branch on the update kind: a hotspot carries only an app status, a node carries both
 * an app and a network status, and None carries neither. The "any" checks OR a node's two
 * statuses, while the all-None and not-required checks AND them.
 */
package com.garmevo.somewearcore.util

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.garmevo.somewearcore.api.FirmwareUpdateResult
import com.garmevo.somewearcore.internal.util.FirmwareUtilImpl
import com.garmevo.somewearshared.core.api.FirmwareImagePath
import com.garmevo.somewearshared.core.api.FirmwareUpdateStatus
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.util.CommonStateFlow

import no.nordicsemi.android.dfu.DfuBaseService

interface FirmwareUtil {
    val didStartUpdate: Boolean
    val firmwareVersion: CommonStateFlow<FirmwareVersion>
    val progress: CommonStateFlow<Int>
    val updateStatus: CommonStateFlow<FirmwareDeviceUpdate>

    /**
     * The two overloads differ only in whether the caller names the BluetoothDevice; both yield a
     * FirmwareUpdateResult when the suspended call resumes.
     */
    suspend fun startUpdate(
        context: Context,
        bluetoothDevice: BluetoothDevice,
    ): FirmwareUpdateResult

    suspend fun startUpdate(
        context: Context,
    ): FirmwareUpdateResult

    fun ignoreUpdate()

    fun onDeviceDisconnectStarting(block: (reason: Int) -> Unit)

    fun destroy()

    companion object : Singleton<FirmwareUtil>() {
        // Because this is lateinit, reading it before setup has assigned it throws
        // UninitializedPropertyAccessException.
        override lateinit var instanceProvider: () -> FirmwareUtil

        fun setup(
            dfuServiceClass: Class<out DfuBaseService>?,
            displayProgressNotification: Boolean,
        ) {
            // The lambda defers building FirmwareUtilImpl until the provider is invoked;
            // dfuServiceClass may be null and is passed through unchanged.
            instanceProvider = {
                FirmwareUtilImpl(dfuServiceClass, displayProgressNotification)
            }
        }
    }
}

//queries on firmware status
val FirmwareDeviceUpdate.isAllStatusNone: Boolean
    get() = when (this) {
        is FirmwareDeviceUpdate.HotspotFirmwareUpdateStatus ->
            appFirmwareUpdateStatus == FirmwareUpdateStatus.None

        is FirmwareDeviceUpdate.NodeFirmwareUpdateStatus ->
            appFirmwareUpdateStatus == FirmwareUpdateStatus.None
                    && networkFirmwareUpdateStatus == FirmwareUpdateStatus.None

        is FirmwareDeviceUpdate.None -> true
    }

/**
 * Always the exact negation of isAnyUpdateRequired: true when no status is Required, including for
 * None. Example: a node with app Recommended and network Required gives false, while app
 * FlavorSwitch with network Available gives true.
 */
val FirmwareDeviceUpdate.isUpdatesNotRequired: Boolean
    get() = when (this) {
        is FirmwareDeviceUpdate.HotspotFirmwareUpdateStatus ->
            appFirmwareUpdateStatus !is FirmwareUpdateStatus.Required

        is FirmwareDeviceUpdate.NodeFirmwareUpdateStatus ->
            appFirmwareUpdateStatus !is FirmwareUpdateStatus.Required
                    && networkFirmwareUpdateStatus !is FirmwareUpdateStatus.Required

        is FirmwareDeviceUpdate.None -> true
    }

/**
 * For a hotspot only the app status counts. A true result here is the precondition for reading
 * flavorSwitch.
 */
val FirmwareDeviceUpdate.isAnyUpdateFlavorSwitch: Boolean
    get() = when (this) {
        is FirmwareDeviceUpdate.HotspotFirmwareUpdateStatus ->
            appFirmwareUpdateStatus is FirmwareUpdateStatus.FlavorSwitch

        is FirmwareDeviceUpdate.NodeFirmwareUpdateStatus ->
            appFirmwareUpdateStatus is FirmwareUpdateStatus.FlavorSwitch
                    || networkFirmwareUpdateStatus is FirmwareUpdateStatus.FlavorSwitch

        is FirmwareDeviceUpdate.None -> false
    }

/**
 * Read only when isAnyUpdateFlavorSwitch is true: None throws IllegalStateException, and a hotspot
 * or node whose cast fails throws ClassCastException. Example: a node with app Required and
 * network FlavorSwitch returns the network's FlavorSwitch.
 */
val FirmwareDeviceUpdate.flavorSwitch: FirmwareUpdateStatus.FlavorSwitch
    get() = when (this) {
        is FirmwareDeviceUpdate.HotspotFirmwareUpdateStatus ->
            appFirmwareUpdateStatus as FirmwareUpdateStatus.FlavorSwitch
        is FirmwareDeviceUpdate.NodeFirmwareUpdateStatus -> {
            // The app's flavor switch takes precedence over the network's.
            if (appFirmwareUpdateStatus is FirmwareUpdateStatus.FlavorSwitch)
                appFirmwareUpdateStatus as FirmwareUpdateStatus.FlavorSwitch
            else
                networkFirmwareUpdateStatus as FirmwareUpdateStatus.FlavorSwitch
        }
        is FirmwareDeviceUpdate.None ->
            throw IllegalStateException("No flavor switch available")
    }

/**
 * Only the Required subtype counts; FlavorSwitch, Recommended and Available do not, so a node with
 * app FlavorSwitch and network None gives false.
 */
val FirmwareDeviceUpdate.isAnyUpdateRequired: Boolean
    get() = when (this) {
        is FirmwareDeviceUpdate.HotspotFirmwareUpdateStatus ->
            appFirmwareUpdateStatus is FirmwareUpdateStatus.Required

        is FirmwareDeviceUpdate.NodeFirmwareUpdateStatus ->
            appFirmwareUpdateStatus is FirmwareUpdateStatus.Required
                    || networkFirmwareUpdateStatus is FirmwareUpdateStatus.Required

        is FirmwareDeviceUpdate.None -> false
    }


/**
 * Recommended and Available are separate subtypes, so an Available-only status gives false here;
 * isAnyUpdateAvailableOrRecommended covers both.
 */
val FirmwareDeviceUpdate.isAnyUpdateRecommended: Boolean
    get() = when (this) {
        is FirmwareDeviceUpdate.HotspotFirmwareUpdateStatus ->
            appFirmwareUpdateStatus is FirmwareUpdateStatus.Recommended

        is FirmwareDeviceUpdate.NodeFirmwareUpdateStatus ->
            appFirmwareUpdateStatus is FirmwareUpdateStatus.Recommended
                    || networkFirmwareUpdateStatus is FirmwareUpdateStatus.Recommended

        is FirmwareDeviceUpdate.None -> false
    }


/**
 * Counts Available alone, so a node with app Recommended and network None gives false.
 */
val FirmwareDeviceUpdate.isAnyUpdateAvailable: Boolean
    get() = when (this) {
        is FirmwareDeviceUpdate.HotspotFirmwareUpdateStatus ->
            appFirmwareUpdateStatus is FirmwareUpdateStatus.Available

        is FirmwareDeviceUpdate.NodeFirmwareUpdateStatus ->
            appFirmwareUpdateStatus is FirmwareUpdateStatus.Available ||
                    networkFirmwareUpdateStatus is FirmwareUpdateStatus.Available

        is FirmwareDeviceUpdate.None -> false
    }


/**
 * Gives the same result as isAnyUpdateAvailable or isAnyUpdateRecommended. For example, a hotspot
 * with app Recommended gives true, and a node with both statuses None gives false.
 */
val FirmwareDeviceUpdate.isAnyUpdateAvailableOrRecommended: Boolean
    get() = when (this) {
        is FirmwareDeviceUpdate.HotspotFirmwareUpdateStatus ->
            appFirmwareUpdateStatus is FirmwareUpdateStatus.Available ||
                    appFirmwareUpdateStatus is FirmwareUpdateStatus.Recommended

        is FirmwareDeviceUpdate.NodeFirmwareUpdateStatus ->
            appFirmwareUpdateStatus is FirmwareUpdateStatus.Available ||
                    appFirmwareUpdateStatus is FirmwareUpdateStatus.Recommended ||
                    networkFirmwareUpdateStatus is FirmwareUpdateStatus.Available ||
                    networkFirmwareUpdateStatus is FirmwareUpdateStatus.Recommended

        is FirmwareDeviceUpdate.None -> false
    }


/**
 * Gives the same result as isAnyUpdateFlavorSwitch or isAnyUpdateRequired, checking each status
 * the kind carries. For example, a node with app Available and network Required gives true, and
 * None always gives false.
 */
val FirmwareDeviceUpdate.isAnyUpdateFlavorSwitchOrRequired: Boolean
    get() = when (this) {
        is FirmwareDeviceUpdate.HotspotFirmwareUpdateStatus ->
            appFirmwareUpdateStatus is FirmwareUpdateStatus.FlavorSwitch
                    || appFirmwareUpdateStatus is FirmwareUpdateStatus.Required


        is FirmwareDeviceUpdate.NodeFirmwareUpdateStatus ->
            appFirmwareUpdateStatus is FirmwareUpdateStatus.FlavorSwitch
                    || appFirmwareUpdateStatus is FirmwareUpdateStatus.Required
                    || networkFirmwareUpdateStatus is FirmwareUpdateStatus.FlavorSwitch
                    || networkFirmwareUpdateStatus is FirmwareUpdateStatus.Required

        is FirmwareDeviceUpdate.None -> false
    }

//queries on firmware image paths
val FirmwareUpdateStatus.imagePaths: FirmwareImagePath?
    get() = when (this) {
        is FirmwareUpdateStatus.Required -> filePath
        is FirmwareUpdateStatus.Recommended -> filePath
        is FirmwareUpdateStatus.Available -> filePath
        is FirmwareUpdateStatus.FlavorSwitch -> filePath
        is FirmwareUpdateStatus.None -> null
    }
