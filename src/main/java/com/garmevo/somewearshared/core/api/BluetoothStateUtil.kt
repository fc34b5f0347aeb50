package com.garmevo.somewearshared.core.api

import com.garmevo.somewearshared.util.Singleton
import kotlinx.coroutines.flow.StateFlow

/**
 * This interface allows us to observe whether bluetooth
 * is turned on.
 */
interface BluetoothStateUtil {
    companion object : Singleton<BluetoothStateUtil>() {
        /**
         * No default: assign before first use, since reading an unset lateinit throws
         * UninitializedPropertyAccessException.
         */
        override lateinit var instanceProvider: () -> BluetoothStateUtil
    }
    /**
     * Current state of bluetooth
     */
    val bluetoothState: StateFlow<BluetoothState>
}
