// Stand-in for the Datadog Android SDK's consent values (served by no registry), written from its
// caller somewearcore/api/AldanexCoreConfig.kt.
package com.datadog.android.privacy

enum class TrackingConsent { GRANTED }
