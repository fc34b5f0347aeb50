/*
 * Holds the state for the advanced app feature settings screen: a content state flow, a one-shot
 * action stream, the Android proxy feature-flag flow and a switch for the local UDP server.
 * startServer and stopServer write both the observable switch and a stored boolean preference, so
 * the two stay in step.
 */
package com.garmevo.sw.ui.settings

import com.aldanex.wire.FeatureInfo
import com.garmevo.somewearcore.udpserver.UdpServer
import com.garmevo.somewearcore.util.UserIdentityPreference
import com.garmevo.somewearcore.util.defaultValue
import com.garmevo.somewearcore.util.withBoolean
import com.garmevo.somewearshared.source.FeatureFlagSource
import com.garmevo.somewearshared.util.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class AppFeatureSettingsViewModel(
    val featureFlags: FeatureFlagSource = FeatureFlagSource.instance
) : BaseViewModel() {

    /** One-shot actions emitted to the view. */
    sealed class Action {
        object DidSelectTemperature : Action()
        object DidSelectCoordinateSystem : Action()
    }

    val content = MutableStateFlow(AdvancedAppFeatureSettingsContent(null, null, null, null, null, null))
    val actions = MutableSharedFlow<Action>()

    /// Feature flag to allow Android proxy server.
    val allowAndroidProxyFeatureFlag = featureFlags.getFeatureFlow(FeatureInfo.FeatureName.AllowAndroidProxy)

    /**
     * isSetup is checked first, so UdpServer.instance is read only once setup is done. The value
     * is taken once at construction.
     */
    private val isServerRunningFromBefore =
        UdpServer.isSetup && UdpServer.instance.isRunning()

    /**
     * Stored under UdpServer.SP_BLUE_UTM_IS_SERVER_ENABLED and reads false when nothing is stored.
     */
    private var isServerEnabled: UserIdentityPreference<Boolean> = UserIdentityPreference.withBoolean(
        UdpServer.SP_BLUE_UTM_IS_SERVER_ENABLED
    ).defaultValue {
        false
    }

    /**
     * Starts from the running server rather than the stored preference, so a stored true with a
     * stopped server shows as off.
     */
    val isLocalSocketConnectionEnabled = MutableStateFlow(isServerRunningFromBefore)

    init {
        onCreate()
    }

    fun startServer() {
        isLocalSocketConnectionEnabled.value = true
        isServerEnabled.value = true
    }

    fun stopServer() {
        isLocalSocketConnectionEnabled.value = false
        isServerEnabled.value = false
    }
}
