/*
 * Gives implementers locationUtil, read from LocationUtilConfig on every access.
 */
package com.garmevo.sw.config

import com.garmevo.sw.utils.LocationUtil

interface HasLocationUtil {

    val locationUtil: LocationUtil
        get() = LocationUtilConfig.locationUtil
}
