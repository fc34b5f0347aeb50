/*
 * Persists the selected Environment and the connection details of a custom environment in two
 * GlobalStores, and resolves them into a SharedEnvironmentInfo. The resolved info is exposed both
 * as a property recomputed on each read and as a state flow. updateEnvironment is the only code
 * here that changes the flow: it writes the stores first and then publishes the result.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.CustomEnvironment
import com.garmevo.somewearshared.core.util.Environment
import com.garmevo.somewearshared.core.util.EnvironmentUtil
import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearshared.util.GlobalStore
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.StoreFlow
import com.garmevo.somewearshared.util.WireSettingsMapper
import com.garmevo.somewearshared.util.defaultValue
import com.garmevo.somewearshared.util.toFlow
import com.garmevo.somewearshared.util.withEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.garmevo.somewearshared.core.extension.isDefault

class EnvironmentUtilImpl : EnvironmentUtil {

    /**
     * Lazy because customStore is declared further down, so it is not yet initialized when earlier
     * property initializers run. The first read takes its starting value from whatever is already
     * persisted.
     */
    private val _environmentInfoFlow: MutableStateFlow<SharedEnvironmentInfo> by lazy {
        MutableStateFlow(environmentInfo)
    }

    /**
     * Persisted under its key, read back through Environment.valueOf, with Default when nothing is
     * stored.
     */
    override val environment: StoreFlow<Environment, GlobalStore<Environment>> by lazy {
        GlobalStore.withEnum("EnvironmentUtil.environment") { Environment.valueOf(it) }
            .toFlow(Environment.Default)
    }

    override val environmentInfo: SharedEnvironmentInfo get() = environment.value.toInfo(storedCustomEnvironment)

    override val environmentInfoFlow: StateFlow<SharedEnvironmentInfo>
        get() = _environmentInfoFlow

    /**
     * Derives the enum from the info itself, so callers need not pass both.
     */
    override fun updateEnvironment(environment: SharedEnvironmentInfo) {
        updateEnvironment(environment.toEnvironment(), environment)
    }

    override fun updateEnvironment(newEnvironment: Environment, info: SharedEnvironmentInfo) {
        LoggerModule.provider(EnvironmentUtilImpl::class.simpleName ?: "")
            .debug("updateEnvironment: start; environment=$newEnvironment; info=$info")

        // Preset checks come first. Info matching the default or gov preset selects that
        // environment whatever newEnvironment says. For example, passing Custom with default info
        // stores Default and leaves the custom store unchanged.
        when {
            info.isDefault() -> {
                environment.value = Environment.Default
                _environmentInfoFlow.value = SharedEnvironmentInfo.default()
            }

            info.isGov() -> {
                environment.value = Environment.Gov
                _environmentInfoFlow.value = SharedEnvironmentInfo.gov()
            }

            else -> {
                // Custom details are saved only for Custom. For any other environment the host,
                // port, URL and plaintext fields of info are ignored.
                if (newEnvironment == Environment.Custom) {
                    storedCustomEnvironment = CustomEnvironment(
                        grpc_host = info.grpcHost,
                        grpc_port = info.grpcPort,
                        rest_url = info.restUrl,
                        plaintext = info.plaintext
                    )
                }

                environment.value = newEnvironment
                // Read after the store writes, so the flow gets the info resolved from the new
                // environment.
                _environmentInfoFlow.value = environmentInfo
            }
        }
    }

    /**
     * Always resolves as Custom, so it returns the saved custom details even while another
     * environment is selected.
     */
    override val customEnvironment: SharedEnvironmentInfo get() = Environment.Custom.toInfo(storedCustomEnvironment)

    /**
     * Stored values are decoded with the wire adapter, and an empty CustomEnvironment is the
     * fallback when nothing is saved.
     */
    private val customStore: GlobalStore<CustomEnvironment> =
        GlobalStore(
            "EnvironmentUtil.custom",
            WireSettingsMapper { CustomEnvironment.ADAPTER.decode(it) },
        ).defaultValue { CustomEnvironment() }

    private var storedCustomEnvironment: CustomEnvironment
        get() = customStore.value!!
        set(value) {
            customStore.value = value
        }
}

/**
 * Presets return through toInfo(). Only Custom reaches the elvis branch, and a custom environment
 * left at default values resolves to the default info.
 */
fun Environment.toInfo(customEnvironment: CustomEnvironment): SharedEnvironmentInfo = toInfo()
    ?: if (customEnvironment.isDefault()) {
        SharedEnvironmentInfo.default()
    } else {
        SharedEnvironmentInfo(
            grpcHost = customEnvironment.grpc_host,
            grpcPort = customEnvironment.grpc_port,
            restUrl = customEnvironment.rest_url,
            plaintext = customEnvironment.plaintext,
        )
    }

/**
 * Custom returns null so the caller supplies the saved custom details.
 */
fun Environment.toInfo(): SharedEnvironmentInfo? = when (this) {
    Environment.Custom -> null
    Environment.Default -> SharedEnvironmentInfo.default()
    Environment.Local -> SharedEnvironmentInfo("10.0.2.2", 9090, "http://10.0.2.2:8080", true)
    Environment.Gov -> SharedEnvironmentInfo.gov()
    Environment.Dev -> SharedEnvironmentInfo("<local machine ip>", 9090, "http://<local machine ip>:8080", false)
}
