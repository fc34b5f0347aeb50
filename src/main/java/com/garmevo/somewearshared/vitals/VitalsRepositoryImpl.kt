package com.garmevo.somewearshared.vitals

import com.aldanex.wire.RadioVitals
import com.aldanex.wire.SatelliteVitals
import com.aldanex.wire.VitalsCheckUpdateCommand
import com.aldanex.wire.VitalsType
import com.garmevo.somewearshared.core.internal.service.DebugTools
import com.garmevo.somewearshared.core.internal.util.toBoolean
import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Clock

/**
 * Converts a remote command update into a UI-layer [Vital] model.
 * Returns null if the vitals type is not supported in the UI.
 */
internal fun VitalsCheckUpdateCommand.toUpdate(): Vital<*>? {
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
        errorReason = error_reason,
        type = vitals_type,
        updatedDate = Clock.System.now(),
        createDate = Clock.System.now(),
        vitals = SharedPowerVitalData(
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
        errorReason = error_reason,
        type = vitals_type,
        updatedDate = Clock.System.now(),
        createDate = Clock.System.now(),
        vitals = SharedSatVitalData(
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
        errorReason = error_reason,
        type = vitals_type,
        updatedDate = Clock.System.now(),
        createDate = Clock.System.now(),
        vitals = SharedGpsVitalData(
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
        errorReason = error_reason,
        type = vitals_type,
        updatedDate = Clock.System.now(),
        createDate = Clock.System.now(),
        vitals = SharedRadioVitalData(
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
internal fun Any?.log() {
    DebugTools.logData(
        type = DebugTools.Type.OUTBOUND_PERIPHERAL,
        data = this ?: "null",
        clazz = VitalsRepositoryImpl::class.simpleName,
        delemiter = ";",
        lineNumber = 144
    )
}

/** Keeps the updates of the vitals types the UI shows: satellite, GPS, radio and power. */
internal fun Flow<VitalsCheckUpdateCommand>.updatesFilter() = filter {
    it.vitals_type in listOf(VitalsType.VitalsTypeSatellite, VitalsType.VitalsTypeGps, VitalsType.VitalsTypeRadio, VitalsType.VitalsTypePower)
}

/** Keeps the power updates, the ones that carry the node's battery. */
internal fun Flow<VitalsCheckUpdateCommand>.nodeUpdatesFilter() = filter { it.vitals_type == VitalsType.VitalsTypePower }

/** Feeds each satellite quality into the repository's running quality session. */
internal fun Flow<SharedSatQuality>.satQualityMap(repository: VitalsRepositoryImpl) =
    onEach { repository.qualityProcessor?.add(it) }

/**
 * See onSatVitalUpdate(): the stored vital of the session (re)starts the quality session, and the
 * command's update is published with that session's state.
 */
internal fun Flow<Result<Vital<SharedSatVitalData>>>.satVitalMap(
    repository: VitalsRepositoryImpl,
    command: VitalsCheckUpdateCommand,
): Flow<Unit> = map { result ->
    result.getOrNull()?.let { repository.setupQualityProcessor(it.sessionId, it.createDate) }
    val upsert = command.toUpdate() as Vital<SharedSatVitalData>
    upsert.vitals.satQualityState = repository.qualityProcessor?.state
    repository.updates.emit(upsert)
}

internal fun Flow<Result<Vital<SharedGpsVitalData>>>.gpsVitalMap(
    repository: VitalsRepositoryImpl,
    command: VitalsCheckUpdateCommand,
): Flow<Unit> = GpsUpdateFlow(this, repository, command)

internal fun Flow<List<VitalsCheckUpdateCommand>>.startVitalsMap(repository: VitalsRepositoryImpl): Flow<Unit> =
    VitalsCheckFlow(this, repository)

internal fun Flow<VitalsCheckUpdateCommand>.peekGpxMap(repository: VitalsRepositoryImpl): Flow<Unit> =
    PeekGpxLoopFlow(this, repository)
