package com.garmevo.somewearshared.vitals

import com.aldanex.wire.RadioVitals
import com.aldanex.wire.SatelliteVitals
import com.aldanex.wire.VitalsCheckUpdateCommand
import com.aldanex.wire.VitalsType
import com.garmevo.somewearshared.core.internal.service.DebugTools
import com.garmevo.somewearshared.core.internal.util.toBoolean
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.datetime.Clock

/**
 * Converts a remote command update into a UI-layer [Vital] model.
 * Returns null if the vitals type is not supported in the UI.
 */
private fun VitalsCheckUpdateCommand.toUpdate(): Vital<*>? {
    // Only these four types map to a UI model; any other type is logged and dropped as null.
    return when (vitals_type) {
        VitalsType.VitalsTypeSatellite -> toSatVital()
        VitalsType.VitalsTypeGps -> toGpsVital()
        VitalsType.VitalsTypeRadio -> toRadioVital()
        VitalsType.VitalsTypePower -> toPowerVital()
        else -> {
            val logger = LoggerModule.provider(VitalsCheckUpdateCommand::class.simpleName ?: "")
            logger.warn("vitals type not supported in ui: $vitals_type")
            null
        }
    }
}

/**
 * Both timestamps come from the clock at conversion time, not from the command, and are read by
 * separate calls. A missing power block or field gives false.
 */
fun VitalsCheckUpdateCommand.toPowerVital(): Vital<SharedPowerVitalData> =
    object : Vital<SharedPowerVitalData>(
        sessionId = session_id,
        status = status,
        statusReason = error_reason,
        type = vitals_type,
        lastTimeUpdated = Clock.System.now(),
        timeStarted = Clock.System.now(),
        data = SharedPowerVitalData(
            chargerOk = power_vitals?.charger_ok?.toBoolean() ?: false,
            fuelGaugeOk = power_vitals?.fuel_gauge_ok?.toBoolean() ?: false,
        ),
    ) {}

/**
 * A missing sat_vitals block gives the None error and result values and zero communication
 * failures, so it reads the same as a block reporting no error.
 */
fun VitalsCheckUpdateCommand.toSatVital(): Vital<SharedSatVitalData> =
    object : Vital<SharedSatVitalData>(
        sessionId = session_id,
        status = status,
        statusReason = error_reason,
        type = vitals_type,
        lastTimeUpdated = Clock.System.now(),
        timeStarted = Clock.System.now(),
        data = SharedSatVitalData(
            lastMoErrorReason = sat_vitals?.last_mo_error_reason
                ?: SatelliteVitals.SatelliteVitalsTrxError.SatelliteVitalsTrxErrorNone,
            lastMoResult = sat_vitals?.last_mo_result
                ?: SatelliteVitals.SatelliteVitalsTrxResult.SatelliteVitalsTrxResultNone,
            numModuleCommunicationFails = sat_vitals?.num_module_communication_fails ?: 0,
        ),
    ) {}

/**
 * A missing gps_vitals block gives false or zero for every field. numSatellites is clamped at
 * zero, so -3 becomes 0, while fixQuality and pdop pass through unclamped.
 */
fun VitalsCheckUpdateCommand.toGpsVital(): Vital<SharedGpsVitalData> =
    object : Vital<SharedGpsVitalData>(
        sessionId = session_id,
        status = status,
        statusReason = error_reason,
        type = vitals_type,
        lastTimeUpdated = Clock.System.now(),
        timeStarted = Clock.System.now(),
        data = SharedGpsVitalData(
            didOutputSentence = gps_vitals?.did_output_sentence ?: false,
            fixQuality = gps_vitals?.fix_quality ?: 0,
            hasFix = gps_vitals?.has_fix ?: false,
            isOn = gps_vitals?.is_on ?: false,
            numSatellites = maxOf(gps_vitals?.num_satellites ?: 0, 0),
            pdop = gps_vitals?.pdop ?: 0,
            receivedTime = gps_vitals?.received_time ?: false,
        ),
    ) {}

/**
 * Each of the six radio fields falls back on its own: a null block or a null field gives None or
 * false.
 */
fun VitalsCheckUpdateCommand.toRadioVital(): Vital<SharedRadioVitalData> =
    object : Vital<SharedRadioVitalData>(
        sessionId = session_id,
        status = status,
        statusReason = error_reason,
        type = vitals_type,
        lastTimeUpdated = Clock.System.now(),
        timeStarted = Clock.System.now(),
        data = SharedRadioVitalData(
            highSpeedErrorReason = radio_vitals?.high_speed_error_reason
                ?: RadioVitals.RadioVitalsTrxError.RadioVitalsTrxErrorNone,
            highSpeedTxResult = radio_vitals?.high_speed_tx_result
                ?: RadioVitals.RadioVitalsTrxResult.RadioVitalsTrxResultNone,
            lowSpeedErrorReason = radio_vitals?.low_speed_error_reason
                ?: RadioVitals.RadioVitalsTrxError.RadioVitalsTrxErrorNone,
            lowSpeedTxResult = radio_vitals?.low_speed_tx_result
                ?: RadioVitals.RadioVitalsTrxResult.RadioVitalsTrxResultNone,
            lowSpeedPowerAmpOk = radio_vitals?.low_speed_power_amp_ok ?: false,
            highSpeedPowerAmpOk = radio_vitals?.high_speed_power_amp_ok ?: false,
        ),
    ) {}

/**
 * Extension on Any? so any value, null included, can be logged as outbound peripheral data under
 * this repository's name.
 */
private fun Any?.log() {
    DebugTools.logData(
        type = DebugTools.Type.OUTBOUND_PERIPHERAL,
        data = this,
        title = VitalsRepositoryImpl::class.simpleName,
        separator = ";",
        maxSplitLength = 144
    )
}
