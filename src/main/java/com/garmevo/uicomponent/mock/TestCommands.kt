/*
 * Builds fixed VitalsCheckUpdateCommand values, one per vitals type. The power, radio, GPS and
 * satellite-error commands are constructed directly with hard-coded fields. The power-failure and
 * satellite commands are read as UTF-8 JSON from the app's bundled assets and parsed with the
 * shared Gson instance. Nothing is cached, so every call returns a new object, and the
 * asset-backed methods reread their file each time.
 */
package com.garmevo.uicomponent.mock

import android.content.Context
import com.aldanex.wire.GpsVitals
import com.aldanex.wire.OptionalBool
import com.aldanex.wire.PowerVitals
import com.aldanex.wire.RadioVitals
import com.aldanex.wire.SatelliteVitals
import com.aldanex.wire.VitalsCheckUpdateCommand
import com.aldanex.wire.VitalsType
import com.garmevo.somewearcore.api.GsonUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

class TestCommands {
    companion object {
        /**
         * Power check that reports success with both wireless and wired charging set to true; only
         * the powerVitals argument is given.
         */
        fun getPowerVitalsCommand(context: Context): VitalsCheckUpdateCommand {
            return VitalsCheckUpdateCommand(
                number = 123,
                cmdType = VitalsType.VitalsTypePower,
                cmmdStatus = VitalsCheckUpdateCommand.VitalsSessionStatus.VitalsSessionStatusSuccess,
                powerVitals = PowerVitals(
                    wirelessCharging = OptionalBool.OptionalBoolTrue,
                    wiredCharging = OptionalBool.OptionalBoolTrue
                )
            )
        }

        /**
         * Throws IOException when the asset is missing or cannot be read; a malformed file fails
         * inside Gson instead.
         */
        @Throws(IOException::class)
        fun getPowerFailureVitalsCommand(context: Context): VitalsCheckUpdateCommand {
            val builder = StringBuilder()
            // Log every asset that is available to the test
            context.applicationContext.assets.list("")?.map { println("loading test asset:$it") }
            val stream = context.applicationContext.assets.open("VitalsCheckUpdate_Power_error.json")
            val reader = BufferedReader(InputStreamReader(stream, StandardCharsets.UTF_8))
            // Reads until readLine returns null at end of stream. The line breaks it strips are
            // not put back, which valid JSON tolerates because they can only appear as whitespace
            // between tokens.
            while (true) {
                val line = reader.readLine() ?: break
                builder.append(line)
            }
            reader.close()
            val str = builder.toString()
            // Parses the joined text through the shared Gson instance, so the mapping of keys to
            // fields follows that instance's configuration.
            return GsonUtils.GSON.fromJson(str, VitalsCheckUpdateCommand::class.java)
        }

        /**
         * Radio check in which BLE and intercom both report a success result, no error and
         * reachable.
         */
        fun getRadioVitalsCommand(context: Context): VitalsCheckUpdateCommand {
            return VitalsCheckUpdateCommand(
                number = 2,
                cmdType = VitalsType.VitalsTypeRadio,
                cmmdStatus = VitalsCheckUpdateCommand.VitalsSessionStatus.VitalsSessionStatusSuccess,
                radioVitals = RadioVitals(
                    bleTrxError = RadioVitals.RadioVitalsTrxError.RadioVitalsTrxErrorNone,
                    bleTrxResult = RadioVitals.RadioVitalsTrxResult.RadioVitalsTrxResultSuccess,
                    intercomTrxError = RadioVitals.RadioVitalsTrxError.RadioVitalsTrxErrorNone,
                    intercomTrxResult = RadioVitals.RadioVitalsTrxResult.RadioVitalsTrxResultSuccess,
                    bleReachable = true,
                    intercomReachable = true
                )
            )
        }

        /**
         * GPS fixture that reports available as false while gnssOn is true, so it is a mixed state
         * rather than an all-good one.
         */
        fun gpsVitalsCommand(context: Context): VitalsCheckUpdateCommand {
            return VitalsCheckUpdateCommand(
                number = 3,
                cmdType = VitalsType.VitalsTypeGps,
                cmmdStatus = VitalsCheckUpdateCommand.VitalsSessionStatus.VitalsSessionStatusSuccess,
                gpsVitals = GpsVitals(
                    available = false,
                    gnssOn = true,
                    gpsTrxStatus = 1,
                    gpsAccuracy = 12,
                    gpsTrxError = 1,
                    bleReachable = true,
                    intercomReachable = true
                )
            )
        }

        /**
         * Satellite fixture with an Error result but a None error code and signal strength 4, so
         * consumers see a failure with no specific cause.
         */
        fun satErrorVitalsCommand(context: Context): VitalsCheckUpdateCommand {
            return VitalsCheckUpdateCommand(
                number = 3,
                cmdType = VitalsType.VitalsTypeSatellite,
                cmmdStatus = VitalsCheckUpdateCommand.VitalsSessionStatus.VitalsSessionStatusSuccess,
                satelliteVitals = SatelliteVitals(
                    trxResult = SatelliteVitals.SatelliteVitalsTrxResult.SatelliteVitalsTrxResultError,
                    trxError = SatelliteVitals.SatelliteVitalsTrxError.SatelliteVitalsTrxErrorNone,
                    trxSignalStrength = 4
                )
            )
        }

        /**
         * Repeats the loading steps of getPowerFailureVitalsCommand but reads
         * VitalsCheckUpdate_Sat.json, so any change to reading or parsing has to be made in both
         * methods.
         */
        @Throws(IOException::class)
        fun satVitalCommand(context: Context): VitalsCheckUpdateCommand {
            val builder = StringBuilder()
            // Log every asset that is available to the test
            context.applicationContext.assets.list("")?.map { println("loading test asset:$it") }
            val stream = context.applicationContext.assets.open("VitalsCheckUpdate_Sat.json")
            val reader = BufferedReader(InputStreamReader(stream, StandardCharsets.UTF_8))
            while (true) {
                val line = reader.readLine() ?: break
                builder.append(line)
            }
            reader.close()
            val str = builder.toString()
            return GsonUtils.GSON.fromJson(str, VitalsCheckUpdateCommand::class.java)
        }
    }
}
