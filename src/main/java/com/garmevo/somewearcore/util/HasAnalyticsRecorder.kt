/*
 * Gives implementers the shared AnalyticsRecorder.instance by default, typed as nullable.
 */
package com.garmevo.somewearcore.util

interface HasAnalyticsRecorder {
    val analyticsRecorder: AnalyticsRecorder?
        get() = AnalyticsRecorder.instance
}
