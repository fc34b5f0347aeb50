/*
 * Satellite vitals from one check, where satQualityState starts null and can be set after
 * construction.
 */
package com.garmevo.somewearshared.vitals

import com.aldanex.wire.SatelliteVitals

class SharedSatVitalData(
    val lastMoErrorReason: SatelliteVitals.SatelliteVitalsTrxError,
    val lastMoResult: SatelliteVitals.SatelliteVitalsTrxResult,
    val numModuleCommunicationFails: Int,
    var satQualityState: VitalStatsSession.State? = null
)
