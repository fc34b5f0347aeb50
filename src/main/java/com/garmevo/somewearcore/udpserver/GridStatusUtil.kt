/*
 * Declares a start/destroy lifecycle; the companion's provider builds a GridStatusUtilImpl by
 * default.
 */
package com.garmevo.somewearcore.udpserver

import com.garmevo.somewearcore.util.Singleton

interface GridStatusUtil {
    fun start()
    fun destroy()

    companion object : Singleton<GridStatusUtil>() {
        override var instanceProvider: () -> GridStatusUtil = { GridStatusUtilImpl() }
    }
}
