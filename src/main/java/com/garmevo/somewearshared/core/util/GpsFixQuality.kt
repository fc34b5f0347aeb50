/*
 * Maps GPS fix qualities to integer codes held in number; the negative codes -1 and -2 mark an
 * unreported or unrecognized quality.
 */
package com.garmevo.somewearshared.core.util

/**
 * GPS fix quality
 */
sealed class GpsFixQuality(val number: Int) {
    data object Unreported : GpsFixQuality(-1)
    data object Unrecognized : GpsFixQuality(-2)
    data object Invalid : GpsFixQuality(0)
    data object Gps : GpsFixQuality(1)
    data object DifferentialGps : GpsFixQuality(2)
    data object NotApplicable : GpsFixQuality(3)
    data object RtkFixed : GpsFixQuality(4)
    data object RtkFloat : GpsFixQuality(5)
    data object InsDeadReckoning : GpsFixQuality(6)
}
