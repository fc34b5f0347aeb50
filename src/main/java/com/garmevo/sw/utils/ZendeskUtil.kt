/*
 * A support helper contract; buildRequestIntent may yield no Intent.
 */
package com.garmevo.sw.utils

import android.content.Context
import android.content.Intent

interface ZendeskUtil {
    fun start()

    suspend fun buildRequestIntent(
        context: Context,
        attachLogFile: Boolean,
    ): Intent?
}
