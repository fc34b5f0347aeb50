package com.garmevo.somewearshared.util

import android.content.Context

/**
 * Android presenter implementation.
 *
 * Give it an Android Context in order to present an UI level Presentable.
 */
internal class PresenterImpl(val context: Context): Presenter {
    /**
     * The delegate is looked up on each call, so ones registered after construction still apply.
     */
    override suspend fun present(presentable: Presentable) {
        PresenterRegistry.present(presentable, context)
    }
}
