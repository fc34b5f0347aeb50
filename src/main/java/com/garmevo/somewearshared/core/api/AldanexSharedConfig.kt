/*
 * Builds and wires a graph of shared components from a SharedProperties object, taking each
 * caller-supplied instance where one is given and building a default otherwise. Six nested groups
 * are built in declaration order: Util, Database, Auth, Service, Device and Source, and each takes
 * the groups built before it as constructor arguments. start brings the groups up in that order,
 * and destroy tears them down in reverse. The companion setup copies the built components into
 * static instanceProvider or instance slots, so other code can reach them without holding the
 * config. Building a Util also sets TimeUtil.instanceProvider as a side effect.
 */
package com.garmevo.somewearshared.core.api

import com.garmevo.somewearshared.auth.AuthProviderFactory
import com.garmevo.somewearshared.auth.AuthUtil
import com.garmevo.somewearshared.auth.AuthUtilImpl
import com.garmevo.somewearshared.auth.DefaultAuthProviderFactory
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.auth.UserContextUtilImpl
import com.garmevo.somewearshared.contact.ContactDao
import com.garmevo.somewearshared.core.api.database.CoreDatabase
import com.garmevo.somewearshared.core.api.database.HotspotSendStrategySource
import com.garmevo.somewearshared.core.internal.service.PackageStreamClient
import com.garmevo.somewearshared.core.internal.service.SharedRouterImpl
import com.garmevo.somewearshared.core.internal.util.DeviceUtilImpl
import com.garmevo.somewearshared.core.internal.util.EnvironmentUtilImpl
import com.garmevo.somewearshared.core.internal.util.LocationDecoderAdapter
import com.garmevo.somewearshared.core.internal.util.LocationEncoderAdapter
import com.garmevo.somewearshared.core.internal.util.MetricUtilImpl
import com.garmevo.somewearshared.core.internal.util.PhoneNumberFormatter
import com.garmevo.somewearshared.core.internal.util.TrackingUtilImpl
import com.garmevo.somewearshared.core.source.PayloadSource
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.EnvironmentUtil
import com.garmevo.somewearshared.core.util.FallbackTimeUtil
import com.garmevo.somewearshared.core.util.IdProvider
import com.garmevo.somewearshared.core.util.MetricUtil
import com.garmevo.somewearshared.core.util.RandomIdProvider
import com.garmevo.somewearshared.core.util.RouterMetricUtil
import com.garmevo.somewearshared.core.util.RouterPayloadFactory
import com.garmevo.somewearshared.core.util.TimeUtil
import com.garmevo.somewearshared.core.util.TrackingUtil
import com.garmevo.somewearshared.database.DaoFactory
import com.garmevo.somewearshared.database.sql.SqlCoreDatabase
import com.garmevo.somewearshared.database.sql.SqlDaoFactories
import com.garmevo.somewearshared.database.sql.SqlDatabaseFactory
import com.garmevo.somewearshared.database.sql.SqlDatabaseFactoryImpl
import com.garmevo.somewearshared.device.DeviceSource
import com.garmevo.somewearshared.device.DeviceSourceImpl
import com.garmevo.somewearshared.notification.LoggingNotificationUtil
import com.garmevo.somewearshared.notification.SharedNotificationUtil
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.service.SharedGrpcClientImpl
import com.garmevo.somewearshared.service.UnauthenticatedClientFactory
import com.garmevo.somewearshared.source.FeatureFlagSource
import com.garmevo.somewearshared.source.FeatureFlagSourceImpl
import com.garmevo.somewearshared.user.SharedUserSource
import com.garmevo.somewearshared.user.SharedUserSourceImpl
import com.garmevo.somewearshared.user.UserDeviceRegistrationUtil
import com.garmevo.somewearshared.user.UserDeviceRegistrationUtilImpl
import com.garmevo.somewearshared.util.AppContext
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearshared.util.SharedConnectivityUtil
import com.garmevo.somewearshared.workspace.WorkspaceDao

/**
 * Holds one instance of each group, and exposes start and destroy to drive every group through its
 * lifecycle.
 */
class AldanexSharedConfig(
    val properties: SharedProperties,
) {
    /**
     * Starts groups in the order util, database, auth, service, device, source. Service starts
     * before device, since Device is built from Service's members.
     */
    fun start() {
        util.start()
        database.start()
        auth.start()
        service.start()
        device.start()
        source.start()
    }

    /**
     * Runs in the reverse of start's order, so each group is destroyed before the groups it was
     * built from.
     */
    fun destroy() {
        source.destroy()
        device.destroy()
        service.destroy()
        auth.destroy()
        database.destroy()
        util.destroy()
    }

    /**
     * Initializers run top to bottom during construction, so each group receives groups that are
     * already fully built. A group must therefore stay below every group it takes as an argument.
     */
    val util = Util(properties.util)
    val database = Database(properties.database)
    val auth = Auth(properties.auth, util, database)
    val service = Service(properties.service, util, auth, database)
    val device = Device(properties.device, util, auth, database, service)
    val source = Source(properties.source, util, auth, database, device, service)

    class Util(
        properties: SharedProperties.Util,
    ) {
        val context: AppContext = properties.context
        // The supplied scopeProvider is a factory that is called once here. When it is absent, the
        // Scopes object is used. Every group below shares this single provider.
        val scopeProvider: ScopeProvider = properties.scopeProvider?.invoke() ?: Scopes
        val timeUtil: TimeUtil = properties.timeUtil ?: FallbackTimeUtil()

        // This init runs during construction, not in setup, so the time provider is installed as
        // soon as any Util is built, even if setup is never called. Building a second config
        // replaces the provider with the newer timeUtil.
        init {
            TimeUtil.instanceProvider = { timeUtil }
        }

        val appStateProvider: AppStateProvider = properties.appStateProvider
            ?: DefaultAppStateProvider()
        val connectivityUtil: SharedConnectivityUtil = properties.connectivityUtil
            ?: SharedConnectivityUtil()
        val environmentUtil: EnvironmentUtil = properties.environmentUtil
            ?: EnvironmentUtilImpl()
        val idProvider: IdProvider = properties.idProvider ?: RandomIdProvider()
        val notificationUtil: SharedNotificationUtil = properties.notificationUtil
            ?: LoggingNotificationUtil()
        // There is no default here, unlike the neighbouring fields, so the value always comes from
        // the properties.
        val phoneNumberFormatter: PhoneNumberFormatter = properties.phoneNumberFormatter

        fun start() { /* No start needed */ }
        fun destroy() { /* No destroy needed */ }
    }

    class Database(
        properties: SharedProperties.Database,
    ) {
        /**
         * This is null when no sqlDriverFactory is supplied. In that case coreDatabase and
         * workspaceDaoFactory must be passed in directly, or the init below throws.
         */
        val sqlDatabaseFactory: SqlDatabaseFactory? = properties.sqlDriverFactory?.let {
            SqlDatabaseFactoryImpl(it)
        }
        val coreDatabase: CoreDatabase
        val payloadSource: PayloadSource
        val hotspotSendStrategySource: HotspotSendStrategySource
        val workspaceDaoFactory: DaoFactory<WorkspaceDao>
        val contactDaoFactory: DaoFactory<ContactDao>?

        init {
            // The DAO factories are built on the same SQL factory as the fallback core database,
            // so both use one driver source.
            val daoFactories = sqlDatabaseFactory?.let { SqlDaoFactories(it) }

            // A supplied coreDatabase wins over the SQL fallback. For example, with coreDatabase
            // null and sqlDriverFactory null, the expression reaches the throw and construction
            // fails with IllegalArgumentException.
            coreDatabase = properties.coreDatabase
                ?: sqlDatabaseFactory?.let {
                    SqlCoreDatabase(it)
                }
                ?: throw IllegalArgumentException("CoreDatabase or SqlDriverFactory is required")
            // The default PayloadSource wraps the coreDatabase chosen just above, so this
            // assignment has to follow it.
            payloadSource = properties.payloadSource
                ?: PayloadSource(coreDatabase)
            // This source has no override and is always built over coreDatabase. Device and
            // Service share this one instance.
            hotspotSendStrategySource = HotspotSendStrategySource(coreDatabase)
            workspaceDaoFactory = properties.workspaceDaoFactory
                ?: daoFactories?.workspaceDaoFactory
                ?: throw IllegalArgumentException("WorkspaceDaoFactory or SqlDriverFactory is required")
            // This is the only optional factory. When neither a supplied factory nor SQL is
            // available it stays null, with no exception, and SharedUserSourceImpl receives the
            // null.
            contactDaoFactory = properties.contactDaoFactory
                ?: daoFactories?.contactDaoFactory
        }

        fun start() { /* No start needed */ }
        fun destroy() { /* No destroy needed */ }
    }

    class Auth(
        properties: SharedProperties.Auth,
        util: Util,
        database: Database,
    ) {
        val authProviderFactory: AuthProviderFactory = properties.authProviderFactory
            ?: DefaultAuthProviderFactory()
        /**
         * This field has no default, and it is handed on to the default AuthUtilImpl below.
         */
        val unauthenticatedClientFactory: UnauthenticatedClientFactory = properties.unauthenticatedClientFactory
        /**
         * The default AuthUtilImpl is built before Service exists. Service later fills in its
         * authenticated client through a cast, which applies only to this default type.
         */
        val authUtil: AuthUtil = properties.authUtil
            ?: AuthUtilImpl(
                context = util.context,
                scopeProvider = util.scopeProvider,
                connectivityUtil = util.connectivityUtil,
                environmentUtil = util.environmentUtil,
                providerFactory = authProviderFactory,
                unauthenticatedClientFactory = unauthenticatedClientFactory,
            )
        /**
         * This is declared after authUtil because the default takes it as an argument. It also
         * reads the coreDatabase and workspaceDaoFactory resolved by Database.
         */
        val userContextUtil: UserContextUtil = properties.userContextUtil
            ?: UserContextUtilImpl(
                applicationClientIdProvider = properties.applicationClientIdProvider,
                authUtil = authUtil,
                scopeProvider = util.scopeProvider,
                coreDatabase = database.coreDatabase,
                workspaceDaoFactory = database.workspaceDaoFactory,
            )

        fun start() {
            // authUtil starts before userContextUtil, which is built on it. destroy reverses this
            // order.
            authUtil.start()

            userContextUtil.start()
        }

        fun destroy() {
            userContextUtil.destroy()

            authUtil.destroy()
        }
    }

    class Service(
        properties: SharedProperties.Service,
        util: Util,
        auth: Auth,
        database: Database,
    ) {
        /**
         * This is always built from the supplied delegate, with no override. The same client is
         * passed to feature flags, metrics, the package stream, device registration and both
         * sources.
         */
        val sharedGrpcClient: SharedGrpcClient = SharedGrpcClientImpl(properties.aldanexGrpcDelegate)
        val featureFlagSource: FeatureFlagSource
        val metricUtil: MetricUtil
        val packageStreamClient: PackageStreamClient
        val routerPayloadFactory: RouterPayloadFactory

        /**
         * This hands the gRPC client back to the default AuthUtilImpl, which could not receive it
         * at construction because Auth is built before Service. The lambda returns this Service's
         * client on each call. If the caller supplied a different AuthUtil type, the safe cast
         * yields null and nothing is set.
         */
        init {
            (auth.authUtil as? AuthUtilImpl)?.authenticatedClientProvider = {
                sharedGrpcClient
            }

            // This is built before metricUtil, which takes it as an argument.
            featureFlagSource = FeatureFlagSourceImpl(
                grpcClient = sharedGrpcClient,
                authUtil = auth.authUtil,
                scopeProvider = util.scopeProvider,
            )

            // The metricEventStore factory is called once here. When it is absent, the store
            // argument is null.
            metricUtil = MetricUtilImpl(
                store = properties.metricEventStore?.invoke(),
                grpcClient = sharedGrpcClient,
                connectivityUtil = util.connectivityUtil,
                featureFlagSource = featureFlagSource,
                scopeProvider = util.scopeProvider,
            )

            // A supplied client replaces the default entirely, and the sharedRouter in Device uses
            // it as its httpMailRouter.
            packageStreamClient = properties.packageStreamClient ?: PackageStreamClient(
                userContextUtil = auth.userContextUtil,
                grpcClient = sharedGrpcClient,
                connectivityUtil = util.connectivityUtil,
                scopeProvider = util.scopeProvider,
                appStateProvider = util.appStateProvider,
                parcelIdProvider = util.idProvider,
            )

            // userContextUtil serves as the auth header provider. This factory has no start or
            // destroy and is not part of the lifecycle below.
            routerPayloadFactory = RouterPayloadFactory(
                authHeaderProvider = auth.userContextUtil,
                hotspotSendStrategySource = database.hotspotSendStrategySource,
                parcelIdProvider = util.idProvider,
            )
        }

        fun start() {
            // The gRPC client starts first, because the three components after it all send through
            // it.
            sharedGrpcClient.start()
            featureFlagSource.start()
            metricUtil.start()
            packageStreamClient.start()
        }

        fun destroy() {
            // This reverses the start order for the three components it destroys.
            packageStreamClient.destroy()
            metricUtil.destroy()
            featureFlagSource.destroy()
        }
    }

    class Device(
        properties: SharedProperties.Device,
        util: Util,
        auth: Auth,
        database: Database,
        service: Service,
    ) {
        /**
         * coreDatabase is passed as the hotspot outbound mail queue source, alongside the payload
         * and strategy sources from Database. Feature flags and metrics come from Service.
         */
        val deviceUtil: DeviceUtil = properties.deviceUtil
            ?: DeviceUtilImpl(
                scopeProvider = util.scopeProvider,
                bleBridgeProvider = properties.bleBridgeProvider,
                usbBridgeProvider = properties.usbBridgeProvider,
                deviceEmulatorProvider = properties.deviceEmulatorProvider,
                payloadSource = database.payloadSource,
                hotspotSendStrategySource = database.hotspotSendStrategySource,
                hotspotOutboundMailQueueSource = database.coreDatabase,
                timeUtil = util.timeUtil,
                featureFlags = service.featureFlagSource,
                metricUtil = service.metricUtil,
            )
        /**
         * This stores a factory keyed by the isGroup and isEncrypted flags, not an adapter
         * instance. setup installs the function itself as the provider.
         */
        val locationDecoderAdapter: (isGroup: Boolean, isEncrypted: Boolean) -> LocationDecoderAdapter =
            properties.locationDecoderProvider
                ?: LocationDecoderAdapter.defaultFactory
        val locationEncoderAdapter: (isGroup: Boolean, isEncrypted: Boolean) -> LocationEncoderAdapter =
            properties.locationEncoderProvider
                ?: LocationEncoderAdapter.defaultFactory
        /**
         * This may be null, and it is passed to TrackingUtilImpl as it stands.
         */
        val coordinateProvider: TrackingCoordinateProvider? = properties.coordinateProvider
        val trackingUtil: TrackingUtil = TrackingUtilImpl(
            coordinateProvider = coordinateProvider,
            deviceUtil = deviceUtil,
            scopeProvider = util.scopeProvider,
        )
        /**
         * The router combines the HTTP path (packageStreamClient) with the device path
         * (deviceUtil). Its metrics go through a RouterMetricUtil wrapper around the shared
         * metricUtil.
         */
        val sharedRouter: SharedRouter = SharedRouterImpl(
            userContextUtil = auth.userContextUtil,
            scopeProvider = util.scopeProvider,
            httpMailRouter = service.packageStreamClient,
            hotspotSendStrategySource = database.hotspotSendStrategySource,
            routerPayloadFactory = service.routerPayloadFactory,
            deviceUtil = deviceUtil,
            metricUtil = RouterMetricUtil(service.metricUtil),
            coreDatabase = database.coreDatabase,
            payloadSource = database.payloadSource,
        )
        /**
         * resourceAssignmentAllowed is passed straight from properties to the registration util.
         */
        val userDeviceRegistrationUtil: UserDeviceRegistrationUtil = UserDeviceRegistrationUtilImpl(
            deviceUtil = deviceUtil,
            userContextUtil = auth.userContextUtil,
            scopeProvider = util.scopeProvider,
            grpcClient = service.sharedGrpcClient,
            connectivityUtil = util.connectivityUtil,
            resourceAssignmentAllowed = properties.resourceAssignmentAllowed,
        )

        fun start() {
            // deviceUtil starts first because tracking, the router and registration were all built
            // on it. destroy stops them in the reverse order.
            deviceUtil.start()

            trackingUtil.start()

            sharedRouter.start()

            userDeviceRegistrationUtil.start()
        }

        fun destroy() {
            userDeviceRegistrationUtil.destroy()

            sharedRouter.destroy()

            trackingUtil.destroy()

            deviceUtil.destroy()
        }
    }

    class Source(
        properties: SharedProperties.Source,
        util: Util,
        auth: Auth,
        database: Database,
        device: Device,
        service: Service,
    ) {
        /**
         * This is built from Device's deviceUtil and registration util, so Source has to come
         * after Device.
         */
        val deviceSource: DeviceSource = DeviceSourceImpl(
            grpcClient = service.sharedGrpcClient,
            deviceUtil = device.deviceUtil,
            userDeviceRegistrationUtil = device.userDeviceRegistrationUtil,
            scopeProvider = util.scopeProvider,
        )
        val userSource: SharedUserSource = SharedUserSourceImpl(
            router = device.sharedRouter,
            grpcClient = service.sharedGrpcClient,
            userContextUtil = auth.userContextUtil,
            notificationUtil = util.notificationUtil,
            workspaceDaoFactory = database.workspaceDaoFactory,
            contactDaoFactory = database.contactDaoFactory,
        )

        fun start() {
            // deviceSource starts before userSource, and destroy reverses this.
            deviceSource.start()

            userSource.start()
        }

        fun destroy() {
            userSource.destroy()

            deviceSource.destroy()
        }
    }

    companion object {
        /**
         * This builds and registers the config but does not start it. The caller still has to call
         * start on the returned config.
         */
        fun setup(
            properties: SharedProperties,
        ): AldanexSharedConfig {
            val config = AldanexSharedConfig(properties)
            setup(
                config = config,
            )
            return config
        }

        /**
         * Each lambda captures this config, so the global providers return its instances until
         * setup is called again with another config.
         */
        fun setup(
            config: AldanexSharedConfig,
        ) {
            AppStateProvider.instanceProvider = { config.util.appStateProvider }
            SharedConnectivityUtil.instanceProvider = { config.util.connectivityUtil }
            EnvironmentUtil.instanceProvider = { config.util.environmentUtil }
            SharedNotificationUtil.instanceProvider = { config.util.notificationUtil }
            PhoneNumberFormatter.instanceProvider = { config.util.phoneNumberFormatter }

            AuthUtil.instanceProvider = { config.auth.authUtil }
            CoreDatabase.instanceProvider = { config.database.coreDatabase }
            // This provider is set only when a SQL factory exists. Without one, any earlier value
            // is left in place.
            config.database.sqlDatabaseFactory?.let { SqlDatabaseFactory.instanceProvider = { it } }
            UserContextUtil.instanceProvider = { config.auth.userContextUtil }
            // This assigns the instance directly, not through a provider lambda, so it is fixed at
            // the moment setup runs.
            PayloadSource.instance = config.database.payloadSource

            DeviceUtil.instanceProvider = { config.device.deviceUtil }
            // The factory function itself becomes the provider, so each call builds an adapter for
            // the given isGroup and isEncrypted flags.
            LocationDecoderAdapter.instanceProvider = config.device.locationDecoderAdapter
            LocationEncoderAdapter.instanceProvider = config.device.locationEncoderAdapter
            TrackingUtil.instanceProvider = { config.device.trackingUtil }

            SharedGrpcClient.instanceProvider = { config.service.sharedGrpcClient }
            MetricUtil.instanceProvider = { config.service.metricUtil }
            SharedRouter.instanceProvider = { config.device.sharedRouter }
            UserDeviceRegistrationUtil.instanceProvider = { config.device.userDeviceRegistrationUtil }
            FeatureFlagSource.instanceProvider = { config.service.featureFlagSource }

            // The sources are registered last, matching the order in which the groups were built.
            DeviceSource.instanceProvider = { config.source.deviceSource }
            SharedUserSource.instanceProvider = { config.source.userSource }
        }
    }
}
