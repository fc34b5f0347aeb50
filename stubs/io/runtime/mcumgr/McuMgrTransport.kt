// Stand-in for the mcumgr library's transport (served by no registry), written from its caller
// somewearcore/internal/util/RadioFirmwareUpdater.kt: what carries the library's requests to a
// device (see McuMgrBleTransport).
package io.runtime.mcumgr

interface McuMgrTransport {
    fun addObserver(observer: ConnectionObserver)

    fun release()

    /**
     * Sends one request (an SMP frame: an 8-byte header of operation, flags, body length, group,
     * sequence and command id, then the body), connecting first if need be, and waits at most
     * [timeoutMillis] for the device's response frame; null when the link fails or nothing comes.
     */
    fun send(request: ByteArray, timeoutMillis: Long): ByteArray?

    /** The largest request the link carries in one write. */
    val maxRequestSize: Int

    interface ConnectionObserver {
        fun onConnected()
        fun onDisconnected()
    }
}
