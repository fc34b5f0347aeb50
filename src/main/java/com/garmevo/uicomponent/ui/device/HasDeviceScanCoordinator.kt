/*
 * Gives every implementer one shared DeviceScanCoordinator through a Singleton companion whose
 * instanceProvider can be reassigned.
 */
package com.garmevo.uicomponent.ui.device

import com.garmevo.somewearcore.util.Singleton

interface HasDeviceScanCoordinator {
    val deviceScanCoordinator: DeviceScanCoordinator
        get() = instance

    companion object : Singleton<DeviceScanCoordinator>() {
        override var instanceProvider: () -> DeviceScanCoordinator = { DeviceScanCoordinator() }
    }
}
