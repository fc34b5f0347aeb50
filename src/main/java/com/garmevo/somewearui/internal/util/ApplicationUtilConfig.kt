/*
 * Holds the single lazily built ApplicationUtilImpl that HasApplicationUtil hands out.
 */
package com.garmevo.somewearui.internal.util

import com.garmevo.somewearshared.core.api.AppStateProvider

object ApplicationUtilConfig {

    lateinit var provider: () -> AppStateProvider

    val applicationUtil by lazy { ApplicationUtilImpl() }
}
