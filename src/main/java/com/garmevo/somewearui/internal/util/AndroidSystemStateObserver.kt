/*
 * Mirrors Android connectivity into two flows and logs power, location and network settings
 * whenever the app becomes active. The constructor seeds the shared hasConnectivity flag from a
 * one-off check of the active network, while networkState starts at false. start() collects the
 * application state, and each Active value runs logSystemState, which on its first run also
 * registers the default-network callback. From then on onAvailable and onLost write the same
 * boolean into both networkState and hasConnectivity.
 */
package com.garmevo.somewearui.internal.util

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.util.Singleton
import com.garmevo.somewearshared.core.api.ApplicationState
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearshared.util.Scopes

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class AndroidSystemStateObserver(val context: Context) : NetworkState, HasApplicationUtil, HasSharedConnectivityUtil {

    /**
     * setup must run before instanceProvider is read, because a lateinit property throws until it
     * has been assigned.
     */
    companion object : Singleton<AndroidSystemStateObserver>() {
        override lateinit var instanceProvider: () -> AndroidSystemStateObserver

        fun setup(context: Context) {
            instanceProvider = { AndroidSystemStateObserver(context) }
        }
    }

    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override val networkState = MutableStateFlow(NetworkStateChange(false))

    private val disposable = CompositeDisposable()
    private val log = LogModule.logger("AndroidSystemStateObserver")

    /**
     * This block runs after the property initializers declared above it, so isNetworkActive can
     * already use connectivityManager; moving the block above that property would leave it unset
     * here.
     */
    init {
        connectivityUtil.hasConnectivity.value = isNetworkActive()
    }

    fun start() {
        log.debug("start")

        // Each call to start launches a separate collector in Scopes.default().
        applicationUtil.state
            .onEach { state ->
                if (state == ApplicationState.Active) {
                    logSystemState()
                }
            }
            .launchIn(Scopes.default())
    }

    private fun logSystemState() {
        val locationServicesEnabled = isLocationServicesEnabled(context)
        val powerSaveMode = powerManager.isPowerSaveMode
        // locationPowerSaveMode exists only from API 28, so older devices log null for it.
        val locationPowerSaveMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) powerManager.locationPowerSaveMode else null
        val restrictBackgroundStatus = connectivityManager.restrictBackgroundStatus
        val activeNetworkMetered = connectivityManager.isActiveNetworkMetered
        log.debug("isLocationServicesEnabled=$locationServicesEnabled; isPowerSaverMode=$powerSaveMode; locationPowerSaveMode=$locationPowerSaveMode; isActiveNetworkMetered=$activeNetworkMetered; restrictBackgroundStatus=$restrictBackgroundStatus")

        // The same callback may only be registered once
        if (!isNetworkCallbackRegistered) {
            // Registration waits for the first Active state, so until then networkState keeps its
            // initial false even when a network is up.
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            isNetworkCallbackRegistered = true
        }
    }

    private fun isLocationServicesEnabled(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            // A missing LOCATION_MODE setting falls back to LOCATION_MODE_OFF and so counts as
            // disabled.
            val locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
            locationMode != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    // Active means cellular, wifi or ethernet on newer versions, any connected network before that
    private fun isNetworkActive(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // With no active network the capabilities come back null and the result is false; a
            // network that reports only a Bluetooth transport is also false.
            networkCapabilities?.run { hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) } ?: false
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            (activeNetworkInfo != null) && activeNetworkInfo.isConnected
        }
    }

    /**
     * Registered through registerDefaultNetworkCallback, so these fire as the system default
     * network appears and disappears; each event writes one value into both flows, keeping them
     * equal.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            log.debug("onAvailable: network available")
            networkState.value = NetworkStateChange(true)
            connectivityUtil.hasConnectivity.value = true
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            log.debug("onLost: network lost")
            networkState.value = NetworkStateChange(false)
            connectivityUtil.hasConnectivity.value = false
        }
    }

    /**
     * Set once in logSystemState and never cleared, so every later Active state skips
     * registration.
     */
    private var isNetworkCallbackRegistered = false

}
