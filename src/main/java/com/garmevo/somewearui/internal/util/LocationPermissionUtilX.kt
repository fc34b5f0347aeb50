package com.garmevo.somewearui.internal.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.garmevo.somewearcore.api.LocationPermissionUtil

/**
 * The LocationPermissionUtil that setup supplies when the host app brings none.
 */
class LocationPermissionUtilX : LocationPermissionUtil {

    /**
     * Background location is a separate grant only from API 29; before that fine location covers
     * it.
     */
    override fun backgroundLocationPermissionIfRequired(context: Context): String =
        if (Build.VERSION.SDK_INT >= 29) Manifest.permission.ACCESS_BACKGROUND_LOCATION
        else Manifest.permission.ACCESS_FINE_LOCATION

    /**
     * Either coarse or fine location lets the app use location services.
     */
    override fun isLocationPermissionGranted(context: Context): Boolean =
        isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION) || isFineLocationPermissionGranted(context)

    override fun isFineLocationPermissionGranted(context: Context): Boolean =
        isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)

    override fun isSystemLevelLocationEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
