package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.CustomEnvironment
import com.garmevo.somewearshared.core.extension.isDefault
import com.garmevo.somewearshared.core.util.Environment
import com.garmevo.somewearshared.service.SharedEnvironmentInfo

/**
 * customEnvironment is used only for Custom. An all-default CustomEnvironment falls back to the
 * default info instead of empty host values.
 */
fun Environment.toInfo(customEnvironment: CustomEnvironment): SharedEnvironmentInfo = toInfo()
    ?: if (customEnvironment.isDefault()) {
        SharedEnvironmentInfo.default()
    } else {
        SharedEnvironmentInfo(
            grpcHost = customEnvironment.grpc_host,
            grpcPort = customEnvironment.grpc_port,
            restUrl = customEnvironment.rest_url,
            plaintext = customEnvironment.plaintext,
        )
    }

/**
 * Returns null only for Custom, whose details live in the custom store.
 */
fun Environment.toInfo(): SharedEnvironmentInfo? = when (this) {
    Environment.Custom -> null
    Environment.Default -> SharedEnvironmentInfo.default()
    Environment.Local -> SharedEnvironmentInfo("10.0.2.2", 9090, "http://10.0.2.2:8080", true)
    Environment.Gov -> SharedEnvironmentInfo.gov()
    Environment.Dev -> SharedEnvironmentInfo("<local machine ip>", 9090, "http://<local machine ip>:8080", false)
}
