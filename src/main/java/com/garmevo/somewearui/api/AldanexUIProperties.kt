/*
 * Holds the settings a host app fills in before AldanexUIConfig.setup. Only context and
 * workspaceDaoFactory are constructor parameters, and everything else is a mutable property.
 * Because of that, the data-class equals, hashCode, copy and toString look only at those two
 * values.
 */
package com.garmevo.somewearui.api

import android.app.Activity
import android.content.Context
import com.garmevo.somewearcore.api.BluetoothPermissionsUtil
import com.garmevo.somewearcore.api.LocationPermissionUtil
import com.garmevo.somewearcore.util.AnalyticsRecorder
import com.garmevo.somewearshared.auth.AuthProviderFactory
import com.garmevo.somewearshared.core.api.AppStateProvider
import com.garmevo.somewearshared.core.api.TrackingCoordinateProvider
import com.garmevo.somewearshared.core.util.MetricEventStore
import com.garmevo.somewearshared.database.DaoFactory
import com.garmevo.somewearshared.notification.SharedNotificationUtil
import com.garmevo.somewearshared.workspace.WorkspaceDao
import no.nordicsemi.android.dfu.DfuBaseService

data class AldanexUIProperties(
    val context: Context,
    val workspaceDaoFactory: DaoFactory<WorkspaceDao>? = null,
) {
    // default properties
    var displayFirmwareUpdateProgressNotification: Boolean = true
    /**
     * Empty strings are the defaults copied into the core properties when the host app sets no
     * version.
     */
    var appVersion: String = ""
    var buildVersion: String = ""

    var firmwareUpdateActivity: Class<out Activity>? = null
    var dfuServiceClass: Class<out DfuBaseService>? = null
    /**
     * Null makes setup fall back to ApplicationUtilConfig.applicationUtil.
     */
    var appStateProvider: AppStateProvider? = null
    /**
     * Null makes setup use a provider that creates a new LocationPermissionUtilX each time it is
     * called.
     */
    var locationPermissionUtilProvider: (() -> LocationPermissionUtil)? = null
    /**
     * Must be set before AldanexUIConfig.setup, which dereferences it with !!.
     */
    var bluetoothPermissionsUtil: BluetoothPermissionsUtil? = null
    var apiKey: String? = null
    var applicationClientIdProvider: (() -> String)? = null
    var preferencesName: String? = null
    var metricEventStore: (() -> MetricEventStore)? = null
    var analyticsRecorder: AnalyticsRecorder? = null
    var coordinateProvider: TrackingCoordinateProvider? = null
    var authProviderFactory: AuthProviderFactory? = null
    var notificationUtil: SharedNotificationUtil? = null
}
