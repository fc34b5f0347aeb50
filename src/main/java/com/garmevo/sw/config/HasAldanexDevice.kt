package com.garmevo.sw.config

import com.garmevo.somewearcore.api.AldanexDevice

interface HasAldanexDevice {

    /**
     * Calls AldanexDevice.getInstance() on every access; implementers store nothing.
     */
    val aldanexDevice: AldanexDevice
        get() = AldanexDevice.instance
}
