/*
 * Gives implementers default access to the shared, lazily created firmware version manager.
 */
package com.garmevo.somewearcore.internal.config

public interface HasSharedFirmwareVersionManager {
    /**
     * The first read fails unless SharedFirmwareVersionConfig's provider is already set.
     */
    public val firmwareVersionManager: SharedFirmwareVersionManager
        get() = SharedFirmwareVersionConfig.firmwareVersionManager
}
