/*
 * Gathers device vitals from the remote source, stores them locally and republishes them as UI
 * Vital models on updates. At construction the remote stream is narrowed to satellite, GPS, radio
 * and power, and each command is upserted. Satellite and GPS commands are then resolved against
 * the stored data by session id, while radio and power go straight out, and power updates are also
 * zipped with battery readings. startVitalsCheck peeks the enabled types, starts those not
 * running, then starts power and motion. The GPS fix and satellite quality sessions are each kept
 * as one instance, restarted when the session id changes.
 */
package com.garmevo.somewearshared.vitals

import com.aldanex.wire.RadioVitals
import com.aldanex.wire.SatelliteVitals
import com.aldanex.wire.SettingsCommand.RadioMode.RadioModeEnabled
import com.aldanex.wire.SettingsCommand.RadioMode.RadioModeNone
import com.aldanex.wire.VitalsCheckUpdateCommand
import com.aldanex.wire.VitalsType
import com.aldanex.wire.VitalsType.VitalsTypeGps
import com.aldanex.wire.VitalsType.VitalsTypeMotion
import com.aldanex.wire.VitalsType.VitalsTypePower
import com.aldanex.wire.VitalsType.VitalsTypeRadio
import com.aldanex.wire.VitalsType.VitalsTypeSatellite
import com.aldanex.wire.WorkspaceResponse
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.config.Source
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.extension.toStateFlow
import com.garmevo.somewearshared.core.internal.service.DebugTools
import com.garmevo.somewearshared.core.internal.util.toBoolean
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.core.util.HasTrackingUtil
import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.user.HasUserDeviceRegistrationUtil
import com.garmevo.somewearshared.util.CommonSharedFlow
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.zip
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

internal class VitalsRepositoryImpl(
    val scopeProvider: ScopeProvider,
    val localSourceImpl: VitalsLocalSourceImpl,
    val remoteVitalsSource: VitalsRemoteSource,
) : VitalsRepository, HasUserDeviceRegistrationUtil, Source, HasUserContextUtil,
    HasDeviceUtil, HasTrackingUtil {
    /**
     * Single output for UI vitals: in this file it is fed by the update pipeline in init, the
     * battery zip and satVitalMap.
     */
    override val updates = CommonSharedFlow<Vital<*>>()

    override val activatedDevice = userDeviceRegistrationUtil.activatedDevice
    override val accountStatus = remoteVitalsSource.accountStatus
    override val connectionState = remoteVitalsSource.connectionState
    /**
     * Starts at SharedSatQuality.empty(); each satellite quality passing through it is also added
     * to the current qualityProcessor, if one exists.
     */
    private val qualityUpdates: MutableStateFlow<SharedSatQuality>

    var nodeUpdates: Flow<VitalsCheckUpdateCommand>

    // Peeks each enabled vital type and emits the commands collected for it
    private val peekCommandTasks = flow {
        // Cold flow: the type list is read when the flow is collected, not when it is built, so
        // settings and tracking state at startVitalsCheck time decide the types; toList suspends
        // until each type's peek flow completes, so lists arrive one type at a time in list order.
        getPeekCommands().forEach {
            emit(
                remoteVitalsSource.peekVitals(
                    it
                ).toList()
            )
        }
    }

    init {
        qualityUpdates = remoteVitalsSource.satQualityUpdates.satQualityMap(this)
            .toStateFlow(scopeProvider.main(), SharedSatQuality.empty())

        // shareIn with SharingStarted.Eagerly starts collecting the remote updates at
        // construction, so the side effects in onEach run once per update however many subscribers
        // nodeUpdates has.
        nodeUpdates = remoteVitalsSource.updates
            .updatesFilter()
            .onEach { vital ->
                LoggerModule.provider(VitalsRepositoryImpl::class.simpleName.orEmpty()).debug("vital update: received: $vital")

                // Stored before dispatch, so the findBySessionId lookups in onSatVitalUpdate and
                // onGpsUpdate are issued after this command was handed to the local store.
                localSourceImpl.upsertVital(vital)

                if (vital.vitals_type == VitalsTypeSatellite) {
                    onSatVitalUpdate(vital)
                } else if (vital.vitals_type == VitalsTypeGps) {
                    onGpsUpdate(vital)
                } else {
                    // Only radio and power reach here after updatesFilter, and toUpdate maps both,
                    // so the result is non-null; power updates are emitted here without a battery
                    // value and again by the zip below with one.
                    updates.emit(vital.toUpdate()!!)
                }
            }
            .shareIn(scopeProvider.default(), SharingStarted.Eagerly)
        nodeUpdates.launchIn(scopeProvider.default())
        qualityUpdates.launchIn(scopeProvider.default())

        // zip pairs the n-th battery reading with the n-th power update, so each side waits for
        // its partner: two readings and one power update yield one combined update until a second
        // power update arrives. Power updates shared before this subscription are not replayed to
        // it.
        remoteVitalsSource.batteryUpdates.zip(
            nodeUpdates
                .nodeUpdatesFilter()
        ) { nodeBattery, vital ->
            LoggerModule.provider(VitalsRepositoryImpl::class.simpleName.orEmpty()).debug(
                "battery: received: $nodeBattery vital $vital"
            )
            // The cast holds because only power commands pass nodeUpdatesFilter and toPowerVital
            // builds SharedPowerVitalData; the battery is written into that object before it is
            // emitted.
            vital.toUpdate()!!.apply {
                (vitals as SharedPowerVitalData).batteryPercentage = nodeBattery
                updates.emit(this)
            }
        }.launchIn(scopeProvider.default())
    }

    private fun getPeekCommands(): ArrayList<VitalsType> {
        LoggerModule.provider(VitalsRepositoryImpl::class.simpleName.orEmpty()).debug("radio mode: ${deviceUtil.settingsCommand.value.radio_mode}")
        val commands = ArrayList<VitalsType>()
        // Example: satellite not disabled, not tracking, radio mode enabled gives [Satellite,
        // Radio]; satellite is left out only when sat_disabled reads true, and GPS is added only
        // while tracking.
        if (!deviceUtil.settingsCommand.value.sat_disabled.toBoolean()) {
            commands.add(
                VitalsTypeSatellite
            )
        }
        if (trackingUtil.isTracking.value) {
            commands.add(VitalsTypeGps)
        }
        when (deviceUtil.settingsCommand.value.radio_mode) {
            // Radio is peeked when the mode is enabled or none; any other mode leaves it out.
            RadioModeEnabled, RadioModeNone -> commands.add(VitalsTypeRadio)
            else -> {}
        }
        return commands
    }

    override val activeWorkspace: WorkspaceResponse get() {
        return userContextUtil.userContext.value.workspace
    }


    override val deviceData: DeviceData get() {
        return remoteVitalsSource.deviceData
    }

    private fun onSatVitalUpdate(satVital: VitalsCheckUpdateCommand) {
        val vitals =
            localSourceImpl.findBySessionId<SharedSatVitalData>(satVital.session_id)
        // Launched as its own coroutine, so the shared update pipeline doesn't wait for the lookup
        // and publish to finish.
        vitals.satVitalMap(this, satVital)
            .launchIn(scopeProvider.default())
    }

    /**
     * Null until the first setupGpsProccessor call; after that one instance is reused across
     * sessions.
     */
    internal var gpsFixProcessor: GpsFixSession? = null
    internal var qualityProcessor: SatQualitySession? = null


    internal fun onGpsUpdate(gpsVital: VitalsCheckUpdateCommand) {
        // A GPS update with session id 0 is dropped here: no lookup, no GpsUpdateFlow and nothing
        // emitted on updates.
        if (gpsVital.session_id == 0L) {
            return
        }
        val vitals =
            localSourceImpl.findBySessionId<SharedGpsVitalData>(gpsVital.session_id)
        vitals.gpsVitalMap(this, gpsVital)
            .launchIn(scopeProvider.default())
    }

    internal fun setupGpsProccessor(sessionId: Long, createDate: Instant) {
        // Example: calls with session ids 5, 5, 7 create and start the session, then do nothing,
        // then reset it, adopt 7 with its create date and start it again.
        if (gpsFixProcessor == null) {
            gpsFixProcessor = GpsFixSession(sessionId = sessionId, createDate = createDate)
            gpsFixProcessor!!.start()
        } else {
            // The same session id leaves the running session untouched, including its create date.
            if (gpsFixProcessor!!.sessionId != sessionId) {
                gpsFixProcessor!!.reset()
                gpsFixProcessor!!.sessionId = sessionId
                gpsFixProcessor!!.createDate = createDate
                gpsFixProcessor!!.start()
            }
        }
    }

    internal fun setupQualityProcessor(sessionId: Long, createDate: Instant) {
        // Same lifecycle as setupGpsProccessor, applied to the quality session that satQualityMap
        // feeds.
        if (qualityProcessor == null) {
            qualityProcessor = SatQualitySession(sessionId = sessionId, createDate = createDate)
            qualityProcessor!!.start()
        } else {
            if (qualityProcessor!!.sessionId != sessionId) {
                qualityProcessor!!.reset()
                qualityProcessor!!.sessionId = sessionId
                qualityProcessor!!.createDate = createDate
                qualityProcessor!!.start()
            }
        }
    }

    override suspend fun startVitalsCheck() {
        // collect suspends until every peek list has gone through VitalsCheckFlow, so power and
        // motion start only after the peeked types were handled.
        peekCommandTasks.startVitalsMap(this).collect()
        LoggerModule.provider(VitalsRepositoryImpl::class.simpleName.orEmpty()).debug("startVitalsCheck: peekCommandTasks completed; starting other vitals checks")
        // Power and motion are started without a peek, whatever their current status.
        remoteVitalsSource.startVitalsCheck(VitalsTypePower)
        remoteVitalsSource.startVitalsCheck(VitalsTypeMotion)
    }

    override suspend fun startPeekGpxLoop() {
        // Suspends until the GPS peek flow completes, each value going through PeekGpxLoopFlow.
        remoteVitalsSource.peekVitals(VitalsTypeGps).peekGpxMap(this).collect()
    }

    override fun start() {
    }

    override fun destroy() {
    }
}

/**
 * Converts a remote command update into a UI-layer [Vital] model.
 * Returns null if the vitals type is not supported in the UI.
 */
internal fun VitalsCheckUpdateCommand.toUpdate(): Vital<*>? {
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
 * Both dates are stamped with the current time at conversion, not taken from the command; missing
 * power vitals read as false.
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
 * A missing sat_vitals block yields the None error and result and zero communication failures.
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
 * Missing GPS fields default to false or 0, and a negative satellite count is clamped: -3 becomes
 * 0.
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
 * Writes the receiver, or the text "null", to DebugTools as outbound peripheral data tagged with
 * this class name.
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
    // onSatVitalUpdate passes only satellite commands here, and toUpdate turns those into
    // toSatVital results, which is what the cast relies on.
    val upsert = command.toUpdate() as Vital<SharedSatVitalData>
    // Null when no quality session exists yet, for example when the first stored lookup gave no
    // vital.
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
