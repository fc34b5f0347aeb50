/*
 * Brings up the core SDK as a process-wide singleton. setup runs in a fixed order: Datadog logging
 * first, then the Rx error handler, time, logging, analytics and preferences, then firmware, email
 * validation and the gRPC client. It then builds SharedProperties, starts the shared config from
 * them and installs the device and router providers. Later steps read what earlier ones install,
 * such as AppPreferenceModule.sharedPreferences and AldanexRouter.instanceProvider. The
 * sharedConfig field carries setup's result to start and destroy; destroy tears the components
 * down and clears it.
 */
package com.garmevo.somewearcore.api

import android.content.Context
import android.util.Log

import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.garmevo.somewearcore.bluetoothheadset.PhonakBluetoothPTTHeadset
import com.garmevo.somewearcore.bluetoothheadset.TwoWayAudioChannel
import com.garmevo.somewearcore.common.EmailAddressModule
import com.garmevo.somewearcore.common.EmailAddressValidator
import com.garmevo.somewearcore.internal.config.AppPreferenceModule
import com.garmevo.somewearcore.internal.config.AppPreferenceSetupException
import com.garmevo.somewearcore.internal.config.LocationPermissionUtilModule
import com.garmevo.somewearcore.internal.config.SharedFirmwareVersionConfig
import com.garmevo.somewearcore.internal.config.AldanexDeviceModule
import com.garmevo.somewearcore.internal.service.AldanexRouterImpl
import com.garmevo.somewearcore.internal.util.BleBridge
import com.garmevo.somewearcore.internal.util.DeviceEmulator
import com.garmevo.somewearcore.internal.util.PhoneNumberFormatterImpl
import com.garmevo.somewearcore.internal.util.AldanexDeviceImpl
import com.garmevo.somewearcore.internal.util.usb.UsbBridge
import com.garmevo.somewearcore.util.AnalyticsRecorder
import com.garmevo.somewearcore.util.FirmwareUtil
import com.garmevo.somewearcore.util.TimeUtil
import com.garmevo.somewearcore.util.TimeUtilAdapter
import com.garmevo.somewearshared.config.SharedPreferencesConfig
import com.garmevo.somewearshared.core.api.SharedProperties
import com.garmevo.somewearshared.core.api.AldanexSharedConfig
import com.garmevo.somewearshared.core.internal.service.DebugTools
import com.garmevo.somewearshared.util.AppContext
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes

import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import kotlinx.coroutines.launch

import org.apache.commons.validator.routines.EmailValidator

import java.util.UUID

/**
 * @exclude
 */
public object AldanexCoreConfig {
    /**
     * @suppress
     */
    public val metricCorrelationId: String by lazy { UUID.randomUUID().toString() }

    /**
     * Installs the global RxJava error handler and the base utilities that later steps of setup
     * rely on. The encryption-key exceptions from preference setup are not caught here, so they
     * reach the caller of setup.
     */
    @JvmStatic
    @Throws(
        AppPreferenceSetupException.EncryptionKeyErrorWhenMigratingPrefs::class,
        AppPreferenceSetupException.EncryptionKeyErrorWhenRetrievingPrefs::class
    )
    private fun setupAppPreferenceDependencies(properties: AldanexProperties) {
        // Undeliverable errors are logged; anything else is rethrown (unwrapping OnErrorNotImplementedException)
        RxJavaPlugins.setErrorHandler { e: Throwable ->
            if (e is UndeliverableException) {
                // The logger is built when an error arrives, not when the handler is installed, so
                // it already uses the provider set up below.
                val logger = LoggerModule.provider(AldanexCoreConfig::class.simpleName ?: "")
                logger.error("uncaughtRxException: ", e)
                return@setErrorHandler
            }
            // This wrapper carries the subscriber's missing-onError failure as its cause, so the
            // cause is thrown instead; with a null cause the wrapper itself falls through to the
            // throw below.
            if (e is OnErrorNotImplementedException) {
                e.cause?.let { throw it }
            }
            // Every error other than an undeliverable one is rethrown rather than swallowed.
            throw e
        }

        // Prefers the application context; the given context is used only when applicationContext
        // is null.
        val context = properties.context.applicationContext ?: properties.context

        TimeUtil.setup(context)
        // From here on, loggers come from LogModule, keyed by the requesting class.
        LoggerModule.setup { cls -> LogModule.logger(cls) }
        // Analytics is optional; with no recorder in properties, AnalyticsRecorder is left
        // unconfigured.
        properties.analyticsRecorder?.let { AnalyticsRecorder.setup(it) }

        // Can throw the encryption-key exceptions declared above; the non-null assertion on the
        // next line then needs sharedPreferences to be set, or it throws NullPointerException.
        AppPreferenceModule.setup(context, properties.resolvePreferencesName())
        SharedPreferencesConfig.setup(AppPreferenceModule.sharedPreferences!!)
    }

    /**
     * Null before setup and after destroy; start and destroy use safe calls, so they skip it then.
     */
    private var sharedConfig: AldanexSharedConfig? = null

    /**
     * @param appVariant The variant of the app. Used for [Datadog]
     * @param properties The properties to configure Aldanex Core
     */
    @JvmStatic
    @Throws(
        AppPreferenceSetupException.EncryptionKeyErrorWhenMigratingPrefs::class,
        AppPreferenceSetupException.EncryptionKeyErrorWhenRetrievingPrefs::class
    )
    public fun setup(appVariant: String, properties: AldanexProperties) {
        // Objects handed to DebugTools are serialized as JSON through the shared Gson instance.
        DebugTools.serializer = object : DebugTools.Serializer {
            override fun serialize(obj: Any): String {
                return GsonUtils.GSON.toJson(obj)
            }

        }

        val context = properties.context

        val ddClientToken = "<DATADOG_CLIENT_TOKEN>"
        val ddEnvironment = "Release"

        // Datadog starts before any other step, with tracking consent already granted and verbose
        // output. Logs are enabled only after this call, which they require.
        Datadog.initialize(
            context,
            Configuration.Builder(
                clientToken = ddClientToken,
                env = ddEnvironment,
                variant = appVariant,
                service = "com.garmevo.somewearcore",
            )
                .useSite(DatadogSite.US5)
                .build(),
            TrackingConsent.GRANTED,
        ).also { Datadog.setVerbosity(Log.VERBOSE) }
        Logs.enable(LogsConfiguration.Builder().build())

        // Runs after Datadog, so the preference and Rx setup can report through the logging that
        // is already up.
        setupAppPreferenceDependencies(properties)

        SharedFirmwareVersionConfig.setup()
        // The DFU service class and the progress-notification flag come straight from properties.
        FirmwareUtil.setup(
            properties.dfuServiceClass,
            properties.displayFirmwareUpdateProgressNotification
        )
        // The location-permission provider is passed through unchanged from properties.
        LocationPermissionUtilModule.provider = properties.locationPermissionUtilProvider
        // Email checks go through the Apache Commons EmailValidator singleton.
        EmailAddressModule.validator = object : EmailAddressValidator {
            override fun isValid(email: String): Boolean {
                return EmailValidator.getInstance().isValid(email)
            }
        }
        // Set up before the shared properties, because AldanexGrpcClient is the fallback
        // unauthenticatedClientFactory and its instance backs grpcClientFactory.
        AldanexGrpcClient.setup(properties)

        // Most fields come straight from properties. The unauthenticated client factory falls back
        // to AldanexGrpcClient when properties gives none. The bridge and emulator lambdas capture
        // properties.context itself, not the application context used for preferences.
        val sharedProperties = SharedProperties(
            util = SharedProperties.Util(
                context = AppContext(),
                timeUtil = TimeUtilAdapter(TimeUtil.instance),
                appStateProvider = properties.appStateProvider,
                notificationUtil = properties.notificationUtil,
                phoneNumberFormatter = PhoneNumberFormatterImpl()
            ),
            database = SharedProperties.Database(
                coreDatabase = properties.coreDatabase(),
                workspaceDaoFactory = properties.workspaceDaoFactory,
            ),
            auth = SharedProperties.Auth(
                authProviderFactory = properties.authProviderFactory,
                userContextUtil = properties.userContextUtil,
                applicationClientIdProvider = properties.applicationClientIdProvider,
                unauthenticatedClientFactory = properties.unauthenticatedClientFactory
                    ?: AldanexGrpcClient
            ),
            device = SharedProperties.Device(
                bleBridgeProvider = { delegate ->
                    BleBridge(context, delegate)
                },
                usbBridgeProvider = { delegate -> UsbBridge(context, delegate) },
                deviceEmulatorProvider = { delegate -> DeviceEmulator(context, delegate) },
                coordinateProvider = properties.coordinateProvider,
                // The app sets devices up as workspace resources (DeviceSetupActivity).
                resourceAssignmentAllowed = true,
            ),
            service = SharedProperties.Service(
                aldanexGrpcDelegate = { AldanexGrpcClient.instance },
                metricEventStore = properties.metricEventStore
            ),
            source = SharedProperties.Source()
        )
        // The local val is non-null, so the provider lambdas below capture it without further null
        // checks.
        val sharedConfig = AldanexSharedConfig.setup(sharedProperties)
        this.sharedConfig = sharedConfig

        // Each call of this lambda builds a new AldanexDeviceImpl from the shared config's device
        // and tracking utilities.
        AldanexDeviceModule.instanceProvider = instanceProvider@{
            return@instanceProvider AldanexDeviceImpl(
                context,
                Scopes,
                sharedConfig.device.deviceUtil,
                sharedConfig.device.trackingUtil
            )
        }

        // Each call builds a new router implementation around the shared config's sharedRouter.
        AldanexRouter.instanceProvider = instanceProvider@{
            return@instanceProvider AldanexRouterImpl(
                sharedRouter = sharedConfig.device.sharedRouter,
            )
        }

        // Must follow the assignment of AldanexRouter.instanceProvider above, since instance is
        // read here.
        setupRadioDependencies(context, AldanexRouter.instance)
    }

    /**
     * Sets up the audio channel, media source and PTT headset, in that order; only the media
     * source gets the router.
     */
    private fun setupRadioDependencies(context: Context, router: AldanexRouter) {
        TwoWayAudioChannel.setup(context)
        MediaSource.setup(context, router)
        PhonakBluetoothPTTHeadset.setup(context)
    }

    /**
     * Starts the shared configuration, the Aldanex device and the router.
     */
    @JvmStatic
    public fun start() {
        // Before setup, the shared config step is skipped; the device step runs only when the
        // instance is an AldanexDeviceImpl.
        sharedConfig?.start()
        (AldanexDevice.instance as? AldanexDeviceImpl)?.start()
        // Unlike the two steps above, this call is not guarded by a null check or a type check.
        AldanexRouter.instance.start()
    }

    /**
     * Calling this function destroys the Aldanex Core SDK singleton objects
     */
    public fun destroy(
        options: CoreConfigDestroyOptions? = null,
        exceptionLogger: Logger? = null
    ) {
        // Any exception stops the remaining teardown steps at the point where it occurs.
        try {
            if (exceptionLogger != null) {
                exceptionLogger.info(
                    message = "AldanexCoreConfig: will destroy Aldanex Core SDK singleton components",
                )
            }
            // The disconnect is launched on the serial scope, so it can run after the destroy
            // calls below have already returned.
            Scopes.serial().launch {
                AldanexDevice.instance.disconnect()
            }

            // The encryption-key recovery runs only when options supply an action.
            options?.dataStoreRecoveryAction?.let {
                AppPreferenceModule.instance.correctEncryptionKeyError(it)
            }

            // Router, firmware, device module and gRPC client are destroyed before the shared
            // config they were built from.
            AldanexRouter.instance.destroy()
            FirmwareUtil.instance.destroy()
            AldanexDeviceModule.instance.destroy()

            AldanexGrpcClient.instance.destroy()

            sharedConfig?.destroy()
            // Clearing the field makes a later start skip the shared config until setup runs
            // again.
            sharedConfig = null

            // TimeUtil is destroyed last; it was the first utility set up in
            // setupAppPreferenceDependencies.
            TimeUtil.instance.destroy()
        } catch (producedException: Exception) {
            if (exceptionLogger != null) {
                // A failure while logging is swallowed too, so destroy never lets an Exception
                // out.
                try {
                    exceptionLogger.error(
                        message = "AldanexCoreConfig: failed to destroy Aldanex Core SDK singleton components",
                        error = producedException
                    )
                } catch (loggingException: Exception) {
                    // nothing more to do
                }
            }
        }
    }
}
