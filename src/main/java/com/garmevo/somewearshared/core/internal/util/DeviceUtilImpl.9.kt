package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.DeviceForward
import com.aldanex.wire.Package
import com.aldanex.wire.QueueSyncCompleteCommand
import com.garmevo.somewearshared.core.internal.extension.prepareForDeviceForward
import com.garmevo.somewearshared.core.internal.service.HotspotOutboundMailQueue
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.HasMetricUtil
import com.garmevo.somewearshared.core.util.genericMetric
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class DeviceUtilImpl(
    private val scope: CoroutineScope,
) : DeviceUtil, CommandParserDelegateImpl.Delegate, DeviceQueueDelegate, DeviceBridge.Delegate,
    HasMetricUtil, HotspotCapabilityChecker, HotspotOutboundMailQueue.QueueSizeChecker {

    private var activeBridge: DeviceBridge? = null
    /**
     * Read and changed only inside coroutines on scope, with no lock, so access stays ordered only
     * if scope runs them one at a time.
     */
    private val cachedDeviceForwardPackages = mutableListOf<Package>()

    /**
     * Sends a device-forward packet to the paired device, wrapping it as a device-forward command
     * to be relayed internally. Caches the packet if not connected or if transfer fails, so it
     * can be sent later.
     *
     * Deduplication: Replaces any existing cached packet with the same type to avoid redundant
     * packets. Only the most recent packet of each type is kept and sent.
     */
    override fun transferDeviceForwardPackage(pack: Package) {
        // Only DeviceForward packages carry a wrapped package; anything else is logged and
        // dropped, never cached.
        if (pack.type != Package.PackageType.DeviceForward) {
            val logger: Logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
            if (logger.isWarnEnabled) {
                logger.warn("transferDeviceForwardPackage: skip - package is not a DeviceForward; forwardedPackageId=${pack.id}")
            }
            return
        }

        // Decoding runs on the caller's thread before the launch, so malformed bytes fail here and
        // nothing is cached.
        val unwrapped = Package.ADAPTER.decode(pack.data_)

        scope.launch {
            // A transfer is tried only when connected, and a failed write caches the package just
            // like being offline.
            val shouldCachePackage = when {
                !isConnected() -> {
                    val logger: Logger = LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
                    if (logger.isDebugEnabled) {
                        logger.debug("transferDeviceForwardPackage: will queue - not connected; packageId=${unwrapped.id}; forwardedPackageId=${pack.id}")
                    }
                    true
                }
                transferDeviceForwardCommand(unwrapped) == null -> {
                    val logger: Logger = LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
                    if (logger.isDebugEnabled) {
                        logger.debug("transferDeviceForwardPackage: will queue - failed to transfer; packageId=${unwrapped.id}; forwardedPackageId=${pack.id}")
                    }
                    true
                }
                else -> false
            }

            // Keeps at most one cached package per type, so a newer one of the same type replaces
            // the older.
            if (shouldCachePackage) {
                // Replace any existing cached package of the same type to avoid duplicates
                cachedDeviceForwardPackages.removeAll { it.type == unwrapped.type }
                cachedDeviceForwardPackages.add(unwrapped)
            }
        }
    }

    private fun transferDeviceForwardPackageIfCached() {
        scope.launch {
            if (cachedDeviceForwardPackages.isEmpty()) {
                val logger: Logger = LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
                if (logger.isDebugEnabled) {
                    logger.debug("transferDeviceForwardPackageIfCached: skip - none cached")
                }
                return@launch
            }
            // The cache is not emptied here, so every entry is written again on each call.
            cachedDeviceForwardPackages.forEach {
                transferDeviceForwardCommand(it)
            }
        }
    }

    /**
     * Returns the package when the bridge write gives a non-null result, and null when there is no
     * bridge or the write gives null.
     */
    private suspend fun transferDeviceForwardCommand(pack: Package): Package? {
        val deviceBridge = activeBridge ?: run {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
                .warn("transferDeviceForwardCommand: skip - no active bridge")
            return null
        }
        LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
            .debug("transferDeviceForwardCommand: start; packageId=${pack.id}; packageType=${pack.type}; packImei=${pack.imei}; pairedImei=${infoCommand.value.imei}")
        genericMetric(context = this, event = "TransferDeviceForward") {
            it["packageType"] = pack.type.toString()
            it["pairedImei"] = infoCommand.value.imei
        }

        // The decoded package is wrapped again as a DeviceForward command before the bridge writes
        // it.
        val forwardedPackage = DeviceForward(pack).prepareForDeviceForward()
        return if (deviceBridge.writeData(forwardedPackage) != null) {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
                .debug("transferDeviceForwardCommand: success; packageId=${pack.id}; packageType=${pack.type}")
            pack
        } else {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
                .debug("transferDeviceForwardCommand: error; packageId=${pack.id}")
            null
        }
    }

    /**
     * Kept as no-ops for this implementation.
     */
    override fun syncDeviceMailStatuses(command: QueueSyncCompleteCommand) = Unit
    override fun willDisconnectForDfu(secondsToWait: Int) = Unit
}
