package com.garmevo.somewearcore.util

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.garmevo.somewearcore.api.FirmwareUpdateResult
import com.garmevo.somewearcore.internal.util.FirmwareUtilImpl
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.util.CommonStateFlow

import no.nordicsemi.android.dfu.DfuBaseService

interface FirmwareUtil {
    val didStartUpdate: Boolean
    val firmwareVersion: CommonStateFlow<FirmwareVersion>
    val progress: CommonStateFlow<Int>
    val updateStatus: CommonStateFlow<FirmwareDeviceUpdate>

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
        // Kotlin lateinit property; reading it before setup has run throws
        // UninitializedPropertyAccessException.
        override lateinit var instanceProvider: () -> FirmwareUtil

        // The type bound accepts only DfuBaseService subclasses; both arguments are captured for
        // every FirmwareUtilImpl the provider creates.
        fun setup(
            dfuServiceClass: Class<out DfuBaseService>?,
            displayProgressNotification: Boolean,
        ) {
            // Construction is deferred until the provider is invoked.
            instanceProvider = {
                FirmwareUtilImpl(dfuServiceClass, displayProgressNotification)
            }
        }
    }
}
