package com.garmevo.somewearcore.api

import android.content.Context
import com.garmevo.somewearcore.util.AnalyticsRecorder
import com.garmevo.somewearshared.auth.AuthProviderFactory
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.core.api.AppStateProvider
import com.garmevo.somewearshared.core.api.TrackingCoordinateProvider
import com.garmevo.somewearshared.core.api.database.CoreDatabase
import com.garmevo.somewearshared.core.util.MetricEventStore
import com.garmevo.somewearshared.database.DaoFactory
import com.garmevo.somewearshared.notification.SharedNotificationUtil
import com.garmevo.somewearshared.service.UnauthenticatedClientFactory
import com.garmevo.somewearshared.workspace.WorkspaceDao
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * Configuration class for the [AldanexRouter].
 *
 * It defines the necessary configuration and provides bindings for other SDK
 * modules.
 *
 * @param locationPermissionUtilProvider Closure for a [LocationPermissionUtil]
 *   instance that provides Location Permission/Services functions.
 */
data class AldanexProperties(
  /** The Android [Context] required by the SDK for system-level operations. */
  val context: Context,

  /**
   * Closure for a [LocationPermissionUtil] implemented by the consuming app,
   * providing Location Permission/Services functions.
   */
  val locationPermissionUtilProvider: () -> LocationPermissionUtil,

  /**
   * An implementation of [BluetoothPermissionsUtil] for handling Bluetooth permissions.
   */
  var bluetoothPermissionsUtil: BluetoothPermissionsUtil,

  /**
   * A closure that returns the [CoreDatabase] instance.
   */
  val coreDatabase: () -> CoreDatabase,

  /**
   * Optional. A [DaoFactory] for scoping workspace data.
   */
  val workspaceDaoFactory: DaoFactory<WorkspaceDao>? = null
) {
  /**
   * Interface to provide values for the current user and other "user environment" values.
   */
  var userContextUtil: UserContextUtil? = null

  /**
   * Optional. Determines whether the Firmware Update Progress notification should be shown
   * while the firmware is being updated. Defaults to `true`.
   */
  var displayFirmwareUpdateProgressNotification = true

  /**
   * Returns the client id for this application, via closure.
   */
  var applicationClientIdProvider: (() -> String)? = null

  /**
   * An instance of the app's [TrackingCoordinateProvider] for retrieving coordinates.
   */
  var coordinateProvider: TrackingCoordinateProvider? = null

  /**
   * The [AuthProviderFactory] used for authentication.
   */
  var authProviderFactory: AuthProviderFactory? = null

  /**
   * Provides the current app state.
   */
  var appStateProvider: AppStateProvider? = null

  /**
   * The application's build version.
   */
  var buildVersion: String = ""

  /**
   * The application's version.
   */
  var appVersion: String = ""

  /**
   * The filesystem directory path for database files.
   */
  var dbFileDirectory: String = ""

  /**
   * (Internal) The [SharedNotificationUtil] instance used for generating notifications.
   */
  var notificationUtil: SharedNotificationUtil? = null

  /**
   * (Internal) A provider for the [MetricEventStore].
   */
  var metricEventStore: (() -> MetricEventStore)? = null

  /**
   * (Internal) The API key.
   */
  var apiKey: String? = null

  /**
   * (Internal) The name for the app's shared preferences file.
   */
  var preferencesName: String? = null

  /**
   * (Internal) The factory for unauthenticated clients.
   */
  var unauthenticatedClientFactory: UnauthenticatedClientFactory? = null

  /**
   * (Internal) The [AnalyticsRecorder] used to record analytics events.
   */
  var analyticsRecorder: AnalyticsRecorder? = null

  /**
   * (Internal) The [DfuBaseService] subclass used for device firmware updates.
   */
  var dfuServiceClass: Class<out DfuBaseService>? = null

  /** (Internal) Resolves the preferences name, defaulting to the package name if not otherwise set. */
  fun resolvePreferencesName(): String = preferencesName.takeIf { !it.isNullOrEmpty() }
    ?: "${context.packageName}.AppPreferences"
}
