/*
 * Holds one shared LocationUtil, built lazily from provider on first read, so setup must assign
 * provider before that read.
 */
package com.garmevo.sw.config

import android.content.Context
import com.garmevo.sw.utils.LocationUtil
import com.garmevo.sw.utils.LocationUtilImpl

object LocationUtilConfig {

    lateinit var provider: () -> LocationUtil

    private val locationUtilDelegate by lazy { provider() }

    val locationUtil: LocationUtil
        get() = locationUtilDelegate

    fun setup(context: Context) {
        provider = { LocationUtilImpl(context) }
    }
}
