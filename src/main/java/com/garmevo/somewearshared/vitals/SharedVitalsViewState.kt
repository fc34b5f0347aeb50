/*
 * Maps each shared vitals data type to its view state by combining the session success flag with
 * checks on that type's own fields. Every success flag needs the session to have succeeded, and a
 * null fix or quality state does not count as a failure.
 */
package com.garmevo.somewearshared.vitals

import com.aldanex.wire.RadioVitals
import com.aldanex.wire.SatelliteVitals
import com.garmevo.somewearshared.util.LoggerModule

fun SharedSatVitalData.toViewState(sessionId: String, vitalSessionSuccess: Boolean): SatVitalViewState {
    return SatVitalViewState(
        sessionId = sessionId,
        success = isSuccessful(this, vitalSessionSuccess)
    )
}

// Successful when the session succeeded, the last MO succeeded or was not attempted,
// and the satellite quality check did not fail.
private fun isSuccessful(data: SharedSatVitalData, vitalSessionSuccess: Boolean): Boolean {
    LoggerModule.provider(SharedSatVitalData::class.simpleName ?: "")
        .debug("isSuccessful: $vitalSessionSuccess, ${data.lastMoResult}, ${data.satQualityState}")
    // For example, a successful session with lastMoResult None and a null satQualityState gives
    // true, because null is not FAILURE, and IN_PROGRESS passes the same way.
    return vitalSessionSuccess
            && (data.lastMoResult == SatelliteVitals.SatelliteVitalsTrxResult.SatelliteVitalsTrxResultSuccess
            || data.lastMoResult == SatelliteVitals.SatelliteVitalsTrxResult.SatelliteVitalsTrxResultNone)
            && (data.satQualityState != VitalStatsSession.State.FAILURE)
}

fun SharedGpsVitalData.toViewState(vitalSessionSuccess: Boolean): GpsVitalViewState {
    return GpsVitalViewState(
        success = vitalSessionSuccess && gpsFixState != VitalStatsSession.State.FAILURE,
        satellitesInRange = numSatellites,
        pdop = pdop
    )
}

/**
 * The overall flag follows only the session. Each radio succeeds only when its transmit result is
 * Success and its power amplifier is OK, so a Success result with the amplifier not OK gives
 * false.
 */
fun SharedRadioVitalData.toViewState(vitalSessionSuccess: Boolean): RadioVitalViewState {
    return RadioVitalViewState(
        success = vitalSessionSuccess,
        highSpeedRadioSuccess = this.highSpeedTxResult == RadioVitals.RadioVitalsTrxResult.RadioVitalsTrxResultSuccess && this.highSpeedPowerAmpOk,
        lowSpeedRadioSuccess = this.lowSpeedTxResult == RadioVitals.RadioVitalsTrxResult.RadioVitalsTrxResultSuccess && this.lowSpeedPowerAmpOk
    )
}

/**
 * Success needs the session, the fuel gauge and the charger all to be OK, and a null
 * batteryPercentage is shown as 0.
 */
fun SharedPowerVitalData.toViewState(sessionSuccess: Boolean): PowerVitalsViewState {
    return PowerVitalsViewState(
        success = sessionSuccess && this.fuelGaugeOk && this.chargerOk,
        percentage = this.batteryPercentage.zeroDefault()
    )
}

private fun Int?.zeroDefault(): Int =
    this ?: 0
