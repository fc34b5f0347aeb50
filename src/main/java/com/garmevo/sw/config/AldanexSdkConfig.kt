/*
 * Builds the UI SDK properties from app-level pieces and hands them to AldanexUIConfig. The Realm
 * builder factory feeds the DAO factories, and the location, metrics, auth and notification parts
 * fill in the rest of the properties. setup, start and destroy each only forward to
 * AldanexUIConfig.
 */
package com.garmevo.sw.config

import android.app.Application
import android.content.Context
import com.garmevo.db.realm.AldanexCoreDatabase
import com.garmevo.somewearcore.api.CoreConfigDestroyOptions
import com.garmevo.somewearcore.internal.config.AppPreferenceSetupException
import com.garmevo.somewearshared.notification.SharedNotificationUtil
import com.garmevo.somewearui.api.BluetoothPermissionsUtilImpl
import com.garmevo.somewearui.api.AldanexUIConfig
import com.garmevo.somewearui.api.AldanexUIProperties
import com.garmevo.somewearui.service.DfuService
import com.garmevo.sw.metrics.AppAnalyticsRecorder
import com.garmevo.sw.ui.device.FirmwareUpdateActivity
import com.garmevo.sw.utils.auth.FirebaseAuthProviderFactory
import com.garmevo.sw.utils.RealmMetricStore
import com.garmevo.sw.utils.UserRecordsModule
import com.garmevo.sw.utils.realm.RealmBuilder

object AldanexSdkConfig {

    /**
     * Kept as its own property so setup can copy it into the UI properties; inside the with block
     * it must be reached as this@AldanexSdkConfig, because the bare name resolves to the property
     * on uiProps.
     */
    val firmwareUpdateActivity: Class<FirmwareUpdateActivity> =
        FirmwareUpdateActivity::class.java

    @Throws(
        AppPreferenceSetupException.EncryptionKeyErrorWhenMigratingPrefs::class,
        AppPreferenceSetupException.EncryptionKeyErrorWhenRetrievingPrefs::class
    )
    /**
     * Every property is set before AldanexUIConfig.setup receives it. The database override may
     * be null.
     */
    fun setup(
        context: Context,
        application: Application,
        overrideCoreDatabase: AldanexCoreDatabase?,
        sharedNotificationUtil: SharedNotificationUtil,
        realmBuilder: () -> RealmBuilder,
    ) {
        // Wraps the Realm builder factory; only its workspace DAO factory is used here, passed
        // when the properties are constructed.
        val daoFactories = DaoFactories(realmBuilder)

        val uiProps = AldanexUIProperties(
            context,
            daoFactories.workspaceDaoFactory
        )

        uiProps.analyticsRecorder = AppAnalyticsRecorder(application)

        with(uiProps) {
            dfuServiceClass = DfuService::class.java
            displayFirmwareUpdateProgressNotification = true
            firmwareUpdateActivity = this@AldanexSdkConfig.firmwareUpdateActivity
            bluetoothPermissionsUtil = BluetoothPermissionsUtilImpl()
            preferencesName = "com.garmevo.sw.AppPreferences"
            apiKey = "YOUR_API_KEY"
            appVersion = "4.12.0"
            buildVersion = "1544930112"
            // Read once when setup runs, not looked up again on each use.
            coordinateProvider = LocationUtilConfig.locationUtil.coordinateProvider
            // A factory lambda: each call builds a new RealmMetricStore.
            metricEventStore = { RealmMetricStore() }
            authProviderFactory = FirebaseAuthProviderFactory(context)
            // Reads the client id only when the provider is invoked; the !! throws if the value is
            // still null at that moment.
            applicationClientIdProvider = {
                UserRecordsModule.userRecords.applicationClientId.value!!
            }
            notificationUtil = sharedNotificationUtil
        }

        // The database override is passed through unchanged, including when it is null.
        AldanexUIConfig.setup(
            uiProps,
            overrideCoreDatabase
        )
    }

    fun start() {
        AldanexUIConfig.start()
    }

    /**
     * Suspends until the UI config's destroy completes; options may be null.
     */
    suspend fun destroy(options: CoreConfigDestroyOptions?, context: Context) {
        AldanexUIConfig.destroy(options, context)
    }
}
