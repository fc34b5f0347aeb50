/*
 * Sets up the application process, remembers why an earlier run died, and offers recovery when
 * encrypted storage cannot be opened. The init block installs a crash handler that maps the
 * exception's root cause to a ShutdownReason and saves it in the metadata preferences. onCreate
 * reads and clears that reason, builds the AppCoordinator, and sets up and starts AppConfig. Any
 * failure from a previous run or from setup goes to handleSetupErrorAndCloseApp. It marks the
 * coordinator destroyed, flags logs for upload, asks for a recovery choice, destroys the config
 * and ends the process. The upload flag is consumed on the next launch that gets through setup.
 */
package com.garmevo.sw.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.KeyStoreException
import android.util.Log
import com.getkeepsafe.relinker.ReLinker
import com.jakewharton.threetenabp.AndroidThreeTen
import com.mapbox.mapboxsdk.LibraryLoader
import com.mapbox.mapboxsdk.Mapbox
import com.garmevo.somewearcore.api.CoreConfigDestroyOptions
import com.garmevo.somewearcore.internal.config.AppPreferenceSetupException
import com.garmevo.somewearcore.internal.config.DataStoreRecoveryAction
import com.garmevo.somewearcore.internal.util.rootCause
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.BaseApplication
import com.garmevo.sw.config.AppConfig
import com.garmevo.sw.config.AppConfigDestroyOptions
import com.garmevo.sw.config.TestConfig
import com.garmevo.sw.ui.base.ShutdownReason
import com.garmevo.sw.utils.LogFileUtil
import com.garmevo.sw.utils.realm.DatabaseRecoveryAction
import com.garmevo.sw.utils.realm.DatabaseSetupException
import java.security.InvalidKeyException
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AldanexApplication(
    private val mainScope: CoroutineScope = Scopes.main(),
    private val deviceConnectionScope: CoroutineScope = Scopes.deviceConnection(),
) : BaseApplication() {

    /**
     * Preference keys in appMetadataPreferences. The log flag is set true by a setup failure and
     * set false after an upload attempt on a later launch.
     */
    private var logUploadKey = "logUploadNeeded"
    private var shutdownReasonKey = "shutdownReason"
    /**
     * Lazy, so the preferences file is opened on first use. That first use can happen inside the
     * crash handler, on whichever thread crashed.
     */
    private val appMetadataPreferences: SharedPreferences by lazy {
        getSharedPreferences(
            "com.garmevo.ApplicationMetadata",
            Context.MODE_PRIVATE
        )
    }
    /**
     * Assigned only in onCreate outside the test path. handleSetupErrorAndCloseApp reads it, so
     * every path into that method runs after the assignment.
     */
    lateinit var appCoordinator: AppCoordinator

    // Identifies this application instance in the logs.
    private val instanceId: UUID = UUID.randomUUID()

    init {
        Log.d("AldanexApplication", "init: instanceId=$instanceId")
        // The previous handler is captured so the crash still goes on to it after the reason is
        // recorded.
        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            val log = logger(AldanexApplication::class)
            log.error("Uncaught exception on $t: rootCause=${e.rootCause()} ", e)
            val reason = e.rootCause()?.toShutDownReason()
            if (reason != null) {
                // commit writes synchronously, so the reason is on disk before the process dies.
                // apply could still be pending at that point.
                appMetadataPreferences.edit()
                    .putString(shutdownReasonKey, reason.name)
                    .commit()
            }
            defaultExceptionHandler?.uncaughtException(t, e)
        }
    }

    override fun onCreate() {
        super.onCreate()
        setupJavaTimeBackport()

        // Under JUnit, setup is left to TestConfig and the rest of onCreate is skipped, so
        // appCoordinator stays unassigned.
        if (isTest()) {
            println("AldanexApplication: onCreate: test detected")
            TestConfig.setup(this)
            return
        }

        logger(AldanexApplication::class).debug("onCreate: start")

        // The stored reason is removed once read, so it is handled on one launch only. The stored
        // name must match a ShutdownReason constant, because valueOf throws otherwise.
        var reason: ShutdownReason? = appMetadataPreferences.getString(shutdownReasonKey, null)?.let {
            appMetadataPreferences.edit().remove(shutdownReasonKey).apply()
            ShutdownReason.valueOf(it)
        }

        appCoordinator = AppCoordinator(reason)

        if (reason != null) {
            logger(AldanexApplication::class).warn("detected previous abnormal shut down reason: $reason")
            // SystemKilledApp's scan restart needs the device set up, so it runs after setup below.
            if (reason != ShutdownReason.SystemKilledApp) processPreviousShutDown(reason)
        }

        initSystemStatsLogging()

        setupMapBox()

        // Every Throwable from setup is caught. A root cause with no matching reason maps to null,
        // which exits without offering recovery.
        try {
            AppConfig.setup(this, this, Scopes, overrideCoreDatabase = null)
            AppConfig.start()
            if (reason == ShutdownReason.SystemKilledApp) processPreviousShutDown(reason)
            uploadLogsIfNeeded()
        } catch (e: Throwable) {
            logger(AldanexApplication::class).error("fatal error occurred setting up application; ", e)

            reason = e.rootCause()?.toShutDownReason()

            handleSetupErrorAndCloseApp(reason)
        }
    }

    /**
     * Checks run top to bottom and the first match wins. The android.security KeyStoreException
     * only exists from API 33, hence the version guard. Example: an InvalidKeyException root cause
     * gives EncryptionKeyErrorWhenRetrievingPrefs, and an unrelated IllegalStateException gives
     * null.
     */
    private fun Throwable.toShutDownReason(): ShutdownReason? {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && this is KeyStoreException -> ShutdownReason.EncryptionKeyErrorWhenRetrievingPrefs
            this is DatabaseSetupException.MigratingToEncryptedDbFailed -> ShutdownReason.MigratingToEncryptedDbFailed
            this is DatabaseSetupException.RetrievingEncryptedDbFailed -> ShutdownReason.RetrievingEncryptedDbFailed
            this is java.security.KeyStoreException || this is InvalidKeyException || this is AppPreferenceSetupException.EncryptionKeyErrorWhenRetrievingPrefs -> ShutdownReason.EncryptionKeyErrorWhenRetrievingPrefs
            this is AppPreferenceSetupException.EncryptionKeyErrorWhenMigratingPrefs -> ShutdownReason.EncryptionKeyErrorWhenMigratingPrefs
            else -> null
        }
    }

    /**
     * SystemKilledApp only restarts the hotspot scan on the device-connection scope. Any other
     * earlier reason reruns the fatal-error flow before setup is attempted.
     */
    private fun processPreviousShutDown(reason: ShutdownReason) {
        if (reason == ShutdownReason.SystemKilledApp) {
            deviceConnectionScope.launch {
                logger(CoroutineScope::class).debug("processPreviousShutDown: system killed app previously. Will restart scan for hotspot connection...")
                DeviceUtil.instance.toggleScan()
            }
        } else {
            handleSetupErrorAndCloseApp(reason)
        }
    }

    private fun handleSetupErrorAndCloseApp(error: ShutdownReason?) {
        logger(AldanexApplication::class).debug("handleSetupErrorAndCloseApp: start; error=$error")
        // Set before the config is torn down.
        appCoordinator.destroyed = true
        AppConfig.beforeDestroy()
        // Persisted synchronously, so the next launch that completes setup uploads the logs from
        // this failed run.
        persistLogUploadNeeded(true)

        if (error == null) {
            closeApp()
            return
        }

        mainScope.launch {
            // Suspends on the main scope until a choice is presented and made. A null choice
            // closes the app with the config already prepared for destroy, but not destroyed.
            val recoveryChoice = appCoordinator.presentFatalErrorOptions(error)
            logger(CoroutineScope::class).debug("handleSetupErrorAndCloseApp: recoveryChoice=$recoveryChoice")

            if (recoveryChoice == null) {
                closeApp()

                return@launch
            }

            val destroyOptions = AppConfigDestroyOptions()
            val coreOptions = CoreConfigDestroyOptions()

            // Only CorrectEncryptionKeyError attaches recovery actions, for both the database and
            // the core data store. Any other choice destroys the config with default options.
            when (recoveryChoice) {
                AppConfigRecoveryChoice.CorrectEncryptionKeyError -> {
                    destroyOptions.databaseRecoveryAction = DatabaseRecoveryAction.CorrectEncryptionKeyError
                    coreOptions.dataStoreRecoveryAction = DataStoreRecoveryAction.CorrectEncryptionKeyError

                    destroyOptions.coreConfigDestroyOptions = coreOptions
                }
                else -> {}
            }

            AppConfig.destroy(destroyOptions, this@AldanexApplication)

            when (recoveryChoice) {
                AppConfigRecoveryChoice.CorrectEncryptionKeyError -> {
                    // The relaunch is requested before exit, so a fresh process can start once
                    // this one ends.
                    AppCoordinator.relaunchApplication(baseContext)
                }
                else -> {}
            }

            closeApp()
        }
    }

    private fun closeApp() {
        // Ends the whole process with status 0, including every coroutine scope.
        Runtime.getRuntime().exit(0)
    }

    private fun setupMapBox() {
        // Load Mapbox's native libraries through ReLinker.
        LibraryLoader.setLibraryLoader(object: LibraryLoader() {
            override fun load(name: String) {
                ReLinker.loadLibrary(this@AldanexApplication.applicationContext, name)
            }
        })

        Mapbox.getInstance(applicationContext, "YOUR_MAPBOX_ACCESS_TOKEN")
    }

    private fun setupJavaTimeBackport() {
        // Initialize time dependency library.
        AndroidThreeTen.init(this)
    }

    private fun persistLogUploadNeeded(isNeeded: Boolean) {
        appMetadataPreferences.edit()
            .putBoolean(logUploadKey, isNeeded)
            .commit()
    }

    private fun uploadLogsIfNeeded() {
        // Defaults to false when the flag was never written.
        val needsUpload = appMetadataPreferences.getBoolean(logUploadKey, false)

        if (!needsUpload) {
            return
        }

        // Runs in the background. The flag is cleared whether the upload succeeded or threw, so a
        // failed upload is not retried on later launches.
        Scopes.default().launch {
            try {
                LogFileUtil.instance.uploadLogs()

            } catch (e: Throwable) {
                logger(CoroutineScope::class).warn("unable to upload logs")
            }

            persistLogUploadNeeded(false)
        }
    }

    private fun isTest(): Boolean {
        // JUnit is detected by looking up its Test annotation class. Any Throwable from the
        // lookup, such as ClassNotFoundException, means not a test.
        val test = try {
            Class.forName("org.junit.Test")

            true
        } catch (e: Throwable) {
            false
        }

        return test
    }

    private fun initSystemStatsLogging() {
        // No-op.
    }
}

// Returns the logger named after the simple name of the given class.
private fun logger(type: KClass<*>): Logger =
    LoggerModule.provider(type.simpleName ?: "")
