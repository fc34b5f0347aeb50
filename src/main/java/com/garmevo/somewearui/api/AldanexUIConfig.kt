/*
 * Connects the UI layer to the core library. setup copies an AldanexUIProperties into an
 * AldanexProperties, registers the dialog, Bluetooth and sound helpers, and passes everything to
 * AldanexCoreConfig. start and destroy forward to AldanexCoreConfig, so setup has to run first.
 * The core database is handed over as a lambda rather than built during setup. It uses an
 * encrypted store whose name destroy reuses when it wipes files after an encryption key error.
 */
package com.garmevo.somewearui.api

import android.content.Context
import com.garmevo.db.realm.CoreDatabaseRecoveryManager
import com.garmevo.db.realm.AldanexCoreDatabase
import com.garmevo.db.realm.AldanexCoreDatabaseLibraryConfiguration
import com.garmevo.somewearcore.api.BluetoothPermissionModule
import com.garmevo.somewearcore.api.BluetoothStateUtil
import com.garmevo.somewearcore.api.CoreConfigDestroyOptions
import com.garmevo.somewearcore.api.AldanexCoreConfig
import com.garmevo.somewearcore.api.AldanexProperties
import com.garmevo.somewearcore.api.SoundPlayer
import com.garmevo.somewearcore.internal.config.AppPreferenceSetupException
import com.garmevo.somewearcore.internal.config.DataStoreRecoveryAction
import com.garmevo.somewearcore.util.AnalyticsRecorder
import com.garmevo.somewearcore.util.EncryptedDataStoreImpl
import com.garmevo.somewearcore.util.EncryptionKeyManager
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearui.internal.util.ApplicationUtilConfig
import com.garmevo.somewearui.internal.util.DialogPresenterX
import com.garmevo.somewearui.internal.util.LocationPermissionUtilX
import com.garmevo.uicomponent.config.DialogPresenterModule

object AldanexUIConfig {

    @JvmStatic
    @Throws(
        AppPreferenceSetupException.EncryptionKeyErrorWhenMigratingPrefs::class,
        AppPreferenceSetupException.EncryptionKeyErrorWhenRetrievingPrefs::class
    )
    fun setup(
        uiProperties: AldanexUIProperties,
        overrideCoreDatabase: AldanexCoreDatabase? = null
    ) {
        // Prefers the application context so the long-lived helpers registered below don't keep an
        // Activity alive, and falls back to the given context when applicationContext is null.
        val context: Context = uiProperties.context.applicationContext
            ?: uiProperties.context

        // Each dialog request ignores its second argument and builds a DialogPresenterX from the
        // context it receives.
        DialogPresenterModule.provider = { c, _ -> DialogPresenterX<Any>(c) }
        // A null bluetoothPermissionsUtil makes setup fail here, before anything is passed to
        // AldanexCoreConfig.
        BluetoothPermissionModule.setup(uiProperties.bluetoothPermissionsUtil!!)
        BluetoothStateUtil.setup(context)

        val aldanexProperties = AldanexProperties(
            context,
            uiProperties.locationPermissionUtilProvider ?: { LocationPermissionUtilX() },
            BluetoothPermissionsUtilImpl(),
            {
                // An explicit override wins. Otherwise each call of this lambda builds a new
                // database over the encrypted store.
                overrideCoreDatabase ?: buildAldanexCoreDatabase(context)
            },
            uiProperties.workspaceDaoFactory,
        ).apply {
            dfuServiceClass = uiProperties.dfuServiceClass
            displayFirmwareUpdateProgressNotification = uiProperties.displayFirmwareUpdateProgressNotification
            preferencesName = uiProperties.preferencesName
            apiKey = uiProperties.apiKey
            appVersion = uiProperties.appVersion
            buildVersion = uiProperties.buildVersion
            // With no appStateProvider set, the shared ApplicationUtilConfig instance is used.
            appStateProvider = uiProperties.appStateProvider ?: ApplicationUtilConfig.applicationUtil
            metricEventStore = uiProperties.metricEventStore
            coordinateProvider = uiProperties.coordinateProvider
            authProviderFactory = uiProperties.authProviderFactory
            notificationUtil = uiProperties.notificationUtil
        }

        SoundPlayer.setup(context)
        // Core setup runs last, after the dialog, Bluetooth and sound helpers above are
        // registered.
        AldanexCoreConfig.setup("android-release-false", aldanexProperties)
    }

    @JvmStatic
    fun start() {
        AldanexCoreConfig.start()
    }

    /**
     * Only the CorrectEncryptionKeyError recovery action wipes local data. With null options or
     * any other action, control goes straight to the core destroy.
     */
    suspend fun destroy(options: CoreConfigDestroyOptions?, context: Context) {
        options?.let { opts ->
            if(opts.dataStoreRecoveryAction == DataStoreRecoveryAction.CorrectEncryptionKeyError){
                LoggerModule.provider(AldanexUIConfig::class.simpleName ?: "")
                    .error("Wiping AldanexCoreDatabase and all realm files")
                // In order, this removes the encrypted store, then the keystore key, then the core
                // realm files under filesDir. The core destroy below runs in every case.
                EncryptedDataStoreImpl.delete(
                    databaseEncryptedStoreName,
                    context
                )
                EncryptionKeyManager.nukeKeyWhenAndroidKeyStoreCorrupted(null)
                CoreDatabaseRecoveryManager.destroyCoreRealmFiles(context.filesDir)
            }
        }
        AldanexCoreConfig.destroy(options, LoggerModule.provider(AldanexUIConfig::class.simpleName ?: ""))
    }

    private fun buildAldanexCoreDatabase(appContext: Context): AldanexCoreDatabase  {
        val encryptedDataStore = EncryptedDataStoreImpl(databaseEncryptedStoreName, appContext)
        val analytics = AnalyticsRecorder.instance
        // filesDir is supplied as a lambda, and it is the same directory that destroy passes to
        // destroyCoreRealmFiles.
        val configuration = AldanexCoreDatabaseLibraryConfiguration(encryptedDataStore, { appContext.filesDir }, false, null, analytics)
        return AldanexCoreDatabase(configuration)
    }

    /**
     * Shared by buildAldanexCoreDatabase and destroy, so the wipe deletes the same store that was
     * created.
     */
    private const val databaseEncryptedStoreName = " com.garmevo.somewearui.databasePrefs"
}
