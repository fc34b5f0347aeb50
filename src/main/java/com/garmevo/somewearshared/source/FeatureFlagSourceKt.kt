@file:JvmName("FeatureFlagSourceKt")

package com.garmevo.somewearshared.source

import com.aldanex.api.v1.wire.GetFeaturesResponse

/**
 * Only features with a true treatment are joined, without spaces, as in "[A,B]". A null or empty
 * response gives "[]".
 */
internal fun GetFeaturesResponse?.logString(): String {
    if (this == null || this.features.isEmpty()) return "[]"

    val enabledFeatures = StringBuilder("[")
    var didAddFeature = false

    this.features.forEach {
        if (it.treatmentBoolean == true) {
            if (didAddFeature) {
                enabledFeatures.append(",")
            }
            enabledFeatures.append(it.name_text)
            didAddFeature = true
        }
    }

    enabledFeatures.append("]")

    return enabledFeatures.toString()
}
