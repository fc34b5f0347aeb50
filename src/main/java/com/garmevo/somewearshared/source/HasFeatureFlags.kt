/*
 * Gives implementers default access to the shared FeatureFlagSource instance.
 */
package com.garmevo.somewearshared.source

interface HasFeatureFlags {

    val featureFlags : FeatureFlagSource
        get() {
            return FeatureFlagSource.instance
        }

}
