/*
 * Radio vitals from one check, giving the transmit result, error reason and power amplifier state
 * separately for the high-speed and low-speed radios.
 */
package com.garmevo.somewearshared.vitals

import com.aldanex.wire.RadioVitals

class SharedRadioVitalData(
    val highSpeedErrorReason: RadioVitals.RadioVitalsTrxError,
    val highSpeedTxResult: RadioVitals.RadioVitalsTrxResult,
    val lowSpeedErrorReason: RadioVitals.RadioVitalsTrxError,
    val lowSpeedTxResult: RadioVitals.RadioVitalsTrxResult,
    val lowSpeedPowerAmpOk: Boolean,
    val highSpeedPowerAmpOk: Boolean
)
