package com.garmevo.sw.model.entities

/**
 * Named reference points, each carrying a known altitude in meters for calibration.
 */
enum class AltitudeLocation(val meters:Float) {
    SanAntonioTXAirField(139f),
    SanAntonioTXGroundTraining(416f),
    SanFranciscoCAAshburyHaight(91f),
    SanFranciscoCASoma(10f)
}
