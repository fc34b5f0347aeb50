package com.garmevo.somewearshared.vitals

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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.zip
import kotlinx.datetime.Instant

internal class VitalsRepositoryImpl(
    val scopeProvider: ScopeProvider,
    val localSourceImpl: VitalsLocalSourceImpl,
    val remoteVitalsSource: VitalsRemoteSource,
) : VitalsRepository, HasUserDeviceRegistrationUtil, Source, HasUserContextUtil,
    HasDeviceUtil, HasTrackingUtil {
    override val updates = CommonSharedFlow<Vital<*>>()

    override val activatedDevice = userDeviceRegistrationUtil.activatedDevice
    override val accountStatus = remoteVitalsSource.accountStatus
    override val connectionState = remoteVitalsSource.connectionState
    private val qualityUpdates: MutableStateFlow<SharedSatQuality>

    var nodeUpdates: Flow<VitalsCheckUpdateCommand>

    // Peeks each enabled vital type and emits the commands collected for it
    private val peekCommandTasks = flow {
        getPeekCommands().forEach {
            emit(
                remoteVitalsSource.peekVitals(
                    it
                ).toList()
            )
        }
    }

    init {
        // Readers see SharedSatQuality.empty() until the first satellite quality update arrives.
        qualityUpdates = remoteVitalsSource.satQualityUpdates.satQualityMap(this)
            .toStateFlow(scopeProvider.main(), SharedSatQuality.empty())

        nodeUpdates = remoteVitalsSource.updates
            .updatesFilter()
            .onEach { vital ->
                LoggerModule.provider(VitalsRepositoryImpl::class.simpleName.orEmpty()).debug("vital update: received: $vital")

                // The vital is stored before dispatch so that the session lookups below can find
                // it.
                localSourceImpl.upsertVital(vital)

                // Satellite and GPS vitals are not emitted here. They are first resolved against
                // stored data for their session.
                if (vital.vitals_type == VitalsTypeSatellite) {
                    onSatVitalUpdate(vital)
                } else if (vital.vitals_type == VitalsTypeGps) {
                    onGpsUpdate(vital)
                } else {
                    updates.emit(vital.toUpdate()!!)
                }
            }
            .shareIn(scopeProvider.default(), SharingStarted.Eagerly)
        nodeUpdates.launchIn(scopeProvider.default())
        qualityUpdates.launchIn(scopeProvider.default())

        // zip pairs the nth battery reading with the nth filtered node update, so nothing is
        // emitted until both sides have produced a value.
        remoteVitalsSource.batteryUpdates.zip(
            nodeUpdates
                .nodeUpdatesFilter()
        ) { nodeBattery, vital ->
            LoggerModule.provider(VitalsRepositoryImpl::class.simpleName.orEmpty()).debug(
                "battery: received: $nodeBattery vital $vital"
            )
            // The cast requires every vital that passes nodeUpdatesFilter to map to power data,
            // and toUpdate must not return null for it.
            vital.toUpdate()!!.apply {
                (vitals as SharedPowerVitalData).batteryPercentage = nodeBattery
                updates.emit(this)
            }
        }.launchIn(scopeProvider.default())
    }

    /**
     * Order is satellite, then GPS, then radio. Radio is peeked only for the Enabled and None
     * modes, and any other mode skips it.
     */
    private fun getPeekCommands(): ArrayList<VitalsType> {
        LoggerModule.provider(VitalsRepositoryImpl::class.simpleName.orEmpty()).debug("radio mode: ${deviceUtil.settingsCommand.value.radio_mode}")
        val commands = ArrayList<VitalsType>()
        if (!deviceUtil.settingsCommand.value.sat_disabled.toBoolean()) {
            commands.add(
                VitalsTypeSatellite
            )
        }
        if (trackingUtil.isTracking.value) {
            commands.add(VitalsTypeGps)
        }
        when (deviceUtil.settingsCommand.value.radio_mode) {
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
        vitals.satVitalMap(this, satVital)
            .launchIn(scopeProvider.default())
    }

    internal var gpsFixProcessor: GpsFixSession? = null
    internal var qualityProcessor: SatQualitySession? = null


    internal fun onGpsUpdate(gpsVital: VitalsCheckUpdateCommand) {
        // Session id 0 means there is no GPS session, so nothing is looked up or emitted.
        if (gpsVital.session_id == 0L) {
            return
        }
        val vitals =
            localSourceImpl.findBySessionId<SharedGpsVitalData>(gpsVital.session_id)
        vitals.gpsVitalMap(this, gpsVital)
            .launchIn(scopeProvider.default())
    }

    /**
     * The same session id leaves a running processor untouched. A new id resets the processor and
     * restarts it with the new id and date, reusing the same object.
     */
    internal fun setupGpsProccessor(sessionId: Long, createDate: Instant) {
        if (gpsFixProcessor == null) {
            gpsFixProcessor = GpsFixSession(sessionId = sessionId, createDate = createDate)
            gpsFixProcessor!!.start()
        } else {
            if (gpsFixProcessor!!.sessionId != sessionId) {
                gpsFixProcessor!!.reset()
                gpsFixProcessor!!.sessionId = sessionId
                gpsFixProcessor!!.createDate = createDate
                gpsFixProcessor!!.start()
            }
        }
    }

    /**
     * This follows the same rules as the GPS processor: it is created once, and reset and
     * restarted only when the session id changes.
     */
    internal fun setupQualityProcessor(sessionId: Long, createDate: Instant) {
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
        // This waits for every peek in order (satellite, GPS, radio) to finish before power and
        // motion checks start.
        peekCommandTasks.startVitalsMap(this).collect()
        LoggerModule.provider(VitalsRepositoryImpl::class.simpleName.orEmpty()).debug("startVitalsCheck: peekCommandTasks completed; starting other vitals checks")
        remoteVitalsSource.startVitalsCheck(VitalsTypePower)
        remoteVitalsSource.startVitalsCheck(VitalsTypeMotion)
    }

    override suspend fun startPeekGpxLoop() {
        remoteVitalsSource.peekVitals(VitalsTypeGps).peekGpxMap(this).collect()
    }

    override fun start() {
    }

    override fun destroy() {
    }
}
