/*
 * Simulates a connected device: bytes written through writeData are parsed, and each parcel
 * command is played back to the delegate as a queued, then sending, then final status. Delayed
 * emissions run on one serial scope. Each emission goes to the delegate's onDataReceived as the
 * result of prepareForWrite. The final status is chosen in this order: the per-id sets filled by
 * deliverParcel and errorParcel, then defaultStatus, then the optional gRPC client, and otherwise
 * delivered. The delegate must be set before any emission runs, because emitting reads it through
 * requireDelegate.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.Package
import com.aldanex.wire.Parcel
import com.aldanex.wire.ParcelChannel
import com.aldanex.wire.ParcelStatus
import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearshared.core.extension.takeIfValidId
import com.garmevo.somewearshared.core.internal.extension.prepareForWrite
import com.garmevo.somewearshared.service.GrpcResult
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.service.SharedGrpcDelegate
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceSimulator(
    val grpcClient: SharedGrpcClient? = null
) : DeviceBridge {
    private val commandParser = SuspendingCommandParser()
    private val scope = Scopes.serial()
    /**
     * Checked before parcelIdsToFail, so an id added to both sets ends delivered. Ids are never
     * removed, so they also apply to later parcels that reuse the same id.
     */
    private val parcelIdsToDeliver = mutableSetOf<Int>()
    private val parcelIdsToFail = mutableSetOf<Int>()
    /**
     * When not null, this replaces the gRPC call and the delivered fallback, but the per-id sets
     * still take priority.
     */
    var defaultStatus: ParcelStatus? = null
    /**
     * Milliseconds passed to delay between the queued and sending emissions; delayBeforeTerminal
     * is the gap before the final status in every branch except gRPC.
     */
    var delayBeforeSending = 100L
    var delayBeforeTerminal = 50L

    override var delegate: DeviceBridge.Delegate? = null
    /**
     * Throws IllegalArgumentException when delegate is null.
     */
    private val requireDelegate: DeviceBridge.Delegate
        get() = requireNotNull(delegate)

    fun deliverParcel(parcelId: Int) {
        parcelIdsToDeliver.add(parcelId)
    }

    fun errorParcel(parcelId: Int) {
        parcelIdsToFail.add(parcelId)
    }

    /**
     * Returns Success at once; the Bluetooth settings command reaches the delegate about 100 ms
     * later from the scope.
     */
    override suspend fun connect(bleSelectorEnabled: Boolean): DeviceBridge.ConnectResult {
        val logger = LoggerModule.provider(DeviceSimulator::class.simpleName ?: "")
        if (logger.isDebugEnabled) {
            logger.debug("connect: start")
        }

        scope.launch {
            delay(100L)

            // The logger here is named after the coroutine scope receiver
            val scopeLogger = LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
            if (scopeLogger.isDebugEnabled) {
                scopeLogger.debug("connect: will emit settings")
            }

            emitFromDevice(
                SettingsCommand(
                    connection_mode = SettingsCommand.ConnectionMode.Bluetooth,
                )
            )
        }
        return DeviceBridge.ConnectResult.Success
    }

    override suspend fun disconnect(): DeviceBridge.ConnectResult {
        return DeviceBridge.ConnectResult.Success
    }

    override suspend fun connectToDevice(deviceAddress: String): DeviceBridge.ConnectResult {
        return DeviceBridge.ConnectResult.Success
    }

    override suspend fun scan() {
        LoggerModule.provider(DeviceSimulator::class.simpleName ?: "").debug("scanForDevicesWithoutConnecting: start")
    }
    /**
     * Returns null when the parser yields no command, otherwise echoes the input bytes back,
     * whether or not the command was a parcel.
     */
    override suspend fun writeData(byteArray: ByteArray): ByteArray? {
        val command = commandParser.parseData(byteArray) ?: return null
        when (command) {
            is SharedCommand.Parcel -> {
                sendParcel(command.data)
            }
            else -> {
                /* Ignores data other than what can be sent from an original device to the service. */
            }
        }

        return byteArray
    }

    /**
     * Decodes the bytes as a Package and hands it to the delegate as an already delivered
     * satellite parcel with id 0, as if it arrived at the device.
     */
    fun receivePackage(packData: ByteArray) {
        val p = Package.ADAPTER.decode(packData)
        emitFromDevice(
            Parcel(
                package_ = p,
                id = 0,
                status = ParcelStatus.ParcelStatusDelivered,
                channel = ParcelChannel.ParcelChannelSatellite
            )
        )
    }

    private fun sendParcel(parcel: Parcel) {
        // A parcel with no package is dropped with no emissions at all.
        val package_ = parcel.package_ ?: return
        val logger = LoggerModule.provider(DeviceSimulator::class.simpleName ?: "")
        if (logger.isDebugEnabled) {
            logger.debug("sendParcel: start; parcelId=${parcel.id}")
        }

        // Backhaul-sent packages carry no sender account in the metadata.
        val senderId = if (!package_.sent_by_backhaul) {
            package_.source_user_id.takeIfValidId()?.toString()
        } else {
            null
        }

        // requestId carries the parcel id so the gRPC call matches the parcel.
        val metadata = SharedGrpcDelegate.Metadata(userAccountId = senderId, requestId = parcel.id)

        val queuedParcel = parcel.copy(
            status = ParcelStatus.ParcelStatusQueued,
            channel = ParcelChannel.ParcelChannelSatellite
        )

        // Set initial state in the device.
        emitFromDevice(queuedParcel)

        // With the default delays and an id registered through deliverParcel, the parcel is queued
        // at 0, sending at about 100 ms and delivered at about 150 ms. In the gRPC branch the
        // final status comes as soon as sendPackage returns, with no added delay.
        scope.launch {
            delay(delayBeforeSending)
            val sendingParcel = queuedParcel.copy(
                status = ParcelStatus.ParcelStatusSending
            )
            emitFromDevice(sendingParcel)

            // Determine the terminal status
            val status = if (parcelIdsToDeliver.contains(parcel.id)) {
                // Explicitly configured to deliver
                delay(delayBeforeTerminal)
                ParcelStatus.ParcelStatusDelivered
            } else if (parcelIdsToFail.contains(parcel.id)) {
                // Explicitly configured to fail
                delay(delayBeforeTerminal)
                ParcelStatus.ParcelStatusError
            } else if (defaultStatus != null) {
                // Default status override.
                delay(delayBeforeTerminal)
                // Read again after the null check, so another thread clearing it in between would
                // throw here.
                defaultStatus!!
            } else if (grpcClient != null) {
                // Otherwise, send the package to the backhaul.
                when (grpcClient.sendPackage(package_, metadata)) {
                    is GrpcResult.Success -> ParcelStatus.ParcelStatusDelivered
                    else -> ParcelStatus.ParcelStatusError
                }
            } else {
                // If there is not a backhaul client, just simulate a successful delivery.
                delay(delayBeforeTerminal)
                ParcelStatus.ParcelStatusDelivered
            }

            // Built from sendingParcel, so the id, package and satellite channel carry over and
            // only the status changes.
            emitFromDevice(
                sendingParcel.copy(
                    status = status
                )
            )
        }
    }

    private fun emitFromDevice(command: Parcel) {
        val logger = LoggerModule.provider(DeviceSimulator::class.simpleName ?: "")
        if (logger.isDebugEnabled) {
            logger.debug("emitFromDevice: parcel; id=${command.id}; status=${command.status}")
        }
        requireDelegate.onDataReceived(this, command.prepareForWrite())
    }

    private fun emitFromDevice(command: SettingsCommand) {
        val logger = LoggerModule.provider(DeviceSimulator::class.simpleName ?: "")
        if (logger.isDebugEnabled) {
            logger.debug("emitFromDevice: settings")
        }
        requireDelegate.onDataReceived(this, command.prepareForWrite())
    }
}
