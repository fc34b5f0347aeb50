/*
 * Carries one integer quality reading, serializable with kotlinx.serialization.
 */
package com.garmevo.somewearshared.core.internal.util

import kotlinx.serialization.Serializable

@Serializable
data class ConnectionQualityEvent(val quality: Int)
