// Stand-in for mcumgr's exception type (served by no registry), written from its caller
// somewearcore/internal/util/RadioFirmwareUpdater.kt.
package io.runtime.mcumgr.exception

open class McuMgrException(message: String) : Exception(message)
