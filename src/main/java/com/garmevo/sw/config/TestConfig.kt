/*
 * Sets up logging only, for the given context.
 */
package com.garmevo.sw.config

import android.content.Context

object TestConfig {
    fun setup(context: Context) {
        LogConfig.setup(context)
    }
}
