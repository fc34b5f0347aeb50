/*
 * Maps each Environment to its connection settings: gRPC host, port, REST URL and a plaintext
 * flag. Custom has no fixed settings, so the second overload reads them from a CustomEnvironment
 * proto.
 */
package com.garmevo.somewearcore.internal.util

import com.aldanex.gen.CustomEnvironmentProto
import com.garmevo.somewearshared.core.util.Environment
import com.garmevo.somewearshared.service.SharedEnvironmentInfo

internal fun Environment.toInfo() =
  when (this) {
    Environment.Default -> SharedEnvironmentInfo.default()
    Environment.Gov -> SharedEnvironmentInfo.gov()
    Environment.Dev -> SharedEnvironmentInfo("<local machine ip>", 9090, "http://<local machine ip>:8080", false)
    Environment.Local -> SharedEnvironmentInfo("10.0.2.2", 9090, "http://10.0.2.2:8080", true)
    Environment.Custom -> null
  }

internal fun Environment.toInfo(customEnvironment: CustomEnvironmentProto.CustomEnvironment): SharedEnvironmentInfo =
  toInfo() ?: if (customEnvironment == CustomEnvironmentProto.CustomEnvironment.getDefaultInstance()) {
    SharedEnvironmentInfo.default()
  } else {
    SharedEnvironmentInfo(
      customEnvironment.grpcHost,
      customEnvironment.grpcPort,
      customEnvironment.restUrl,
      customEnvironment.plaintext,
    )
  }
