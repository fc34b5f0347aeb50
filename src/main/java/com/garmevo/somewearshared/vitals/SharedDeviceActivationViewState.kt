/*
 * Pairs a device activation check's pass or fail flag with its account status result.
 */
package com.garmevo.somewearshared.vitals

import com.garmevo.somewearshared.service.SharedGrpcClient

data class SharedDeviceActivationViewState(
    override val success: Boolean,
    val accountStatusResult: SharedGrpcClient.CheckDeviceResult
) : ViewState(false)
