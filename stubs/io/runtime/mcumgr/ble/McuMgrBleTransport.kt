// Stand-in for mcumgr's BLE transport (served by no registry), written from its caller
// somewearcore/internal/util/RadioFirmwareUpdater.kt. A plain device stand-in: it speaks no
// mcumgr protocol and never connects to the device, so no observer is ever called.
package io.runtime.mcumgr.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import io.runtime.mcumgr.McuMgrTransport

class McuMgrBleTransport(context: Context, device: BluetoothDevice) : McuMgrTransport {
    fun setLoggingEnabled(enabled: Boolean) {}

    override fun addObserver(observer: McuMgrTransport.ConnectionObserver) {}

    override fun release() {}
}
