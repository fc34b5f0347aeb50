/*
 * Default getter gives every implementer the shared instance from ApplicationUtilConfig.
 */
package com.garmevo.somewearui.internal.util

import com.garmevo.somewearshared.core.api.AppStateProvider

interface HasApplicationUtil {
    val applicationUtil: AppStateProvider
        get() = ApplicationUtilConfig.applicationUtil
}
