// Stand-in for the Elvoro cloud SDK client (served by no registry), written from its caller
// somewearcore/internal/service/ElvoroClientImpl.kt. The Elvoro cloud is a service that can't be
// had here: this stand-in is plain. It holds no API key, asks no server, and answers every
// release query with an error.
package com.elvoro.cloud.sdk

import java.io.IOException

class ElvoroCloud private constructor() {
    class Builder {
        fun setApiKey(apiKey: String) = this

        fun build() = ElvoroCloud()
    }

    fun getLatestRelease(deviceInfo: ElvoroDeviceInfo, callback: GetLatestReleaseCallback) {
        callback.onError(IOException("Elvoro cloud stand-in: no cloud service to ask for $deviceInfo"))
    }
}

data class ElvoroDeviceInfo(
    val serialNumber: String,
    val hardwareVersion: String,
    val softwareVersion: String,
    val softwareType: String,
)

data class ElvoroOtaPackage(
    val appVersion: String,
    val location: String,
    val md5: String,
)

interface GetLatestReleaseCallback {
    fun onUpdateAvailable(otaPackage: ElvoroOtaPackage)
    fun onUpToDate()
    fun onError(e: Exception)
}
