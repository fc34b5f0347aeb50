/*
 * Wires the app's singletons together in phases: setup configures each module from the Context and
 * registers shared providers, start then starts the sources and services that setup configured,
 * and destroy and beforeDestroy tear down the SDK and database layer. setup is expected to run
 * before start, because start reads instance properties of modules that setup configures. The last
 * step of setup starts a listener that keeps the device's connection-quality tracker fed with the
 * current network state for as long as the payload scope lives.
 */
package com.garmevo.sw.config

import android.app.Application
import android.content.Context


import com.garmevo.db.realm.AldanexCoreDatabase
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.api.MediaSource
import com.garmevo.somewearcore.api.ElvoroClientConfig
import com.garmevo.somewearcore.internal.config.AppPreferenceModule
import com.garmevo.somewearcore.internal.config.AppPreferenceSetupException
import com.garmevo.somewearcore.util.AnalyticsRecorder
import com.garmevo.somewearcore.util.FirmwareImageManager
import com.garmevo.somewearcore.util.TimeUtil
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.MetricUtil
import com.garmevo.somewearshared.user.UserDeviceRegistrationUtil
import com.garmevo.somewearui.internal.util.AndroidSystemStateObserver
import com.garmevo.sw.audio.BlePttButtonCoordinator
import com.garmevo.sw.audio.Headset
import com.garmevo.sw.biometrics.HealthRepositoryMod
import com.garmevo.sw.filesharing.data.FileRepository
import com.garmevo.sw.model.entities.Altimeter
import com.garmevo.sw.model.entities.HeartRateDevice
import com.garmevo.sw.model.sources.ContactSourceConfig
import com.garmevo.sw.model.sources.ConversationSourceConfig
import com.garmevo.sw.model.sources.HealthActivitySource
import com.garmevo.sw.model.sources.MeshSource
import com.garmevo.sw.model.sources.MotionSensorSource
import com.garmevo.sw.model.sources.OfflineMapsSource
import com.garmevo.sw.model.sources.OfflineMapsSourceImpl
import com.garmevo.sw.model.sources.RouteSourceConfig
import com.garmevo.sw.model.sources.ShipmentSource
import com.garmevo.sw.model.sources.SosSource
import com.garmevo.sw.model.sources.SosSourceImpl
import com.garmevo.sw.model.sources.TrackingSourceConfig
import com.garmevo.sw.model.sources.UserSourceConfig
import com.garmevo.sw.model.sources.WeatherSource
import com.garmevo.sw.service.MapboxService
import com.garmevo.sw.service.RouterServiceConfig
import com.garmevo.sw.service.SyncServiceConfig
import com.garmevo.sw.utils.CrashUtilConfig
import com.garmevo.sw.utils.LocalNotificationUtil
import com.garmevo.sw.utils.LocalNotificationUtilImpl
import com.garmevo.sw.utils.LogFileUtil
import com.garmevo.sw.utils.NotificationUtilConfig
import com.garmevo.sw.utils.RealmFactory
import com.garmevo.sw.utils.RealmFactoryImpl
import com.garmevo.sw.utils.ZendeskUtilConfig
import com.garmevo.sw.utils.ble.AllBleConnectionUtility
import com.garmevo.sw.utils.realm.RealmBuilderModule

import io.realm.Realm

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Entry point to configure the app.
 */
object AppConfig {

    /**
     * The two AppPreferenceSetupException encryption-key cases are declared for Java callers. The
     * order of steps matters: crash reporting and logging come first, Realm.init and the
     * preference module precede the database builders, and the global listeners are started last.
     */
    @Throws(
        AppPreferenceSetupException.EncryptionKeyErrorWhenMigratingPrefs::class,
        AppPreferenceSetupException.EncryptionKeyErrorWhenRetrievingPrefs::class
    )
    fun setup(
        context: Context,
        application: Application,
        scopeProvider: ScopeProvider,
        realmFactory: RealmFactory = RealmFactoryImpl(),
        overrideCoreDatabase: AldanexCoreDatabase?
    ) {
        CrashUtilConfig.crashUtil.setup()
        LogConfig.setup(context)
        LogModule.appID = "aldanex"
        TimeUtil.setup(context)
        LocationUtilConfig.setup(context)
        // One LocalNotificationUtilImpl is created, the global provider is pointed at that same
        // object, and it is handed to NotificationUtilConfig and the SDK config so they all share
        // it.
        val localNotificationUtil = LocalNotificationUtilImpl(context).also { util ->
            LocalNotificationUtil.instanceProvider = { util }
        }
        NotificationUtilConfig.setup(context, localNotificationUtil)
        // Realm must be initialised before RealmBuilderModule.setup and before anything below that
        // opens a Realm.
        Realm.init(context)

        AppPreferenceModule.setup(context, "com.garmevo.sw.AppPreferences")

        // build databases
        MultiplatformConfig.setup(context)
        // The SDK gets a lambda instead of RealmBuilderModule.instance itself, so this call can
        // come before RealmBuilderModule.setup on the next line; the instance is read only when
        // the lambda is invoked.
        AldanexSdkConfig.setup(context, application, overrideCoreDatabase, localNotificationUtil, {
            RealmBuilderModule.instance
        })
        // Callers may inject another RealmFactory; the default is RealmFactoryImpl.
        RealmBuilderModule.setup(context, realmFactory)

        // setup data sources
        ContactSourceConfig.setup(context)
        ZendeskUtilConfig.setup(context)
        DialogPresenterConfig.setup(context)
        RouteSourceConfig.setup(context)
        MapboxService.setup()

        OfflineMapsSource.setup(context)

        setupRadioDependencies(context)
        setupSensorSupport(context)
        // RouterServiceConfig.instance and MetricUtil.instance are read once here and passed in.
        ConversationSourceConfig.setup(
            context = context,
            scopeProvider = scopeProvider,
            routerService = RouterServiceConfig.instance,
            metricUtil = MetricUtil.instance
        )
        // A factory is registered rather than an object; each invocation of this provider
        // constructs a new SosSourceImpl bound to the given scopeProvider.
        SosSource.instanceProvider = { SosSourceImpl(scopeProvider) }

        // setup repositories
        FileRepository.setup(context)

        // health API
        HealthRepositoryMod.setup()

        // device info
        AndroidSystemStateObserver.setup(context)

        // elvoRo client
        ElvoroClientConfig.setup(context)

        FirmwareImageManager.setup(context)

        // This runs after AndroidSystemStateObserver.setup above, because the listener reads that
        // observer's instance.
        initGlobalListeners(scopeProvider)
    }

    /**
     * RealmBuilderModule's pre-destroy hook runs here; unlike destroy, this is not a suspend
     * function.
     */
    fun beforeDestroy() {
        try {
            RealmBuilderModule.handleBeforeDestroy()
        } catch (_: UninitializedPropertyAccessException) {
            // Ignored because it is possible for the caller to invoke destroy
            // before the app configuration has run
        }
    }

    /**
     * With null options the SDK config is still destroyed, receiving null core options. The
     * database recovery step runs only when a DatabaseRecoveryAction is set, and only after the
     * suspending SDK teardown has returned.
     */
    suspend fun destroy(options: AppConfigDestroyOptions?, context: Context) {
        AldanexSdkConfig.destroy(options?.coreConfigDestroyOptions, context)
        options?.databaseRecoveryAction?.let {
            RealmBuilderModule.correctEncryptionKeyErrorIfNeeded(
                it,
                AnalyticsRecorder.instance
            )
        }
    }

    private fun setupRadioDependencies(context: Context) {
        BlePttButtonCoordinator.setup(context)
        Headset.setup(context)
    }

    private fun setupSensorSupport(context: Context) {
        AllBleConnectionUtility.setup(context)
        MotionSensorSource.setup(context)
        Altimeter.setup(context)
        HeartRateDevice.setup(context)
        HealthActivitySource.setup(context)
    }

    /**
     * Each module configured in setup is started in a fixed order, so calling this before setup
     * reads modules that were never configured.
     */
    fun start() {
        LogConfig.start()
        CrashUtilConfig.crashUtil.start()
        UserSourceConfig.userSource.start()
        AldanexSdkConfig.start()
        RouterServiceConfig.start()
        ShipmentSource.instance.start()
        LogFileUtil.instance.start()
        NotificationUtilConfig.start()
        ContactSourceConfig.contactSource.start()
        ConversationSourceConfig.conversationSource.start()
        SyncServiceConfig.start()
        SosSource.instance.start()
        TrackingSourceConfig.trackingSource.start()
        (OfflineMapsSource.instance as OfflineMapsSourceImpl).start()
        RouteSourceConfig.source.start()
        MultiplatformConfig.start()
        ZendeskUtilConfig.zendeskUtil.start()
        MediaSource.instance.start()
        MotionSensorSource.instance.start()
        HealthActivitySource.instance.start()
        MeshSource.meshSource.start()
        WeatherSource.instance.start()
        AndroidSystemStateObserver.instance.start()
        ElvoroClientConfig.instance.start()
        FirmwareImageManager.instance.start()
    }

    private fun initGlobalListeners(scopeProvider: ScopeProvider) {
        // An emission from either flow, a network change or a registration update, triggers a
        // recomputation; collection runs in scopeProvider.payload() until that scope is cancelled.
        merge(
            AndroidSystemStateObserver.instance.networkState,
            UserDeviceRegistrationUtil.instance.updates
        )
            .onEach {
                // hasService is read from networkState's current value rather than from the
                // emitted element, because the merged flow can carry either flow's type. A
                // registration update therefore re-feeds the current connectivity flag.
                val isConnected =
                    AndroidSystemStateObserver.instance.networkState.value.hasService
                DeviceUtil.instance.connectionQuality
                    .feedConnectivityState(state = isConnected)
            }
            .launchIn(scopeProvider.payload())
    }
}
