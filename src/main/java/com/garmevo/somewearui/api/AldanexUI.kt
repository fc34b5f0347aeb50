package com.garmevo.somewearui.api

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garmevo.somewearui.internal.config.AldanexUIModule

/**
 * Base AldanexUI class from which UI related requests will be initiated
 */
abstract class AldanexUI {
    companion object {
        /**
         * instanceProvider is read only on the first access of instance; changing it afterwards
         * has no effect on the cached value.
         */
        @JvmField
        internal var instanceProvider: () -> AldanexUI = { AldanexUIModule.instance }

        @JvmStatic
        val instance: AldanexUI by lazy { instanceProvider() }
    }

    /**
     * Toggles scanning for devices.
     *
     * @param errorHandlingFragment used to handle errors that occur while toggling
     */
    abstract fun toggleScan(errorHandlingFragment: Fragment)

    /**
     * Toggles scanning for devices.
     *
     * @param errorHandlingActivity used to handle errors that occur while toggling
     */
    abstract fun toggleScan(errorHandlingActivity: FragmentActivity)

    abstract fun configureFirmwareUpdateHandling(dialogPresentingFragment: Fragment)

    abstract fun configureFirmwareUpdateHandling(dialogPresentingActivity: FragmentActivity)
}
