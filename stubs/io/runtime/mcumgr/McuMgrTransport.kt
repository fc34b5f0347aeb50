// Stand-in for the mcumgr library's transport (served by no registry), written from its caller
// somewearcore/internal/util/RadioFirmwareUpdater.kt. A device stand-in: see McuMgrBleTransport.
package io.runtime.mcumgr

interface McuMgrTransport {
    fun addObserver(observer: ConnectionObserver)

    fun release()

    interface ConnectionObserver {
        fun onConnected()
        fun onDisconnected()
    }
}
