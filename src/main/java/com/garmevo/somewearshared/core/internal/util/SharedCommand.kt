/*
 * Models each kind of device command as one case of a closed hierarchy, so callers can branch on
 * every case with an exhaustive `when`. Most cases are data classes that wrap a single payload
 * type from the wire library and get value equality over it. Cases with no payload are singleton
 * objects. Unknown and Ignored keep only a type marker, not a payload.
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
import com.aldanex.wire.GpsVitals
import com.aldanex.wire.InfoCommand
import com.aldanex.wire.LogCommand
import com.aldanex.wire.PeripheralCommand
import com.aldanex.wire.QualityCommand
import com.aldanex.wire.QueueSyncCompleteCommand
import com.aldanex.wire.RegistrationCommand
import com.aldanex.wire.SettingsCommand
import com.aldanex.wire.TrackingCommand
import com.aldanex.wire.TrackingLocationDto
import com.aldanex.wire.VitalsCheckUpdateCommand

/**
 * Sealed means every subclass is declared here, so adding a case makes existing exhaustive `when`
 * expressions that have no else branch stop compiling.
 */
sealed class SharedCommand {
    /**
     * None, Failure, RequestDisconnect and GpsRequest carry no data, and each is a single shared
     * instance.
     */
    object None : SharedCommand()
    object Failure : SharedCommand()
    object RequestDisconnect : SharedCommand()

    data class QueueSyncComplete(val data: QueueSyncCompleteCommand) : SharedCommand()
    data class Registration(val data: RegistrationCommand) : SharedCommand()
    data class CellStatus(val data: CellularStatusCommand) : SharedCommand()
    data class Quality(val data: QualityCommand) : SharedCommand()
    /**
     * The nested class has the same simple name as the wire type, so the payload type is fully
     * qualified to keep it from resolving to the nested class itself; Parcel and MeshNetworkUpdate
     * do the same.
     */
    data class MobileConnectionQualityCommand(val data: com.aldanex.wire.MobileConnectionQualityCommand) : SharedCommand()
    data class Parcel(val data: com.aldanex.wire.Parcel) : SharedCommand()
    data class Activity(val data: ActivityCommand) : SharedCommand()
    data class MeshNetworkUpdate(val data: com.aldanex.wire.MeshNetworkUpdate) : SharedCommand()

    data class Battery(val data: BatteryCommand) : SharedCommand()
    data class Info(val data: InfoCommand) : SharedCommand()
    data class Settings(val data: SettingsCommand) : SharedCommand()
    data class Tracking(val data: TrackingCommand) : SharedCommand()
    data class DeviceForwardConfirm(val data: DeviceForwardConfirmCommand) : SharedCommand()
    data class Log(val data: LogCommand) : SharedCommand()
    data class Peripheral(val data: PeripheralCommand) : SharedCommand()
    data class DataChunk(val data: DataChunkCommand) : SharedCommand()
    data class AltitudeRequest(val data: AltitudeRequestCommand) : SharedCommand()
    data class AltitudeUpdate(val data: AltitudeUpdateCommand) : SharedCommand()
    data class GpsUpdate(val trackingLocation: TrackingLocationDto) : SharedCommand()
    object GpsRequest : SharedCommand()
    data class GpsHealthCommand(val data: GpsVitals) : SharedCommand()
    data class VitalsUpdate(val data: VitalsCheckUpdateCommand) : SharedCommand()
    /**
     * This wraps the same payload type as Registration, but the two are distinct classes, so equal
     * payloads in each still compare unequal.
     */
    data class RegistrationUpdated(val data: RegistrationCommand) : SharedCommand()



    /**
     * Keeps only the raw integer type value, with no payload.
     */
    data class Unknown(val typeValue: Int) : SharedCommand()
    data class Ignored(val type: CommandType) : SharedCommand()

}
