/*
 * Decodes a raw inbound command, given as an integer type code plus a protobuf byte buffer, into a
 * typed SharedCommand. The code is first mapped to a CommandType, and unrecognized codes come back
 * as Unknown right away. A recognized code selects the Wire adapter that decodes the buffer and
 * the SharedCommand variant that wraps it, while types the app does not act on become Ignored
 * without decoding. Malformed buffers yield null after an error log. Every result except Unknown
 * and Log is handed to DebugTools before being returned.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.ActivityCommand
import com.aldanex.wire.AltitudeRequestCommand
import com.aldanex.wire.AltitudeUpdateCommand
import com.aldanex.wire.BatteryCommand
import com.aldanex.wire.CellularStatusCommand
import com.aldanex.wire.CommandType
import com.aldanex.wire.DataChunkCommand
import com.aldanex.wire.DeviceForwardConfirmCommand
import com.aldanex.wire.InfoCommand
import com.aldanex.wire.LogCommand
import com.aldanex.wire.MeshNetworkUpdate
import com.aldanex.wire.Parcel
import com.aldanex.wire.PeripheralCommand
import com.aldanex.wire.QualityCommand
import com.aldanex.wire.QueueSyncCompleteCommand
import com.aldanex.wire.RegistrationCommand
import com.aldanex.wire.SettingsCommand
import com.aldanex.wire.TrackingCommand
import com.aldanex.wire.TrackingLocationDto
import com.aldanex.wire.VitalsCheckUpdateCommand
import com.garmevo.somewearshared.core.internal.service.DebugTools
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.base64Encode
import java.io.IOException
import java.lang.reflect.InvocationTargetException

/**
 * Keeps no state between deserialize calls.
 */
object SharedCommandFactory {
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Returns Unknown for an unrecognized code, null when decoding throws IOException, and
     * otherwise one SharedCommand. Decoder exceptions other than IOException are not caught here
     * and reach the caller.
     */
    fun deserialize(commandTypeValue: Int, buffer: ByteArray): SharedCommand? {
        val commandType = CommandType.fromValue(commandTypeValue)
        // A null here means the integer matched no CommandType; the buffer is logged in base64 so
        // the unparsed bytes can still be inspected.
        if (commandType == null) {
            LoggerModule.provider(SharedCommandFactory::class.simpleName ?: "").error(
                "parseCommandType: " +
                        "invalid type; value=$commandTypeValue; data=${buffer.base64Encode()}"
            )

            // Returned early, so unknown codes skip the DebugTools logging below; the raw value is
            // kept for the caller.
            return SharedCommand.Unknown(commandTypeValue)
        }

        val sharedCommand = try {
            // This when is used as an expression over an enum, so it must cover every CommandType;
            // a new constant will not compile until a branch is added here.
            when (commandType) {
                // Ignored branches never read the buffer and carry only the type, so a malformed
                // payload for these types cannot fail decoding.
                CommandType.CommandTypeSerialNumber -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeAltitudeRequest -> {
                    SharedCommand.AltitudeRequest(AltitudeRequestCommand.ADAPTER.decode(buffer))
                }

                CommandType.CommandTypeSerialNumberRequest -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeAltitudeUpdate -> {
                    SharedCommand.AltitudeUpdate(AltitudeUpdateCommand.ADAPTER.decode(buffer))
                }

                CommandType.CommandTypeReset -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeParcel -> SharedCommand.Parcel(Parcel.ADAPTER.decode(buffer))
                CommandType.CommandTypeLog -> SharedCommand.Log(LogCommand.ADAPTER.decode(buffer))
                CommandType.CommandTypeQuality -> SharedCommand.Quality(QualityCommand.ADAPTER.decode(buffer))
                CommandType.CommandTypeBattery -> SharedCommand.Battery(BatteryCommand.ADAPTER.decode(buffer))
                CommandType.CommandTypeInfo -> SharedCommand.Info(InfoCommand.ADAPTER.decode(buffer))
                CommandType.CommandTypeCellularStatus -> {
                    SharedCommand.CellStatus(CellularStatusCommand.ADAPTER.decode(buffer))
                }

                CommandType.CommandTypeStart -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeActivity -> {
                    SharedCommand.Activity(ActivityCommand.ADAPTER.decode(buffer))
                }

                CommandType.CommandTypeLowPowerMode -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeMailboxCheck -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeQueueSyncComplete -> {
                    SharedCommand.QueueSyncComplete(QueueSyncCompleteCommand.ADAPTER.decode(buffer))
                }

                CommandType.CommandTypeSettings -> {
                    SharedCommand.Settings(SettingsCommand.ADAPTER.decode(buffer))
                }

                CommandType.CommandTypeMeshFileInitiated -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeTracking -> {
                    SharedCommand.Tracking(TrackingCommand.ADAPTER.decode(buffer))
                }

                CommandType.CommandTypeGpsHealth -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeGpsUpdate -> {
                    // Unlike the other decoding branches, this decodes a location DTO directly
                    // rather than a command message.
                    SharedCommand.GpsUpdate(TrackingLocationDto.ADAPTER.decode(buffer))
                }

                CommandType.CommandTypeMeshFileInitResponse -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeMeshFileBlockTxDone -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeRegistration -> {
                    SharedCommand.Registration(RegistrationCommand.ADAPTER.decode(buffer))
                }

                CommandType.CommandTypeMeshFileInitiatedAck -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeMobileConnectionQuality -> SharedCommand.Ignored(commandType)
                // Uses the same wire message as Registration but wraps it in a distinct variant,
                // so consumers can tell an update from a registration.
                CommandType.CommandTypeRegistrationUpdated -> SharedCommand.RegistrationUpdated(
                    RegistrationCommand.ADAPTER.decode(buffer)
                )

                CommandType.CommandTypeMeshFileInitRequest -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeDataChunk -> {
                    SharedCommand.DataChunk(DataChunkCommand.ADAPTER.decode(buffer))
                }

                CommandType.CommandTypeVitalsCheckUpdate -> {
                    SharedCommand.VitalsUpdate(VitalsCheckUpdateCommand.ADAPTER.decode(buffer))
                }

                CommandType.CommandTypeVitalsCheckStart -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeVitalsCheckPeek -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeVitalsCheckStop -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeMeshFileBlockPart -> SharedCommand.Ignored(commandType)
                // Failure carries no payload and the buffer is ignored, as it is for GpsRequest
                // and RequestDisconnect below.
                CommandType.CommandTypeFailure -> SharedCommand.Failure
                CommandType.CommandTypeConfirmDeviceForward -> {
                    SharedCommand.DeviceForwardConfirm(
                        DeviceForwardConfirmCommand.ADAPTER.decode(buffer)
                    )
                }

                CommandType.CommandTypePeripheral -> {
                    SharedCommand.Peripheral(PeripheralCommand.ADAPTER.decode(buffer))
                }

                CommandType.CommandTypeDeviceForward -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeMeshNetworkUpdate -> {
                    SharedCommand.MeshNetworkUpdate(
                        MeshNetworkUpdate.ADAPTER.decode(buffer)
                    )
                }

                // Produces the same Registration variant as CommandTypeRegistration, so downstream
                // code cannot tell the two apart from the result alone.
                CommandType.CommandTypeGetRegistration -> SharedCommand.Registration(
                    RegistrationCommand.ADAPTER.decode(buffer)
                )

                CommandType.CommandTypeFactoryReset -> SharedCommand.Ignored(commandType)
                CommandType.CommandTypeGpsRequest -> SharedCommand.GpsRequest
                CommandType.CommandTypeRequestDisconnect -> SharedCommand.RequestDisconnect
            }
        } catch (e: IOException) {
            LoggerModule.provider(SharedCommandFactory::class.simpleName ?: "").error(
                "parseData: parsing data threw exception; bufferLength=${buffer.size}; " +
                        "buffer=${buffer.contentToString()}; commandType=$commandType", e
            )

            null
        }
        // Log commands are left out of DebugTools. Everything else reaching this point is passed
        // on, including Ignored results and a null from a failed decode.
        if (sharedCommand !is SharedCommand.Log) {
            // Tagged as inbound peripheral traffic under the CommandParser class name rather than
            // this object's name.
            DebugTools.logPackage(
                DebugTools.Type.INBOUND_PERIPHERAL,
                sharedCommand,
                CommandParser::class.simpleName,
                ";",
                125,
            )
        }

        return sharedCommand
    }
}
