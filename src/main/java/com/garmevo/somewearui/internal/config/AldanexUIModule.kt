/*
 * Holds the shared AldanexUI, built once by instanceProvider on first read of instance, so later
 * changes to the provider are ignored.
 */
package com.garmevo.somewearui.internal.config

import com.garmevo.somewearui.api.AldanexUI
import com.garmevo.somewearui.internal.util.AldanexUIImpl

internal object AldanexUIModule {
    var instanceProvider : () -> AldanexUI = { AldanexUIImpl() }

    val instance : AldanexUI by lazy {
        instanceProvider()
    }
}
