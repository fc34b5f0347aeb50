// Stand-in for the Datadog Android SDK configuration (served by no registry), written from its
// caller somewearcore/api/AldanexCoreConfig.kt. Plain: the stand-in SDK (Datadog.kt) reads none of
// it.
package com.datadog.android.core.configuration

import com.datadog.android.DatadogSite

class Configuration private constructor() {
    class Builder(clientToken: String, env: String, variant: String, service: String) {
        fun useSite(site: DatadogSite): Builder = this

        fun build() = Configuration()
    }
}
