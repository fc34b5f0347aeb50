package com.garmevo.somewearshared.core.api

import com.garmevo.somewearshared.auth.AuthProviderFactory
import com.garmevo.somewearshared.auth.AuthUtil
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.contact.ContactDao
import com.garmevo.somewearshared.core.api.database.CoreDatabase
import com.garmevo.somewearshared.core.internal.service.PackageStreamClient
import com.garmevo.somewearshared.core.internal.util.DeviceBridge
import com.garmevo.somewearshared.core.internal.util.LocationDecoderAdapter
import com.garmevo.somewearshared.core.internal.util.LocationEncoderAdapter
import com.garmevo.somewearshared.core.internal.util.PhoneNumberFormatter
import com.garmevo.somewearshared.core.source.PayloadSource
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.EnvironmentUtil
import com.garmevo.somewearshared.core.util.IdProvider
import com.garmevo.somewearshared.core.util.MetricEventStore
import com.garmevo.somewearshared.core.util.TimeUtil
import com.garmevo.somewearshared.database.DaoFactory
import com.garmevo.somewearshared.database.sql.SqlDriverFactory
import com.garmevo.somewearshared.device.DeviceSource
import com.garmevo.somewearshared.notification.SharedNotificationUtil
import com.garmevo.somewearshared.service.SharedGrpcDelegate
import com.garmevo.somewearshared.service.UnauthenticatedClientFactory
import com.garmevo.somewearshared.source.FeatureFlagSource
import com.garmevo.somewearshared.util.AppContext
import com.garmevo.somewearshared.util.SharedConnectivityUtil
import com.garmevo.somewearshared.workspace.WorkspaceDao

/**
 * Groups the dependencies of the shared module by area.
 */
data class SharedProperties(
    val util: Util,
    val database: Database,
    val auth: Auth,
    val device: Device,
    val service: Service,
    val source: Source,
) {

    /**
     * Contains instantiated utility classes which can used widely in
     * the shared module.
     */
    data class Util(
        val context: AppContext,
        val scopeProvider: (() -> ScopeProvider)? = null,
        val timeUtil: TimeUtil? = null,
        val appStateProvider: AppStateProvider? = null,
        val connectivityUtil: SharedConnectivityUtil? = null,
        val environmentUtil: EnvironmentUtil? = null,
        val idProvider: IdProvider? = null,
        val notificationUtil: SharedNotificationUtil? = null,
        val phoneNumberFormatter: PhoneNumberFormatter,
    )

    /**
     * Contains instantiated sources which can be used widely
     * in the shared module.
     */
    data class Source(
        val featureFlagSource: FeatureFlagSource? = null,
        val deviceSource: DeviceSource? = null,
        val notificationUtil: SharedNotificationUtil? = null,
    )

    /**
     * Contains instantiated/lazy-loaded database classes which can be
     * used widely in the shared module.
     */
    data class Database(
        val coreDatabase: CoreDatabase? = null,
        val workspaceDaoFactory: DaoFactory<WorkspaceDao>? = null,
        val contactDaoFactory: DaoFactory<ContactDao>? = null,
        val payloadSource: PayloadSource? = null,
        val sqlDriverFactory: SqlDriverFactory? = null,
    )

    /**
     * Contains authentication related class references which can be
     * used widely in the shared module.
     */
    data class Auth(
        var authProviderFactory: AuthProviderFactory? = null,
        var authUtil: AuthUtil? = null,
        var userContextUtil: UserContextUtil? = null,
        var applicationClientIdProvider: (() -> String)? = null,
        val unauthenticatedClientFactory: UnauthenticatedClientFactory,
    )

    /**
     * Contains instantiated/deferred service, API, and delegate utility
     * class references which can be used widely in the shared module.
     */
    data class Service(
        val aldanexGrpcDelegate: () -> SharedGrpcDelegate,
        var metricEventStore: (() -> MetricEventStore)? = null,
        val packageStreamClient: PackageStreamClient? = null,
    )

    /**
     * Contains instantiated/deferred device utility class references
     * which can be used widely in the shared module.
     */
    data class Device(
        val deviceUtil: DeviceUtil? = null,
        var bleBridgeProvider: (DeviceBridge.Delegate) -> DeviceBridge,
        val usbBridgeProvider: (DeviceBridge.Delegate) -> DeviceBridge,
        val deviceEmulatorProvider: (DeviceBridge.Delegate) -> DeviceBridge,
        val locationDecoderProvider: ((Boolean, Boolean) -> LocationDecoderAdapter)? = null,
        val locationEncoderProvider: ((Boolean, Boolean) -> LocationEncoderAdapter)? = null,
        var coordinateProvider: TrackingCoordinateProvider? = null,
        val resourceAssignmentAllowed: Boolean = false,
    )
}
