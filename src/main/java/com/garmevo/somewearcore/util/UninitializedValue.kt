package com.garmevo.somewearcore.util

/**
 * Sentinel for a provider value not computed yet.
 */
internal object UninitializedValue
