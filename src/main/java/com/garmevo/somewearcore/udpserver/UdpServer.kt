/*
 * Declares the contract for a local UDP server, and a companion object that acts as a singleton
 * factory and decides whether local socket connections are allowed. Callers run setup with a
 * router first. Setup installs a provider that builds a UdpServerImpl around that router. The
 * interface covers starting, destroying, running checks, recording sent parcel ids and
 * broadcasting bytes, packets or JSON. Local connections are enabled only when both a user
 * preference and a remote feature flag are true.
 */
package com.garmevo.somewearcore.udpserver

import com.aldanex.wire.FeatureInfo
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.api.AldanexRouter
import com.garmevo.somewearcore.util.Singleton
import com.garmevo.somewearcore.util.UserIdentityPreference
import com.garmevo.somewearcore.util.defaultValue
import com.garmevo.somewearcore.util.withBoolean
import com.garmevo.somewearshared.source.FeatureFlagSource
import io.ktor.utils.io.core.ByteReadPacket
import kotlinx.serialization.json.JsonElement

interface UdpServer {
    companion object : Singleton<UdpServer>() {
        const val SP_BLUE_UTM_IS_SERVER_ENABLED: String = "sp_blue_utm_is_server_enabled"
        const val WILDCARD_ADDRESS = "0.0.0.0"
        const val LOCAL_HOST = "127.0.0.1"
        const val UDP_SERVER_PORT = 9000
        const val UDP_CLIENT_PORT = 9001

        /**
         * Because this is lateinit, reading it before setup assigns it throws an
         * uninitialized-property error.
         */
        override lateinit var instanceProvider: () -> UdpServer

        var isSetup: Boolean = false

        /**
         * Function to check the user setting and the feature flag for server allowance
         */
        fun isLocalSocketConnectionEnabled(): Boolean {
            // The && short-circuits, so the feature flag is read and logged only when the user
            // preference is true.
            return isUdpServerEnabled() && isAllowAndroidProxyEnabled()
        }

        fun setup(routerService: AldanexRouter) {
            isSetup = true
            instanceProvider = {
                UdpServerImpl(routerService)
            }
        }

        /**
         * Function to check the feature flag is allowed
         */
        private fun isAllowAndroidProxyEnabled(): Boolean {
            val allowAndroidProxyFeatureFlag =
                FeatureFlagSource.instance.getFeatureFlow(FeatureInfo.FeatureName.AllowAndroidProxy).value
            LogModule.logger(Companion::class.simpleName ?: "").debug("checkFeatureFlag: allowAndroidProxyFeatureFlag=${allowAndroidProxyFeatureFlag}")
            return allowAndroidProxyFeatureFlag as Boolean
        }

        /**
         * Function to check the user setting for server allowance
         */
        private fun isUdpServerEnabled(): Boolean {
            LogModule.logger(Companion::class.simpleName ?: "").debug("isUdpServerEnabled: ${UserIdentityPreference.withBoolean(SP_BLUE_UTM_IS_SERVER_ENABLED).value.toString()}")
            // The elvis operator turns a null value into false, so an unset preference leaves the
            // server disabled.
            return UserIdentityPreference.withBoolean(SP_BLUE_UTM_IS_SERVER_ENABLED).defaultValue { false }.value ?: false
        }
    }

    fun isRunning(): Boolean
    fun destroy()

    fun addParcelIdSent(id: Int)

    /**
     * This is a suspend function, so it must be called from a coroutine.
     */
    suspend fun start()

    fun broadcastData(data: ByteArray)

    fun broadcastData(data: ByteReadPacket)

    fun broadcastData(data: JsonElement)
}
