package com.garmevo.somewearcore.internal.config

/**
 * Configuration for shared firmware version management
 */
internal object SharedFirmwareVersionConfig {
    /**
     * Factory for the firmware version manager, set to the default implementation by setup()
     */
    internal lateinit var provider: () -> SharedFirmwareVersionManager

    /**
     * The provider is invoked once, on first access, so setup() must run before then. A later
     * setup() call never replaces the cached manager.
     */
    internal val firmwareVersionManager: SharedFirmwareVersionManager by lazy { provider() }

    public fun setup() {
        provider = {
            SharedFirmwareVersionManagerImpl()
        }
    }
}
