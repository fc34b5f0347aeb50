/*
 * Registers a dialog presenter provider that builds a new DialogPresenterX for each context it is
 * given and ignores its second argument.
 */
package com.garmevo.sw.config

import android.content.Context

import com.garmevo.somewearui.internal.util.DialogPresenterX
import com.garmevo.uicomponent.config.DialogPresenterModule

object DialogPresenterConfig {

    fun setup(context: Context) {
        DialogPresenterModule.provider = { ctx, _ -> DialogPresenterX<Any>(ctx) }
    }
}
