@file:JvmName("VitalsViewModelKt")

package com.garmevo.somewearshared.vitals

import com.garmevo.somewearshared.service.SharedGrpcClient

/**
 * Only the Success case counts; every other result yields false.
 */
fun SharedGrpcClient.CheckDeviceResult.isSuccess() = this is SharedGrpcClient.CheckDeviceResult.Success

fun SharedGrpcClient.CheckDeviceResult.activationRequired() = this is SharedGrpcClient.CheckDeviceResult.ActivationRequired
